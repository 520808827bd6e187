/*
 * Static wrapper returning the network that the given job's parameters carry.
 */
package app.launcher;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class NetworkUtils {

    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }
}
