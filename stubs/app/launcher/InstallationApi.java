package app.launcher;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Installations' API interface (the registry key FirebaseApp's components are looked up by),
 * which no registry here serves: the installation's auth token.
 */
public interface InstallationApi {
    Task<String> getToken(boolean forceRefresh);
}
