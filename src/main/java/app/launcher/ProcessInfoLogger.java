package app.launcher;

import android.content.Context;
import android.os.Process;

/* Builds a process tag for the split install info provider; the results are discarded */
public final class ProcessInfoLogger {

	static {
		int uid = Process.myUid();
		int pid = Process.myPid();
		String head = new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid)
				.append("] ").toString();
		// The literal is never empty, so only the concat branch runs; neither result is stored.
		if ("SplitInstallInfoProvider".length() != 0) {
			head.concat("SplitInstallInfoProvider");
		} else {
			new String(head);
		}
	}

	public ProcessInfoLogger(Context context) {
		// The package name is read and discarded; context must not be null.
		context.getPackageName();
	}

}
