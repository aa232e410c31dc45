/*
 * Robolectric tests of Param_Activity: the name field is filled in uppercase from the stored name;
 * a mode button stores the uppercased name, returns the mode as result code and closes; the rules
 * button opens Regle_Activity; the save button stores the name as typed and shows it in a toast.
 * bouton finds views by their visible label, and the Main_Activity and Regle_Activity tests use it
 * too.
 */
package com.f3m.andro_fubuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Param_ActivityTest {

    /** The layout's view that shows the text of resource texte, as a user finds it. */
    static View bouton(Activity activity, int texte) {
        ArrayList<View> myVues = new ArrayList<>();
        // Matching is case-insensitive and finds any text that contains the label, so the first
        // match in the view tree is the one returned; when nothing matches, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(myVues, activity.getString(texte), View.FIND_VIEWS_WITH_TEXT);
        return myVues.get(0);
    }

    private static Param_Activity ouvrir() {
        // From Android 7 on, preferences that other apps may read are refused
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
        return Robolectric.buildActivity(Param_Activity.class).setup().get();
    }

    @Test
    public void ouvrir_montre_le_nom_enregistre_en_majuscules_ou_rien() {
        // With no stored name the field must be empty.
        assertEquals("", ouvrir().myTXT_Name.getText().toString());

        RuntimeEnvironment.getApplication().getSharedPreferences(Param_Activity.GFICHIER_PREFERENCE, Context.MODE_PRIVATE)
                .edit().putString("Last_User_Name", "zoé").commit();
        assertEquals("ZOÉ", ouvrir().myTXT_Name.getText().toString());
    }

    @Test
    public void un_bouton_de_mode_enregistre_le_nom_et_rend_le_mode() {
        int[][] myCas = {{R.string.add_debutant, Param_Activity.MODE_JEU_ADD_DEBUTANT},
                {R.string.multi_duel, Param_Activity.MODE_JEU_MULTI_DUEL}};
        for (int[] myUnCas : myCas) {
            Param_Activity myParam = ouvrir();
            // The mode number goes into the name, so each loop stores a different value.
            myParam.myTXT_Name.setText("léa " + myUnCas[1]);
            bouton(myParam, myUnCas[0]).performClick();

            assertTrue(myParam.isFinishing());
            // The result code equals the mode constant, which Main_Activity turns into
            // noms_modes[code - 1].
            assertEquals(myUnCas[1], shadowOf(myParam).getResultCode());
            assertEquals("LÉA " + myUnCas[1], myParam.getSharedPreferences(Param_Activity.GFICHIER_PREFERENCE, Context.MODE_PRIVATE)
                    .getString("Last_User_Name", null));
        }
    }

    @Test
    public void le_bouton_regle_ouvre_les_regles() {
        Param_Activity myParam = ouvrir();
        bouton(myParam, R.string.regle_du_jeu).performClick();
        assertEquals(Regle_Activity.class.getName(),
                shadowOf(myParam).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void enregistrer_garde_le_nom_tel_que_tape_et_le_montre() {
        Param_Activity myParam = ouvrir();
        myParam.myTXT_Name.setText("Zoé b");
        bouton(myParam, R.string.enregistrer_nom).performClick();

        // The store is read under the literal file name "myPrefs", and the text must keep its
        // case, unlike the mode buttons.
        assertEquals("Zoé b", myParam.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Last_User_Name", null));
        assertEquals("Zoé b", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void le_choix_action_settings_est_traite() {
        // true means the item was handled.
        assertTrue(ouvrir().onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }
}
