/*
 * Receives the letter of a key when pressed and released.
 */
package com.seltanor.Ahorcado;

public interface ListenerTeclado
{
    public void onTeclaTouchDown(String letra);
    public void onTeclaTouchUp(String letra);
}
