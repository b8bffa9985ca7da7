/*
 * Shows a help/QA web page inside a fragment, using an AdvancedWebView taken from the fragment_qa
 * layout. initViews wires the view, loads the URL held in the url field and drives a progress bar
 * from the page's load progress. The lifecycle overrides forward pause, resume, destroy and
 * activity results to the web view. Because webView is assigned only in initViews, those forwarded
 * calls rely on initViews having run first.
 */
package com.dravefen.scfirewall.ui.qa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ApiConfig;
import com.dravefen.scfirewall.ui.base.AbsFragment;

import im.delight.android.webview.AdvancedWebView;

public class QaFragment extends AbsFragment implements AdvancedWebView.Listener {
    /**
     * Built by ApiConfig from the "help/qa" path; setUrl can replace it, but only a call made
     * before initViews changes the page that loads.
     */
    private String url = ApiConfig.getUrl("help/qa");

    private AdvancedWebView webView;



    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qa;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passed on so the web view receives the results of activities it started itself.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void initViews(View view) {
        webView = view.findViewById(R.id.webView);
        webView.setListener(getActivity(), this);
        webView.setMixedContentAllowed(false);
        webView.loadUrl(url);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // A single-colour list, so the bar is tinted red in every state.
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));

        // Hides the bar once progress reaches 100, and otherwise re-shows it and sets its level. A
        // callback with 40 makes an invisible bar visible at 40; a later 100 hides it again, ready
        // for the next load.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onPageStarted(final String url, final Bitmap favicon) {

    }

    @Override
    public void onPageFinished(final String url) {

    }

    @Override
    public void onDownloadRequested(final String url, final String userAgent, final String contentDisposition, final long contentLength, final String mimeType, final String downloadUrl) {

    }

    @Override
    public void onExternalPageRequest(final String url) {

    }

    @Override
    public void onPageError(final int errorCode, final String description, final String failingUrl) {

    }
}
