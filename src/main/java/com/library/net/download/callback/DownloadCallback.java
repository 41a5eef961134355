/*
 * Callback contract for one download: start with its Disposable, progress with percent, the
 * finished file, or an error message.
 */
package com.library.net.download.callback;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 功能：下载回调响应
 */
public interface DownloadCallback {

    void onStart(Disposable disposable);

    void onProgress(long progress, long total, int percent);

    void onFinish(File file);

    void onError(String msg);

}
