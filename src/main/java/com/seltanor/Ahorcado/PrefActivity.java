package com.seltanor.Ahorcado;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Opciones del juego. Se guardan en las preferencias por defecto, que AhorcadoApplication.prefs lee.
 */
public class PrefActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);
    }
}
