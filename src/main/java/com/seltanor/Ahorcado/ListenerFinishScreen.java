package com.seltanor.Ahorcado;

/**
 * Interface cuando se cierre la pantalla final
 *
 */
public interface ListenerFinishScreen
{
   public abstract void onClickClose();//cuando se hace click
    public abstract void onFinishScreenOpen();
    /**
     * haganado is true when the player won.
     */
    public abstract void onFinishScreenClose(boolean haganado);
}
