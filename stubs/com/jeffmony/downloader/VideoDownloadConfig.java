// Stand-in for JeffMony VideoDownloader (not served): the settings the download manager works with.
package com.jeffmony.downloader;

public class VideoDownloadConfig {
    final String cacheRoot;
    final int readTimeOut;
    final int connTimeOut;
    final int concurrentCount;
    final boolean ignoreCertErrors;
    final boolean shouldM3U8Merged;

    VideoDownloadConfig(String cacheRoot, int readTimeOut, int connTimeOut, int concurrentCount,
                        boolean ignoreCertErrors, boolean shouldM3U8Merged) {
        this.cacheRoot = cacheRoot;
        this.readTimeOut = readTimeOut;
        this.connTimeOut = connTimeOut;
        this.concurrentCount = Math.max(1, concurrentCount);
        this.ignoreCertErrors = ignoreCertErrors;
        this.shouldM3U8Merged = shouldM3U8Merged;
    }
}
