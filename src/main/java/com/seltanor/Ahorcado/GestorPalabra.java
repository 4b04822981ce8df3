/*
 * Runs one hangman round at a time. It fetches the words of a category from HangmanSQL, shuffles
 * them and draws one per round. Each guessed letter updates a mask of dashes, and progress is
 * reported through ListenerGestorPalabra. loadPalabra must succeed before actualizaconLetra or the
 * getters are used, because it sets the word, the mask and the counters they read. Drawn words are
 * removed from the cached list, so none repeats until the list runs empty and is fetched again.
 * cierraPalabraenBD marks the current word as solved in the database.
 */
package com.seltanor.Ahorcado;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class GestorPalabra
{
    private HangmanSQL hangmanSQL;
    private String lastCategoria;
    private String palabraoriginalDB;//Original de BD

    private int numeroPosicionesRestantes;
    private String palabrareal;//Palabra obtenida con el codigo AsciiUtils.convertNonAscii
    private String temporal;
    private int intentosmax;
    private int intentosrestantes;
    private ListenerGestorPalabra listener;
    private List<String> lista;

    public GestorPalabra(int numeroIntentos,ListenerGestorPalabra lstn,HangmanSQL hsql)
    {
        intentosmax=numeroIntentos;
        intentosrestantes=numeroIntentos;
        listener=lstn;
        hangmanSQL=hsql;
        lista=new ArrayList<>();
    }

    /**
     * @return true si se ha cargado una palabra valida y sin ella es false
     */
    public boolean loadPalabra(String categoria)
    {
        Random r=new Random();

        // The cache is refilled only when it is empty or the category changed. lastCategoria is
        // still null on the first call, but isEmpty short-circuits before equals is reached.
        if (lista.isEmpty() || !lastCategoria.equals(categoria))
        {
            lista.clear();
            lista.addAll(hangmanSQL.getPalabraHangMan(categoria,"es"));
            Collections.shuffle(lista);
        }
        // An empty result means no unsolved Spanish words are left in the category, so the
        // listener is told and no word is loaded.
        if (lista.isEmpty())
        {
            listener.onTemaCompletado(categoria);
            return false;
        }
        lastCategoria=categoria;
        int indx=r.nextInt(lista.size());

        palabraoriginalDB=lista.remove(indx);
        // Guesses are compared against this converted form, while palabraoriginalDB keeps the
        // stored text for the database update.
        palabrareal=AsciiUtils.convertNonAscii(palabraoriginalDB);
        temporal="";
        intentosrestantes=intentosmax;
        // Spaces count as already revealed: for "LA CASA" the mask becomes "-- ----" and 6
        // positions remain.
        numeroPosicionesRestantes=palabrareal.length();

        for (int i=0;i<palabrareal.length();i++)
        {
            if (palabrareal.charAt(i)!=' ')
                temporal=temporal+"-";
            else
            {
                temporal=temporal+" ";
                numeroPosicionesRestantes--;
            }
        }

        return true;
    }

    public void cierraPalabraenBD()
    {
        hangmanSQL.setResueltoPalabra(palabraoriginalDB,lastCategoria);
    }

    public String getPalabraoriginal()
    {
        return palabraoriginalDB;
    }

    public String getPalabraActualTemporal()
    {
        return temporal.toUpperCase(Locale.US);
    }
    public String getPalabraActual()
    {
        return palabrareal.toUpperCase(Locale.US);
    }
    public String getCategoriaActual(){return lastCategoria;}

    /**
     * Expects an uppercase letter, since each character of the word is uppercased before
     * comparing. A letter already present in the mask is ignored and costs no attempt.
     */
    public void actualizaconLetra(char let)
    {
        StringBuilder mascara=new StringBuilder(temporal);
        if (!temporal.contains(""+let))
        {
            boolean letraencontrada=false;
            for (int i=0;i<palabrareal.length();i++)
            {
                if (let==Character.toUpperCase(palabrareal.charAt(i)))
                {
                    // Every occurrence is revealed, and each lowers the remaining count: with
                    // "CASA" and 'A', two positions drop.
                    mascara.setCharAt(i, let);
                    numeroPosicionesRestantes--;
                    letraencontrada=true;
                }

            }
            temporal=mascara.toString();

            if (letraencontrada)
            {
                listener.onLetraEncontrada(intentosrestantes,numeroPosicionesRestantes);
            }
            else
            {
                // A miss costs one attempt. The end-of-word and end-of-attempts callbacks fire
                // after the per-letter callback, so listeners receive the final counts first.
                intentosrestantes--;
                listener.onLetraNoEncontrada(intentosrestantes,numeroPosicionesRestantes);
            }
            if (numeroPosicionesRestantes==0)
                listener.onPalabraFinalizada();
            if (intentosrestantes==0)
                listener.onIntentosFinalizados();

        }
    }
    public int getIntentosRestantes() { return intentosrestantes;}
    public int getPosicionesRestantes(){return numeroPosicionesRestantes; }

}
