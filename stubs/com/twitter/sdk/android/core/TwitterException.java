package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter Kit's error.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
