/*
 * Callback interface for received intents, job retries by id, and job starts.
 */
package app.launcher;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobEventListener {

    void onIntentReceived(Intent intent);

    boolean onJobRetry(int jobId);

    void onJobStart(JobParameters params);
}
