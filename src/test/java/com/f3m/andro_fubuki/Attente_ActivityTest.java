/*
 * Robolectric tests of Attente_Activity, each built by ouvrir from an intent that carries two
 * titles, the share-button flag and, when given, an image code. They check that the titles show or
 * hide, that PRM_IMAGE picks the big button's drawable (including the default and an unknown
 * code), that touching swaps it for the pressed drawable, and that a click closes the screen. The
 * share tests use the Facebook stubs: partager answers the login request by hand, then the caption
 * dialog is driven and the single entry that the stub ShareApi writes to the log is checked.
 */
package com.f3m.andro_fubuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.share.ShareApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Attente_ActivityTest {
    /**
     * Each row holds the code passed as PRM_IMAGE, the drawable expected at rest and the drawable
     * expected while the button is held down.
     */
    private static final int[][] IMAGES = {
            {Attente_Activity.IMAGE_GO, R.drawable.bouton_go, R.drawable.bouton_go_appuye},
            {Attente_Activity.IMAGE_WINNER, R.drawable.bouton_winner, R.drawable.bouton_winner_appuye},
            {Attente_Activity.IMAGE_EQUALITY, R.drawable.bouton_equality, R.drawable.bouton_equalily_appuye},
            {Attente_Activity.IMAGE_LOOSER, R.drawable.bouton_looser, R.drawable.bouton_looser_appuye}};

    @Before
    public void sans_connexion() {
        // AccessToken keeps its token in a static field, so this puts every test in the logged-out
        // state whatever an earlier test did; the share tests need that to see the login request
        // first.
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Passing a null image leaves PRM_IMAGE out of the intent entirely, which is how the tests
     * reach the screen's default image.
     */
    private static Attente_Activity ouvrir(String titre1, Integer image) {
        Intent myIntent = new Intent(RuntimeEnvironment.getApplication(), Attente_Activity.class)
                .putExtra(Attente_Activity.PRM_TITRE_ATTENTE_1, titre1)
                .putExtra(Attente_Activity.PRM_TITRE_ATTENTE_2, "Addition duel")
                .putExtra(Attente_Activity.PRM_VISUALISER_SHARE_BOUTON, true);
        if (image != null) {
            myIntent.putExtra(Attente_Activity.PRM_IMAGE, image);
        }
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist when the test reads them.
        return Robolectric.buildActivity(Attente_Activity.class, myIntent).setup().get();
    }

    private static int image(Activity activity) {
        // Asks the Robolectric shadow which drawable resource the background was loaded from, so
        // drawables are compared by resource id.
        return shadowOf(activity.findViewById(R.id.BTN_Go_Attente).getBackground()).getCreatedFromResId();
    }

    @Test
    public void les_titres_se_montrent_et_un_titre_vide_se_cache() {
        Attente_Activity myAttente = ouvrir("ZOE", null);
        assertEquals("ZOE", ((TextView) myAttente.findViewById(R.id.TXT_Titre_Attente_1)).getText().toString());
        assertEquals("Addition duel", ((TextView) myAttente.findViewById(R.id.TXT_Titre_Attente_2)).getText().toString());

        myAttente = ouvrir("", null);
        // An empty first title must be INVISIBLE rather than GONE, while the second title stays
        // VISIBLE.
        assertEquals(View.INVISIBLE, myAttente.findViewById(R.id.TXT_Titre_Attente_1).getVisibility());
        assertEquals(View.VISIBLE, myAttente.findViewById(R.id.TXT_Titre_Attente_2).getVisibility());
    }

    @Test
    public void prm_image_choisit_l_image_du_grand_bouton() {
        for (int[] myImage : IMAGES) {
            assertEquals(myImage[1], image(ouvrir("ZOE", myImage[0])));
        }
        // Without PRM_IMAGE the GO drawable is expected.
        assertEquals(R.drawable.bouton_go, image(ouvrir("ZOE", null)));
        // The code 99 matches no row, so the test only requires that the result is none of the
        // four resting drawables.
        int myInconnue = image(ouvrir("ZOE", 99));
        for (int[] myImage : IMAGES) {
            assertFalse(myInconnue == myImage[1]);
        }
    }

    @Test
    public void appuyer_montre_l_image_appuyee_et_relacher_l_image_normale() {
        for (int[] myImage : IMAGES) {
            Attente_Activity myAttente = ouvrir("ZOE", myImage[0]);
            View myBouton = myAttente.findViewById(R.id.BTN_Go_Attente);
            // A down event at (10, 10) at time 0, then an up event at the same point at time 10,
            // must give the pressed drawable and then the resting one.
            myBouton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            assertEquals(myImage[2], image(myAttente));
            myBouton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals(myImage[1], image(myAttente));
        }
    }

    @Test
    public void le_grand_bouton_ferme_l_ecran() {
        Attente_Activity myAttente = ouvrir("ZOE", null);
        myAttente.findViewById(R.id.BTN_Go_Attente).performClick();
        // isFinishing becomes true once the click handler has called finish().
        assertTrue(myAttente.isFinishing());
    }

    /** Clicks share; when it asks for the login, answers that request with resultCode. */
    private static AlertDialog partager(Attente_Activity attente, Integer resultCode) {
        View myBouton = attente.findViewById(R.id.BTN_share_score);
        // The share button is visible only because ouvrir sets PRM_VISUALISER_SHARE_BOUTON to
        // true.
        assertEquals(View.VISIBLE, myBouton.getVisibility());
        myBouton.performClick();
        if (resultCode != null) {
            // The click must start the login with LoginManager.REQUEST_CODE and exactly one
            // permission, publish_actions; receiveResult then returns the answer through the
            // activity's onActivityResult.
            ShadowActivity.IntentForResult myLogin = shadowOf(attente).getNextStartedActivityForResult();
            assertEquals(LoginManager.REQUEST_CODE, myLogin.requestCode);
            assertEquals(Arrays.asList("publish_actions"), myLogin.intent.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
            shadowOf(attente).receiveResult(myLogin.intent, resultCode, null);
        }
        // Gives null when no dialog has been shown in this test, which is how a cancelled login is
        // detected.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void partager_demande_la_connexion_puis_partage_la_photo_legendee() {
        Attente_Activity myAttente = ouvrir("ZOE", null);
        // A cancelled login must show no dialog and leave no token.
        assertNull(partager(myAttente, Activity.RESULT_CANCELED));
        assertNull(AccessToken.getCurrentAccessToken());

        // On RESULT_OK the stub sets a token, and the same click path must now show the caption
        // dialog.
        AlertDialog myDialog = partager(myAttente, Activity.RESULT_OK);
        assertTrue(myDialog.isShowing());
        ((EditText) shadowOf(myDialog).getView()).setText("Bravo");
        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread, so the share has been logged before the
        // assertions.
        ShadowLooper.idleMainLooper();

        View myEcran = myAttente.findViewById(android.R.id.content).getRootView();
        // The stub ShareApi writes one log line per photo, so a size of 1 means exactly one photo
        // was shared.
        assertEquals(1, ShadowLog.getLogsForTag(ShareApi.TAG).size());
        // The expected size is that of the window's root view, so the shared photo is a picture of
        // the whole screen; for example, a 320x470 root gives "photo 320x470, caption: Bravo".
        assertEquals("photo " + myEcran.getWidth() + "x" + myEcran.getHeight() + ", caption: Bravo",
                ShadowLog.getLogsForTag(ShareApi.TAG).get(0).msg);
    }

    @Test
    public void non_ferme_le_dialogue_sans_partager() {
        Attente_Activity myAttente = ouvrir("ZOE", null);
        AlertDialog myDialog = partager(myAttente, Activity.RESULT_OK);
        // A token now exists, so the empty log below shows that the negative button shares nothing
        // even when logged in.
        assertNotNull(AccessToken.getCurrentAccessToken());
        myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(myDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag(ShareApi.TAG).isEmpty());
    }
}
