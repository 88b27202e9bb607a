// Stand-in for the Play store's install-referrer client: with no store here, the referrer is the installing
// package that this device's package manager reports.
package referrer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class InstallReferrerClient {
    private final Context context;

    InstallReferrerClient(Context context) {
        this.context = context;
    }

    public Task<ReferrerDetails> getInstallReferrer() {
        TaskCompletionSource<ReferrerDetails> source = new TaskCompletionSource<>();
        try {
            String installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            source.setResult(new ReferrerDetails(installer == null ? "" : installer));
        } catch (PackageManager.NameNotFoundException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> acknowledge(Context context, ReferrerDetails details) {
        Log.i("InstallReferrerClient", "Acknowledged referrer: " + details.installReferrer);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
