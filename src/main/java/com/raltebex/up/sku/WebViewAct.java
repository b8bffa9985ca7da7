/*
 * Opens a page in a WebView under a toolbar. The title and URL come from the intent extras
 * "web_title" and "web_url", and the toolbar's navigation icon finishes the screen.
 */
package com.raltebex.up.sku;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.raltebex.up.BaseAct;
import com.raltebex.up.R;

/**
 * Shows the page of the extra "web_url" under the title of "web_title".
 */
public class WebViewAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        Toolbar toolbar = findViewById(R.id.act_web_view_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("web_title"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
