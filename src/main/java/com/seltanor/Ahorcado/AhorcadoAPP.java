/*
 * Builds the engine's screen tree in init: a root "base" screen holds the "menu" screen, which
 * holds the "main" hangman screen, and the root is then registered with the main view.
 */
package com.seltanor.Ahorcado;

import android.content.Context;

import com.HarokoEngine.Generic.HarokoAPP;
import com.HarokoEngine.GraphUtil.HUiScreen;

public class AhorcadoAPP extends HarokoAPP {
	
	private HUiScreen base;

	public AhorcadoAPP(Context context)
	{
		super(context);
	}
	
	@Override
	public void init()
	{
		base = new HUiScreen(getMainView(),"base");

		MenuScreen ms = new MenuScreen(getMainView(),"menu");
		ms.addHObject(new AhorcadoScreen(getMainView(),"main"));

		base.addHObject(ms);

		getMainView().addScreen(base);
	}
	
	@Override
	public void start()
	{	
		super.start();
	}
	
	@Override
	public void stop()
	{
		super.stop();
	}
	
}
