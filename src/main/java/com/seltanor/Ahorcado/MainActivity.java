package com.seltanor.Ahorcado;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Actividad principal: crea el GDPR20 antes que las pantallas, que leen la altura del banner, y
 * pone la vista del juego en R.id.juego.
 */
public class MainActivity extends AppCompatActivity {

	private GDPR20 gdpr;
	private AhorcadoAPP app;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		gdpr = new GDPR20(this);
		app = new AhorcadoAPP(this);
		app.init();
		FrameLayout fl = (FrameLayout) findViewById(R.id.juego);
		fl.addView(app.getMainView());
	}

	public GDPR20 getGdpr(){
		return gdpr;
	}

	@Override
	public void onResume(){
		super.onResume();
		gdpr.googleFlow(false);
		gdpr.resume();
		app.start();
	}

	@Override
	public void onPause(){
		super.onPause();
		gdpr.pause();
		app.stop();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		gdpr.destroy();
	}

	/**
	 * Abre en la tienda la página de los juegos del autor
	 */
	public void NotificaUsuarioPlayStore(){
		abreTienda("market://search?q=pub:Example+Games",
				"https://play.google.com/store/apps/developer?id=Example+Games");
	}

	/**
	 * Abre en la tienda la página del Kakuro
	 */
	public void AbrePlayKakuro(){
		abreTienda("market://details?id=com.example.kakuro",
				"https://play.google.com/store/apps/details?id=com.example.kakuro");
	}

	// Sin una app de tienda que lo atienda, abre la página web.
	private void abreTienda(String market, String web){
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
		}
	}
}
