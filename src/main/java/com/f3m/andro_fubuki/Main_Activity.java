package com.f3m.andro_fubuki;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Launcher: opens the mode screen; a chosen mode opens the GO screen with the player name and the
 * mode name, and closing that screen opens the mode screen again. Leaving the mode screen without
 * choosing ends the app.
 */
public class Main_Activity extends Activity {
    static final int REQUEST_PARAM = 1;
    static final int REQUEST_ATTENTE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ouvrir_Param();
    }

    void Ouvrir_Param() {
        startActivityForResult(new Intent(this, Param_Activity.class), REQUEST_PARAM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTENTE) {
            Ouvrir_Param();
        } else if (resultCode >= Param_Activity.MODE_JEU_ADD_DEBUTANT && resultCode <= Param_Activity.MAX_NIVEAU_DE_JEU) {
            SharedPreferences myPrefs = getSharedPreferences(Param_Activity.GFICHIER_PREFERENCE, MODE_PRIVATE);
            Intent myIntent = new Intent(this, Attente_Activity.class);
            myIntent.putExtra(Attente_Activity.PRM_TITRE_ATTENTE_1, myPrefs.getString("Last_User_Name", ""));
            myIntent.putExtra(Attente_Activity.PRM_TITRE_ATTENTE_2, getResources().getStringArray(R.array.noms_modes)[resultCode - 1]);
            myIntent.putExtra(Attente_Activity.PRM_IMAGE, Attente_Activity.IMAGE_GO);
            startActivityForResult(myIntent, REQUEST_ATTENTE);
        } else {
            finish();
        }
    }
}
