/*
 * Keeps the player's game counters and points as integers in the application's SharedPreferences.
 * Each read returns 0 for a key that was never written, and each write is committed synchronously.
 */
package com.seltanor.Ahorcado;

import android.content.SharedPreferences;

public class GestorPartidas
{


    public static int leePartidasJugadas()
    {
        return AhorcadoApplication.prefs.getInt("juego_jugadas",0);
    }
    public static int leePartidasGanadas()
    {
        return AhorcadoApplication.prefs.getInt("juego_ganadas",0);
    }
    public static int leePartidasPerdidas()
    {
        return AhorcadoApplication.prefs.getInt("juego_perdidas",0);
    }

    public static int getPuntos()
    {
        return AhorcadoApplication.prefs.getInt("juego_puntos", 0);
    }

    public static void sumaPuntos(int puntos)
    {

        // A total below zero is discarded and the old value kept: with 5 stored, sumaPuntos(-8)
        // gives -3 and nothing is written.
        puntos=getPuntos()+puntos;
        if (puntos>=0)
        {
            SharedPreferences.Editor edt=AhorcadoApplication.prefs.edit();
            edt.putInt("juego_puntos", puntos);
            edt.commit();
        }
    }

    public static void agregaPartidaJugada()
    {
        int jugadas=AhorcadoApplication.prefs.getInt("juego_jugadas",0);
        SharedPreferences.Editor edt=AhorcadoApplication.prefs.edit();
        edt.putInt("juego_jugadas",jugadas+1);
        edt.commit();

    }

    /**
     * A win also counts as a played game, as does a loss below. So juego_jugadas equals wins plus
     * losses when games are recorded only through these two methods.
     */
    public static void agregaPartidaGanada()
    {
        agregaPartidaJugada();
        int ganadas=AhorcadoApplication.prefs.getInt("juego_ganadas",0);
        SharedPreferences.Editor edt=AhorcadoApplication.prefs.edit();
        edt.putInt("juego_ganadas",ganadas+1);
        edt.commit();

    }
    public static void agregaPartidaPerdida()
    {
        agregaPartidaJugada();
        int perdidas=AhorcadoApplication.prefs.getInt("juego_perdidas",0);
        SharedPreferences.Editor edt=AhorcadoApplication.prefs.edit();
        edt.putInt("juego_perdidas",perdidas+1);
        edt.commit();

    }
}
