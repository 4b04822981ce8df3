/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: a bitmap drawn scaled to
 * its size, which starts as the bitmap's own.
 */
package com.HarokoEngine.GraphUtil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class HBitmap extends HKObject
{
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public HBitmap(Resources res, int resId, BitmapFactory.Options options, String name)
    {
        this(BitmapFactory.decodeResource(res, resId, options), name);
    }

    public HBitmap(Bitmap bitmap, String name)
    {
        this.bitmap = bitmap;
        if (bitmap != null)
        {
            ancho = bitmap.getWidth();
            alto = bitmap.getHeight();
        }
    }

    @Override
    public void draw(Canvas c)
    {
        if (bitmap != null)
            c.drawBitmap(bitmap, null, new RectF(posX, posY, posX + ancho, posY + alto), paint);
    }
}
