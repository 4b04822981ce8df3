/*
 * Stand-in for the HarokoEngine, the author's 2D engine, which can't be had: the base of everything it
 * places, with a position, a size and a state (0 active, 2 drawn and updated, 3 drawn only, 4 hidden).
 */
package com.HarokoEngine.GraphUtil;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class HKObject
{
    float posX, posY, ancho, alto;
    int state;

    public void setposX(float x) { posX = x; }
    public void setposY(float y) { posY = y; }

    public void setposXY(float x, float y)
    {
        posX = x;
        posY = y;
    }

    public float getposX() { return posX; }
    public float getposY() { return posY; }
    public float getAncho() { return ancho; }
    public float getAlto() { return alto; }
    /** The bottom edge. */
    public float getSuelo() { return posY + alto; }
    /** The right edge. */
    public float getDerecha() { return posX + ancho; }

    public void setAncho(float nuevo)
    {
        float antiguo = ancho;
        ancho = nuevo;
        if (antiguo != nuevo)
            onHKObjectSizeChanged(nuevo, alto, antiguo, alto);
    }

    public void setAlto(float nuevo)
    {
        float antiguo = alto;
        alto = nuevo;
        if (antiguo != nuevo)
            onHKObjectSizeChanged(ancho, nuevo, ancho, antiguo);
    }

    public void onHKObjectSizeChanged(float p_anchoactual, float p_altoactual, float p_anchoantiguo, float p_altoantiguo) {}

    public void setHObjectState(int nuevo)
    {
        int antiguo = state;
        state = nuevo;
        if (antiguo != nuevo)
            onHObjectStateChanged(antiguo, nuevo);
    }

    public void onHObjectStateChanged(int oldstate, int newstate) {}

    public void draw(Canvas c) {}

    public void update(float deltaTime) {}

    /** Answers whether the event was taken. */
    public boolean updateTouchEvents(MotionEvent event) { return false; }

    boolean contains(float x, float y)
    {
        return x >= posX && x <= posX + ancho && y >= posY && y <= posY + alto;
    }
}
