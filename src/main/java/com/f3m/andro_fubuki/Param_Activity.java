/*
 * Shows the game-mode menu and returns the chosen mode to the activity that started it. On
 * creation the name field is filled from the last saved user name. Each mode button saves the
 * typed name in upper case, sets the result code to that mode's constant and finishes. Other
 * buttons open the rules screen or save the raw name to a second preference file and show it in a
 * toast.
 */
package com.f3m.andro_fubuki;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

public class Param_Activity extends Activity {
    /**
     * Preference file shared by Get_Last_User and Set_Last_User.
     */
    static final String GFICHIER_PREFERENCE = "myPreferences_Last_User";


    // Game modes returned as the activity result
    static final  int MAX_NIVEAU_DE_JEU = 12;
    /**
     * Passed to setResult as the result code, from 1 to 12; MAX_NIVEAU_DE_JEU equals the highest
     * code.
     */
    static final int  MODE_JEU_ADD_DEBUTANT           = 1;
    static final int  MODE_JEU_ADD_AMATEUR            = 2;
    static final int  MODE_JEU_ADD_EXPERT             = 3;
    static final int  MODE_JEU_MULTI_DEBUTANT         = 4;
    static final int  MODE_JEU_MULTI_AMATEUR          = 5;
    static final int  MODE_JEU_MULTI_EXPERT           = 6;
    static final int  MODE_JEU_ADD_EXPERT_DETENTE     = 7;
    static final int  MODE_JEU_MULTI_EXPERT_DETENTE   = 8;
    static final int  MODE_JEU_ADD_DUEL               = 9;
    static final int  MODE_JEU_MULTI_DUEL             = 10;
    static final int  MODE_JEU_CHALLENGE_1            = 11;
    static final int  MODE_JEU_CHALLENGE_2            = 12;

    public EditText myTXT_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param);
        // Keeps the keyboard hidden on entry even though the screen contains a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        myTXT_Name = findViewById(R.id.TXT_Name);
        // Shows an empty field on first use, because Get_Last_User returns "" when nothing has
        // been saved.
        myTXT_Name.setText(Get_Last_User ());
    }


    /**
     * Every mode handler follows the same order: save the name, set the result code, then finish,
     * so the caller receives both the code and the stored name.
     */
    public void onClick_Add_Debutant (View v)
    {
        Set_Last_User("");
        setResult(MODE_JEU_ADD_DEBUTANT);
        finish();
    }
    public void onClick_Add_Amateur   (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_ADD_AMATEUR);
        finish();
    }
    public void onClick_Add_Expert    (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_ADD_EXPERT);
        finish();
    }
    public void onClick_Add_Expert_Detente   (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_ADD_EXPERT_DETENTE);
        finish();
    }
    public void onClick_Add_Duel     (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_ADD_DUEL);
        finish();

    }

    public void onClick_Multi_Debutant(View v) {
        Set_Last_User("");
        setResult(MODE_JEU_MULTI_DEBUTANT);
        finish();
    }
    public void onClick_Multi_Amateur (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_MULTI_AMATEUR);
        finish();
    }
    public void onClick_Multi_Expert  (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_MULTI_EXPERT);
        finish();
    }

    public void onClick_Multi_Expert_Detente  (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_MULTI_EXPERT_DETENTE);
        finish();
    }

    public void onClick_Multi_Duel   (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_MULTI_DUEL);
        finish();
    }

    public void onClick_Challenge_1  (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_CHALLENGE_1);
        finish();
    }

    public void onClick_Challenge_2  (View v) {
        Set_Last_User("");
        setResult(MODE_JEU_CHALLENGE_2);
        finish();
    }



    public void onClick_Regle_Du_Jeu(View v)
    {
        Intent myIntent = new Intent(this,Regle_Activity.class);
        // Opens the rules screen with request code 5; this menu stays open underneath it.
        startActivityForResult(myIntent,5);
    }



    public String Get_Last_User ()
    {
        SharedPreferences myPrefs = getSharedPreferences(GFICHIER_PREFERENCE, MODE_PRIVATE);
        // Upper-cases on read as well, so a name saved elsewhere as "ann" comes back as "ANN".
        return myPrefs.getString("Last_User_Name", "").toUpperCase();
    }

    public void  Set_Last_User (String lLast_User_Name)
    {
        String  sTempo_Name;

        // An empty name means: take the one typed in the text field
        if (lLast_User_Name == "") {sTempo_Name=myTXT_Name.getText().toString().toUpperCase();} else {sTempo_Name=lLast_User_Name;}

        SharedPreferences myPrefs = getSharedPreferences(GFICHIER_PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString("Last_User_Name", sTempo_Name);
        // commit writes synchronously, so the name is stored before the mode handler calls finish.
        prefsEditor.commit();
    }








    /**
     * Writes the typed name without upper-casing it to the file "myPrefs", which Get_Last_User
     * does not read, then reads it back from that file and shows it in a toast.
     */
    public void Save_User()
    {
        EditText myEdit_Text = findViewById(R.id.TXT_Name);
        String selectedValue = myEdit_Text.getText().toString();

        SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString("Last_User_Name", selectedValue);
        prefsEditor.commit();

        String sName = myPrefs.getString("Last_User_Name", "");
        Toast toast = Toast.makeText(getApplicationContext(), sName, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Button handler that only runs Save_User.
     */
    public void onClick_titi(View v)
    {
        Save_User();
    }







    /**
     * Returns true without inflating any menu items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected (MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {return true;}
        return super.onOptionsItemSelected(item);}


}
