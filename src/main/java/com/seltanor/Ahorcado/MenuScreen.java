/*
 * Builds the main menu: a play button, options and more-games buttons, two icon buttons that open
 * the promo and help screens, a logo, and a progress bar of solved words across all themes.
 * Screens are switched through state values: the chosen screen is set to 0 and the menu to 4.
 * Screens that return set the menu back to 0. initScreen must run before any state change, because
 * onHObjectStateChanged reads the progress bar it creates.
 */
package com.seltanor.Ahorcado;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.HarokoEngine.GraphUtil.HBitmap;
import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HProgressBar;
import com.HarokoEngine.GraphUtil.HUiScreen;

/**
 * Pantalla principal que contiene el area general
 */
public class MenuScreen extends HUiScreen implements View.OnKeyListener, HButtonClickListener
{
    private HKView hk;

    private HButton bplay;
    private HButton btsopa;
    private HButton bopciones;
    private HButton bmas;
    private HBitmap logo;
    private HProgressBar progreso;

    private PromoScreen promo;
    private HelpScreen help;
    private HButton btKakuro;


    public MenuScreen(HKView holder, String name)
    {
        super(holder, name);
        hk = holder;
        setBackgroundBitmap(AhorcadoApplication.fnd);
        float altob = ((MainActivity) hk.getHapp().getAppActivity()).getGdpr().getAltoBanner();
        // The shared background is shortened by the banner height so it stops above the banner.
        getBackgroundBitmap().setAlto(getBackgroundBitmap().getAlto() - altob);
        registerOnKeyListener(this);
    }


    @Override
    public void initScreen()
    {
        super.initScreen();
		/* Implementacion de botones con etiquetas*/
        bplay = new HButton(null, HButton.hoverMode.Noeffect, null);
        bplay.setOnHBClickListener(this);
        bplay.setAncho(getAncho() * 0.6f);
        bplay.setAlto(getAlto() / 11);
        bplay.setTypeFace(AhorcadoApplication.tf);
        bplay.setTextsize((int) (bplay.getAncho() / 7));
        bplay.setLabelText(" Jugar ");
        bplay.setLabelColor(Color.WHITE);
        bplay.setID(10);
        bplay.setBackGroundColor(Color.argb(150, 100, 255, 100));
        // Play sits at 40% of the height plus 1.1 of its own height. The options and more-games
        // buttons follow below it with 5-pixel gaps.
        bplay.setposXY(holder_width / 2 - bplay.getAncho() / 2.0f, holder_height * 0.4f + bplay.getAlto() * 1.1f);

        btKakuro = new HButton(res, R.drawable.pcruzadas, null, HButton.hoverMode.Bigger, null);
        btKakuro.setOnHBClickListener(this);
        btKakuro.setAncho(getAncho() / 9);
        btKakuro.setAlto(getAncho() / 9);
        btKakuro.setID(5);
        // Both icon buttons are squares a ninth of the screen width wide. This one is centred at
        // 78% of the width, a tenth of the height down.
        btKakuro.setposXY(holder_width * 0.78f - btKakuro.getAncho() / 2.0f, holder_height / 10);

        btsopa = new HButton(res, R.drawable.wsearch, null, HButton.hoverMode.Bigger, null);
        btsopa.setOnHBClickListener(this);
        btsopa.setAncho(getAncho() / 9);
        btsopa.setAlto(getAncho() / 9);
        btsopa.setID(4);
        // Derived from btKakuro's position values, scaled by 1.015 and 1.2, so it moves whenever
        // that button moves.
        btsopa.setposXY(btKakuro.getposX() * 1.015f, btKakuro.getSuelo() * 1.2f);

        bopciones = new HButton(null, HButton.hoverMode.Noeffect, null);
        bopciones.setOnHBClickListener(this);
        bopciones.setAncho(getAncho() * 0.6f);
        bopciones.setAlto(getAlto() / 10);
        bopciones.setTypeFace(AhorcadoApplication.tf);
        bopciones.setTextsize((int) (bopciones.getAncho() / 7));
        bopciones.setLabelText(" Opciones ");
        bopciones.setLabelColor(Color.WHITE);
        bopciones.setID(2);
        bopciones.setBackGroundColor(Color.argb(150, 100, 255, 100));
        // Uses the play button's width for centring, which matches because both are 60% of the
        // screen width.
        bopciones.setposXY(holder_width / 2 - bplay.getAncho() / 2.0f, bplay.getposY() + bplay.getAlto() + 5);

        logo = new HBitmap(res, R.drawable.logo, null, null);
        logo.setAncho(holder_width / 2);
        logo.setposXY((holder_width / 2) - bplay.getAncho() * 0.6f, holder_height / 20);

        progreso = new HProgressBar(hk, null);
        progreso.setProgressColor(Color.BLUE);
        progreso.setAncho(bplay.getAncho());
        progreso.setAlto(bplay.getAlto() * 0.2f);
        // Sits directly on top of the play button, a fifth of its height tall.
        progreso.setposXY(bplay.getposX(), bplay.getposY() - progreso.getAlto());
        // The maximum is the word count of all themes and is read only here. The current value is
        // set each time the menu leaves state 4.
        progreso.setMaxValue(AhorcadoApplication.hangmanDB.getNumeroElementosFromTema(null));

        bmas = new HButton(null, HButton.hoverMode.Noeffect, null);
        bmas.setOnHBClickListener(this);
        bmas.setAncho(getAncho() * 0.6f);
        bmas.setAlto(getAlto() / 10);
        bmas.setTypeFace(AhorcadoApplication.tf);
        bmas.setTextsize((int) (bplay.getAncho() / 7));
        bmas.setLabelText(" Mis Juegos ");
        bmas.setLabelColor(Color.WHITE);
        bmas.setID(3);
        bmas.setBackGroundColor(Color.argb(150, 255, 100, 100));
        bmas.setposXY(holder_width / 2 - bplay.getAncho() / 2.0f, bopciones.getposY() + bopciones.getAlto() + 5);

        // The promo and help screens are added as objects of this menu, so opening one only
        // changes states and the menu's objects stay in place.
        promo = new PromoScreen(hk, "publisopa");
        help = new HelpScreen(hk, "publikakuro");
        addHObject(promo);

        addHObject(help);
        addHObject(btKakuro);
        addHObject(btsopa);
        addHObject(logo);
        addHObject(bplay);
        addHObject(progreso);
        addHObject(bopciones);
        addHObject(bmas);

        // Runs last, so every object, including progreso, exists before the state change handler
        // reads it.
        setHObjectState(0);

    }

