/*
 * Fills the screen with a WebView that loads the given address and keeps every followed link
 * inside it, with JavaScript, script-opened windows and zoom controls turned off. The layout takes
 * focus at construction, so its key listener receives the back key, which finishes the activity
 * passed in.
 */
package com.seltanor.Ahorcado;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * Layout con un WebView que carga la url indicada
 *
 */
public class LayoutWiki extends RelativeLayout implements View.OnKeyListener
{
    private WebView webView;

    private RelativeLayout.LayoutParams params;

    private Activity ac;  //Actividad que lo carga

    public LayoutWiki(Context ctx, Activity acti,String url)
    {
        super(ctx);
        ac=acti;

        // The size is the display's pixel size at construction and is not recomputed later.
        params = new  RelativeLayout.LayoutParams(ctx.getResources().getDisplayMetrics().widthPixels, ctx.getResources().getDisplayMetrics().heightPixels);

        setOnKeyListener(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        webView=new WebView(ctx);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient()
        {
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

            // Loading the link here and returning true keeps navigation in this view instead of
            // handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;

            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        webView.loadUrl(url);

        addView(webView, params);


    }

    /**
     * Replaces the current page in the same view, so the layout can be reused for another address.
     */
    public void cargaUrl(String url)
    {
        webView.loadUrl(url);
    }

    /**
     * Listener para botones HW
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {

        if ((event.getAction()==KeyEvent.ACTION_UP) && (keyCode==KeyEvent.KEYCODE_BACK))
        {
            ac.finish();
        }
        //devuelve true para consumir el evento de los botones hardware
        return true;

    }
}
