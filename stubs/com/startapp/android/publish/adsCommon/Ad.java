// Stand-in for the StartApp SDK (ad services are not rebuilt here): an ad.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
