/*
 * Stand-in for Google's User Messaging Platform (the consent service isn't rebuilt and its SDK isn't
 * served here): the consent status, kept in the app's own preferences as the real one is. The update
 * answers on the main thread, as after a network round trip.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation
{
    public interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private static final String OBTAINED = "consent_obtained";

    private final SharedPreferences store;

    ConsentInformation(Context context)
    {
        store = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure)
    {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() { return store.getBoolean(OBTAINED, false); }

    public void reset() { store.edit().remove(OBTAINED).commit(); }

    void obtain() { store.edit().putBoolean(OBTAINED, true).commit(); }
}
