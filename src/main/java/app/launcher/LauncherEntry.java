/*
 * Pairs a launcher activity with an AppEntry; the activity is fixed, while the AppEntry can be
 * replaced.
 */
package app.launcher;

import android.content.pm.LauncherActivityInfo;

public final class LauncherEntry {

	public AppEntry user;
	public final LauncherActivityInfo activityInfo;

	public LauncherEntry(LauncherActivityInfo activity, AppEntry user) {
		this.user = user;
		this.activityInfo = activity;
	}
}
