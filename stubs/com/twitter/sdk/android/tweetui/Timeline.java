package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

/**
 * Stand-in for the Twitter Kit's timeline: pages of items, newest first.
 */
public interface Timeline<T> {

    /**
     * The page of items older than maxId, or the newest page when maxId is null.
     */
    void previous(Long maxId, Callback<TimelineResult<T>> callback);
}
