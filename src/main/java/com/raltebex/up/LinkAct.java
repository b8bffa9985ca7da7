/*
 * Screen that sends a pasted link to LinkPresenterImpl and, through the LinkView callbacks, either
 * shows an error or plays the returned video URL. The URL is kept in videoUrl, so the download
 * button, made visible only after a successful make, can pass it to downloadVideo. Download
 * progress drives an SzProgressDia, and the wait state uses the shared Tips spinner.
 */
package com.raltebex.up;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ProgressCallback;

/**
 * Makes a video from a pasted link, plays it and saves it to the album.
 */
public class LinkAct extends BaseAct implements LinkView {
    private LinkPresenterImpl presenter;
    private EditText linkInput;
    private VideoView videoView;
    private View downloadBtn;
    /**
     * Set only by a successful makeLinkResponse; download reads it.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_link);
        presenter = new LinkPresenterImpl(this);
        linkInput = findViewById(R.id.et_link);
        videoView = findViewById(R.id.video_view);
        downloadBtn = findViewById(R.id.btn_download);
        // The text is read at click time, so any edits made after the screen opened are sent.
        findViewById(R.id.btn_make).setOnClickListener(v -> presenter.makeLink(linkInput.getText().toString()));
        downloadBtn.setOnClickListener(v -> download());
    }

    private void download() {
        final SzProgressDia progressDia = new SzProgressDia(this);
        progressDia.show();
        presenter.downloadVideo(videoUrl, new ProgressCallback() {
            @Override
            public void onProgress(long n, long total) {
                // Passes the bytes received so far, n out of total, to the dialog.
                progressDia.setProgress(n, total);
            }

            @Override
            public void onSuccess(NetResult result) {
                // On success the dialog stays open with its button retitled; a failure dismisses
                // it instead.
                progressDia.setBtnTitle(getString(R.string.download_done));
                Tips.showSuccess(LinkAct.this, getString(R.string.download_done));
            }

            @Override
            public void onFailure(NetResult result) {
                progressDia.dismiss();
                Tips.showError(LinkAct.this, result.message);
            }
        });
    }

    @Override
    public void makeLinkResponse(boolean success, String msg, String cover) {
        if (!success) {
            Tips.showError(this, msg);
            return;
        }
        // On success msg carries the video URL rather than a message.
        videoUrl = msg;
        videoView.setVisibility(View.VISIBLE);
        downloadBtn.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(msg));
        // Playback starts straight away from the network URI.
        videoView.start();
    }

    @Override
    public void showWait() {
        Tips.showLoading(this);
    }

    @Override
    public void disWait() {
        Tips.hideLoading();
    }
}
