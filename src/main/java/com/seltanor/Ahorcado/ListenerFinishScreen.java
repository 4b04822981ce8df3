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
     * completado is true when the view that closed showed a completed category.
     */
    public abstract void onFinishScreenClose(boolean completado);
}
