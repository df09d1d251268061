package com.twitter.sdk.android.tweetui;

import java.util.List;

/**
 * Stand-in for the Twitter Kit's page of a timeline.
 */
public class TimelineResult<T> {

    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
