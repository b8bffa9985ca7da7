/*
 * Turns a pasted share link into a downloadable video address, downloads that video into the
 * phone's camera folder, and fetches a video address for a list of pay codes. Each server call
 * shows the view's wait state and posts a TreeMap of parameters through LinkModelImpl. It then
 * hides the wait and reports a single result through makeLinkResponse. Downloads go through the
 * shared FileDownloader, and the downloader's callbacks are re-posted on the inherited mHandler
 * before reaching the caller.
 */
package com.raltebex.up;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.log.SzLogger;
import com.raltebex.component.net.ErrorCode;
import com.raltebex.component.net.FileDownloader;
import com.raltebex.component.net.JsonRequest;
import com.raltebex.component.net.NetResult;
import com.raltebex.component.net.ProgressCallback;
import com.raltebex.component.net.ResultCallback;
import com.raltebex.component.ui.ResUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;

class LinkPresenterImpl extends BaseRequester {
    private LinkView linkView;
    private LinkModelImpl linkModel;

    LinkPresenterImpl(LinkView lv) {
        this.linkView = lv;
        this.linkModel = new LinkModelImpl();
    }

    //制作连接
    void makeLink(String link) {
        linkView.showWait();
        if (CoreUtils.isEmpty(link)) {
            linkView.disWait();
            linkView.makeLinkResponse(false, ResUtil.getString(R.string.plz_enter_url), "");
            return;
        }
        int loc = link.indexOf("http");
        int start = loc < 0 ? 0 : loc;
        link = link.substring(start);
        final String finalLink = link;
        // Double-brace initialisation makes an anonymous TreeMap subclass, so the parameters are
        // kept sorted by key. The copy in finalLink is needed because the initializer captures it.
        TreeMap<String, Object> map = new TreeMap<String, Object>() {{
            this.put("device_id", SettingsStore.getDeviceId());
            this.put("timestamp", CoreUtils.getTimeSeconds());
            this.put("link_url", finalLink);
            this.put("code", SettingsStore.getCode("tk"));
        }};

        JsonRequest request = new JsonRequest(UrlUtil.buildUrl("make_video/"), map);
        linkModel.makeLink(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult response) {
                linkView.disWait();
                String video = null;
                String message = ResUtil.getString(R.string.ser_may_be_error);
                String cover = null;
                // Cover is read before video, so a response missing data or cover leaves video
                // null and reports failure with the default message. Message is read last, so a
                // present video still counts as success when message is absent.
                try {
                    cover = response.json.getJSONObject("data").getString("cover");
                    video = response.json.getJSONObject("data").getString("video");
                    message = response.json.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!CoreUtils.isEmpty(video)) {
                    linkView.makeLinkResponse(true, video, cover);
                } else {
                    linkView.makeLinkResponse(false, message, "");
                }
            }

            @Override
            public void onFailure(NetResult response) {
                linkView.disWait();
                // Falls back to the generic error text when the failure has no message field.
                // Catching Exception also covers a null json body.
                String message = ResUtil.getString(R.string.ser_be_error);
                try {
                    message = response.json.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                linkView.makeLinkResponse(false, message, "");
            }
        });

    }

    //下载视频
    void downloadVideo(String url, final ProgressCallback listener) {
        // A null instance fails the download at once, calling the listener directly on the current
        // thread rather than through mHandler.
        FileDownloader downloader = FileDownloader.getInstance();
        if (downloader == null) {
            NetResult response = new NetResult(ErrorCode.DOWNLOAD_FAILED, "SzComponentSDK init", false, null);
            listener.onFailure(response);
            return;
        }
        downloader.download(url, new ProgressCallback() {
            @Override
            public void onProgress(final long bytesRead, final long totalSize) {
                // Each progress update is handed to mHandler before reaching the listener, as are
                // the success and failure results below.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, totalSize);
                    }
                });
            }

            @Override
            public void onSuccess(final NetResult response) {
                File file = (File) response.data;
                // A success without a File becomes a not-found failure and goes through this
                // callback's own onFailure, which posts it.
                if (file == null) {
                    NetResult notFound = new NetResult(ErrorCode.DOWNLOAD_FAILED, ResUtil.getString(R.string.video_not_exist), false, null);
                    onFailure(notFound);
                    return;
                }
                //此时要把视频文件显示在相册中
                try {
                    // Moves the file into the camera folder under the current epoch second as its
                    // name, then registers it with the media store. Any exception is only logged,
                    // and success is still reported.
                    File albumFile = new File("sdcard/DCIM/Camera/" + CoreUtils.getTimeSeconds() + ".mp4");
                    file.renameTo(albumFile);
                    AlbumNotifyHelper.insertVideoToMediaStore(ContextHolder.getContext(), albumFile.getAbsolutePath(), 0L, 5 * 1000);
                } catch (Exception e) {
                    SzLogger.debug(e.toString());
                }

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(response);
                    }
                });

            }

            @Override
            public void onFailure(final NetResult response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(response);
                    }
                });
            }
        });


    }

    //请求视频地址
    void requestTbVideoUrl(ArrayList<String> code) {
        // Reuses linkModel.makeLink for a different endpoint, sending the whole pay code list as
        // one parameter. The code argument must be effectively final because the map initializer
        // captures it.
        linkView.showWait();

        TreeMap<String, Object> map = new TreeMap<String, Object>() {{
            this.put("device_id", SettingsStore.getDeviceId());
            this.put("timestamp", CoreUtils.getTimeSeconds());
            this.put("pay_codes", code);
        }};

        JsonRequest request = new JsonRequest(UrlUtil.buildUrl("tb_video/"), map);
        linkModel.makeLink(request, new ResultCallback() {
            @Override
            public void onSuccess(NetResult response) {
                linkView.disWait();
                // optString yields an empty string when url is missing, yet this is still reported
                // as success.
                linkView.makeLinkResponse(true, response.json.optString("url"), "");
            }

            @Override
            public void onFailure(NetResult response) {
                linkView.disWait();
                // Any failure, whatever the server returns, is shown with this one fixed message.
                linkView.makeLinkResponse(false, "请求失败,请联系客服", "");
            }
        });


    }


}
