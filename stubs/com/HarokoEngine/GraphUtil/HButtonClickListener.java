/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: the listener of HButton.
 */
package com.HarokoEngine.GraphUtil;

import android.view.MotionEvent;

public interface HButtonClickListener
{
    /** Answers whether the touch was taken. */
    boolean onHBClick(HButton button, MotionEvent event);
}
