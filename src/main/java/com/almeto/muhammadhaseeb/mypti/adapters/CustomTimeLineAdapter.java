/*
 * Feeds the list with tweets from a list the caller supplies, not from the timeline given to the
 * superclass. Count, item lookup and row views all read that list, and recycled rows are reused by
 * swapping in a new tweet.
 */
package com.almeto.muhammadhaseeb.mypti.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.twitter.sdk.android.tweetui.CompactTweetView;
import com.twitter.sdk.android.tweetui.Timeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import java.util.ArrayList;

public class CustomTimeLineAdapter extends TweetTimelineListAdapter {
    /**
     * Starts empty, so the list shows no rows until setmTimeLineTweets hands over a list.
     */
    private ArrayList<Tweet> mTimeLineTweets = new ArrayList<>();

    public CustomTimeLineAdapter(Context context, Timeline<Tweet> tweetTimeline) {
        super(context, tweetTimeline);
    }

    public void setmTimeLineTweets(ArrayList<Tweet> mTimeLineTweets) {
        this.mTimeLineTweets = mTimeLineTweets;
    }
    @Override
    public Tweet getItem(int position) {
        return mTimeLineTweets.get(position);
    }

    @Override
    public int getCount() {
        return mTimeLineTweets.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final Tweet tweet = mTimeLineTweets.get(position);
        // A recycled row is cast to BaseTweetView, so every view passed back in here must be a
        // tweet view.
        if (rowView == null) {
            rowView = new CompactTweetView(context, tweet);

        }else{
            ((BaseTweetView) rowView).setTweet(tweet);
        }

        return rowView;
    }
}
