/*
 * Shows a web page in a WebView with JavaScript enabled, taking its title and address from the
 * "title" and "url" intent extras that SettingsFragment sends. A loader appears whenever a page
 * starts loading and is dismissed when it finishes; the back button finishes the activity.
 */
package com.symelio.tcell.module.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.root.BaseActivity;
import com.brivovik.network.helper.Logger;

public class WebviewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Kept for the anonymous WebViewClient below, where this refers to the client rather than
        // the activity.
        WebviewActivity activity = this;

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        TextView screenTitle = findViewById(R.id.screenTitle);
        // The title is set only when extras exist; otherwise the layout's text remains.
        if (getIntent().getExtras() != null)
            screenTitle.setText(getIntent().getExtras().getString("title"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getExtras().getString("url"));

        // Each page navigation shows the loader and onPageFinished dismisses it, so the two
        // callbacks pair per page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LoaderManager.showLoader(activity);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoaderManager.dismiss();
            }
        });
    }
}
