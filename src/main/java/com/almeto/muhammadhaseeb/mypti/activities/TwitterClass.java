/*
 * Tweet list screen for one fixed account. It builds a user timeline, requests a single page of up
 * to 200 tweets and hands them to CustomTimeLineAdapter for the list view. The loader shown in
 * onCreate is hidden in both the success and failure callbacks, and on failure the screen also
 * closes.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.adapters.CustomTimeLineAdapter;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.UserTimeline;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class TwitterClass extends AppCompatActivity {

    ListView lvTweets;
    CustomTimeLineAdapter adapter;
    private ArrayList<Tweet> mTimeLineTweets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweets);
        lvTweets = findViewById(R.id.lvTweets);
        AppModel.getInstance().showLoader(TwitterClass.this, "Loading Tweets", "Please wait...");
        configureTimelineAdapter();
    }

    private void configureTimelineAdapter() {
        UserTimeline userTimeline = new UserTimeline.Builder().screenName("ImranKhanPTI").maxItemsPerRequest(200).build();

        adapter =
                new CustomTimeLineAdapter(TwitterClass.this, userTimeline);
        // A null max ID asks for the newest page. No further pages are requested, so the list
        // holds only this first batch.
        userTimeline.previous(null, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                // A null result still reaches the adapter update, so the loader is hidden and the
                // list stays empty.
                if (result != null) {
                    for (Tweet t : result.data.items) {
                        mTimeLineTweets.add(t);
                    }
                }
                adapter.setmTimeLineTweets(mTimeLineTweets);
                adapter.notifyDataSetChanged();
                AppModel.getInstance().hideLoader();
            }

            @Override
            public void failure(TwitterException exception) {
                AppModel.getInstance().hideLoader();
                Toasty.error(TwitterClass.this, "Unable to connect. Please try again later", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // The adapter is attached immediately while the request is still pending. Rows appear once
        // success fills the list and calls notifyDataSetChanged.
        lvTweets.setAdapter(adapter);
    }
}
