/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: the app object that makes
 * the main HKView and runs the frame loop on the main thread's Handler.
 */
package com.HarokoEngine.Generic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.HarokoEngine.GraphUtil.HKView;

public abstract class HarokoAPP
{
    private static final long FRAME_MS = 16;

    private final Activity activity;
    private final HKView mainView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;

    private final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            long now = SystemClock.uptimeMillis();
            mainView.update((now - lastFrame) / 1000f);
            lastFrame = now;
            mainView.invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public HarokoAPP(Context context)
    {
        activity = (Activity) context;
        mainView = new HKView(context, this);
    }

    /** Builds the app's screens. */
    public abstract void init();

    public HKView getMainView() { return mainView; }

    public Activity getAppActivity() { return activity; }

    public void start()
    {
        handler.removeCallbacks(frame);
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public void stop()
    {
        handler.removeCallbacks(frame);
    }
}
