package com.google.firebase.encoders;

/**
 * Stand-in for firebase-encoders' EncodingException (Firebase isn't in the build): the error an
 * encoder throws when a value can't be encoded.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(Throwable cause, String message) {
        super(message, cause);
    }
}
