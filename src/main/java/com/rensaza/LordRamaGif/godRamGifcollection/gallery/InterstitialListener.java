/*
 * AdMob listener for one click's interstitial, holding the adapter and the clicked item. When the
 * ad loads, it closes the wait dialog and shows the ad, and closing the ad opens the detail. A
 * failed load hands over to a Facebook interstitial when an id is configured, and otherwise opens
 * the detail directly.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import com.facebook.ads.InterstitialAd;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.AdSettings;
import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
    final GalleryAdapter adapter;
    final Object item;

    InterstitialListener(GalleryAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.adapter.openDetail(this.item);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // fall back to a Facebook interstitial when AdMob has no ad
        if (AdSettings.getInstance().getFacebookInterstitialId() != null) {
            // The new ad is stored in the adapter's field so FacebookAdListener can show and
            // destroy it. The dialog stays up until that ad is displayed or the chain ends.
            this.adapter.interstitialAd = new InterstitialAd(this.adapter.context, AdSettings.getInstance().getFacebookInterstitialId());
            InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = this.adapter.interstitialAd.buildLoadAdConfig();
            this.adapter.interstitialAd.loadAd(loadAdConfig.withAdListener(new FacebookAdListener(this)).build());
            return;
        }
        // With no Facebook id the ad attempt ends here, and the user goes straight to the detail
        // screen.
        try {
            if (this.adapter.progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
            this.adapter.openDetail(this.item);
        } catch (IllegalArgumentException e) {
            this.adapter.progressDialog.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            if (this.adapter.progressDialog.isShowing()) {
                this.adapter.progressDialog.dismiss();
            }
            this.adapter.adMobInterstitial.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.adapter.progressDialog.cancel();
        }
    }
}
