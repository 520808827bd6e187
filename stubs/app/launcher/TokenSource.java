package app.launcher;

import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's token source (Firebase Auth's current user, which no registry here
 * serves): the ID token that backend calls carry (WeatherFetchContinuation's tokenProvider.fetchToken()).
 * The user is anonymous: one token, made once per process; nothing is sent anywhere.
 */
public final class TokenSource {
    private final String token = "anon-" + UUID.randomUUID();

    /** The current user's ID token. */
    public String fetchToken() {
        return token;
    }

    /** The current user's ID token, as the pricing call asks for it. */
    public String getToken() {
        return fetchToken();
    }
}
