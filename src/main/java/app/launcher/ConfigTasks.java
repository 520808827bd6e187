package app.launcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * RemoteConfigLoader's task helpers: a task already done with a value, a ConfigTask run on an executor,
 * and whether the device is online.
 */
public final class ConfigTasks {
    private ConfigTasks() {
    }

    public static Task immediate(Object value) {
        return Tasks.forResult(value);
    }

    public static Task submit(Executor executor, ConfigTask task) {
        return Tasks.call(executor, task);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
