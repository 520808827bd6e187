package dralalio.launcher.util.exception

import dralalio.launcher.backend.model.common.ErrorResponse

/**
 * The server answered with a status outside 200..299. [errorResponse] holds the parsed error body,
 * or the reason it could not be read or parsed.
 */
class HttpException(
    @JvmField val code: Int,
    val errorResponse: Result<ErrorResponse>,
) : ServerConnectionException(
    "HTTP $code" + (errorResponse.getOrNull()?.message?.let { ": $it" } ?: ""),
    errorResponse.exceptionOrNull(),
)
