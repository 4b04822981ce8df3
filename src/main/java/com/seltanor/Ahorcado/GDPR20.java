/*
 * Gathers the user's consent through the UMP library, then loads a bottom banner and one
 * interstitial at a time, and paces how often interstitials are shown. googleFlow starts the
 * consent request, and both its success path and its failure callbacks end in cargaAnuncios, which
 * acts once and only when consent allows ads. cargaIntersticial keeps one loaded ad in
 * intersticial, which muestraIntersticialSegs uses up and then replaces. The activity must forward
 * its lifecycle to resume, pause and destroy so the banner follows it.
 */
package com.seltanor.Ahorcado;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consentimiento del usuario y anuncios: no se pide ningún anuncio hasta que el consentimiento lo
 * permite. El banner queda abajo, sobre el contenido de la actividad.
 */
public class GDPR20
{
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTICIAL_ID = "ca-app-pub-0000000000000000/1111111111";

    private final Activity activity;
    private final ConsentInformation consentimiento;
    private final AdView banner;
    /**
     * Set once the banner has been added, so later calls don't add the banner view a second time.
     * MainActivity runs googleFlow on every onResume.
     */
    private boolean anunciosCargados;
    /**
     * Null until a load finishes, and null again after each show.
     */
    private InterstitialAd intersticial;
    /**
     * Elapsed-realtime milliseconds of the last interstitial shown. The value -1 means none has
     * been shown yet, so the first one skips the gap check.
     */
    private long ultimoIntersticial = -1;

    public GDPR20(Activity activity)
    {
        this.activity = activity;
        consentimiento = UserMessagingPlatform.getConsentInformation(activity);
        banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(BANNER_ID);
    }

    /**
     * Reúne el consentimiento del usuario (de nuevo, aunque ya lo diera, si reinicia es true) y
     * después carga los anuncios.
     */
    public void googleFlow(boolean reinicia)
    {
        if (reinicia)
            consentimiento.reset();
        // Whatever the outcome (update failure, form error or success), the flow goes on to
        // cargaAnuncios, and the consent check there decides whether anything loads.
        consentimiento.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> cargaAnuncios()),
                error -> cargaAnuncios());
    }

    private void cargaAnuncios()
    {
        if (anunciosCargados || !consentimiento.canRequestAds())
            return;
        anunciosCargados = true;
        activity.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        banner.loadAd(new AdRequest.Builder().build());
        cargaIntersticial();
    }

    private void cargaIntersticial()
    {
        InterstitialAd.load(activity, INTERSTICIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                intersticial = ad;
            }
        });
    }

    /**
     * Altura del banner en píxeles
     */
    public int getAltoBanner()
    {
        // Read from the fixed banner size rather than from the view, so screens can reserve the
        // space before any ad has loaded, or even when consent blocks ads.
        return AdSize.BANNER.getHeightInPixels(activity);
    }

    /**
     * Muestra un intersticial salvo que se mostrara otro hace menos de segs segundos
     */
    public void muestraIntersticialSegs(int segs)
    {
        final long ahora = SystemClock.elapsedRealtime();
        // Example with segs 60: the last ad was shown at 10 000 ms and the call comes at 50 000
        // ms, so 40 000 < 60 000 and nothing is shown.
        if (intersticial == null || (ultimoIntersticial >= 0 && ahora - ultimoIntersticial < segs * 1000L))
            return;
        intersticial.show(activity);
        // Cleared before reloading so that a second call can't show the same ad again while the
        // next one loads.
        intersticial = null;
        ultimoIntersticial = ahora;
        cargaIntersticial();
    }

    public void resume() { banner.resume(); }

    public void pause() { banner.pause(); }

    public void destroy() { banner.destroy(); }
}
