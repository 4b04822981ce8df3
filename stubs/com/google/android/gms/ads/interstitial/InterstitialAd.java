/*
 * Stand-in for Google Mobile Ads' interstitial (the ad network isn't rebuilt and its SDK isn't served
 * here): loading answers on the main thread with an ad that only records that it was shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd
{
    /** How many interstitials this process has shown. */
    public static int shownCount;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity)
    {
        shownCount++;
    }
}
