/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: a text or image button
 * with a centred label; a touch on it goes to its listener.
 */
package com.HarokoEngine.GraphUtil;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class HButton extends HKObject
{
    /** Bigger draws the button a little larger while it is pressed. */
    public enum hoverMode { Noeffect, Bigger }

    private static final float GROWTH = 0.1f;

    private final hoverMode hover;
    private final HBitmap image;
    private final HSimpleText label = new HSimpleText(Typeface.DEFAULT, 20, null);
    private Paint background;
    private HButtonClickListener listener;
    private boolean pressed;
    private int id;

    public HButton(String text, hoverMode hover, String name)
    {
        this.hover = hover;
        image = null;
        label.text(text);
    }

    public HButton(Resources res, int resId, BitmapFactory.Options options, hoverMode hover, String name)
    {
        this.hover = hover;
        image = new HBitmap(res, resId, options, name);
        ancho = image.getAncho();
        alto = image.getAlto();
    }

    public void setID(int id) { this.id = id; }
    public int getID() { return id; }
    public void setOnHBClickListener(HButtonClickListener l) { listener = l; }

    public void setBackGroundColor(int color)
    {
        background = new Paint();
        background.setColor(color);
    }

    public void setTypeFace(Typeface tf) { label.setTypeface(tf); }
    public void setTextsize(int size) { label.setTextSize(size); }
    public void setLabelText(String text) { label.text(text); }
    public void setLabelColor(int color) { label.setColor(color); }
    public HSimpleText getlabel() { return label; }

    @Override
    public void draw(Canvas c)
    {
        float g = hover == hoverMode.Bigger && pressed ? GROWTH / 2 : 0;
        RectF r = new RectF(posX - ancho * g, posY - alto * g, posX + ancho * (1 + g), posY + alto * (1 + g));
        if (background != null)
            c.drawRect(r, background);
        if (image != null)
        {
            image.setposXY(r.left, r.top);
            image.setAncho(r.width());
            image.setAlto(r.height());
            image.draw(c);
        }
        label.setposXY(posX + (ancho - label.getAncho()) / 2, posY + (alto - label.getAlto()) / 2);
        label.draw(c);
    }

    @Override
    public boolean updateTouchEvents(MotionEvent event)
    {
        boolean inside = contains(event.getX(), event.getY());
        int action = event.getActionMasked();
        pressed = inside && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        return inside && listener != null && listener.onHBClick(this, event);
    }
}
