/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: a named screen holding
 * widgets and child screens. Its state covers its own background and widgets only; HKView walks the
 * child screens. It starts hidden (state 4) with the holder's size, taken from the display metrics.
 */
package com.HarokoEngine.GraphUtil;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HUiScreen extends HKObject
{
    protected int holder_width, holder_height, metrics_width, metrics_height;
    protected Resources res;

    private final String name;
    private final List<HKObject> objects = new ArrayList<>();
    private HBitmap background;
    private Paint backgroundColor;
    private boolean initialised;
    View.OnKeyListener keyListener;

    public HUiScreen(HKView holder, String name)
    {
        this.name = name;
        res = holder.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        metrics_width = holder_width = dm.widthPixels;
        metrics_height = holder_height = dm.heightPixels;
        ancho = holder_width;
        alto = holder_height;
        state = 4;
    }

    public String getName() { return name; }

    /** Runs once, when the screen is added to its parent or to the view. */
    public void initScreen() {}

    void init()
    {
        if (!initialised)
        {
            initialised = true;
            initScreen();
        }
    }

    public void addHObject(HKObject o)
    {
        objects.add(o);
        if (o instanceof HUiScreen)
            ((HUiScreen) o).init();
    }

    void collect(List<HUiScreen> list)
    {
        list.add(this);
        for (HKObject o : objects)
            if (o instanceof HUiScreen)
                ((HUiScreen) o).collect(list);
    }

    /** The bitmap is stretched to the screen's size. */
    public void setBackgroundBitmap(HBitmap b)
    {
        background = b;
        b.setposXY(0, 0);
        b.setAncho(ancho);
        b.setAlto(alto);
    }

    public HBitmap getBackgroundBitmap() { return background; }

    public void setBackgroundColor(int color)
    {
        backgroundColor = new Paint();
        backgroundColor.setColor(color);
    }

    public void registerOnKeyListener(View.OnKeyListener l) { keyListener = l; }

    /** Background, then the widgets, placed relative to the screen's position. */
    @Override
    public void draw(Canvas c)
    {
        c.save();
        c.translate(posX, posY);
        if (backgroundColor != null)
            c.drawRect(new RectF(0, 0, ancho, alto), backgroundColor);
        if (background != null)
            background.draw(c);
        for (HKObject o : objects)
            if (!(o instanceof HUiScreen) && o.state != 4)
                o.draw(c);
        c.restore();
    }

    @Override
    public void update(float deltaTime)
    {
        for (HKObject o : objects)
            if (!(o instanceof HUiScreen))
                o.update(deltaTime);
    }

    /** Offers the touch, in the screen's coordinates, to the active widgets, the last added first. */
    @Override
    public boolean updateTouchEvents(MotionEvent event)
    {
        MotionEvent local = MotionEvent.obtain(event);
        local.offsetLocation(-posX, -posY);
        try
        {
            for (int i = objects.size() - 1; i >= 0; i--)
            {
                HKObject o = objects.get(i);
                if (!(o instanceof HUiScreen) && o.state == 0 && o.updateTouchEvents(local))
                    return true;
            }
            return false;
        }
        finally
        {
            local.recycle();
        }
    }
}
