/*
 * Tracks the display of the StartApp interstitial, the last ad in the chain. Only hiding the ad
 * has an effect: it closes any wait dialog and opens the detail for the clicked item.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppListener listener;

    StartAppDisplayListener(StartAppListener listener) {
        this.listener = listener;
    }

    public void adHidden(Ad ad) {
        if (this.listener.adapter.progressDialog.isShowing()) {
            this.listener.adapter.progressDialog.dismiss();
        }
        this.listener.adapter.openDetail(this.listener.item);
    }

    public void adNotDisplayed(Ad ad) {
    }

    public void adDisplayed(Ad ad) {
    }

    public void adClicked(Ad ad) {
    }
}
