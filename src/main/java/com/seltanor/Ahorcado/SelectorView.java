/*
 * Overlay listing the four categories as stacked buttons. TEMAS and TITULOS are parallel arrays: a
 * button's ID is its index into both, which gives the database key and the label. Choosing a
 * category writes both values to prefs, hides the overlay and asks the "main" screen, which must
 * be an AhorcadoScreen, to start over.
 */
package com.seltanor.Ahorcado;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HUiScreen;

/**
 * Selector de categoría, sobre el juego: un botón por cada tema de la base de datos. Al elegir uno
 * lo guarda en las prefs y carga una palabra de ese tema.
 */
public class SelectorView extends HUiScreen implements HButtonClickListener, View.OnKeyListener
{
    /**
     * Database keys, which must keep the same order and length as TITULOS.
     */
    private static final String[] TEMAS = {"SERIES", "PELICULAS", "PAISES", "VOCABULARIO"};
    private static final String[] TITULOS = {"Series TV", "Películas", "Países", "Vocabulario"};

    private HKView hk;

    public SelectorView(HKView hk, String name)
    {
        super(hk, name);
        this.hk = hk;
        registerOnKeyListener(this);
    }

    @Override
    public void initScreen()
    {
        super.initScreen();
        setBackgroundColor(Color.argb(230, 20, 20, 40));
        for (int i = 0; i < TEMAS.length; i++)
        {
            HButton b = new HButton(null, HButton.hoverMode.Noeffect, null);
            b.setID(i);
            b.setOnHBClickListener(this);
            b.setAncho(getAncho() * 0.7f);
            b.setAlto(getAlto() / 10);
            b.setTypeFace(AhorcadoApplication.tf);
            b.setTextsize((int) (getAncho() / 12));
            b.setLabelText(TITULOS[i]);
            b.setLabelColor(Color.WHITE);
            b.setBackGroundColor(Color.argb(150, 100, 255, 100));
            // Example with a 1000 px tall screen: the buttons are 100 px high at y 200, 340, 480
            // and 620, with 40 px between them.
            b.setposXY(getAncho() / 2 - b.getAncho() / 2, getAlto() * 0.2f + i * b.getAlto() * 1.4f);
            addHObject(b);
        }
    }

    @Override
    public boolean updateTouchEvents(MotionEvent event)
    {
        // Mientras está abierto se queda con todos los toques.
        super.updateTouchEvents(event);
        return true;
    }

    @Override
    public boolean onHBClick(HButton btn, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // commit writes synchronously, so the theme is already stored when resetClick runs
            // right after.
            AhorcadoApplication.prefs.edit()
                    .putString("prefs_tema_bd", TEMAS[btn.getID()])
                    .putString("prefs_tema_tit", TITULOS[btn.getID()])
                    .commit();
            // Hides the overlay before restarting the game. Back does the same hide without
            // touching prefs or the game.
            setHObjectState(4);
            ((AhorcadoScreen) hk.getChildByName("main")).resetClick();
        }
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Atrás lo cierra y deja el juego como estaba.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            setHObjectState(4);
        }
        // Every key is consumed, not just Back.
        return true;
    }
}
