package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for the Twitter Kit (not served by any registry here). It needs no keys or session:
 * the timeline comes from the stand-in server, see tweetui.UserTimeline.
 */
public class Twitter {

    public static void initialize(Context context) {
    }
}
