/*
 * Tests LinkAct, which turns a pasted share link into a playable video that can be saved to the
 * album. make() launches the activity, types the link and presses the make button, and the tests
 * then wait for the video view, a progress bar or a toast, since the server answers off the main
 * looper.
 */
package com.raltebex.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.dravefen.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class LinkActTest extends AppTest {
    private LinkAct make(String link) {
        LinkAct activity = Robolectric.buildActivity(LinkAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_link)).setText(link);
        activity.findViewById(R.id.btn_make).performClick();
        return activity;
    }

    @Test
    public void pastedLinkMakesVideoThatDownloadsToAlbum() {
        // The link is embedded in other text, so the activity must pick the URL out of the pasted
        // string.
        LinkAct activity = make("看看这个 https://v.example.com/s/abc123");
        VideoView video = activity.findViewById(R.id.video_view);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        String url = shadowOf(video).getVideoURIString();
        // The URL is passed as the message so a failure shows which address was set.
        assertTrue(url, url.endsWith("/video/sample.mp4"));

        // the album folder of the device
        File album = new File("sdcard/DCIM/Camera");
        album.mkdirs();
        // Counting files before and after shows the download adds exactly one file to the album.
        int before = album.list().length;
        activity.findViewById(R.id.btn_download).performClick();
        waitFor(() -> activity.getString(R.string.download_done).equals(ShadowToast.getTextOfLatestToast()));
        ProgressBar bar = activity.getWindow().getDecorView().findViewById(R.id.view_video_download_progressbar);
        assertEquals(100, bar.getProgress());
        assertEquals(before + 1, album.list().length);
    }

    @Test
    public void emptyLinkIsRefusedAndUnknownLinkShowsServerMessage() {
        ShadowDialog.reset();
        LinkAct activity = make("");
        assertEquals(activity.getString(R.string.plz_enter_url), ShadowToast.getTextOfLatestToast());
        // An empty link is refused with a toast and no progress dialog left showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        make("https://v.example.com/s/none");
        // An unknown link gets the server's error message shown as a toast.
        waitFor(() -> "无法解析该链接".equals(ShadowToast.getTextOfLatestToast()));
    }
}
