/*
 * Listener handed the OkHttp ResponseBody when a download response starts.
 */
package com.library.net.download.callback;

import okhttp3.ResponseBody;

/**
 *  功能：下载监听接口
 */

public interface DownloadListener {
    void onStart(ResponseBody body);
}
