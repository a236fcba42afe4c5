package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the interstitial SDK; the SDK is not part of this project. It shows no ad: it only
 * asks the delegate and reports back to it, as the SDK would.
 */
public class Chartboost {
    private static final String DEFAULT_LOCATION = "Default";
    private static final Chartboost shared = new Chartboost();

    private ChartboostDelegate delegate;

    public static Chartboost sharedChartboost() {
        return shared;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    public void startSession() {
    }

    public void showInterstitial() {
        if (delegate != null && delegate.shouldDisplayInterstitial(DEFAULT_LOCATION)) {
            delegate.didShowInterstitial(DEFAULT_LOCATION);
        }
    }

    public void cacheInterstitial(String location) {
        if (delegate != null) {
            delegate.didCacheInterstitial(location);
        }
    }
}
