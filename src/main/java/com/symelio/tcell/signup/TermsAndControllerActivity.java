/*
 * Terms screen that shows a local HTML page picked by the "selectedLang" preference, with a loader
 * shown while a page loads. Continue opens SignupHomeActivity and closes this screen only when the
 * terms checkbox is ticked; otherwise a toast is shown.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;

public class TermsAndControllerActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox terms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        webView.loadUrl("file:///android_asset/" + PreferenceManager.getManager().getString("selectedLang") + ".html");
        // Each page start shows the loader and each finish dismisses it, so the loader is hidden
        // only once the WebView reports that loading has finished.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                LoaderManager.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favi) {

                LoaderManager.showLoader(TermsAndControllerActivity.this);
            }
        });
        terms = findViewById(R.id.terms);

        findViewById(R.id.btnContinue).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The checkbox is the only check before moving on.
        if (terms.isChecked()) {
            startActivity(new Intent(this, SignupHomeActivity.class));
            // Finishing keeps the terms screen out of the back stack.
            finish();
        } else {
            AppHelper.showToast(R.string.alert_terms);
        }
    }
}
