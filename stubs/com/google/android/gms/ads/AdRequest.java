/*
 * Stand-in for Google Mobile Ads' AdRequest (the SDK isn't served here): it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build() { return new AdRequest(); }
    }
}
