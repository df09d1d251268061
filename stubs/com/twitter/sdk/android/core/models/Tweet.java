package com.twitter.sdk.android.core.models;

/**
 * Stand-in for the Twitter Kit's tweet, as the stand-in server sends it.
 */
public class Tweet {

    public long id;
    public String createdAt;
    public String author;
    public String text;
}
