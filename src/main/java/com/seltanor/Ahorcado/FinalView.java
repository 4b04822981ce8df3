/*
 * Shows the end-of-round screen of the hangman game, with a title, a subtitle, the real word,
 * point and win/loss totals, and buttons to start a new round, look the word up, or share.
 * initScreen builds and sizes the texts and buttons, and titular must run after it, because it
 * fills the texts and then centres each one by its measured width. An outside call to abrir starts
 * the slide in. After that, update calls abrir or cerrar once per frame until the slide ends, then
 * tells the ListenerFinishScreen.
 */
package com.seltanor.Ahorcado;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HSimpleText;
import com.HarokoEngine.GraphUtil.HUiScreen;

public class FinalView extends HUiScreen implements HButtonClickListener,View.OnKeyListener{
	HKView hk;
	/**
	 * estado is 1 while opening, 2 while closing and 3 when idle. acel counts the slide frames,
	 * and each frame moves by metrics_width/(6-acel), so the steps grow; with a width of 600 they
	 * are 100, 120, 150, 200 and 300.
	 */
	private int estado,acel;
	private ListenerFinishScreen lfinish;
	/**
	 * Set by titular and reported once through onFinishScreenClose(true), then cleared by cerrar.
	 */
	private boolean completado;
	private HSimpleText subtitulo,titulo,palabra,tganadas,tperdidas,tpuntos;
	private HButton siguiente,btwitter,bfacebook,bwiki;
	
	public FinalView(HKView hk, String p_name) {
		super(hk, p_name);
		this.hk=hk;
		
		setBackgroundBitmap(AhorcadoApplication.fnd2);
		this.registerOnKeyListener(this);
		
		acel=0; 
		estado=3;
	}
	
	@Override
	public void initScreen() {
		super.initScreen();
		
		// When height exceeds width by no more than a quarter of the height (for example 800x600,
		// where 200 <= 200), the screen is near square or landscape, so a larger divisor gives
		// smaller text.
		float division=10;
		if (metrics_height-metrics_width<=metrics_height/4)
			division=15;
	
		titulo=new HSimpleText(AhorcadoApplication.tf, holder_width/(int)division, null);
		subtitulo=new HSimpleText(AhorcadoApplication.tf, holder_width/(int)division, null);
		palabra=new HSimpleText(AhorcadoApplication.tf, holder_width/(int)division-2, null);
		palabra.setAlign(HSimpleText.ALIGN.CENTRADO);
		
		float division2=17;
		if (metrics_height-metrics_width<=metrics_height/4)
			division2=24;
		tganadas=new HSimpleText(AhorcadoApplication.tf, holder_width/(int)division2, null);
		tperdidas=new HSimpleText(AhorcadoApplication.tf, holder_width/(int)division2, null);
		tpuntos=new HSimpleText(AhorcadoApplication.tf,holder_width/(int)division2-1, null);
		
		bwiki=new HButton(null,HButton.hoverMode.Noeffect, null);
		bwiki.setOnHBClickListener(this);
		// Both wide buttons are 85% of the screen width wide and 14% of it tall.
		bwiki.setAncho(getAncho()*0.85f);
		bwiki.setAlto(getAncho()*0.14f);
		bwiki.setTextsize((int)(getAncho()/11));
		bwiki.setLabelText("Wiki !");bwiki.setLabelColor(Color.WHITE);
		bwiki.setBackGroundColor(Color.argb(150, 255, 100, 100));
		
		//crear boton siguiente. 
		siguiente=new HButton(null,HButton.hoverMode.Noeffect, null);
		siguiente.setID(1);
		siguiente.setOnHBClickListener(this);
		siguiente.setAncho(getAncho()*0.85f);
		siguiente.setAlto(getAncho()*0.14f);
		siguiente.setTextsize((int)(getAncho()/11));
		siguiente.setLabelText("Nueva Partida");siguiente.setLabelColor(Color.WHITE);
		siguiente.setBackGroundColor(Color.argb(150, 255, 100, 100));
    
		bfacebook=new HButton(res,R.drawable.f_logo,null,HButton.hoverMode.Bigger,null);
		bfacebook.setOnHBClickListener(this);
		bfacebook.setID(4);
		bfacebook.setAlto(metrics_width/10);
		bfacebook.setAncho(metrics_width/10);
		bfacebook.setposXY(getAncho()/20,getAncho()/20);
		
		btwitter=new HButton(res,R.drawable.btwitter,null,HButton.hoverMode.Bigger,null);
		btwitter.setOnHBClickListener(this);
		btwitter.setID(5);
		btwitter.setAlto(metrics_width/9);
		btwitter.setAncho(metrics_width/9);
		// Places this button at the right margin, mirroring the left margin of getAncho()/20 used
		// for bfacebook.
		btwitter.setposXY(getAncho()-btwitter.getAncho()-getAncho()/20,getAncho()/20);
		
		palabra.setColor(Color.GREEN);
		
		this.addHObject(bwiki);
		this.addHObject(titulo);
		this.addHObject(subtitulo); this.addHObject(palabra);
		this.addHObject(siguiente);
		
		this.addHObject(tpuntos);
		this.addHObject(tganadas);
		this.addHObject(tperdidas);
		
		this.addHObject(bfacebook);
		this.addHObject(btwitter);
		
		this.getBackgroundBitmap().setAlto(getAlto());
		this.getBackgroundBitmap().setAncho(getAncho());
		setHObjectState(0);
	}
	
