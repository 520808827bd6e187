package app.launcher;

import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse;

/**
 * The backend refused a data (takeout) request with an error body (ErrorResponseThrower throws it); an
 * ApiException, so the request's caller shows the data request's error dialog (CallbackFunction kind 13), its message
 * picked by the body's status code.
 */
public final class RemoteErrorException extends ApiException {
    public final TakeoutRequestErrorResponse status;

    public RemoteErrorException(TakeoutRequestErrorResponse status) {
        super(status.message);
        this.status = status;
    }
}
