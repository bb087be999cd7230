// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): a load error.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
