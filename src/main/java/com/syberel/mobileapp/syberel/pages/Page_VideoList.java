/*
 * Shows the videos of one category as a list, plus the user's score for that category. onCreate
 * reads the category, level and title from the launching intent and the saved token. loadVideos
 * then either replays a cached reply younger than five minutes or starts VideoListTask.
 * parseVideoList turns that reply into list rows, or opens the category details page when an entry
 * is not viewable. Every resume starts ScoreTask, which posts the same category and level to a
 * score endpoint and fills the progress bar. Both tasks share the videoCatId, levelNo and jwtToken
 * fields and the progress dialog with the activity.
 */
package com.syberel.mobileapp.syberel.pages;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ProductAdapter;
import app.account.ProductItem;
import app.core.PrefsStore;

import util.ExpiryFormatter;

import com.syberel.mobileapp.syberel.MainActivity;
import com.syberel.mobileapp.syberel.Page_AskToExpert;
import com.syberel.mobileapp.syberel.Page_Video_Cat_Details;
import com.syberel.mobileapp.syberel.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Page_VideoList extends AppCompatActivity {
    // Views and layout
    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    // Data
    private ProductAdapter videoListAdapter;

    /**
     * Category id from the launching intent, 0 when absent. VideoListTask and ScoreTask overwrite
     * it with the id they were passed. It names the cache file, and the value 2 alone turns on the
     * expert button, rating button, menu and subscription expiry features.
     */
    int videoCatId;
    int levelNo;
    String videoCatName;

    /**
     * Read from login preferences in onCreate and trimmed; an absent token becomes an empty
     * string, which is still sent in the my-token header of both requests.
     */
    String jwtToken;

    /**
     * Root address from PrefsStore; endpoint paths such as Default.aspx/GetVideoListData are
     * appended to it with no separator added.
     */
    String apiBaseUrl;
    /**
     * Built anew by each fetchVideoList call, shown in VideoListTask.onPreExecute and dismissed at
     * the start of parseVideoList.
     */
    ProgressDialog progressDialog;
    PrefsStore appConfig;
    Button askExpertButton;
    Button ratingButton;
    /**
     * Its context builds the session-timeout dialog; onCreate points it at the list before
     * anything can parse a reply.
     */
    View anchorView;
    private FirebaseAnalytics analytics;
    /**
     * Chooses between the cached reply and a network fetch. The cache is a preferences file named
     * by the key_Video string plus the category id, holding the id, a fetch time and the raw
     * reply. It counts only when the stored id matches and the stored reply is non-empty; a
     * missing file reads as id 0 and an empty reply.
     */
    public void loadVideos(int VideoCatID, int LevelNo) {
        try {
            SharedPreferences cachePrefs = getApplicationContext().getSharedPreferences(this.getString(R.string.key_Video) + VideoCatID, MODE_PRIVATE);
            int cachedId = cachePrefs.getInt("VideoCatID", 0);
            String fetchedAt = cachePrefs.getString("DWData", "");
            String cachedJson = cachePrefs.getString("jsonString", "");
            boolean hasCache = (cachedId == VideoCatID) && (cachedJson.length() > 0);


            if (hasCache) {
                // Both the save in onPostExecute and this check use the same pattern in the
                // default time zone, so the literal Z is plain text and the two times stay
                // comparable.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                Date now = Calendar.getInstance().getTime();
                Date fetchedDate = dateFormat.parse(fetchedAt);
                long diff = now.getTime() - fetchedDate.getTime();
                // Example: saved at 10:00:00 and now 10:04:59 gives 4 minutes, so the cache is
                // used; at 10:05:00 it gives 5 and a fresh fetch runs. A clock set backwards gives
                // a negative value, which also counts as fresh.
                long minutesDiff = TimeUnit.MILLISECONDS.toMinutes(diff);
                // Cached response is reused for five minutes
                if (minutesDiff < 5) {
                    parseVideoList(cachedJson);
                    return;
                }
            }

            // Reached when there is no usable cache or it is five or more minutes old.
            fetchVideoList(VideoCatID, LevelNo);
        }
        catch (ParseException e) {
            // A saved time that cannot be parsed, such as an empty one, falls back to a fetch
            // instead of failing.
            fetchVideoList(VideoCatID, LevelNo);
        }
    }
    /**
     * Builds the loading dialog, then starts VideoListTask with the endpoint, token, category and
     * level as strings, in the order the task reads them.
     */
    private void fetchVideoList(int VideoCatID, int LevelNo) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()){
            VideoListTask videoListTask = new VideoListTask();
            videoListTask.execute((this.apiBaseUrl + "Default.aspx/GetVideoListData"), jwtToken,
                    String.valueOf(VideoCatID),
                    String.valueOf(LevelNo));
        }
    }

    /**
     * Posts the category and level as JSON and returns the raw reply text. On the main thread it
     * caches list-shaped replies and passes every result, null included, to parseVideoList.
     */
    public class VideoListTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Relies on fetchVideoList having built the dialog before calling execute.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return fetchVideoListJson(params);
        }

        /**
         * Index 0 is the URL, 2 the category and 3 the level. The token at index 1 is not read;
         * the header takes the jwtToken field instead. Any I/O or JSON failure returns null, which
         * parseVideoList reports as an unreachable server.
         */
        protected String fetchVideoListJson(String... params) {
            URL url;
            HttpURLConnection conn = null;
            try {
                url = new URL(params[0]);

                // Written into the activity fields from the background thread, so onPostExecute
                // names the cache file after the same category this request used.
                videoCatId = Integer.valueOf(params[2]);
                levelNo= Integer.valueOf(params[3]);

                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");

                conn.setDoInput(true);
                conn.setDoOutput(true);

                // Setting the Content-Type header to be "application/json", so the server knows the client is sending data in the JSON format
                conn.setRequestProperty("Content-Type", "application/json");
                // Specifying the charset
                conn.setRequestProperty("charset", "utf-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("my-token",jwtToken);
                // A chunk length of 0 lets the connection pick its default chunk size, so the body
                // streams without a Content-Length header.
                conn.setChunkedStreamingMode(0);
                conn.connect();

                // For category 5 and level 1 the body holds VideoCatID 5 and LevelNo 1 as JSON
                // numbers.
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("VideoCatID", videoCatId);
                jsonParam.put("LevelNo", levelNo);

                byte[] outputInBytes = jsonParam.toString().getBytes(StandardCharsets.UTF_8);

                OutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(outputInBytes);
                wr.close();


                InputStream response;

                int responseCode = conn.getResponseCode();
                // Non-200 replies are read from the error stream and returned as if they were
                // data, leaving parseVideoList or onPostExecute to reject them; one without a body
                // counts as an I/O failure.
                if (responseCode == 200) {
                    response = conn.getInputStream();
                } else {
                    response = conn.getErrorStream();
                }
                if (response == null) {
                    throw new IOException("Server error " + responseCode);
                }

                InputStreamReader inputStreamReader = new InputStreamReader(response);
                StringBuilder strResponse = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;

                // readLine strips line breaks and they are joined with nothing between them; the
                // JSON parse later does not need them.
                while ((line = bufferedReader.readLine()) != null) {
                    strResponse.append(line);
                }

                return strResponse.toString();

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after a successful return value is built as well as after a caught failure,
                // so the connection is released on both paths.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The fetch time is written in the same pattern loadVideos parses it with.
            Date currentDate = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            String caltime = dateFormat.format(currentDate);

            // Only a video list body is stored for the next load of this category to reuse within
            // five minutes; an error-stream body or a session-timeout reply is parsed but not kept.
            if (result != null && result.trim().startsWith("{\"d\":\"[")) {
                SharedPreferences prefs  = getApplicationContext().getSharedPreferences(getString(R.string.key_Video) + videoCatId, MODE_PRIVATE);
                SharedPreferences.Editor cacheEditor = prefs.edit();
                cacheEditor.putInt("VideoCatID", videoCatId);
                cacheEditor.putString("DWData", caltime);
                cacheEditor.putString("jsonString", result);
                // commit writes synchronously, so the entry is saved before parseVideoList runs on
                // the same thread.
                cacheEditor.commit();
            }
            // Called for every outcome, null included, so the dismissal at the start of
            // parseVideoList always runs.
            parseVideoList(result);
        }
    }

    /**
     * Reads a reply shaped as {"d":"<array as text>"} into ProductItem rows; the d value is a
     * string holding the array, so it is parsed a second time. The result is one of four outcomes:
     * the timeout dialog over an empty list, a filled list, a move to the category details page,
     * or a toast for null replies and parse errors.
     */
    private void parseVideoList(String json) {
        List<ProductItem> items = new ArrayList<>();
        // These keep the values of the last entry read, for the subscription save and the details
        // page extras after the loop.
        String OrderDateStr="";
        int Duration=0;
        boolean isAllowed=true;
        int cvideoCatId=0;
        String cvideoCatName="";
        String cvideoCatImage="";
        int cdatysDuration=0;
        double cprice=0;
        try{
            // Dismissed first so no spinner is left on any path below, errors included. On a cache
            // hit no dialog was built, hence the null check.
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if(json != null){

                // Exact match after trimming. This path leaves items empty and isAllowed true, so
                // the code below sets an empty list behind the dialog.
                if (json.trim().equals("{\"d\":\"InValidToken\"}")) {

                    showMessage("Session Timeout","Session timeout Please login");
                }

                else {

                    JSONObject jsonRootObject = new JSONObject(json);

                    JSONArray jsonArray = new JSONArray(jsonRootObject.get("d").toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into text and parsed into a fresh object.
                        JSONObject entry = new JSONObject(jsonArray.get(i).toString());
                        ProductItem videoItem = new ProductItem();
                        // Category fields are read from each entry before the permission check, so
                        // a blocked entry still supplies the details page extras.
                        cvideoCatId = entry.getJSONObject("videoCatData").getInt("VideoCatID");

                        cvideoCatName = entry.getJSONObject("videoCatData").getString("VideoCatName");
                        cprice = entry.getJSONObject("videoCatData").getDouble("Price");
                        // The first match of the pattern in the image path is replaced with the
                        // site root, making the address absolute.
                        cvideoCatImage = entry.getJSONObject("videoCatData").getString("VideoCatImage").replaceFirst("../","https://www.syberel.com/");;
                        cdatysDuration = entry.getJSONObject("videoCatData").getInt("DatysDuration");

                        // The first entry not open to view stops the loop. Rows collected before
                        // it are not shown, because the page then moves to the details screen.
                        isAllowed = entry.getBoolean("IsAllowToVeiw");
                        if(!isAllowed){
                            break;
                        }
                        else{
                            videoItem.setQuestionCount( entry.getInt("NoOfQuestion"));
                            videoItem.setCorrectAnswerCount( entry.getInt("UserCorrectAnswer"));
                            videoItem.getCorrectAnswerCount();
                            videoItem.getQuestionCount();
                            OrderDateStr=entry.getString("OrderDateStr");
                            Duration=entry.getInt("Duration");
                            videoItem.setActive(entry.getBoolean("IsAllowToVeiw"));
                            videoItem.setVideoId(entry.getInt("VideoID"));
                            videoItem.setVideoCatId(entry.getInt("VideoCatID"));
                            videoItem.setParentId(entry.getInt("ParentID"));
                            videoItem.setVideoUrl(entry.getString("VideoUrl"));
                            videoItem.setTitle(entry.getString("VideoTitel"));
                            videoItem.setPageText(entry.getString("VideoPageText"));
                            videoItem.setImageUrl(entry.getString("VideoImagePath").replaceFirst("../", "https://www.syberel.com/"));
                            items.add(videoItem);
                        }
                    }
                }
                // For category 2, saves the order date and duration from the last viewable entry;
                // onCreate reads them back for the expiry subtitle on a later visit. If the loop
                // stopped before any viewable entry, an empty date and 0 are saved. After a
                // timeout reply cvideoCatId stays 0 and nothing is written.
                if(cvideoCatId==2) {

                    SharedPreferences prefs2 = getApplicationContext().getSharedPreferences(getString(R.string.key_Subsription), MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putString("OrderDate", OrderDateStr);
                    editor.putInt("OrderDuration", Duration);
                    editor.commit();

                }

                // Each call creates a new adapter and layout manager, replacing any list shown
                // before.
                if (isAllowed) {
                    // call the constructor of ProductAdapter to send the reference and data to Adapter
                    videoListAdapter = new ProductAdapter(getApplicationContext(), items);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(videoListAdapter);

                } else {
                    Context context = getApplicationContext();
                    Intent intent = new Intent(context, Page_Video_Cat_Details.class);
                    intent.putExtra("VideoCatID",cvideoCatId);
                    intent.putExtra("VideoCatName",cvideoCatName);
                    intent.putExtra("VideoCatImage",cvideoCatImage);
                    intent.putExtra("DatysDuration",cdatysDuration );
                    intent.putExtra("Price",cprice);
                    // Unlike the other extras, LevelNo is sent as the string 0 rather than an int.
                    intent.putExtra("LevelNo","0" );
                    startActivity(intent);

                }
            } else {
                // Null means the task hit an I/O or JSON failure.
                Toast.makeText(getApplicationContext(), getString(R.string.msg_server_unreachable), Toast.LENGTH_LONG).show();
            }
        }
        catch (IllegalArgumentException ex){
            // Each handler shows the exception message as a toast; the RuntimeException handler
            // last takes whatever the narrower runtime handlers above do not.
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (IllegalStateException ex){
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (RuntimeException ex){
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the same request as VideoListTask to the score endpoint. The reply's d value is a
     * string holding an object with TotalQuestions and TotalUserCorrectAnswer. Like VideoListTask,
     * it writes its category and level arguments into the shared fields.
     */
    public class ScoreTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return fetchScoreJson(params);
        }

        protected String fetchScoreJson(String... params) {
            URL url;
            HttpURLConnection conn = null;
            try {
                url = new URL(params[0]);

                videoCatId = Integer.valueOf(params[2]);
                levelNo= Integer.valueOf(params[3]);

                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");

                conn.setDoInput(true);
                conn.setDoOutput(true);

                // Setting the Content-Type header to be "application/json", so the server knows the client is sending data in the JSON format
                conn.setRequestProperty("Content-Type", "application/json");
                // Specifying the charset
                conn.setRequestProperty("charset", "utf-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("my-token",jwtToken);
                conn.setChunkedStreamingMode(0);
                conn.connect();

                JSONObject jsonParam = new JSONObject();
                jsonParam.put("VideoCatID", videoCatId);
                jsonParam.put("LevelNo", levelNo);

                byte[] outputInBytes = jsonParam.toString().getBytes(StandardCharsets.UTF_8);

                OutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(outputInBytes);
                wr.close();


                InputStream response;

                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    response = conn.getInputStream();
                } else {
                    response = conn.getErrorStream();
                }
                if (response == null) {
                    throw new IOException("Server error " + responseCode);
                }

                InputStreamReader inputStreamReader = new InputStreamReader(response);
                StringBuilder strResponse = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    strResponse.append(line);
                }

                return strResponse.toString();

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null reply from a failed request leaves the score views unchanged and shows no
            // message.
            if(result != null) {
                try {
                    if (result.trim().equals("{\"d\":\"InValidToken\"}")) {

                        showMessage("Session Timeout","Session timeout Please login");
                    } else {
                        JSONObject jsonRootObject = new JSONObject(result);
                        // d holds the object as text, so it is parsed a second time.
                        JSONObject entry = new JSONObject(jsonRootObject.get("d").toString());
                        int ftotalQuestions = entry.getInt("TotalQuestions");
                        int ftotalUserCorrectAnswer = entry.getInt("TotalUserCorrectAnswer");
                        showScore(ftotalQuestions, ftotalUserCorrectAnswer);
                    }
                }
                catch (IllegalArgumentException ex){
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                catch (RuntimeException ex){
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                catch (JSONException ex){
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Rounds the share of correct answers to a whole percent. Example: 7 of 9 gives 700 / 9 =
     * 77.78, shown as Score 78 %. With 0 questions both views keep what they showed before.
     */
    private void showScore(int TotalQuestions,int TotalUserCorrectAnswer){

        progressBar =  findViewById(R.id.progressBar);
        final TextView progressBarValue=  findViewById(R.id.progressBarValue);
        float score;
        long resultVal;


        if (TotalQuestions != 0) {
            // The float literal makes the division floating point; in integers 700 / 9 would give
            // 77 before rounding.
            score=(TotalUserCorrectAnswer * 100.0F)/TotalQuestions;
            resultVal = Math.round(score);

            progressBar.setProgress((int) resultVal);
            progressBarValue.setText("Score " + resultVal + " %" );
        }

    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside it; OK only closes it and starts
     * no other page. It builds from anchorView, so it depends on onCreate having set that field.
     */
    private void showMessage(String title, String msg) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(anchorView.getContext());
        builder.setTitle(title);
        builder.setMessage(msg).setCancelable(false).setPositiveButton("OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
            // Opens MainActivity and finishes this page rather than returning to whatever screen
            // was below it.
            Context context = getApplicationContext();
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
            super.onBackPressed();

    }


    /**
     * Order matters here. The intent extras, token, list and anchorView must all be set before
     * loadVideos, because a fresh cache is parsed synchronously inside this call and touches the
     * list and the dialog anchor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_video_list);

        appConfig = new PrefsStore(getApplicationContext());
        apiBaseUrl = appConfig.getRootUrl();

        // Missing extras give category 0 and level 0, which matches no category-2 feature.
        videoCatId = getIntent().getIntExtra("VideoCatID", 0);
        levelNo= getIntent().getIntExtra("LevelNo", 0);
        videoCatName = getIntent().getStringExtra("VideoCatName");;
        this.askExpertButton = findViewById(R.id.askExpertButton);
        // Add listener to open the ask-to-expert page
        askExpertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the intent for the Page_AskToExpert class
                Context context = getApplicationContext();
                Intent intent = new Intent(context, Page_AskToExpert.class);
                // Start the Page_AskToExpert activity
                startActivity(intent);
            }
        });

        this.ratingButton = findViewById(R.id.btnRating);
        // Add listener to open the rating page
        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the intent for the Page_Rating class
                Context context = getApplicationContext();
                Intent intent = new Intent(context, Page_Rating.class);
                // Start the Page_Rating activity
                startActivity(intent);
            }
        });
        // The expert and rating buttons are visible only for category 2 and removed from the
        // layout otherwise.
        if(videoCatId ==2){
            askExpertButton.setVisibility(View.VISIBLE);
            ratingButton.setVisibility(View.VISIBLE);
        }
        else{
            askExpertButton.setVisibility(View.GONE);
            ratingButton.setVisibility(View.GONE);
        }


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(this.videoCatName);

            // The subtitle uses the order date and duration saved by an earlier category-2 parse,
            // not by the load started below.
            if (videoCatId == 2) {
                SharedPreferences prefs2 = getApplicationContext().getSharedPreferences(getString(R.string.key_Subsription), MODE_PRIVATE);
                String OrderDateStr = prefs2.getString("OrderDate", "");
                int Duration = prefs2.getInt("OrderDuration", 0);
                String ExpireTxt = ExpiryFormatter.formatExpiry(prefs2, OrderDateStr, Duration);

                // The subtitle is set only when ExpiryFormatter returns non-empty text.
                if (ExpireTxt.length() > 0) {
                    getSupportActionBar().setSubtitle(Html.fromHtml("<small> <font color='#fff200'>Expires On (" + ExpireTxt + ")</font> </small>"));
                }
            }
        }

        recyclerView=findViewById(R.id.recyclerView);
        anchorView = recyclerView;

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.key_LoginUser), MODE_PRIVATE);
        this.jwtToken=prefs.getString("JwtToken", "").trim();
        loadVideos(videoCatId, levelNo);

        // Add firebase event

        int usernameID = prefs.getInt("usernameID", 0);
        String UserEmailID = prefs.getString("UserEmailID", "");
        String UserFullName = prefs.getString("DisplayName", "");

        this.analytics = FirebaseAnalytics.getInstance(this);


        // Example: category 2 logs screenTitle as VideoListPage2, along with the saved name, email
        // and user id.
        String screenName = "VideoListPage";
        Bundle bundle = new Bundle();
        bundle.putString("screenTitle", screenName+ videoCatId);
        bundle.putString("UserFullName",UserFullName);
        bundle.putString("UserEmailID",UserEmailID);
        bundle.putInt("usernameID",usernameID);
        this.analytics.logEvent("screenView", bundle);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(videoCatId ==2) {
            // Only category 2 gets this menu; other categories still return true, with an empty
            // menu.
            getMenuInflater().inflate(R.menu.menu_page__video_list, menu);

        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow enabled in onCreate also falls into the default case, so it opens
        // MainActivity and finishes this page.
        switch (item.getItemId()) {
            case R.id.action_ask_to_expert:
                // Create an Intent to start the Page_AskToExpert activity
                Intent intent = new Intent(getApplicationContext(), Page_AskToExpert.class);
                startActivity(intent);
                break;
            default:
                // Any other item returns to the main page
                Context context = getApplicationContext();
                Intent intent1 = new Intent(context, MainActivity.class);
                startActivity(intent1);
                finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after every resume, including the first one after onCreate, so the score refreshes
        // when the user comes back from another page. It passes the ids already held, so the
        // shared fields keep their values.
        ScoreTask scoreTask = new ScoreTask();
        scoreTask.execute((this.apiBaseUrl + "Default.aspx/GetUserVideoScore"), jwtToken,
                String.valueOf(videoCatId),
                String.valueOf(levelNo));
    }
}
