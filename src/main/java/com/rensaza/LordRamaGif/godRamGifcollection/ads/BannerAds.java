/*
 * Builds a standard-size AdMob banner with the configured unit id, adds it to the given layout and
 * requests an ad; a null banner id leaves the layout empty.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts an AdMob banner into a screen's banner layout.
 */
public class BannerAds {

    public static void loadBanner(Activity activity, RelativeLayout layout) {
        String bannerId = AdSettings.getInstance().getAdMobBannerId();
        if (bannerId == null)
            return;
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        // The view goes into the layout before loading, so AdBannerLifecycle can find it even if
        // no ad ever arrives.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
