/*
 * Test driver around a real MainActivity. Pantalla is a Canvas that records what HKView.draw
 * paints instead of rendering it. It keeps texts with their drawing points, and rectangles and
 * bitmaps with their bounds, all shifted by the current translate offset. toca finds a label or
 * image in a fresh recording and sends a down/up pair at its position. espera advances the main
 * looper's clock so animations and delayed work run.
 */
package com.seltanor.Ahorcado;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.HarokoEngine.GraphUtil.HKView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Drives the app as a user would: MainActivity started, touches on what the HKView shows, keys. */
class Partida
{
    /** What one frame drew: texts, rectangles and bitmaps, in the view's coordinates. */
    static class Pantalla extends Canvas
    {
        /**
         * textos and donde, rects and colores, and recursos and bitmaps are parallel lists: the
         * same index means the same draw call.
         */
        final List<String> textos = new ArrayList<>();
        final List<PointF> donde = new ArrayList<>();
        final List<RectF> rects = new ArrayList<>();
        final List<Integer> colores = new ArrayList<>();
        final List<Integer> recursos = new ArrayList<>();
        final List<RectF> bitmaps = new ArrayList<>();
        /**
         * Stack of offsets, so restore undoes the translates made since the matching save.
         */
        private final Deque<PointF> pila = new ArrayDeque<>();
        private float dx, dy;

        @Override public int save() { pila.push(new PointF(dx, dy)); return pila.size(); }
        @Override public void restore() { PointF p = pila.pop(); dx = p.x; dy = p.y; }
        @Override public void translate(float x, float y) { dx += x; dy += y; }

        @Override public void drawText(String t, float x, float y, Paint p)
        {
            // Trimmed, so a label padded with spaces still matches in muestra and toca.
            textos.add(t.trim());
            donde.add(new PointF(x + dx, y + dy));
        }

        @Override public void drawRect(RectF r, Paint p)
        {
            rects.add(new RectF(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy));
            colores.add(p.getColor());
        }

        @Override public void drawBitmap(Bitmap b, Rect src, RectF r, Paint p)
        {
            // The resource ID the bitmap was decoded from, so tests can name images by drawable.
            recursos.add(shadowOf(b).getCreatedFromResId());
            bitmaps.add(new RectF(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy));
        }

        boolean muestra(String texto) { return textos.contains(texto); }

        /** The filled share of the bar drawn in this colour. */
        float barra(int color)
        {
            int i = colores.indexOf(color);
            // Assumes the bar's background is drawn just before its fill. Example: a 300 px
            // background and a 250 px fill give 5/6.
            RectF lleno = rects.get(i), pista = rects.get(i - 1);
            return lleno.width() / pista.width();
        }
    }

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final HKView hk;

    Partida()
    {
        // setup runs create through visible, so onResume and the consent flow have already run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity adds the HKView as the first child of R.id.juego.
        hk = (HKView) ((FrameLayout) activity.findViewById(R.id.juego)).getChildAt(0);
        // Lets the first screen settle before tests read it.
        espera(100);
    }

    void espera(long ms)
    {
        // Runs everything due within the next ms milliseconds of the fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Pantalla pantalla()
    {
        Pantalla p = new Pantalla();
        hk.draw(p);
        return p;
    }

    void toca(float x, float y)
    {
        long t = SystemClock.uptimeMillis();
        for (int accion : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
        {
            // Down and up at the same spot and the same time make a tap.
            MotionEvent e = MotionEvent.obtain(t, t, accion, x, y, 0);
            hk.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets the touch be handled before the next step.
        espera(20);
    }

    /** Touches the text as it is drawn now (a button's label). */
    void toca(String texto)
    {
        Pantalla p = pantalla();
        int i = p.textos.indexOf(texto);
        assertTrue("no se muestra " + texto, i >= 0);
        // The recorded point is the text's baseline; moving 1 px right and 2 px up lands on the
        // glyphs.
        toca(p.donde.get(i).x + 1, p.donde.get(i).y - 2);
    }

    /** Touches the image drawn from this drawable. */
    void toca(int drawable)
    {
        Pantalla p = pantalla();
        // The last image drawn from the drawable is the one on top.
        int i = p.recursos.lastIndexOf(drawable);
        assertTrue("no se muestra la imagen", i >= 0);
        toca(p.bitmaps.get(i).centerX(), p.bitmaps.get(i).centerY());
    }

    /** Marks solved every word of the category but these, through the game's own database. */
    static void soloQuedan(String tema, String... palabras)
    {
        // The list comes without solved words, so a repeated call does no harm. Names must match
        // exactly, accents included.
        for (String p : AhorcadoApplication.hangmanDB.getPalabraHangMan(tema, "es"))
            if (!java.util.Arrays.asList(palabras).contains(p))
                AhorcadoApplication.hangmanDB.setResueltoPalabra(p, tema);
    }

    /** Touches each key in turn, then lets the final view slide. */
    void teclas(String letras)
    {
        // Each letter is tapped by its label, so it must be given as drawn, in upper case.
        for (char c : letras.toCharArray())
            toca(String.valueOf(c));
        espera(300);
    }

    void atras()
    {
        // Both down and up are sent because the screens act on the up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        espera(20);
    }
}
