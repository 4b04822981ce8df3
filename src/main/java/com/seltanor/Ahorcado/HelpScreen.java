/*
 * Shows the help picture above a button that opens another game through MainActivity, with the
 * layout sized to end above the bottom banner. The back key sets this screen to state 4 and the
 * screen named menu to state 0. This reverses the exchange MenuScreen makes when it opens this
 * screen.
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
 *
 * Pantalla de ayuda
 */
public class HelpScreen extends HUiScreen implements HButtonClickListener,View.OnKeyListener
{
    private HKView hk;
    private float altobanner;

    private HButton btplay;
    private HBitmap bayuda;

    public HelpScreen(HKView holder, String name)
    {
        super(holder, name);
        hk=holder;
        setBackgroundBitmap(AhorcadoApplication.fnd);
        altobanner=((MainActivity)hk.getHapp().getAppActivity()).getGdpr().getAltoBanner();
        // The shared background is shortened by the banner height so it stops above the banner.
        getBackgroundBitmap().setAlto(getBackgroundBitmap().getAlto()-altobanner) ;

        registerOnKeyListener(this);
    }


    @Override
    public void initScreen()
    {
        super.initScreen();
        setBackgroundColor(Color.DKGRAY);


        bayuda =new HBitmap(this.res,R.drawable.help,null,null);
        bayuda.setAncho(getAncho()*0.8f);
        bayuda.setAlto(getAlto()*0.8f);
        // The centred x is scaled by 1.09, nudging the picture right: on a 1000-wide screen the
        // 800-wide picture sits at 109 instead of 100.
        bayuda.setposXY((getAncho()/2.0f-bayuda.getAncho()/2.0f)*1.09f,holder_height*0.03f);

        btplay=new HButton(this.res, R.drawable.gp, null,HButton.hoverMode.Bigger,null);
        btplay.setOnHBClickListener(this);
        btplay.setAncho(getAncho()*0.6f);
        // The height comes from the screen width, not the height, so the button keeps a 3:1 shape
        // on any screen.
        btplay.setAlto(getAncho()*0.2f);
        btplay.setID(1);
        // Placed 1.45 button heights above the banner, which leaves a gap of 0.45 heights below
        // the button.
        btplay.setposXY(metrics_width*0.5f-btplay.getAncho()/2.0f,metrics_height-altobanner-btplay.getAlto()*1.45f);
        addHObject(btplay);

        addHObject(bayuda);
    }

    @Override
    public boolean updateTouchEvents(MotionEvent event)
    {
        // Returning true reports every touch as handled, whatever the base class did with it.
        super.updateTouchEvents(event);
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction()==KeyEvent.ACTION_UP) && (keyCode==KeyEvent.KEYCODE_BACK))
        {
            setHObjectState(4);
            hk.getChildByName("menu").setHObjectState(0);
        }

        //devuelve true para consumir el evento de los botones hardware
        return true;

    }

    @Override
    public boolean onHBClick(HButton btn, MotionEvent event)
    {
        if (event.getAction()==MotionEvent.ACTION_UP)
        {
            int id=btn.getID();
            if (id==1)
            {
                ((MainActivity)hk.getHapp().getAppActivity()).AbrePlayKakuro();
            }
        }
        return true;
    }


}
