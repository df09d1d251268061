package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

/**
 * Stand-in for the Twitter Kit's tweet view: the author on the first line, the text below.
 */
public class BaseTweetView extends TextView {

    public BaseTweetView(Context context, Tweet tweet) {
        super(context);
        setTweet(tweet);
    }

    public void setTweet(Tweet tweet) {
        setText(tweet.author + "\n" + tweet.text);
    }
}
