/*
 * Draws the hangman figure in stages. Nine bitmaps read from the assets png/1.png to png/9.png are
 * stacked at the same place and size, and only the first top of them are drawn. push adds one
 * stage, popall clears them all, and getHangmanTop reports how many stages are still undrawn.
 */
package com.seltanor.Ahorcado;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.HarokoEngine.GraphUtil.HBitmap;
import com.HarokoEngine.GraphUtil.HKObject;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HUiScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HangmanImage extends HUiScreen
{
    private HKView hk;
    private BitmapFactory.Options options;
    private List<HBitmap> imgarray;
    private int top;


    public final int MAXIMG=9;

    public HangmanImage(HKView holder, String name)
    {
        super(holder, name);
        hk=holder;
        imgarray = new ArrayList<>();
        options=new BitmapFactory.Options();
        // A sample size of 2 decodes each bitmap at half its width and height.
        options.inSampleSize=2;
        for (int i=0;i<MAXIMG;i++)
        {
            HBitmap hb= new HBitmap(obtenImagen(i),null);
            // Each stage starts as a square of 35% of the holder height at the origin, until the
            // setters below move or resize it.
            hb.setAncho(holder_height*0.35f);
            hb.setAlto(holder_height *0.35f);
            hb.setposXY(0,0);
            imgarray.add(hb);
        }
        top=0;

    }

    /**
     * Index i maps to file i+1. Returns null if the asset cannot be opened or decoded.
     */
    private Bitmap obtenImagen(int i)
    {
        InputStream imageStream = null;
        AssetManager am = hk.getResources().getAssets();
        Bitmap bitmap = null;

        try {
            imageStream = am.open("png/"+(i+1)+".png");
            bitmap=BitmapFactory.decodeStream(imageStream,null,options);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream is closed whether or not decoding succeeded.
        if (imageStream!=null) {
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Each size and position setter applies the value to the screen and then to every stage, which
     * keeps all stages stacked in one rectangle.
     */
    public void setAlto(float alto)
    {
        super.setAlto(alto);

        for (HKObject i:imgarray)
        {
            i.setAlto(alto);
        }
    }
    public void setAncho(float ancho)
    {
        super.setAncho(ancho);
        for (HKObject i:imgarray)
        {
            i.setAncho(ancho);
        }
    }
    public void setposX(float x)
    {
        super.setposX(x);
        for (HKObject i:imgarray)
        {
            i.setposX(x);
        }
    }
    public void setposY(float y)
    {
        super.setposY(y);
        for (HKObject i:imgarray)
        {
            i.setposY(y);
        }
    }
    public void setposXY(float x,float y)
    {
        super.setposXY(x,y);
        for (HKObject i:imgarray)
        {
            i.setposXY(x,y);
        }
    }

    @Override
    public void initScreen()
    {
        super.initScreen();
    }

    public void setTop(int t) { top =t; }

    /**
     * With top at 3, six stages remain.
     */
    public int getHangmanTop() { return MAXIMG- top;}


    public void push() { top++;}
    public void popall() { top=0; }

    // Dibuja las imagenes del ahorcado hasta la posicion top
    @Override
    public void draw(Canvas c)
    {
        for (int i=0;i< top;i++)
        {
            imgarray.get(i).draw(c);
        }
    }


}