    @Override
    public void onHObjectStateChanged(int oldState, int newState)
    {
        super.onHObjectStateChanged(oldState, newState);
        // The solved count across all themes is reread whenever the menu leaves state 4, that is
        // when it is first shown and when another screen hands back to it.
        if (oldState == 4)
        {
            progreso.setprogressValue(AhorcadoApplication.hangmanDB.getNumeroElementosResueltosFromTema(null));
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            // Back on the menu closes the whole activity rather than another screen.
            hk.getHapp().getAppActivity().finish();
        }
        //devuelve true para consumir el evento de los botones hardware
        return true;

    }

    @Override
    public boolean onHBClick(HButton btn, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            int id = btn.getID();

            switch (id)
            {
                // Play shows the screen named main and hides the menu.
                case 10:
                    hk.getChildByName("main").setHObjectState(0);
                    setHObjectState(4);
                    break;
                case 2:
                    // Options opens the preferences as a separate activity, so the menu's state is
                    // left unchanged.
                    Intent i=new Intent(hk.getContext(),PrefActivity.class);
                    hk.getContext().startActivity(i);
                    break;
                case 3:
                    ((MainActivity) hk.getHapp().getAppActivity()).NotificaUsuarioPlayStore();
                    break;
                // Shows the promo screen and hides the menu, the same exchange as for help below.
                case 4:
                    promo.setHObjectState(0);
                    setHObjectState(4);
                    break;
                // The help screen later gives control back with the back key by setting this menu
                // to state 0.
                case 5:
                    help.setHObjectState(0);
                    setHObjectState(4);
                    break;
            }



        }
        return true;
    }

}
