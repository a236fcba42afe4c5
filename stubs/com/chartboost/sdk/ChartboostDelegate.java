/*
 * The Chartboost class here calls only shouldDisplayInterstitial, didShowInterstitial and
 * didCacheInterstitial of these callbacks.
 */
package com.chartboost.sdk;

/**
 * Stand-in for the interstitial SDK's callbacks; the SDK is not part of this project.
 */
public interface ChartboostDelegate {
    boolean shouldRequestInterstitialsInFirstSession();

    boolean shouldRequestInterstitial(String location);

    boolean shouldDisplayInterstitial(String location);

    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location);

    void didDismissInterstitial(String location);

    void didCloseInterstitial(String location);

    void didClickInterstitial(String location);

    void didShowInterstitial(String location);

    boolean shouldDisplayLoadingViewForMoreApps();

    boolean shouldRequestMoreApps();

    boolean shouldDisplayMoreApps();

    void didFailToLoadMoreApps();

    void didCacheMoreApps();

    void didDismissMoreApps();

    void didCloseMoreApps();

    void didClickMoreApps();

    void didShowMoreApps();
}
