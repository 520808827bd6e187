package app.launcher;

/**
 * Stand-in for Firebase Installations' InstallationResponse.ResponseCode (the model's result of a
 * create-installation call), which no registry here serves.
 */
public enum ResponseCode {
    OK,
    BAD_CONFIG
}
