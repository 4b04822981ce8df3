/*
 * Shows a LayoutWiki view, built from the launching intent's "url" extra, on a grey padded frame
 * in the main layout, and passes the activity's resume, pause and destroy steps on to a GDPR20
 * object.
 */
package com.seltanor.Ahorcado;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityWiki extends AppCompatActivity { 

	private GDPR20 gdpr;
	private LayoutWiki wiki;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Created before the wiki view is built with this activity, so getGdpr returns it from
		// then on.
		gdpr = new GDPR20(this);
		String url = getIntent().getStringExtra("url");
 		FrameLayout fl = (FrameLayout) findViewById(R.id.juego);
		fl.setPadding(30,30,30,30);
		wiki = new LayoutWiki(getApplicationContext(),this,url);
		fl.setBackgroundColor(Color.LTGRAY);
		fl.addView(wiki);


	}
	public GDPR20 getGdpr(){
	    return gdpr;
    }
	@Override
	public void onResume(){
		super.onResume();
        if(gdpr!= null) {
            gdpr.googleFlow(false);
            gdpr.resume();
        }
	}
	@Override
	public void onPause(){
		super.onPause();
        gdpr.pause();
	}
	@Override
	public void onDestroy(){
	    super.onDestroy();
	    gdpr.destroy();
    }
	@Override
	public void onDetachedFromWindow(){
		super.onDetachedFromWindow();
	}
    
}
