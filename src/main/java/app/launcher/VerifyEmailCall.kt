package app.launcher

import dralalio.launcher.backend.model.common.account.VerifyEmailRequest
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException

/**
 * Sends the verify-email request to the server.
 *
 * @param source Data source that provides the client and user credentials
 * @param email Email address for verification
 * @param topics List of topics sent with the request
 * @param subscribe flag sent with the request
 */
class VerifyEmailCall(private val source: AccountDataSource, private val email: String, private val topics: List<String>, private val subscribe: Boolean){
    /**
     * Does actual verify-email call
     */
    suspend fun call(){
        // Only the two server exception types are mapped; anything else thrown here propagates
        // unchanged.
        try{
            val client = source.client
            val builder = UrlBuilder()
            applyBaseUrl(builder)
            builder.addPath("verify-email")
            val url = builder.build()
            val request = VerifyEmailRequest(email, topics, subscribe)
            val serializer = VerifyEmailRequest.serializer()
            // The token is fetched on every call just before posting, not kept in this class.
            val token = source.user.fetchToken()
            postRequest(client, url, request, serializer, token)
        }catch (e: ServerUnreachableException){
            // An unreachable server maps to code 0 and a connection failure to code 3, with the
            // cause kept.
            throw VeException(0, e)
        }catch (e: ServerConnectionException){
            throw VeException(3, e)
        }
    }
}
