/*
 * Displays the game rules from a string resource in a WebView. The text is wrapped in justified
 * HTML and each newline becomes a line break, since HTML would otherwise collapse it. The page is
 * loaded as UTF-8 with no base URL.
 */
package com.f3m.andro_fubuki;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;

public class Regle_Activity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regle);

        String htmlText = "<html><body style=\"text-align:justify\"> <FONT size=\"3\">";
        htmlText += getResources().getString(R.string.regle_general) + "</FONT></body></Html>";
        htmlText = htmlText.replace("\n", "<br/>");
        WebView MyWebView = (WebView) findViewById(R.id.WV_Regle);

        MyWebView.getSettings().setDefaultTextEncodingName("utf-8");


        MyWebView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }



    /**
     * Closes the rules screen, returning to the screen that launched it.
     */
    public void onClick_Fermer (View v)
    {
        finish();

    }

}
