/*
 * Wraps the NotificationChannel constructor, passing id, name and importance straight through;
 * needs API 26 or later.
 */
package app.core;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String channelId, CharSequence charSequence, int importance){
        return new NotificationChannel(channelId, charSequence, importance);
    }

}
