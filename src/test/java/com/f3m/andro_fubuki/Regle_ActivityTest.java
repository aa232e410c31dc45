/*
 * Checks that the rules screen shows its action bar, loads the rules text into its WebView as
 * text/html in utf-8 with every line break turned into <br/>, and closes when its close button is
 * clicked.
 */
package com.f3m.andro_fubuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Regle_ActivityTest {

    @Test
    public void ouvrir_charge_les_regles_en_html_utf8() {
        Regle_Activity myRegle = Robolectric.buildActivity(Regle_Activity.class).setup().get();
        ShadowWebView.LoadDataWithBaseURL myPage =
                shadowOf((WebView) myRegle.findViewById(R.id.WV_Regle)).getLastLoadDataWithBaseURL();

        assertTrue(myRegle.getSupportActionBar().isShowing());
        assertEquals("text/html", myPage.mimeType);
        assertEquals("utf-8", myPage.encoding);
        String myTexte = myRegle.getString(R.string.regle_general);
        // This guard makes sure the string really contains a line break and an accented letter, so
        // the replace and encoding checks below test something.
        assertTrue(myTexte.contains("\n") && myTexte.contains("é"));
        assertTrue(myPage.data.contains(myTexte.replace("\n", "<br/>")));
        // No raw line break may remain anywhere in the loaded page.
        assertFalse(myPage.data.contains("\n"));
    }

    @Test
    public void fermer_ferme_l_ecran() {
        Regle_Activity myRegle = Robolectric.buildActivity(Regle_Activity.class).setup().get();
        Param_ActivityTest.bouton(myRegle, R.string.fermer).performClick();
        assertTrue(myRegle.isFinishing());
    }
}
