package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's tracker; the SDK is not part of this project. It sends nothing
 * and keeps the session's account id and the page views it is given, in order.
 */
public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

    private final List<String> pageViews = new ArrayList<>();
    private String accountId;

    public static GoogleAnalyticsTracker getInstance() {
        return instance;
    }

    public synchronized void startNewSession(String accountId, int dispatchPeriod, Context context) {
        this.accountId = accountId;
        pageViews.clear();
    }

    public synchronized void trackPageView(String pageUrl) {
        pageViews.add(pageUrl);
    }

    /** The account id of the running session, null before one starts. */
    public synchronized String getSessionAccountId() {
        return accountId;
    }

    /** The page views of the running session, in order. */
    public synchronized List<String> getPageViews() {
        return new ArrayList<>(pageViews);
    }
}
