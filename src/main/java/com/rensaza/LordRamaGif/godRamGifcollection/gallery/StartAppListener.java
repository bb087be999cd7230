/*
 * Handles the StartApp load result for one click, closing the wait dialog in either case. A
 * received ad is shown with a StartAppDisplayListener that opens the detail once the ad is hidden,
 * while a failure opens the detail at once.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppListener implements AdEventListener {
    final GalleryAdapter adapter;
    final Object item;

    StartAppListener(GalleryAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onReceiveAd(Ad ad) {
        if (this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.dismiss();
        }
        this.adapter.startAppAd.showAd(new StartAppDisplayListener(this));
    }

    public void onFailedToReceiveAd(Ad ad) {
        if (this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.dismiss();
        }
        this.adapter.openDetail(this.item);
    }
}
