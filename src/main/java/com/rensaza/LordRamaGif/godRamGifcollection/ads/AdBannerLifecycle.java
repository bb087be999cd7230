/*
 * Forwards a screen's pause, resume and destroy to the banner AdView that BannerAds put in its
 * layout. Each call looks for the AdView among the layout's direct children and does nothing when
 * there is none, as when the banner id was null.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * Passes a screen's lifecycle to the AdView in its banner layout; does nothing when there is none.
 */
public class AdBannerLifecycle {

    public static void pause(RelativeLayout layout) {
        AdView adView = findAdView(layout);
        if (adView != null)
            adView.pause();
    }

    public static void resume(RelativeLayout layout) {
        AdView adView = findAdView(layout);
        if (adView != null)
            adView.resume();
    }

    public static void destroy(RelativeLayout layout) {
        AdView adView = findAdView(layout);
        if (adView != null)
            adView.destroy();
    }

    /**
     * Returns the first direct child that is an AdView, or null; nested views are not searched.
     */
    private static AdView findAdView(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView)
                return (AdView) layout.getChildAt(i);
        }
        return null;
    }
}
