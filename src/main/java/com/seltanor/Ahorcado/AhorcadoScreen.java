package com.seltanor.Ahorcado;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.HarokoEngine.GraphUtil.HButton;
import com.HarokoEngine.GraphUtil.HButtonClickListener;
import com.HarokoEngine.GraphUtil.HKView;
import com.HarokoEngine.GraphUtil.HProgressBar;
import com.HarokoEngine.GraphUtil.HSimpleText;
import com.HarokoEngine.GraphUtil.HUiScreen;

/**
 * This is the game screen. It reacts to the on-screen keyboard, the word manager, the final view,
 * its three buttons and the back key.
 */
public class AhorcadoScreen
	extends 
		HUiScreen
	implements 
		ListenerGestorPalabra,
		ListenerTeclado,
		ListenerFinishScreen,
		HButtonClickListener,
		View.OnKeyListener
{
	
	private HKView hk;
	private GestorPalabra g;

	
	/**
	 *  Widgets que gestiona directamente la Screen.
	 *  -Imagen hangman
	 *  -Label con la palabra a adivinar
	 *  -Teclado en pantalla
	 */
	
	private HangmanImage hangmanimage;
	private HSimpleText palabra;
	private TecladoView teclado;
	private FinalView finalview;
	private HButton indicador;
	private HButton bprefs;
	private HButton breset;
	private HSimpleText puntolocal;
	private HProgressBar progreso;
	private SelectorView sel;


	public AhorcadoScreen(HKView hk, String name) 
	{
		super(hk, name);
		this.hk = hk;
		this.registerOnKeyListener(this);
		
	}

	@Override
	public void initScreen() 
	{	
		super.initScreen();

		setBackgroundBitmap(AhorcadoApplication.fnd);
		// The banner height is subtracted when placing the keyboard so that the keyboard stays
		// above the ad area.
		final float publiSize = ((MainActivity) hk.getHapp().getAppActivity()).getGdpr().getAltoBanner();

		sel = new SelectorView(hk,"selector");

		hangmanimage = new HangmanImage(hk,null);
		hangmanimage.setAlto(getAncho() * 0.5f);
		hangmanimage.setAncho(getAncho() * 0.50f);
		hangmanimage.setposXY(getAncho()/20f, getAncho()/30f);

		// This uses integer division, so the value is truncated: a width of 1085 gives 1085/8 =
		// 135, and 135*4 = 540.
		final int teclado_height = metrics_width / 8 * 4;
		final int teclado_width = metrics_width-40;

		teclado = new TecladoView(hk,null);
		teclado.setListenerTeclado(this);
		teclado.setAncho(teclado_width);
		teclado.setAlto(teclado_height);
		// Example: a height of 1920, a keyboard of 540 and a banner of 150 give
		// (1920-540-150)*0.95 = 1168.5.
		teclado.setposXY(20,(metrics_height-teclado_height-publiSize)* 0.95f);

		g = new GestorPalabra(hangmanimage.MAXIMG,this,AhorcadoApplication.hangmanDB);
		palabra = new HSimpleText(AhorcadoApplication.tf, holder_height/22,null);
		palabra.setAlign(HSimpleText.ALIGN.CENTRADO);

		finalview = new FinalView(hk, "final");
		finalview.setAncho(this.metrics_width * 0.85f);
		finalview.setAlto(this.metrics_height * 0.83f);
		// The final view starts one pixel past the right edge, and its vertical position centres
		// it on 47% of the screen height.
		finalview.setposXY(this.metrics_width+1,this.metrics_height*0.47f-finalview.getAlto()/2f);
		finalview.setfinishListener(this);

		indicador = new HButton(null, HButton.hoverMode.Noeffect,null);
		indicador.setAncho(holder_width*0.85f);
		indicador.setAlto(holder_height/20);
		indicador.setTypeFace(AhorcadoApplication.tf);
		indicador.setTextsize(this.metrics_width/15);
		indicador.setLabelColor(Color.YELLOW);
		indicador.setID(3);
		indicador.setOnHBClickListener(this);

		bprefs = new HButton(null, HButton.hoverMode.Noeffect,null);
		bprefs.setBackGroundColor(Color.argb(150, 100, 255, 100));
		bprefs.setOnHBClickListener(this);
		bprefs.setID(1);
		bprefs.setAlto(metrics_width / 10);
		bprefs.setAncho(metrics_width/3);
		bprefs.setTextsize((int)(getAncho()/17f));
		bprefs.setLabelText("Categoría");
		bprefs.setposXY(metrics_width - bprefs.getAncho()*1.22f,getAncho()/10f);

		breset = new HButton(null, HButton.hoverMode.Noeffect,null);
		breset.setBackGroundColor(Color.argb(150, 255, 100, 100));
		breset.setOnHBClickListener(this);
		breset.setID(2);
		breset.setAlto(metrics_width / 10);
		breset.setAncho(metrics_width/3);
		breset.setTextsize((int)(getAncho()/17f));
		breset.setLabelText("Cancela");
		// The x position uses bprefs' width, which equals breset's (both metrics_width/3), so the
		// two buttons share a column.
		breset.setposXY(metrics_width - bprefs.getAncho()*1.22f,bprefs.getSuelo()*1.2f);

		puntolocal = new HSimpleText(AhorcadoApplication.tf, holder_height/28,null);

		progreso = new HProgressBar(hk,null);
		progreso.setProgressColor(Color.argb(200,60,60,180));

		addHObject(hangmanimage);
		addHObject(palabra);
		addHObject(teclado);
		addHObject(indicador);
		addHObject(puntolocal);
		addHObject(progreso);
		addHObject(finalview);
		addHObject(bprefs);
		addHObject(breset);
		addHObject(sel);

		// This must run last because it positions widgets from the sizes and positions of
		// hangmanimage, indicador and breset set above.
		resetClick();
	}


	@Override
	/**
	 * Método que se ejecuta al cambiar el estado de la screen
	 * Al salir de pausa (estado 4):
	 * -lee de las prefs si el usuario quiere vibraciones
	 * -activa el teclado tactil
	 * Al entrar en pausa:
	 * -desactiva teclado tactil
	 */
	public void onHObjectStateChanged(int oldstate,int newstate)	
	{
		super.onHObjectStateChanged(oldstate, newstate);
		
		// The "vib" preference is read again on every resume, defaulting to true.
		if(oldstate == 4)
		{
			teclado.setHObjectState(0);
			hangmanimage.setHObjectState(0);
			teclado.setVibrationOnTouch(AhorcadoApplication.prefs.getBoolean("vib", true));
			
		}
		else
		{
			if(newstate==4)
			{
				teclado.setHObjectState(4);
				hangmanimage.setHObjectState(4);

			}
		}
	}


	/**
	 * LISTENERS SOBRE EL TECLADO:
	 * onTeclaTouchUp->
	 * -Procesa la letra al levantar el dedo de la tecla;
	 *  "?" resuelve la primera letra de la palabra
	 * FIN LISTENERS SOBRE EL TECLADO
	 */
	
	@Override
	public void onTeclaTouchUp(String letra)
	{		
		// The hint requires a non-empty current word. Its first letter's key is disabled, whereas
		// ordinary letters are not disabled here.
		if(letra.equals("?"))
		{
			final char l = g.getPalabraActual().charAt(0);
			g.actualizaconLetra(l);
			teclado.desactivarTecla(String.valueOf(l));
		}
		else
		{
			g.actualizaconLetra(letra.charAt(0));
		}
	}
	
	@Override
	public void onTeclaTouchDown(String letra){
	
	}

	/**
	 * LISTENERS SOBRE EL GESTOR PALABRA
	 * onLetraEncontrada->
	 * -Actualiza la palabra temporal por pantalla
	 * 
	 * onLetraNoEncontrada->
	 * -Añade un paso al hangman y actualiza los puntos por pantalla
	 * 
	 * onPalabraFinalizada->
	 * -Suma los puntos de la partida ganada
	 * -Cierra el objeto palabra en la Base de Datos
	 * -Abre la pantalla final
	 * 
	 * onIntentosFinalizados->
	 * -Actualiza el numero de partidas perdidas
	 * FIN LISTENERS SOBRE EL GESTOR PALABRA
	 */
	@Override
	public void onLetraEncontrada(int intentos, int posiciones) {	
		
		palabra.text(g.getPalabraActualTemporal());

	}
	
	@Override
	public void onPalabraEncontrada(int intentos, int posiciones) {}

	@Override
	public void onLetraNoEncontrada(int intentos, int posiciones) {

		hangmanimage.push();

		puntolocal.text("Puntos: +"+Integer.toString(hangmanimage.getHangmanTop()));

	}
	
	
	public void onIntentosFinalizados() 
	{
		/**
		 * Inactiva screen y abre finalview
		 */
		
		teclado.desactivarTeclado(true);
		// A loss records one lost game and subtracts one point.
		GestorPartidas.agregaPartidaPerdida();
		GestorPartidas.sumaPuntos(-1);

		finalview.titular("Has Perdido", "La respuesta es:",g.getPalabraActual(), false, false,g.getPalabraoriginal());
		setHObjectState(3);
		finalview.setHObjectState(2);
		finalview.abrir();

		// The interstitial request is posted to the activity's UI thread, and only the loss path
		// requests one.
		hk.getHapp().getAppActivity().runOnUiThread(
				new Runnable(){
					public void run(){

						((MainActivity)hk.getHapp().getAppActivity()).getGdpr().muestraIntersticialSegs(60);

					}
				});


	}
	
	@Override
	public void onPalabraFinalizada() {
		
			/**
			 * Inactiva screen y abre finalview
			 */
			
			teclado.desactivarTeclado(true);
			GestorPartidas.agregaPartidaGanada();
			GestorPartidas.sumaPuntos(hangmanimage.getHangmanTop());

			finalview.titular("Tú Ganas", "Has resuelto:",g.getPalabraActual(), true, false,g.getPalabraoriginal());
			// Only a win closes the word in the database.
			g.cierraPalabraenBD();

			setHObjectState(3);
			finalview.setHObjectState(2);
			finalview.abrir();

	}

	@Override
	public void onTemaCompletado(String tema) {
		/**
		 * Inactiva screen y abre finalview
		 */

		teclado.desactivarTeclado(true);

		// A completed category adds no games or points.
		finalview.titular("Categoría completada", "","",	true,true,"");
		setHObjectState(3);
		finalview.setHObjectState(2);
		finalview.abrir();

	}
	
	@Override
	public void onClickClose() {}

	@Override
	public void onFinishScreenOpen() {}

	@Override
	public void onFinishScreenClose(boolean completado) {

		// The screen is reactivated first, so that a fresh word that finds the category completed
		// can open the final view again. When completado is true, the selector is opened without
		// loading a new word. Otherwise a fresh word is loaded.
		setHObjectState(0);
		finalview.setHObjectState(4);

		if(completado){
			sel.setHObjectState(0);
		}
		else{
			resetClick();
		}
	}
	
	/**
	 * Reinicia teclado y hangman
	 * y carga la palabra actual del tema de la bd sql
	 */
		
	protected void resetClick()
	{
		teclado.desactivarTeclado(false);
		hangmanimage.popall();
		teclado.resetEstado();

		puntolocal.text("Puntos: +"+Integer.toString(hangmanimage.getHangmanTop()));
		// When loadPalabra returns false, the previous word text stays on screen, but the layout
		// below is still recomputed.
		if(g.loadPalabra(AhorcadoApplication.prefs.getString("prefs_tema_bd","SERIES")))
		{
			String temporal = g.getPalabraActualTemporal();
			if(temporal != null)
			{
				palabra.text(temporal);
			}
		};

		indicador.setLabelText(AhorcadoApplication.prefs.getString("prefs_tema_tit","Series TV"));
		indicador.setposXY((metrics_width/2-indicador.getAncho()/2f),hangmanimage.getposY()+hangmanimage.getAlto());
		puntolocal.setposXY(metrics_width - puntolocal.getAncho() * 1.35f,breset.getSuelo()*1.1f);

		progreso.setAncho(indicador.getAncho());
		progreso.setAlto(indicador.getAlto() * 0.25f);
		// The progress bar has the indicator's width and a quarter of its height, and it starts at
		// 80% of its height. With a height of 96, the bar is 24 tall, offset 76.8.
		progreso.setposXY(indicador.getposX(),
				indicador.getposY() + indicador.getAlto() * 0.8f);

		progreso.setMaxValue(AhorcadoApplication.hangmanDB.getNumeroElementosFromTema(g.getCategoriaActual()));
		progreso.setprogressValue(AhorcadoApplication.hangmanDB.getNumeroElementosResueltosFromTema(g.getCategoriaActual()));

		// Centring reads palabra's width after its text has been set above.
		palabra.setposXY(metrics_width/2-palabra.getAncho()/2f, progreso.getposY()+(progreso.getAlto()*3));
	
	}


	/**
	 * Listeners relacionados con botones
	 * DISPATCHS:
	 * 		onClick->atiende los click sobre los botones del menu
	 * 
	 * 
	 * 		onKey->atiende los click sobre el boton de regreso al menu
	 * 
	 */
		
	
	@Override
	public boolean onHBClick(HButton button, MotionEvent event) 
	{
		// Only the release triggers an action, and the event is always consumed.
		if(event.getAction() == MotionEvent.ACTION_UP){


			final int id = button.getID();

			switch(id){
				// IDs 1 and 3 both open the category selector.
				case 1: //Botón de categoría
					sel.setHObjectState(0);
					break;
				case 2: //Boton de reset de palabra
					resetClick();
					break;
				case 3: //Botón de tema actual
					sel.setHObjectState(0);
					break;

			}

		}



		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

		// The back key acts on release. Every key event returns true, so all of them are consumed.
		if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
			hk.getChildByName("menu").setHObjectState(0);
			setHObjectState(4);
		}

		return true;
	}

}
