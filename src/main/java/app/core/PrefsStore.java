/*
 * Reads and writes string settings in private shared preferences through a Context held in a
 * static field. Each new instance overwrites that field, so all instances use the most recently
 * supplied context.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.syberel.mobileapp.syberel.R;

public class PrefsStore {

    private static Context context;

    public PrefsStore(Context context) {
        PrefsStore.context = context;
    }

    /**
     * Falls back to the root_url string resource. A non-blank saved value B in the strRootUrl file
     * replaces it with B followed by /MobileApi/, and any exception leaves the resource value in
     * place.
     */
    public String getRootUrl() {
        String root_url = context.getApplicationContext().getResources().getString(R.string.root_url);
        try {
            String saved_url = context.getApplicationContext().getSharedPreferences("strRootUrl", Context.MODE_PRIVATE).getString("strRootUrl", "").trim();
            if (!saved_url.isEmpty()) {
                root_url = saved_url + "/MobileApi/";
            }
        } catch (Exception e) {
        }
        return root_url ;
    }

    public String getPreference(String key) {
        String defaultValue = "";
        try {
            // Returns the trimmed value, or empty when the key is absent or reading fails;
            // setPreference stores values untrimmed.
            defaultValue = context.getApplicationContext().getSharedPreferences("", Context.MODE_PRIVATE).getString(key, "").trim();
        } catch (Exception e) {
        }

        return defaultValue;
    }


    public void setPreference(String key, String value) {

        try {
            // SAVING DATA
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e){
        }
    }
}
