/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: a line of text whose size
 * follows its text.
 */
package com.HarokoEngine.GraphUtil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class HSimpleText extends HKObject
{
    public enum ALIGN { IZQUIERDA, CENTRADO }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String texto = "";

    public HSimpleText(Typeface tf, int textSize, String name)
    {
        paint.setColor(Color.WHITE);
        setTypeface(tf);
        setTextSize(textSize);
    }

    public void text(String t)
    {
        texto = t == null ? "" : t;
        mide();
    }

    public void setColor(int color) { paint.setColor(color); }

    public void setAlign(ALIGN align)
    {
        paint.setTextAlign(align == ALIGN.CENTRADO ? Paint.Align.CENTER : Paint.Align.LEFT);
    }

    void setTypeface(Typeface tf)
    {
        paint.setTypeface(tf);
        mide();
    }

    void setTextSize(int size)
    {
        paint.setTextSize(size);
        mide();
    }

    private void mide()
    {
        setAncho(paint.measureText(texto));
        setAlto(paint.getTextSize());
    }

    @Override
    public void draw(Canvas c)
    {
        if (texto.isEmpty())
            return;
        float x = paint.getTextAlign() == Paint.Align.CENTER ? posX + ancho / 2 : posX;
        c.drawText(texto, x, posY + alto - paint.descent(), paint);
    }
}
