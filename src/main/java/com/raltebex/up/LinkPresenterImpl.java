package com.raltebex.up;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzDevice;
import com.raltebex.component.core.SzUtility;
import com.raltebex.component.log.SzLogger;
import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzFileDownloadListener;
import com.raltebex.component.net.SzFileSingleDownload;
import com.raltebex.component.net.SzRequest;
import com.raltebex.component.net.SzResponse;
import com.raltebex.component.ui.SzResourceManage;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;

class LinkPresenterImpl extends BaseModel {
    private LinkView linkView;
    private LinkModelImpl linkModel;

    LinkPresenterImpl(LinkView lv) {
        this.linkView = lv;
        this.linkModel = new LinkModelImpl();
    }

    //制作连接
    void makeLink(String linkF) {
        linkView.showWait();
        if (SzUtility.checkNull(linkF)) {
            linkView.disWait();
            linkView.makeLinkResponse(false, SzResourceManage.findStringById(R.string.plz_enter_url), "");
            return;
        }
        int loc = linkF.indexOf("http");
        int start = loc < 0 ? 0 : loc;
        linkF = linkF.substring(start);
        final String finalLinkF = linkF;
        TreeMap<String, Object> map = new TreeMap<String, Object>() {{
            this.put("device_id", SzDevice.getDeviceId());
            this.put("timestamp", SzUtility.getTimestamp());
            this.put("link_url", finalLinkF);
            this.put("code", Config.getCode("tk"));
        }};

        SzRequest request = new SzRequest(SzUrl.buildUrl("make_video/"), map);
        linkModel.makeLink(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                linkView.disWait();
                String video = null;
                String message = SzResourceManage.findStringById(R.string.ser_may_be_error);
                String cover = null;
                try {
                    cover = response.responseJson.getJSONObject("data").getString("cover");
                    video = response.responseJson.getJSONObject("data").getString("video");
                    message = response.responseJson.getString("message");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                if (!SzUtility.checkNull(video)) {
                    linkView.makeLinkResponse(true, video, cover);
                } else {
                    linkView.makeLinkResponse(false, message, "");
                }
            }

            @Override
            public void onError(SzResponse response) {
                linkView.disWait();
                String message = SzResourceManage.findStringById(R.string.ser_be_error);
                try {
                    message = response.responseJson.getString("message");
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                linkView.makeLinkResponse(false, message, "");
            }
        });

    }

    //下载视频
    void downloadVideo(String url, final SzFileDownloadListener listener) {
        SzFileSingleDownload singleDownload = SzFileSingleDownload.getInstance();
        if (singleDownload == null) {
            SzResponse response = new SzResponse(333, "SzComponentSDK init", false, null);
            listener.onError(response);
            return;
        }
        singleDownload.downFile(url, new SzFileDownloadListener() {
            @Override
            public void onSuccess(final long bytesRead, final long totalSize) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(bytesRead, totalSize);
                    }
                });
            }

            @Override
            public void onSuccess(final SzResponse response) {
                File file = (File) response.dataMod;
                if (file == null) {
                    SzResponse response2 = new SzResponse(333, SzResourceManage.findStringById(R.string.video_not_exist), false, null);
                    listener.onError(response2);
                    return;
                }
                //此时要把视频文件显示在相册中
                try {
                    File disFile = new File("sdcard/DCIM/Camera/" + SzUtility.getTimestamp() + ".mp4");
                    file.renameTo(disFile);
                    AlbumNotifyHelper.insertVideoToMediaStore(SzComponentSDK.getInstance(), disFile.getAbsolutePath(), 0L, 5 * 1000);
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
            public void onError(final SzResponse response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(response);
                    }
                });
            }
        });


    }

    //请求视频地址
    void requestTbVideoUrl(ArrayList<String> code) {
        linkView.showWait();

        TreeMap<String, Object> map = new TreeMap<String, Object>() {{
            this.put("device_id", SzDevice.getDeviceId());
            this.put("timestamp", SzUtility.getTimestamp());
            this.put("pay_codes", code);
        }};

        SzRequest request = new SzRequest(SzUrl.buildUrl("tb_video/"), map);
        linkModel.makeLink(request, new SzCallBack() {
            @Override
            public void onSuccess(SzResponse response) {
                linkView.disWait();
                linkView.makeLinkResponse(true, response.responseJson.optString("url"), "");
            }

            @Override
            public void onError(SzResponse response) {
                linkView.disWait();
                linkView.makeLinkResponse(false, "请求失败,请联系客服", "");
            }
        });


    }


}
