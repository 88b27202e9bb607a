/*
 * Logs a user in on a background thread and acts on the answer on the UI thread. The constructor
 * reads the device id from app preferences and builds the login URL from the configured root, and
 * execute must then be given the user name followed by the password. onPreExecute shows a blocking
 * progress dialog, and doInBackground posts the credentials as JSON through sendLoginRequest.
 * onPostExecute hands the raw body to handleLoginResult, which dismisses the dialog and then
 * either saves the decoded user details and token to preferences and opens the main screen, or
 * shows the failure message in a snackbar and an alert.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.core.JwtParser;
import app.core.PrefsStore;
import com.syberel.mobileapp.syberel.MainActivity;
import com.syberel.mobileapp.syberel.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask extends AsyncTask<String, String, String> {
     /**
      * Copied from the execute arguments in sendLoginRequest and kept so handleLoginResult can
      * store the user name after a successful login.
      */
     private String username = "";
     private String password = "";
     private String deviceId = "";
     private String loginUrl = "";

     private String sessionId = "";
    private View anchorView;
    PrefsStore apiConfig;

    public LoginTask(View view) {
        this.anchorView = view;
        // The dialog is built here, before execute, so onPreExecute can show it and
        // handleLoginResult can dismiss the same instance.
        this.progressDialog = new ProgressDialog(this.anchorView.getContext());
        apiConfig = new PrefsStore(anchorView.getContext());

        SharedPreferences prefs = this.anchorView.getContext().getSharedPreferences(
                this.anchorView.getContext().getString(R.string.app_prefs_name), anchorView.getContext().MODE_PRIVATE);

        // An absent device id falls back to an empty string, which is still sent as the DeviceId
        // field.
        deviceId = prefs.getString(this.anchorView.getContext().getString(R.string.prefs_deviceid), "");
        sessionId = prefs.getString("SessionId", "");

        // The path is appended directly onto the root URL, so the root must end with a separator
        // for the request to reach this endpoint.
        loginUrl = apiConfig.getRootUrl() + "Default.aspx/LoginWithProdct";
    }

    private ProgressDialog progressDialog;

    @Override
    protected String doInBackground(String... params) {
        return sendLoginRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleLoginResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling is disabled so the user cannot dismiss the dialog while the request runs;
        // only handleLoginResult closes it.
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading. Please wait...");
        this.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        handleProgressUpdate(values);
    }


    protected String sendLoginRequest(String... login) {
        String result = null;

        HttpURLConnection urlConnection = null;
        try {
            // Precondition: the first argument is the user name and the second the password; fewer
            // than two throws an index error that the catches below do not handle.
            username = login[0];
            password = login[1];

            URL url = new URL(this.loginUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST"); // here you are telling that it is a POST request, which can be changed into "PUT", "GET", "DELETE" etc.
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty( "Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.setRequestProperty("Accept" ,"application/json");
            urlConnection.setRequestProperty("my-token", "Token");
            // Chunk length 0 lets HttpURLConnection pick its default chunk size, so the body is
            // streamed without a Content-Length.
            urlConnection.setChunkedStreamingMode(0);
            // Headers and streaming mode are set before connect because they cannot change once
            // the connection is open.
            urlConnection.connect();

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("UserName", this.username);
            jsonParam.put("Password", this.password);
            jsonParam.put("DeviceId", this.deviceId);
            byte[] outputInBytes = jsonParam.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream os = new DataOutputStream(urlConnection.getOutputStream());
            os.write(outputInBytes);
            os.close();

            InputStream in;
            // Only 200 reads the normal stream; any other status, such as 401 or 500, reads the
            // error stream, so the server's error body still comes back as the result.
            int status = urlConnection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK)
                in = urlConnection.getInputStream();
            else
                in = urlConnection.getErrorStream();
            // With no body at all the status is wrapped in an IOException, e.g. "Server error
            // 503", which the catch below turns into a null result.
            if (in == null)
                throw new IOException("Server error " + status);

            BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);

            result = responseStrBuilder.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the connection is released even when writing or reading
            // fails.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    protected void handleLoginResult(String result){
        super.onPostExecute(result);
        try{
            // Dismissed first so the dialog closes on both the success and the failure path.
            this.progressDialog.dismiss();
            if(result != null){
                try {

                    JSONObject jsonResult = new JSONObject(result);
                    // The server wraps its answer in a "d" object; a missing d, Token,
                    // Responsetype or Productitem throws JSONException, whose message is shown to
                    // the user.
                    JSONObject innerResult = jsonResult.getJSONObject("d");

                    String responseToken = innerResult.getString("Token");
                    String responseType = innerResult.getString("Responsetype");
                    JSONArray productArray = innerResult.getJSONArray("Productitem");

                    // matches applies a regular expression to the whole string, so only a type of
                    // exactly "error" takes the failure branch and any other value counts as
                    // success.
                    if(!responseType.matches("error")){
                        //Reading User Jwt.
                        UserInfo userInfo = JwtParser.parseSession(responseToken);

                        SharedPreferences prefs = anchorView.getContext().getSharedPreferences(
                                anchorView.getContext().getString(R.string.app_prefs_name), anchorView.getContext().MODE_PRIVATE);

                        SharedPreferences.Editor editor = prefs.edit();
                        // Only the user name is kept; any previously stored password entry is
                        // removed.
                        editor.putString("UserName", username);
                        editor.remove("Password");
                        editor.putString("Role", userInfo.getRole());
                        // Example: first name "Ann" and last name "Lee" are stored as "Ann Lee".
                        editor.putString("DisplayName", userInfo.getFirstName() + " " + userInfo.getLastName());
                        editor.putString("UserEmailID", userInfo.getEmail());
                        editor.putInt("usernameID", userInfo.getUserId());
                        editor.putString("JwtToken", responseToken);
                        editor.putString("ProductDetails", productArray.toString());
                        // commit writes synchronously, so the values are saved before the next
                        // screen is started below.
                        editor.commit();

                        Intent goMainIntent = new Intent(anchorView.getContext(), MainActivity.class);
                        anchorView.getContext().startActivity(goMainIntent);

                    }else{
                        // On failure the Token field carries the server's message, which becomes
                        // the text of the alert.
                        throw new RuntimeException(responseToken);
                    }

                } catch (JSONException je) {
                    // Inner failures are rethrown as RuntimeException carrying only the message,
                    // so the outer catch is the single place that reports them.
                    throw new RuntimeException(je.getMessage());

                } catch (Exception ex) {
                    throw new RuntimeException(ex.getMessage());
                }
            } else {
                // A null result means sendLoginRequest read no body, so a fixed unreachable-server
                // message is shown instead.
                throw new RuntimeException(anchorView.getContext().getString(R.string.msg_server_unreachable));
            }


        } catch(Exception ex) {
            ex.printStackTrace();
            // The same message appears twice: in a snackbar on the anchor view and in a modal
            // alert that only its OK button closes.
            Snackbar.make(anchorView, ex.getMessage(), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(anchorView.getContext());
            builder.setTitle("Log in Error");
            builder.setMessage(ex.getMessage())
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            //Creating dialog box
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    protected void handleProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
}
