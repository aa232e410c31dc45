/*
 * Walks the whole app path from the manifest's launcher: the mode screen, a chosen mode, the GO
 * screen, back to the mode screen, then leaving it, which ends the app. Robolectric only records
 * the activities that are started, so the test builds each one by hand from the recorded intent
 * and hands its result back to the launcher with receiveResult.
 */
package com.f3m.andro_fubuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as Android does, from the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {

    @Test
    public void un_mode_choisi_ouvre_l_ecran_go_et_retour_ferme_l_app() throws Exception {
        Context myContext = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest makes the test fail if the MAIN/LAUNCHER entry
        // stops pointing at the expected flow.
        Intent myLancement = myContext.getPackageManager().getLaunchIntentForPackage(myContext.getPackageName());
        Activity myMain = Robolectric.buildActivity(
                Class.forName(myLancement.getComponent().getClassName()).asSubclass(Activity.class), myLancement).setup().get();
        ShadowActivity myShadow = shadowOf(myMain);

        Intent myVersParam = myShadow.getNextStartedActivityForResult().intent;
        Param_Activity myParam = Robolectric.buildActivity(Param_Activity.class, myVersParam).setup().get();
        // The lowercase accented name is expected back as "ZOÉ", because the mode screen stores
        // the name in uppercase.
        myParam.myTXT_Name.setText("Zoé");
        Param_ActivityTest.bouton(myParam, R.string.multi_expert).performClick();
        // The mode button's result code reaches onActivityResult under REQUEST_PARAM and selects
        // noms_modes[resultCode - 1], which here must be "Multiplication expert".
        myShadow.receiveResult(myVersParam, shadowOf(myParam).getResultCode(), shadowOf(myParam).getResultIntent());

        Intent myVersAttente = myShadow.getNextStartedActivityForResult().intent;
        Attente_Activity myAttente = Robolectric.buildActivity(Attente_Activity.class, myVersAttente).setup().get();
        assertEquals("ZOÉ", ((TextView) myAttente.findViewById(R.id.TXT_Titre_Attente_1)).getText().toString());
        assertEquals("Multiplication expert", ((TextView) myAttente.findViewById(R.id.TXT_Titre_Attente_2)).getText().toString());
        assertEquals(R.drawable.bouton_go,
                shadowOf(myAttente.findViewById(R.id.BTN_Go_Attente).getBackground()).getCreatedFromResId());

        myAttente.findViewById(R.id.BTN_Go_Attente).performClick();
        // Under REQUEST_ATTENTE the result code is ignored and the mode screen is opened again.
        myShadow.receiveResult(myVersAttente, shadowOf(myAttente).getResultCode(), null);
        myVersParam = myShadow.getNextStartedActivityForResult().intent;
        assertEquals(Param_Activity.class.getName(), myVersParam.getComponent().getClassName());

        myParam = Robolectric.buildActivity(Param_Activity.class, myVersParam).setup().get();
        // Leaving without choosing gives a result code outside 1 to MAX_NIVEAU_DE_JEU, so the
        // launcher must finish.
        myParam.onBackPressed();
        myShadow.receiveResult(myVersParam, shadowOf(myParam).getResultCode(), null);
        assertTrue(myMain.isFinishing());
    }
}
