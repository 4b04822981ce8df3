/*
 * Callbacks through which GestorPalabra reports letter results, a finished word, exhausted
 * attempts, or an exhausted category.
 */
package com.seltanor.Ahorcado;

public interface ListenerGestorPalabra
{
    void onPalabraEncontrada(int intentos, int posiciones);
    void onLetraEncontrada(int intentos, int posiciones);
    void onLetraNoEncontrada(int intentos, int posiciones);
    void onPalabraFinalizada();
    void onIntentosFinalizados();

    void onTemaCompletado(String tema);
}
