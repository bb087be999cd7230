package com.rensaza.LordRamaGif.godRamGifcollection.ads;

/**
 * The ad unit ids that the app uses; an id set to null turns that ad off. The defaults are the ad
 * networks' published test ids.
 */
public class AdSettings {
    /**
     * Created on first use without locking. The setters change this one shared instance, so tests
     * that change an id put it back.
     */
    private static AdSettings instance;

    private String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    private String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
    private String facebookInterstitialId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    public static AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    public String getAdMobInterstitialId() {
        return adMobInterstitialId;
    }

    /**
     * Null turns the AdMob interstitial off; opening a GIF then skips that network.
     */
    public void setAdMobInterstitialId(String adMobInterstitialId) {
        this.adMobInterstitialId = adMobInterstitialId;
    }

    public String getAdMobBannerId() {
        return adMobBannerId;
    }

    public void setAdMobBannerId(String adMobBannerId) {
        this.adMobBannerId = adMobBannerId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    /**
     * Null turns the Facebook interstitial off as well.
     */
    public void setFacebookInterstitialId(String facebookInterstitialId) {
        this.facebookInterstitialId = facebookInterstitialId;
    }
}
