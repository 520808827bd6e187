package app.launcher;

import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse;

/**
 * The backend refused a data (takeout) request with an error body (ErrorResponseThrower throws it); an
 * ApiException, so the request's caller shows the server's message in its error dialog.
 */
public final class RemoteErrorException extends ApiException {
    public final TakeoutRequestErrorResponse errorResponse;

    public RemoteErrorException(TakeoutRequestErrorResponse errorResponse) {
        super(errorResponse.message);
        this.errorResponse = errorResponse;
    }
}
