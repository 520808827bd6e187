package app.launcher;

/**
 * The client of Play's install service that a RequestInstallCallbackStub answers to (its owner).
 */
public final class InstallServiceClient {
}
