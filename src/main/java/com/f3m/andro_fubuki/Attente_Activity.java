/*
 * Shows a waiting or result screen with two optional titles, a large button whose picture is
 * chosen by an Intent extra, and an optional button for sharing a screenshot to Facebook. onCreate
 * reads the extras and sets up the views. A touch listener swaps the big button to its pressed
 * picture while it is held, and tapping it closes the screen. Sharing has two steps. With no
 * access token, SharePhotoToFacebook starts a login with publish permission. The login result
 * comes back through onActivityResult into the CallbackManager, whose success callback calls
 * SharePhotoToFacebook again; that call captures the screen and asks for a caption before posting.
 */
package com.f3m.andro_fubuki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.Arrays;
import java.util.List;

public class Attente_Activity extends Activity {
    /**
     * Intent extra keys read in onCreate: two title strings, an int image code (one of the IMAGE_
     * constants) and a boolean that shows the share button.
     */
    static final String PRM_TITRE_ATTENTE_1 = "TITRE_ATTENTE_1";
    static final String PRM_TITRE_ATTENTE_2 = "TITRE_ATTENTE_2";
    static final String PRM_IMAGE = "IMAGE";
    static final String PRM_VISUALISER_SHARE_BOUTON = "SHARE_BOUTON";

    /**
     * Values for PRM_IMAGE, each mapped to a normal and a pressed drawable; a missing extra falls
     * back to IMAGE_GO, and any other value leaves the layout's own background and makes the touch
     * listener do nothing.
     */
    static final int IMAGE_GO = 1;
    static final int IMAGE_WINNER = 2;
    static final int IMAGE_EQUALITY = 3;
    static final int IMAGE_LOOSER = 4;

