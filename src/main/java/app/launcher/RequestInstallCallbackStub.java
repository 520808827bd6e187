/*
 * A binder callback for an install request: it keeps the client that made the request and a
 * descriptor named OnRequestInstallCallback, and hands the package names the service sends back to
 * the stored callback.
 */
package app.launcher;

public final class RequestInstallCallbackStub extends BinderStub {
    public final InstallServiceClient owner;
    public final ConsensusNode descriptor;
    public final ErrorHandler2 callback;

    public RequestInstallCallbackStub(InstallServiceClient installServiceClient, ErrorHandler2 errorHandler2) {
        super();
        this.descriptor = new ConsensusNode("OnRequestInstallCallback", 1);
        this.owner = installServiceClient;
        this.callback = errorHandler2;
    }

    /** The install service's answer: the package names end the request's task. */
    @Override
    public final void onPackageNamesReceived(String[] packages) {
        this.callback.setResult(packages);
    }
}
