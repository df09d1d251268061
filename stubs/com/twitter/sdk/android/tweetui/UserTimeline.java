/*
 * Each previous call starts a new thread that requests statuses/user_timeline.json for the screen
 * name, with count and an optional max_id, and parses the JSON list with Gson. It then posts
 * success to the main looper, or posts failure there on a non-200 status or any exception.
 */
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Stand-in for the Twitter Kit's user timeline: it fetches the screen name's tweets over HTTP from
 * the stand-in server, whose address is the system property "twitter.base.url" (by default the
 * server on this machine), and hands them to the callback on the main thread.
 */
public class UserTimeline implements Timeline<Tweet> {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/1.1/";
    private final String screenName;
    private final Integer maxItemsPerRequest;

    private UserTimeline(String screenName, Integer maxItemsPerRequest) {
        this.screenName = screenName;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    @Override
    public void previous(final Long maxId, final Callback<TimelineResult<Tweet>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = System.getProperty("twitter.base.url", DEFAULT_BASE_URL)
                            + "statuses/user_timeline.json?screen_name=" + URLEncoder.encode(screenName, "UTF-8")
                            + "&count=" + maxItemsPerRequest + (maxId == null ? "" : "&max_id=" + maxId);
                    // No authorization is sent with this request, unlike the Twitter Kit, which
                    // needs app keys and signs its API calls.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                        throw new IOException("HTTP " + connection.getResponseCode());
                    final List<Tweet> tweets;
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        tweets = new Gson().fromJson(reader, new TypeToken<List<Tweet>>() {
                        }.getType());
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(new Result<>(new TimelineResult<>(tweets)));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(new TwitterException("Timeline request failed", e));
                        }
                    });
                }
            }
        }).start();
    }

    public static class Builder {
        private String screenName;
        private Integer maxItemsPerRequest = 30;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName, maxItemsPerRequest);
        }
    }
}
