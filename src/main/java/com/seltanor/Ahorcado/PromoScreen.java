/*
 * Full screen promoting another game, with a centred picture and a store button that opens the
 * developer's page through MainActivity. Its background is shortened by the banner height so the
 * bottom banner doesn't cover it. While shown, it takes every touch and key, and Back hands
 * control to the screen named "menu".
 */
package com.seltanor.Ahorcado;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.HarokoEngine.GraphUtil.HBitmap;
import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HUiScreen;

/**
 * Pantalla de la sopa de letras, que abre el menú
 */
public class PromoScreen extends HUiScreen implements HButtonClickListener, View.OnKeyListener
{
    private HKView hk;
    private float altobanner;

    public PromoScreen(HKView holder, String name)
    {
        super(holder, name);
        hk = holder;
        setBackgroundBitmap(AhorcadoApplication.fnd);
        altobanner = ((MainActivity) hk.getHapp().getAppActivity()).getGdpr().getAltoBanner();
        // The banner height is read in the constructor, so the GDPR20 must already exist on
        // MainActivity when this screen is built.
        getBackgroundBitmap().setAlto(getBackgroundBitmap().getAlto() - altobanner);
        registerOnKeyListener(this);
    }

    @Override
    public void initScreen()
    {
        super.initScreen();
        setBackgroundColor(Color.DKGRAY);

        HBitmap sopa = new HBitmap(res, R.drawable.wsearch, null, null);
        sopa.setAncho(getAncho() * 0.6f);
        // Both sides are taken from the width, so the picture stays square.
        sopa.setAlto(getAncho() * 0.6f);
        sopa.setposXY(getAncho() / 2 - sopa.getAncho() / 2, holder_height * 0.1f);

        HButton btplay = new HButton(res, R.drawable.gp, null, HButton.hoverMode.Bigger, null);
        btplay.setOnHBClickListener(this);
        btplay.setAncho(getAncho() * 0.6f);
        btplay.setAlto(getAncho() * 0.2f);
        // Example with a 1000 px tall view, a 100 px banner and a 200 px button: top = 1000 - 100
        // - 290 = 610. That leaves a gap of 0.45 button heights above the banner.
        btplay.setposXY(metrics_width * 0.5f - btplay.getAncho() / 2, metrics_height - altobanner - btplay.getAlto() * 1.45f);

        addHObject(sopa);
        addHObject(btplay);
    }

    @Override
    public boolean updateTouchEvents(MotionEvent event)
    {
        super.updateTouchEvents(event);
        // Returns true whatever the children did, so touches never reach the screens below.
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            // State 4 for this screen and 0 for "menu" swaps which one is drawn.
            // JuegoTest.teclaAtras checks that the menu shows after Back.
            setHObjectState(4);
            hk.getChildByName("menu").setHObjectState(0);
        }
        return true;
    }

    @Override
    public boolean onHBClick(HButton btn, MotionEvent event)
    {
        // Only the finger lift opens the store, so one tap starts one activity.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            ((MainActivity) hk.getHapp().getAppActivity()).NotificaUsuarioPlayStore();
        }
        return true;
    }
}
