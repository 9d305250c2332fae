/*
 * Shows a web page in a bare WebView, taking its title from the yx_title extra and its address
 * from the yx_url extra of the starting intent.
 */
package com.evmevex.buin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("yx_title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("yx_url"));
    }
}
