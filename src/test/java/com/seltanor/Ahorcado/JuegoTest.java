/*
 * End-to-end tests that run the real MainActivity and play it through Partida: they tap labels and
 * images, press keys, go back and read what the HKView drew. Each test first trims the word lists
 * with Partida.soloQuedan so the word, or the choice between two words, is known. They then check
 * drawn text, bar shares, colours, stored counters, started intents and the interstitial counter.
 */
package com.seltanor.Ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

/** One test for each job of the game, driven through MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JuegoTest
{
    /**
     * Colour of the in-game bar; barra uses it to find the bar's filled part.
     */
    private static final int PROGRESO_JUEGO = Color.argb(200, 60, 60, 180);
    /**
     * Same colour that TecladoView gives a used key.
     */
    private static final int TECLA_USADA = Color.argb(200, 90, 90, 90);

    @Test
    public void arrancaEnElMenu()
    {
        // PAISES keeps 2 of its words, so the other 3 count as solved, and the menu's blue bar
        // shows 3 of all 21 words.
        Partida.soloQuedan("PAISES", "España", "México");
        Partida.Pantalla s = new Partida().pantalla();
        assertTrue(s.muestra("Jugar") && s.muestra("Opciones") && s.muestra("Mis Juegos"));
        assertTrue(s.recursos.contains(R.drawable.logo));
        assertEquals(3 / 21f, s.barra(Color.BLUE), 0.001f);
    }

    @Test
    public void jugarAbreElJuego()
    {
        Partida.soloQuedan("SERIES", "Los Simpson");
        Partida p = new Partida();
        p.toca("Jugar");
        Partida.Pantalla s = p.pantalla();
        // Letters become dashes and the space is kept, so "Los Simpson" gives 3 dashes and 7
        // dashes.
        assertTrue(s.muestra("--- -------"));
        assertTrue(s.muestra("Series TV"));
        assertTrue(s.muestra("Puntos: +9"));
        // Only one SERIES word is left, so 5 of its 6 are solved.
        assertEquals(5 / 6f, s.barra(PROGRESO_JUEGO), 0.001f);
    }

    @Test
    public void adivinaConElTeclado()
    {
        Partida.soloQuedan("SERIES", "Friends");
        Partida p = new Partida();
        p.toca("Jugar");
        final int imagenes = p.pantalla().bitmaps.size();
        p.teclas("F");
        // F is the first letter of Friends and is revealed in its place.
        assertTrue(p.pantalla().muestra("F------"));
        p.teclas("A");
        assertTrue(p.pantalla().muestra("Puntos: +8"));
        // A is not in the word, so one point is lost and one more picture part is drawn.
        assertEquals(imagenes + 1, p.pantalla().bitmaps.size());
        // A second A does nothing, and the hint letter F is already shown, so the points and the
        // word stay as they were.
        p.teclas("A?");
        Partida.Pantalla s = p.pantalla();
        assertTrue(s.muestra("Puntos: +8"));
        assertTrue(s.muestra("F------"));
    }

    @Test
    public void pistaMuestraLaPrimeraLetra()
    {
        Partida.soloQuedan("SERIES", "Friends");
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas("?");
        assertTrue(p.pantalla().muestra("F------"));
        // The hint reveals a letter without costing a point.
        assertTrue(p.pantalla().muestra("Puntos: +9"));
    }

    @Test
    public void ganar()
    {
        Partida.soloQuedan("SERIES", "Friends", "Perdidos");
        Partida p = new Partida();
        p.toca("Jugar");
        // The two words differ in length: seven dashes means Friends and eight means Perdidos.
        final boolean friends = p.pantalla().muestra("-------");
        // Each distinct letter is typed once; PERDIOS covers Perdidos.
        p.teclas(friends ? "FRIENDS" : "PERDIOS");
        assertEquals(1, GestorPartidas.leePartidasJugadas());
        assertEquals(1, GestorPartidas.leePartidasGanadas());
        // A win with no misses keeps all 9 points.
        assertEquals(9, GestorPartidas.getPuntos());
        // soloQuedan marked four SERIES words solved and the win adds a fifth.
        assertEquals(5, (int) AhorcadoApplication.hangmanDB.getNumeroElementosResueltosFromTema("SERIES"));
        assertTrue(p.pantalla().muestra("Tú Ganas"));

        p.toca("Nueva Partida");
        // Waits for the next word to slide in before reading the screen.
        p.espera(300);
        Partida.Pantalla s = p.pantalla();
        assertTrue(s.muestra(friends ? "--------" : "-------"));
        // A new word resets the keyboard, so no key has the used colour.
        assertFalse(s.colores.contains(TECLA_USADA));
    }

    @Test
    public void perder()
    {
        Partida.soloQuedan("SERIES", "Friends");
        // Starts with one point so that the check below shows a loss takes points away.
        GestorPartidas.sumaPuntos(1);
        final int intersticiales = InterstitialAd.shownCount;
        Partida p = new Partida();
        p.toca("Jugar");
        // None of these nine letters is in Friends, and nine misses lose the game.
        p.teclas("ABCGHJKLM");
        assertEquals(1, GestorPartidas.leePartidasPerdidas());
        assertEquals(0, GestorPartidas.getPuntos());
        Partida.Pantalla s = p.pantalla();
        assertTrue(s.muestra("Has Perdido") && s.muestra("Friends"));
        // A loss shows exactly one interstitial.
        assertEquals(intersticiales + 1, InterstitialAd.shownCount);
    }

    @Test
    public void wikiYDiccionario()
    {
        Partida.soloQuedan("SERIES", "Friends");
        // Only one VOCABULARIO word is left, so the next game in that category is known.
        Partida.soloQuedan("VOCABULARIO", "árbol");
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas("ABCGHJKLM");
        p.toca("Wiki !");
        Intent wiki = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(ActivityWiki.class.getName(), wiki.getComponent().getClassName());
        // The word goes into the url unchanged, passed as an extra to ActivityWiki.
        assertEquals("https://es.m.wikipedia.org/wiki/Friends", wiki.getStringExtra("url"));

        ActivityWiki aw = Robolectric.buildActivity(ActivityWiki.class, wiki).setup().get();
        // In ActivityWiki the WebView is the first child of the first child of R.id.juego.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) aw.findViewById(R.id.juego)).getChildAt(0)).getChildAt(0);
        assertEquals("https://es.m.wikipedia.org/wiki/Friends", shadowOf(web).getLastLoadedUrl());
        aw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back in ActivityWiki finishes it.
        assertTrue(aw.isFinishing());

        // Sets the category straight in prefs instead of through the selector, and the next game
        // reads it.
        AhorcadoApplication.prefs.edit().putString("prefs_tema_bd", "VOCABULARIO").commit();
        p.toca("Nueva Partida");
        p.espera(300);
        // None of these letters is in "arbol", so this game is lost too.
        p.teclas("CDEFGHIJK");
        p.toca("Diccionario");
        // The accented word is kept as it is in the url.
        assertEquals("https://es.m.wiktionary.org/wiki/árbol", shadowOf(p.activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void facebookYTwitter()
    {
        Partida.soloQuedan("SERIES", "Friends");
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas("ABCGHJKLM");
        p.toca(R.drawable.f_logo);
        // The page link is started as the intent's data.
        assertEquals("fb://page/1000000000000000", shadowOf(p.activity).getNextStartedActivity().getDataString());
        p.toca(R.drawable.btwitter);
        // The share intent is wrapped in a chooser, so the text sits in the inner intent.
        Intent tweet = shadowOf(p.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text includes the tally of this single lost game.
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).contains("(Ganadas:0 Perdidas:1)"));
    }

    @Test
    public void selectorCambiaLaCategoria()
    {
        Partida.soloQuedan("SERIES", "Friends", "Perdidos");
        Partida.soloQuedan("PAISES", "Perú");
        Partida p = new Partida();
        p.toca("Jugar");
        final boolean friends = p.pantalla().muestra("-------");
        // Cancela drops the current word and loads the other one.
        p.toca("Cancela");
        assertTrue(p.pantalla().muestra(friends ? "--------" : "-------"));

        // The category title is itself a button that opens the selector.
        p.toca("Series TV");
        assertTrue(p.pantalla().muestra("Películas"));
        p.atras();
        assertFalse(p.pantalla().muestra("Películas"));

        p.toca("Categoría");
        p.toca("Países");
        Partida.Pantalla s = p.pantalla();
        assertFalse(s.muestra("Películas"));
        // Perú is the only PAISES word left and has four letters.
        assertTrue(s.muestra("Países") && s.muestra("----"));
        assertEquals("PAISES", AhorcadoApplication.prefs.getString("prefs_tema_bd", null));
    }

    @Test
    public void categoriaCompletada()
    {
        Partida.soloQuedan("SERIES", "Friends");
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas("FRIENDS");
        p.toca("Nueva Partida");
        // A longer wait, so that the message has time to appear before the screen is read.
        p.espera(600);
        assertTrue(p.pantalla().muestra("Categoría completada"));
        p.toca("Nueva Partida");
        p.espera(300);
        // A second Nueva Partida opens the selector to pick another category.
        assertTrue(p.pantalla().muestra("Películas"));
    }

    @Test
    public void teclaAtras()
    {
        Partida.soloQuedan("SERIES", "Friends", "Perdidos");
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas(p.pantalla().muestra("-------") ? "FRIENDS" : "PERDIOS");
        p.atras();
        p.espera(300);
        p.atras();
        // After the two Backs the menu is shown. Its blue bar counts the 4 words from soloQuedan
        // plus the win, which gives 5 of 21.
        assertEquals(5 / 21f, p.pantalla().barra(Color.BLUE), 0.001f);

        p.toca(R.drawable.pcruzadas);
        assertTrue(p.pantalla().recursos.contains(R.drawable.help));
        p.atras();
        assertTrue(p.pantalla().muestra("Jugar"));
        p.toca(R.drawable.wsearch);
        assertTrue(p.pantalla().recursos.contains(R.drawable.gp));
        p.atras();
        Partida.Pantalla s = p.pantalla();
        assertTrue(s.muestra("Jugar") && !s.recursos.contains(R.drawable.gp));

        // Back on the menu ends the activity.
        p.atras();
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void opcionesQuitanLaVibracion()
    {
        Partida p = new Partida();
        Vibrator vibrador = (Vibrator) p.activity.getSystemService(Context.VIBRATOR_SERVICE);
        p.toca("Jugar");
        p.toca("A");
        // Vibration is on before the options are touched.
        assertEquals(30, shadowOf(vibrador).getMilliseconds());
        p.atras();

        p.toca("Opciones");
        Intent opciones = shadowOf(p.activity).getNextStartedActivity();
        ActivityController<PrefActivity> pref = Robolectric.buildActivity(PrefActivity.class, opciones).setup();
        ListView lista = pref.get().getListView();
        // Clicks the first item of the preferences list; the test expects this to turn vibration
        // off.
        lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
        pref.pause().stop().destroy();
        // Pausing and resuming the main activity runs onPause and onResume, which gives the game
        // the chance to pick up the changed option.
        p.controller.pause().resume();
        p.espera(100);
        // Clears the recorded vibration so that only the next press is measured.
        ShadowVibrator.reset();

        p.toca("Jugar");
        p.toca("B");
        assertEquals(0, shadowOf(vibrador).getMilliseconds());
    }

    @Test
    public void tiendas()
    {
        Partida p = new Partida();
        p.toca("Mis Juegos");
        // The market URI is the one started; the web URL is only the fallback.
        assertEquals("market://search?q=pub:Example+Games", shadowOf(p.activity).getNextStartedActivity().getDataString());
        p.toca(R.drawable.pcruzadas);
        p.toca(R.drawable.gp);
        // On the other promo screen the same gp image opens this game's page instead.
        assertEquals("market://details?id=com.example.kakuro", shadowOf(p.activity).getNextStartedActivity().getDataString());
        p.atras();
        p.toca(R.drawable.wsearch);
        p.toca(R.drawable.gp);
        assertEquals("market://search?q=pub:Example+Games", shadowOf(p.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anunciosTrasElConsentimientoYUnIntersticialCadaMinuto()
    {
        // The activity is created and started but not resumed, so the listener is in place before
        // onResume starts the consent flow.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().start();
        final boolean[] banner = new boolean[2];
        ((ViewGroup) c.get().findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                banner[0] = child instanceof AdView;
                // Records whether consent allowed ads at the moment the view was added.
                banner[1] = UserMessagingPlatform.getConsentInformation(c.get()).canRequestAds();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {}
        });
        c.resume().visible();
        assertTrue("banner cargado", banner[0]);
        assertTrue("tras el consentimiento", banner[1]);

        Partida.soloQuedan("SERIES", "Friends");
        final int intersticiales = InterstitialAd.shownCount;
        Partida p = new Partida();
        p.toca("Jugar");
        p.teclas("ABCGHJKLM");
        p.toca("Nueva Partida");
        p.espera(300);
        p.teclas("ABCGHJKLM");
        // Two quick losses: the second comes within a minute of the first interstitial and shows
        // none.
        assertEquals(intersticiales + 1, InterstitialAd.shownCount);
        p.toca("Nueva Partida");
        p.espera(60_000);
        p.teclas("ABCGHJKLM");
        // After a minute of waiting, the next loss shows another.
        assertEquals(intersticiales + 2, InterstitialAd.shownCount);
    }
}
