/*
 * Prepares process-wide state at application start. On first run it copies the bundled SQLite
 * database out of assets, then stores the database helper, preferences, a font and two background
 * bitmaps in static fields that screens read directly. The copy runs before HangmanSQL is
 * constructed, so the helper opens the shipped file.
 */
package com.seltanor.Ahorcado;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.HarokoEngine.GraphUtil.HBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AhorcadoApplication extends Application 
{

	public static HBitmap fnd;
	public static HBitmap fnd2;
	public static SharedPreferences prefs;
	public static HangmanSQL hangmanDB;
	public static Typeface tf;

	
	final String DBNAME = "hangman.sqlite";
	final int DBVersion = 1;
		
	@Override
	public void onCreate() 
	{
		super.onCreate();
			
		moveDB();

		hangmanDB = new HangmanSQL(getApplicationContext(),DBNAME,null,DBVersion);
		prefs = getSharedPreferences("com.seltanor.Ahorcado_preferences",MODE_PRIVATE);
		
		tf = Typeface.createFromAsset(getAssets(),"fonts/erasdust.ttf");
		
		fnd = new HBitmap(getApplicationContext().getResources(),R.drawable.fnd,null,null);
		fnd2 = new HBitmap(getApplicationContext().getResources(),R.drawable.fnd2,null,null);
	
		
	}
	
	private void moveDB(){

		File dbf = getDatabasePath(DBNAME);

		// Copies only when nothing exists at the database path, so a database already on the
		// device is left as it is.
		if(!dbf.exists()){

			try {
				InputStream is = getAssets().open("db/"+DBNAME);
				File dbpar = dbf.getParentFile();
				if(!dbpar.exists())
					dbpar.mkdir();
				OutputStream os = new FileOutputStream(dbf);
				byte[] buffer = new byte[1024];
				int longitud;
				while(( longitud = is.read(buffer))>0){
					os.write(buffer,0,longitud);
				}
				os.flush();
				os.close();
				is.close();
			}
			catch ( Exception e){

			};
		}
	}
}