	public void setfinishListener(ListenerFinishScreen lfinish){
		this.lfinish=lfinish;
	}
	
	private String preal;
	/**
	 * The texts are set before any positioning, because centring reads each text's width. A
	 * completed round pushes the title lower, to 2.5 title heights instead of 1.1.
	 */
	public void titular(String p_titulo,String p_subtitulo,String subtitulo_short,boolean acerto,boolean completado,String preal){
		titulo.text(p_titulo);
		subtitulo.text(p_subtitulo);
		palabra.text(preal);
		this.preal=preal;
		
		float factor2=1.1f*titulo.getAlto();
		if(completado){
			factor2=2.5f*titulo.getAlto();
		}
		
		titulo.setposXY(this.getAncho()/2-titulo.getAncho()/2, factor2);
		subtitulo.setposXY(this.getAncho()/2-subtitulo.getAncho()/2, this.getAlto()/2*0.3f);
		palabra.setposXY(this.getAncho()/2-palabra.getAncho()/2, subtitulo.getSuelo()*0.75f);
		siguiente.setposXY(this.getAncho()/2-siguiente.getAncho()/2,this.getAlto()-siguiente.getAlto()*1.2f);
		
		int puntos=GestorPartidas.getPuntos();
		int partidasjugadas=GestorPartidas.leePartidasJugadas();
		int ganadas=GestorPartidas.leePartidasGanadas();
		int perdidas=GestorPartidas.leePartidasPerdidas();
		
		tpuntos.text(" Puntos totales: "+puntos);
		// The win share is ganadas*100 divided by the games played as a float; for 3 of 8 it
		// prints 37.5. With zero games played the float division gives NaN, which is printed as
		// is.
		tganadas.text(" Ganadas: "+ganadas+" ( "+String.format("%.1f",ganadas*100/(float)partidasjugadas)+"% )");
		tperdidas.text(" Perdidas: "+perdidas+" ( "+String.format("%.1f",perdidas*100/(float)partidasjugadas)+"% )");
		
		tpuntos.setposXY(getAncho()/2-tpuntos.getAncho()/2,getAlto()*0.48f+getAlto()/20);
		tganadas.setposXY(getAncho()/2-tganadas.getAncho()/2,getAlto()*0.48f+getAlto()/9);
		tperdidas.setposXY(getAncho()/2-tperdidas.getAncho()/2,getAlto()*0.48f+getAlto()/6);
		
		// The button ID chosen here sends onHBClick to the dictionary (3) or the wiki (2).
		// "SERIES" is used when the preference is missing.
		if(AhorcadoApplication.prefs.getString("prefs_tema_bd", "SERIES").equals("VOCABULARIO")){
			bwiki.getlabel().text("Diccionario");
			bwiki.setID(3);
		}else{
			bwiki.getlabel().text("Wiki !");
			bwiki.setID(2);
		}
		// Stacks the lookup button above siguiente, with a gap of 0.38 of its own height.
		bwiki.setposXY(getAncho()/2-bwiki.getAncho()/2,siguiente.getposY()-bwiki.getAlto()-bwiki.getAlto()*0.38f);
        		
		this.completado=completado;
		// Green marks a guessed word; white marks a lost round.
		if(acerto) palabra.setColor(Color.GREEN);
		else palabra.setColor(Color.WHITE);
	}
	
	@Override
	public void onHKObjectSizeChanged(float p_anchoactual, float p_altoactual, float p_anchoantiguo, float p_altoantiguo) {
		super.onHKObjectSizeChanged(p_anchoactual, p_altoactual, p_anchoantiguo, p_altoantiguo);
	}
	
