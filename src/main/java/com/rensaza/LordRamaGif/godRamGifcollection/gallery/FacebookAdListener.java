/*
 * Handles the Facebook interstitial that InterstitialListener loads after AdMob fails, working on
 * the GalleryAdapter reached through that listener. A loaded ad is shown at once, and its display
 * closes the wait dialog. Dismissing it destroys the ad and opens the detail screen for the
 * clicked item. A load error destroys the ad and hands over to StartApp through loadStartAppAd.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FacebookAdListener extends AbstractAdListener {
    final InterstitialListener listener;

    FacebookAdListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, and the progress dialog stays up until
        // onInterstitialDisplayed closes it.
        this.listener.adapter.interstitialAd.show();
    }

    public void onError(Ad ad, AdError adError) {
        // fall back to a StartApp ad
        try {
            if (this.listener.adapter.interstitialAd != null) {
                this.listener.adapter.interstitialAd.destroy();
            }
            this.listener.adapter.loadStartAppAd(this.listener.item);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.listener.adapter.progressDialog.cancel();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
        try {
            if (this.listener.adapter.progressDialog.isShowing()) {
                this.listener.adapter.progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.listener.adapter.progressDialog.cancel();
        }
    }

    public void onInterstitialDismissed(Ad ad) {
        if (this.listener.adapter.interstitialAd != null) {
            this.listener.adapter.interstitialAd.destroy();
        }
        this.listener.adapter.openDetail(this.listener.item);
    }
}
