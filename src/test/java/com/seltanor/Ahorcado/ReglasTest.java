/*
 * Checks GestorPalabra, HangmanSQL, GestorPartidas and AsciiUtils without the UI, against the
 * game's own word database. The anonymous listener counts only the win and loss callbacks, so
 * tests can assert that each one is raised once.
 */
package com.seltanor.Ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The rules that the jobs rest on: words, database counts, points and accents. */
@RunWith(RobolectricTestRunner.class)
public class ReglasTest
{
    private final HangmanSQL db = AhorcadoApplication.hangmanDB;
    private int ganadas, perdidas;

    private final ListenerGestorPalabra oyente = new ListenerGestorPalabra()
    {
        public void onPalabraEncontrada(int intentos, int posiciones) {}
        public void onLetraEncontrada(int intentos, int posiciones) {}
        public void onLetraNoEncontrada(int intentos, int posiciones) {}
        public void onPalabraFinalizada() { ganadas++; }
        public void onIntentosFinalizados() { perdidas++; }
        public void onTemaCompletado(String tema) {}
    };

    @Test
    public void noRepiteHastaAgotarLaListaYRecargaAlCambiarDeTema()
    {
        GestorPalabra g = new GestorPalabra(9, oyente, db);
        Set<String> vistas = new HashSet<>();
        // SERIES holds six words, so six loads must give six different words.
        for (int i = 0; i < 6; i++)
        {
            assertTrue(g.loadPalabra("SERIES"));
            assertTrue(vistas.add(g.getPalabraoriginal()));
        }
        // A seventh load has to reuse one, since none is left unseen.
        g.loadPalabra("SERIES");
        assertTrue(vistas.contains(g.getPalabraoriginal()));

        g.loadPalabra("PAISES");
        // Changing category loads from the new category's list.
        assertTrue(db.getPalabraHangMan("PAISES", "es").contains(g.getPalabraoriginal()));
    }

    @Test
    public void avisaUnaVezDeLaVictoriaYDeLaDerrota()
    {
        Partida.soloQuedan("PAISES", "Japón");
        GestorPalabra g = new GestorPalabra(9, oyente, db);
        g.loadPalabra("PAISES");
        // The final J comes after the word is complete and must not report a second win.
        for (char c : "JAPONJ".toCharArray())
            g.actualizaconLetra(c);
        // Accents are stripped in the shown word, so Japón is guessed as JAPON.
        assertEquals("JAPON", g.getPalabraActualTemporal());
        assertEquals(1, ganadas);

        g.loadPalabra("PAISES");
        // None of these ten letters is in JAPON: the ninth miss loses and the tenth must not
        // report the loss again.
        for (char c : "BCDEFGHIKL".toCharArray())
            g.actualizaconLetra(c);
        assertEquals(1, perdidas);
        assertEquals(1, ganadas);
    }

    @Test
    public void cuentaPalabrasYResueltas()
    {
        assertEquals(6, (int) db.getNumeroElementosFromTema("SERIES"));
        // null counts every category, 21 words in all.
        assertEquals(21, (int) db.getNumeroElementosFromTema(null));
        db.setResueltoPalabra("Friends", "SERIES");
        assertEquals(1, (int) db.getNumeroElementosResueltosFromTema("SERIES"));
        assertEquals(1, (int) db.getNumeroElementosResueltosFromTema(null));
        assertEquals(0, (int) db.getNumeroElementosResueltosFromTema("PAISES"));
        // A solved word no longer appears in its category's list.
        assertFalse(db.getPalabraHangMan("SERIES", "es").contains("Friends"));
        assertEquals(5, db.getPalabraHangMan("SERIES", "es").size());
    }

    @Test
    public void puntosNuncaBajanDeCeroYCadaPartidaCuenta()
    {
        GestorPartidas.sumaPuntos(3);
        // A subtraction that would go below zero is ignored rather than clamped: 3 - 5 leaves 3,
        // while 3 - 3 gives 0.
        GestorPartidas.sumaPuntos(-5);
        assertEquals(3, GestorPartidas.getPuntos());
        GestorPartidas.sumaPuntos(-3);
        assertEquals(0, GestorPartidas.getPuntos());

        GestorPartidas.agregaPartidaGanada();
        GestorPartidas.agregaPartidaPerdida();
        // Games played is the sum of games won and games lost.
        assertEquals(2, GestorPartidas.leePartidasJugadas());
        assertEquals(1, GestorPartidas.leePartidasGanadas());
        assertEquals(1, GestorPartidas.leePartidasPerdidas());
    }

    @Test
    public void quitaLasTildesSinCambiarLaLongitud()
    {
        String s = "Cuéntame cómo pasó: Ñandú, pingüino, ÁRBOL";
        String plano = AsciiUtils.convertNonAscii(s);
        assertEquals("Cuentame como paso: Nandu, pinguino, ARBOL", plano);
        // Each accented letter becomes one plain letter, so positions in the word match positions
        // in the plain string.
        assertEquals(s.length(), plano.length());
    }
}
