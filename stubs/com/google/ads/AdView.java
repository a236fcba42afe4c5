package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view; the SDK is not part of this project. It shows nothing and
 * only keeps whether an ad was asked for and whether it was destroyed.
 */
public class AdView extends View {
    private AdRequest request;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void destroy() {
        destroyed = true;
        request = null;
    }

    /** Whether an ad was asked for and the view not destroyed since. */
    public boolean isLoaded() {
        return request != null && !destroyed;
    }
}
