/*
 * Opens a Cordova web page whose address, title and title flag come from the launching Intent;
 * onCreate reads the extras after super.onCreate, then sets the layout and loads the url.
 */
package com.talvatia.pay.saas.cordova;

import android.content.Intent;
import android.os.Bundle;

import com.talvatia.pay.saas.R;

import org.apache.cordova.CordovaActivity;

public class FyCordovaActivity extends CordovaActivity {

    private String title;

    private boolean showTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeContentView();

        setContentView(R.layout.activity_fy_cordova);

        loadUrl(launchUrl);
    }



    public void beforeContentView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Overwrites the inherited launchUrl after super.onCreate has run, so the url extra is
        // what loadUrl opens; a missing extra leaves it null.
        launchUrl = intent.getStringExtra("url");
        // showTitle defaults to true when the extra is absent.
        showTitle = intent.getBooleanExtra("showTitle", true);
    }
}
