/*
 * Adds byte-count progress reports to the success and failure callbacks.
 */
package com.raltebex.component.net;

/**
 * 下载进度回调
 */
public interface ProgressCallback extends ResultCallback {
    void onProgress(long n, long total);
}