    /**
     * Requested by logInWithPublishPermissions only when no access token exists.
     */
    List<String> permissionNeeds = Arrays.asList("publish_actions");
    /**
     * Kept as a field because the touch listener reads it again on every event to pick the
     * matching pressed or normal drawable.
     */
    int GId_Image;
    /**
     * First points at the share button, then is reassigned to the Go button, so the touch listener
     * and its background swaps act on the Go button.
     */
    Button myButton;
    /**
     * Created in onCreate and used in onActivityResult, so it must exist before any login result
     * is delivered.
     */
    CallbackManager mycallbackManager;
    LoginManager myLoginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Intent myIntent = getIntent();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attente);
        // Registers the login callback before any share attempt can start a login, so a successful
        // login can continue into the share.
        initCallbackManager();

        String sTitre_1 = myIntent.getStringExtra(PRM_TITRE_ATTENTE_1);
        String sTitre_2 = myIntent.getStringExtra(PRM_TITRE_ATTENTE_2);
        GId_Image = myIntent.getIntExtra(PRM_IMAGE, IMAGE_GO);
        // Defaults to false, so the share button stays hidden unless the caller asks for it.
        boolean Visualiser_Share_Bouton = myIntent.getBooleanExtra(PRM_VISUALISER_SHARE_BOUTON,false);

        myButton = findViewById(R.id.BTN_share_score);
        if (Visualiser_Share_Bouton)  {
            myButton.setVisibility(View.VISIBLE);
            myButton.setEnabled(true);
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            myButton.setVisibility(View.INVISIBLE);
        }

        myButton = findViewById(R.id.BTN_Go_Attente);
        switch (GId_Image)
        {
            case IMAGE_GO: {myButton.setBackground(this.getResources().getDrawable(R.drawable.bouton_go)); break;}
            case IMAGE_WINNER: {myButton.setBackground(this.getResources().getDrawable(R.drawable.bouton_winner)); break;}
            case IMAGE_EQUALITY: {myButton.setBackground(this.getResources().getDrawable(R.drawable.bouton_equality)); break;}
            case IMAGE_LOOSER: {myButton.setBackground(this.getResources().getDrawable(R.drawable.bouton_looser)); break;}
        }

        // Swap to the pressed image while the button is held down
        myButton.setOnTouchListener(new View.OnTouchListener()
        {
            // Only DOWN and UP change the picture, for example IMAGE_WINNER shows
            // bouton_winner_appuye on press and bouton_winner on release; returning false leaves
            // the event unconsumed, so the button's normal click handling still runs.
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (GId_Image)
                {
                    case IMAGE_GO:
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_go_appuye));
                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_go));
                        }
                        break;
                    }
                    case IMAGE_WINNER:
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_winner_appuye));
                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_winner));
                        }
                        break;
                    }
                    case IMAGE_EQUALITY:
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_equalily_appuye));
                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_equality));
                        }
                        break;
                    }
                    case IMAGE_LOOSER:
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_looser_appuye));
                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            myButton.setBackground(getResources().getDrawable(R.drawable.bouton_looser));
                        }
                        break;
                    }
                }
                return false;
            }
        });

        TextView myTextView = findViewById(R.id.TXT_Titre_Attente_1);
        // An empty title hides its text view instead of showing blank text; the second title
        // follows the same rule.
        if (sTitre_1.equals("")) {myTextView.setVisibility(View.INVISIBLE);} else {myTextView.setText(sTitre_1);}
        myTextView = findViewById(R.id.TXT_Titre_Attente_2);
        if (sTitre_2.equals("")) {myTextView.setVisibility(View.INVISIBLE);} else {myTextView.setText(sTitre_2);}



    }


    /**
     * Holds the screenshot taken in SharePhotoToFacebook so that the dialog's Yes listener can
     * read it later.
     */
    private Bitmap image;

    private void initCallbackManager() {
        mycallbackManager = CallbackManager.Factory.create();
        myLoginManager = LoginManager.getInstance();
        // On success the share is retried, and because a token now exists it takes the
        // capture-and-dialog branch; cancel and error do nothing, so the user must tap share
        // again.
        myLoginManager.registerCallback(mycallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                SharePhotoToFacebook();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });
    }

    /**
     * Checks only that a current token exists, not which permissions it grants.
     */
    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Without this forward the CallbackManager never receives the login result, and the
        // success callback never runs.
        mycallbackManager.onActivityResult(requestCode, responseCode, data);

    }

    /**
     * With no token, only the login starts and nothing is captured yet; with a token, the current
     * screen is captured and a dialog with a text field asks for the caption.
     */
    public void SharePhotoToFacebook() {
        if (!isLoggedIn())
        {
            myLoginManager.logInWithPublishPermissions(this, permissionNeeds);
        }
        else
        {
            // Captures the whole window through the drawing cache; the bitmap is copied before the
            // cache is destroyed, so the copy stays valid afterwards.
            View rootView = findViewById(android.R.id.content).getRootView();
            rootView.setDrawingCacheEnabled(true);
            image = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.destroyDrawingCache();
            AlertDialog.Builder shareDialog = new AlertDialog.Builder(this);
            shareDialog.setTitle(getResources().getString(R.string.title_share_best_score));
            shareDialog.setMessage(getResources().getString(R.string.title_share_ton_message));

            // The caption is read from this field when Yes is clicked, not when the dialog is
            // built.
            final EditText myEditText = new EditText(this);
            shareDialog.setView(myEditText);
            shareDialog.setPositiveButton(getResources().getString(R.string.title_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int whichButton) {
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(image)
                            .setCaption(myEditText.getText().toString())
                            .build();
                    // Passing null as the callback means no success or failure of the post is
                    // reported back.
                    ShareApi.share(new SharePhotoContent.Builder().addPhoto(photo).build(), null);
                }
            });
            shareDialog.setNegativeButton(getResources().getString(R.string.title_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int whichButton) {
                    dialog.cancel();
                }
            });
            shareDialog.show();

        }
    }
    public void onClick_Share_Button(View v)
    {
        SharePhotoToFacebook();
    }
    public void onClick_GO(View view)
    {
        // Closes this screen and returns to whichever activity started it.
        finish();
    }
}
