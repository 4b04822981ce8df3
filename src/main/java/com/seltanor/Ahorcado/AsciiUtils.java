package com.seltanor.Ahorcado;

import java.text.Normalizer;

public class AsciiUtils
{
    /**
     * Quita las tildes y demás marcas de las letras (Á a A, ñ a n, ü a u): el resultado tiene la
     * misma longitud.
     */
    public static String convertNonAscii(String s)
    {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
