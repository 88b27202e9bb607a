/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message with a notification part can act
 * on its title first, then becomes a system notification that opens MainActivity. A title of
 * "SyberelMobileApp" stores the body under the key strRootUrl in a preferences file of that same
 * name. "App Rate" tags the launch intent so that MainActivity runs its referrer check. Refreshed
 * registration tokens are written to the app's preferences file.
 */
package com.syberel.mobileapp.syberel;

import app.core.NotificationChannelFactory;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * On Android O and later the channel is created before posting; creating it again with the
     * same ID makes no second channel.
     */
    private void showNotification(Context context, String strMsg, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Set Importance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String intentChannelID = "channel-fbase";
            notificationManager.createNotificationChannel(NotificationChannelFactory.createChannel(intentChannelID, "demoFbase", NotificationManager.IMPORTANCE_HIGH));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random id from 1000 to 9998 (1000 plus 0..8998) serves as both request code and
        // notification id, so successive notifications get their own PendingIntents and seldom
        // replace one another.
        int msgID = 1000 + new Random().nextInt(8999);
        // One-shot and immutable: the intent fires once, and whoever receives it cannot change its
        // extras.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(),
                msgID,
                intent,
                PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_IMMUTABLE);

        String intentChannelID = "channel-fbase";
        NotificationCompat.Builder nfBuilder = new NotificationCompat.Builder(context, intentChannelID);
        nfBuilder.setSmallIcon(R.drawable.ic_stat_name);
        nfBuilder.setColor(32768);
        nfBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(strMsg));
        // The body is used as title, collapsed text and expanded text alike; the message's own
        // title is not shown.
        nfBuilder.setContentTitle(strMsg);
        nfBuilder.setContentText(strMsg); //the message to display.
        nfBuilder.setContentIntent(pIntent);

        notificationManager.notify(msgID, nfBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String strFrom = remoteMessage.getFrom();
        Log.d("MyFirebaseIIDService", "From: " + strFrom);
        // Messages without a notification part stop here after the sender is logged.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d("MyFirebaseIIDService", "Notification Title: " + remoteMessage.getNotification().getTitle());
        Log.d("MyFirebaseIIDService", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        String strNotTitle = remoteMessage.getNotification().getTitle();
        String strNotBody = remoteMessage.getNotification().getBody();

        Intent intent = new Intent(this, MainActivity.class);
        // A missing title is matched as an empty string and falls through to default.
        switch (strNotTitle == null ? "" : strNotTitle.trim())  {
            case "SyberelMobileApp":
                SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("strRootUrl", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("strRootUrl", strNotBody);
                // commit writes synchronously, so the value is stored before the notification is
                // posted.
                editor.commit();
                break;
            case "App Rate":
                // MainActivity.onCreate looks for this extra when the notification is tapped.
                intent.putExtra("Notification_ID", "AppRate");
                break;
            default:
                break;
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseIIDService", "Objects: " + remoteMessage.getNotification());
            showNotification(getApplicationContext(), remoteMessage.getNotification().getBody(), intent);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseIIDService", "Refreshed token received");
        //Store the Token in Shared Preference Here
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences(getString(R.string.strMyPrefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(getString(R.string.MyPrefs_FCMTokenID), token);
        // Written synchronously under the key named by the resource string, in the same
        // preferences file MainActivity reads.
        editor.commit();

        Log.d("MyFirebaseIIDService", "Refreshed token received");
    }
}
