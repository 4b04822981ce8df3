/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: the Android View that holds
 * the screens. It walks every screen of the tree, each parent before its children in the order added:
 * it updates (states 0 and 2) and draws (all but 4) in that order, and offers touches and keys to the
 * active screens (state 0) in the reverse order, stopping at the first that takes the event.
 */
package com.HarokoEngine.GraphUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.HarokoEngine.Generic.HarokoAPP;

import java.util.ArrayList;
import java.util.List;

public class HKView extends View
{
    public Context context;
    private final HarokoAPP happ;
    private final List<HUiScreen> roots = new ArrayList<>();

    public HKView(Context context, HarokoAPP happ)
    {
        super(context);
        this.context = context;
        this.happ = happ;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public HarokoAPP getHapp() { return happ; }

    public void addScreen(HUiScreen root)
    {
        roots.add(root);
        root.init();
    }

    /** Finds a screen by name anywhere in the tree, or null. */
    public HUiScreen getChildByName(String name)
    {
        for (HUiScreen s : screens())
            if (name.equals(s.getName()))
                return s;
        return null;
    }

    private List<HUiScreen> screens()
    {
        List<HUiScreen> list = new ArrayList<>();
        for (HUiScreen s : roots)
            s.collect(list);
        return list;
    }

    /** One frame of the loop: seconds since the last one. */
    public void update(float deltaTime)
    {
        for (HUiScreen s : screens())
            if (s.state == 0 || s.state == 2)
                s.update(deltaTime);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        for (HUiScreen s : screens())
            if (s.state != 4)
                s.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        List<HUiScreen> list = screens();
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i).state == 0 && list.get(i).updateTouchEvents(event))
                break;
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        List<HUiScreen> list = screens();
        for (int i = list.size() - 1; i >= 0; i--)
        {
            HUiScreen s = list.get(i);
            if (s.state == 0 && s.keyListener != null && s.keyListener.onKey(this, event.getKeyCode(), event))
            {
                invalidate();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
