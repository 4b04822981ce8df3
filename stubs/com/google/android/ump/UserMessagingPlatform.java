/*
 * Stand-in for Google's User Messaging Platform (Google's consent form isn't rebuilt and its SDK isn't
 * served here): no form is shown; where one would be required, the user is taken to answer it, on the
 * main thread after the call, and consent is recorded.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform
{
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context)
    {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener)
    {
        ConsentInformation info = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!info.canRequestAds())
                info.obtain();
            listener.onConsentFormDismissed(null);
        });
    }
}
