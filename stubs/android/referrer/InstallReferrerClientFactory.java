// Stand-in for the Play store's install-referrer service (a store host, not rebuilt).
package referrer;

import android.content.Context;

public class InstallReferrerClientFactory {
    public static InstallReferrerClient create(Context context) {
        return new InstallReferrerClient(context);
    }
}
