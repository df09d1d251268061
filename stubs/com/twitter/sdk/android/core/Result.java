package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter Kit's result: the data a call produced.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
