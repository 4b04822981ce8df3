/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: a bar that draws the
 * filled share of its value over its maximum.
 */
package com.HarokoEngine.GraphUtil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class HProgressBar extends HKObject
{
    private final Paint track = new Paint();
    private final Paint fill = new Paint();
    private int max, value;

    public HProgressBar(HKView holder, String name)
    {
        track.setColor(Color.DKGRAY);
    }

    public void setMaxValue(int max) { this.max = max; }
    public void setprogressValue(int value) { this.value = value; }
    public void setProgressColor(int color) { fill.setColor(color); }

    @Override
    public void draw(Canvas c)
    {
        c.drawRect(new RectF(posX, posY, posX + ancho, posY + alto), track);
        if (max > 0)
            c.drawRect(new RectF(posX, posY, posX + ancho * Math.min(value, max) / max, posY + alto), fill);
    }
}
