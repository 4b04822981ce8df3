/*
 * On-screen keyboard of 27 keys laid out on a 7 by 4 grid sized from the view. A key reports a
 * press on finger down, with an optional 30 ms vibration. On finger up it is marked used and
 * reported again, both times through the ListenerTeclado. The game can mark single letters used
 * with desactivarTecla, reset all keys with resetEstado and block the whole keyboard with
 * desactivarTeclado.
 */
package com.seltanor.Ahorcado;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HUiScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Teclado en pantalla: las letras de la A a la Z y "?" (la pista), en filas que llenan su tamaño.
 * Una tecla usada queda en gris (estado 1) y no atiende toques hasta resetEstado().
 */
public class TecladoView extends HUiScreen implements HButtonClickListener
{
    /**
     * A key's ID is its index here, which links the button, its letter and its list position. The
     * 27 keys fill 27 of the 28 grid cells.
     */
    private static final String TECLAS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ?";
    private static final int COLUMNAS = 7;
    private static final int FILAS = 4;
    private static final int COLOR_TECLA = Color.argb(200, 40, 90, 160);
    private static final int COLOR_USADA = Color.argb(200, 90, 90, 90);

    private HKView hk;
    private List<HButton> teclas;
    private ListenerTeclado listener;
    private boolean vibracion;
    private boolean desactivado;

    public TecladoView(HKView hk, String name)
    {
        super(hk, name);
        this.hk = hk;
        teclas = new ArrayList<>();
    }

    @Override
    public void initScreen()
    {
        super.initScreen();
        // Each key gets one cell of width/7 by height/4. The 0.9 size and 0.05 offset leave an
        // even margin around it.
        final float ancho = getAncho() / COLUMNAS;
        final float alto = getAlto() / FILAS;
        for (int i = 0; i < TECLAS.length(); i++)
        {
            HButton tecla = new HButton(null, HButton.hoverMode.Noeffect, null);
            tecla.setID(i);
            tecla.setAncho(ancho * 0.9f);
            tecla.setAlto(alto * 0.9f);
            // Example: "?" has index 26, so it sits in column 26 % 7 = 5 and row 26 / 7 = 3, the
            // bottom row.
            tecla.setposXY((i % COLUMNAS) * ancho + ancho * 0.05f, (i / COLUMNAS) * alto + alto * 0.05f);
            tecla.setTypeFace(AhorcadoApplication.tf);
            tecla.setTextsize((int) (alto * 0.6f));
            tecla.setLabelText(String.valueOf(TECLAS.charAt(i)));
            tecla.setOnHBClickListener(this);
            teclas.add(tecla);
            addHObject(tecla);
        }
        // Puts every key in state 0 with the normal colour right after they are built.
        resetEstado();
    }

    public void setListenerTeclado(ListenerTeclado listener) { this.listener = listener; }

    public void setVibrationOnTouch(boolean vibracion) { this.vibracion = vibracion; }

    /**
     * Vuelve a activar todas las teclas
     */
    public void resetEstado()
    {
        for (HButton tecla : teclas)
            marca(tecla, false);
    }

    public void desactivarTecla(String letra)
    {
        // Only a single upper-case letter from TECLAS, or "?", is found. Any other string gives -1
        // and is ignored.
        final int i = TECLAS.indexOf(letra);
        if (i >= 0)
            marca(teclas.get(i), true);
    }

    /**
     * Con true el teclado entero deja de atender toques; con false vuelve a atenderlos
     */
    public void desactivarTeclado(boolean desactivado) { this.desactivado = desactivado; }

    private void marca(HButton tecla, boolean usada)
    {
        tecla.setHObjectState(usada ? 1 : 0);
        tecla.setBackGroundColor(usada ? COLOR_USADA : COLOR_TECLA);
    }

    @Override
    public boolean onHBClick(HButton tecla, MotionEvent event)
    {
        // The event is still consumed while the keyboard is blocked.
        if (desactivado)
            return true;
        final String letra = String.valueOf(TECLAS.charAt(tecla.getID()));
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // setVibrationOnTouch decides whether a press vibrates at all.
            if (vibracion)
                ((Vibrator) hk.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
            // The listener must be set before the first touch, since it is called without a null
            // check.
            listener.onTeclaTouchDown(letra);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The key is marked before the listener hears of it, so anything the listener does
            // already sees the key as used.
            marca(tecla, true);
            listener.onTeclaTouchUp(letra);
        }
        return true;
    }
}