	@Override
	public void update(float deltaTime) {
		// 1 = abriendo, 2 = cerrando, 3 = en reposo
		switch (estado){
		case 1: 
			this.abrir();
			break;
		case 2: 
			this.cerrar();
			break;
		case 3:
			this.setHObjectState(0);
			break;
		}
	}
	
	public void abrir(){
		// Keeps sliding left while the screen is right of centre. The last step would overshoot,
		// so it snaps to the exact centre before telling the listener and resetting acel.
		if (getposX()>metrics_width/2-getAncho()/2){  
			setposX(getposX()- metrics_width/(6-acel) ); 
			estado=1; 
			acel++;
		}
		else{
			setposX(metrics_width/2-getAncho()/2) ;
			estado=3; 
			lfinish.onFinishScreenOpen();
			acel=0;
		}
	}
	
	public void cerrar(){
		// Slides left until the right edge leaves the screen, then parks it one pixel past the
		// right edge so the next abrir slides in from that side.
		if (getDerecha()>0){
			setposX(getposX()- metrics_width/(6-acel) ); 
			estado=2; 
			acel++;
		}
		else{
			setposX(metrics_width+1);
			estado=3; 
			acel=0;
			// The completed flag is cleared after it is reported, so a later close reports false
			// unless titular sets it again.
			if (completado==true){
				lfinish.onFinishScreenClose(true);
				completado=false;
			}
			else{
				lfinish.onFinishScreenClose(false);
			}
		}
	}
		
	@Override
	public boolean onHBClick(HButton objeto, MotionEvent event) {
		// Only finger-up events act; down and move events fall through and still return true. The
		// intent built here is used only by the two lookup cases.
		Intent intent = new Intent(hk.getHapp().getAppActivity(), ActivityWiki.class);
		if (event.getAction() == MotionEvent.ACTION_UP){
		switch (objeto.getID()) {
		case 1: //Siguiente partida
			if (event.getAction() == MotionEvent.ACTION_UP){
				// cerrar sets estado to 2, so update keeps calling it on later frames until the
				// slide ends.
				this.setHObjectState(2);
				cerrar();
			}
			break;
		case 2: //Pulso Wiki
			// The word from titular is appended to the article path as it is.
			intent.putExtra("url","https://es.m.wikipedia.org/wiki/"+preal);
			hk.getHapp().getAppActivity().startActivity(intent);
			break;
		case 3: //Pulso Wiki por ser modo vocabulario
			intent.putExtra("url","https://es.m.wiktionary.org/wiki/"+preal);
			hk.getHapp().getAppActivity().startActivity(intent);
			break;
		case 4:
			// Tries the app URI first. Any exception, such as no app to handle it, falls back to
			// the web page.
			try {
					 Intent intent2 = new Intent(Intent.ACTION_VIEW);  
					 String uri = "fb://page/1000000000000000";  
					 intent2.setData(Uri.parse(uri));  
					 hk.getContext().startActivity(intent2);
				 } catch (Exception e) {
		            // no Facebook app, revert to browser
	                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/Example-Page/1000000000000000"));
	                hk.getContext().startActivity(intent2);
		       }
			
			break;
		case 5:
			if (event.getAction() == MotionEvent.ACTION_UP){
				
				// The share text carries the current win and loss totals and goes through a
				// chooser. If no activity can take it, a profile page opens instead.
				final String texto="Jugando al Ahorcado (Ganadas:"+GestorPartidas.leePartidasGanadas()+" Perdidas:"+GestorPartidas.leePartidasPerdidas()+")";
				try {
                    Intent twitterIntent = new Intent(Intent.ACTION_SEND);
                    twitterIntent.putExtra(Intent.EXTRA_TEXT, texto+" IOS: https://itunes.apple.com/us/app/example-game/id000000000?l=es&ls=1&mt=8  ANDROID: https://market.android.com/details?id=com.example.game ");
                    twitterIntent.setType("text/plain");
                    hk.context.startActivity(Intent.createChooser(twitterIntent, null));
                } catch (final ActivityNotFoundException e) {
                	hk.context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/#!/examplegames")));
                }
			}
			break;
		}
		}
		return true;
	}
	
	@Override
	public boolean onKey(View v, int codigo, KeyEvent event) {
		// Only the release of the back key is handled, and it closes the screen only while it sits
		// on the left half, meaning it is shown. Otherwise it returns false so others get the key.
		// Every other key event is consumed.
		if (event.getAction()==KeyEvent.ACTION_UP)
		if (codigo==KeyEvent.KEYCODE_BACK){
			if (getposX()<metrics_width/2){
				this.setHObjectState(2);
				cerrar();
			}else{
				return false;
			}
		}
	return true;
    }
}
