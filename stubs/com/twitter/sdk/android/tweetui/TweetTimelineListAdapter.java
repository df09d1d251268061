package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.BaseAdapter;

import com.twitter.sdk.android.core.models.Tweet;

/**
 * Stand-in for the Twitter Kit's timeline list adapter: subclasses give the items and their
 * views; a row's id is its tweet's id.
 */
public abstract class TweetTimelineListAdapter extends BaseAdapter {

    protected Context context;

    public TweetTimelineListAdapter(Context context, Timeline<Tweet> timeline) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return ((Tweet) getItem(position)).id;
    }
}
