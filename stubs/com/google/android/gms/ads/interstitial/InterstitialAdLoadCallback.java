/*
 * Stand-in for Google Mobile Ads' interstitial load callback (the SDK isn't served here).
 */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback
{
    public void onAdLoaded(InterstitialAd ad) {}
}
