/*
 * Turns a JSON error body into an exception. The string is decoded with the default Json instance
 * into a TakeoutRequestErrorResponse and thrown inside a RemoteErrorException, so invoke never
 * returns normally.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse;

public final class ErrorResponseThrower extends NumberedBase implements Function1 {

	public static final ErrorResponseThrower instance = new ErrorResponseThrower();

	public ErrorResponseThrower() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		String string = (String) obj;

		try {
			TakeoutRequestErrorResponse errorResponse =
				(TakeoutRequestErrorResponse) kotlinx.serialization.json.Json.Default.decodeFromString(
					TakeoutRequestErrorResponse.Companion.serializer(),
				string);

			throw new RemoteErrorException(errorResponse);
		} catch (Throwable t) {
			// Both the RemoteErrorException and any decoding failure reach this catch and
			// propagate as the same throwable.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
