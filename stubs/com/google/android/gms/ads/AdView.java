/*
 * Stand-in for Google Mobile Ads' banner (the ad network isn't rebuilt and its SDK isn't served here):
 * a blank grey view of the banner's size that serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context)
    {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdSize(AdSize size) { adSize = size; }
    public void setAdUnitId(String id) {}
    public void loadAd(AdRequest request) {}
    public void resume() {}
    public void pause() {}
    public void destroy() {}

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
    }
}
