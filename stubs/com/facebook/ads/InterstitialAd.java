// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): every load
// answers "no ad" (onError) on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    /**
     * Both arguments are dropped; the SDK's ad keeps its placement id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(final InterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.adListener != null)
                    config.adListener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    // No ad is ever loaded, so there is nothing to show.
    public void show() {
    }

    public void destroy() {
    }

    public static class InterstitialAdLoadConfigBuilder {
        private AbstractAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(AbstractAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final AbstractAdListener adListener;

        InterstitialLoadAdConfig(AbstractAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
