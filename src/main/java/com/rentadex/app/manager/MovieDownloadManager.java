/*
 * Connects the app's movie screens to a video downloader library. It configures the downloader and
 * records each started episode in downloadingMap, keyed by URL. On success it moves the episode
 * into a per-movie episode map and into a movie summary in downloadMap. Both maps and every
 * per-movie episode map are saved as JSON in the default MMKV store, and changes are posted on
 * EventBus under the DOWNLOADING_LIST, DOWNLOAD_LIST or COUNT_LIST tags. initDownload registers
 * this object as the global listener, so it must run before any download callback can arrive.
 * startDownload must run for a URL before that URL's success callback, which looks up its record.
 */
package com.rentadex.app.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jeffmony.downloader.VideoDownloadConfig;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.rentadex.app.app.App;
import com.rentadex.app.bean.MovieBean;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.util.GsonUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MovieDownloadManager extends DownloadListener {

    private static MovieDownloadManager instance;

    private final static Logger log = LoggerFactory.getLogger(MovieDownloadManager.class);

    private MovieDownloadManager() {
    }

    public static MovieDownloadManager getInstance() {
        if (instance == null) {
            instance = new MovieDownloadManager();
        }
        return instance;
    }


    /**
     * These strings serve both as MMKV keys and as EventBus tags. DOWNLOADING_LIST stores
     * downloadingMap and tags posts of single task items. DOWNLOAD_LIST stores downloadMap and
     * tags posts of that map.
     */
    public static final String DOWNLOADING_LIST = "DOWNLOADING_LIST";
    public static final String DOWNLOAD_LIST = "DOWNLOAD_LIST";

    /**
     * Tags posts of one movie's episode map. That map is stored under the movie's own tag, not
     * under this key.
     */
    public static final String COUNT_LIST = "COUNT_LIST";

    /**
     * Episodes in progress, keyed by download URL. LinkedHashMap keeps insertion order, and Gson
     * writes entries in that order and reads them back into a LinkedHashMap, so the order survives
     * storage.
     */
    public LinkedHashMap<String, MovieCountBean> downloadingMap = new LinkedHashMap<>();
    /**
     * Finished movies, keyed by MovieCountBean.getParentTag(), with one summary per movie holding
     * its episode count and summed size.
     */
    public LinkedHashMap<String, MovieBean> downloadMap = new LinkedHashMap<>();

    public void initDownload() {
        // 存储视频的路径
        File parentFolder = new File(App.instance.getExternalFilesDir(null), "video");
        // 如果没有，调用mkdir方法生成
        if (!parentFolder.exists()) {
            parentFolder.mkdir();
        }
        // Downloads go under the app's external files dir in "video". Both timeouts are 120000 ms
        // (2 × 60 × 1000), up to three tasks run at once, and M3U8 streams are merged.
        VideoDownloadConfig config = new VideoDownloadManager.Build(App.instance)
                .setCacheRoot(parentFolder.getAbsolutePath())
                .setTimeOut(2 * 60 * 1000, 2 * 60 * 1000)
                .setConcurrentCount(3)
                .setIgnoreCertErrors(false)
                .setShouldM3U8Merged(true)
                .buildConfig();
        VideoDownloadManager.getInstance().initConfig(config);
        VideoDownloadManager.getInstance().setGlobalDownloadListener(this);
        // Each downloader task whose state is not 5 is deleted by URL, so only tasks in state 5
        // are kept.
        VideoDownloadManager.getInstance().fetchDownloadItems(videoTaskItems -> {
            if (videoTaskItems != null && !videoTaskItems.isEmpty()) {
                for (VideoTaskItem videoTaskItem : videoTaskItems) {
                    if (videoTaskItem.getTaskState() != 5) {
                        VideoDownloadManager.getInstance().deleteVideoTask(videoTaskItem.getUrl(), true);
                    }
                }
            }
        });
        String downloadingList = MMKV.defaultMMKV().getString(DOWNLOADING_LIST, "");
        if (!TextUtils.isEmpty(downloadingList)) {
            // Replaces the in-memory map with the saved one, so entries put into downloadingMap
            // before this call are lost unless they were also saved.
            downloadingMap = GsonUtils.fromJson(downloadingList, new TypeToken<LinkedHashMap<String, MovieCountBean>>() {
            }.getType());
            // drop entries in state 5 and set the rest to state 6
            downloadingMap.values().removeIf(movieCountBean -> movieCountBean.state == 5);
            downloadingMap.forEach((s, movieCountBean) -> movieCountBean.state = 6);
        }
        String downloadList = MMKV.defaultMMKV().getString(DOWNLOAD_LIST, "");
        if (!TextUtils.isEmpty(downloadList)) {
            downloadMap = GsonUtils.fromJson(downloadList, new TypeToken<LinkedHashMap<String, MovieBean>>() {
            }.getType());
        }
    }

    /**
     * Builds an episode record from the detail and introduce responses and starts the download.
     * The source name comes from the first player whose id equals playerId; if none matches, it
     * stays unset. If the URL is already recorded, the earlier record is kept and the new one is
     * dropped, but the map is still saved and a new task is still started.
     */
    public void startDownload(String url, VideoIntroduceBack videoIntroduceBack, VideoDetailBack videoDetailBack) {
        MovieCountBean movieCountBean = new MovieCountBean();
        movieCountBean.movieName = videoDetailBack.name;
        movieCountBean.movieId = videoDetailBack.id;
        movieCountBean.sourceId = videoDetailBack.playerId;
        movieCountBean.downloadUrl = url;
        for (int i = 0; i < videoDetailBack.moviePlayerList.size(); i++) {
            if (videoDetailBack.moviePlayerList.get(i).id == videoDetailBack.playerId) {
                movieCountBean.sourceName = videoDetailBack.moviePlayerList.get(i).moviePlayerName;
                break;
            }
        }
        movieCountBean.typeId = videoDetailBack.typeId;
        movieCountBean.imgUrl = videoIntroduceBack.cover;
        movieCountBean.numName = videoDetailBack.currentEpisode.episode;
        movieCountBean.numId = videoDetailBack.currentEpisode.id;
        movieCountBean.numIndex = videoDetailBack.episodeIndex;
        // This start time is copied into the movie summary on success, so a movie's time follows
        // the start time of the episode that finished most recently.
        movieCountBean.time = System.currentTimeMillis();
        if (!downloadingMap.containsKey(url)) {
            downloadingMap.put(url, movieCountBean);
        }
        String downloadingList = GsonUtils.toJson(downloadingMap);
        MMKV.defaultMMKV().putString(DOWNLOADING_LIST, downloadingList);
        VideoTaskItem taskItem = new VideoTaskItem(url);
        VideoDownloadManager.getInstance().startDownload(taskItem);
    }

    public void pauseDownload(String url) {
        VideoDownloadManager.getInstance().pauseDownloadTask(url);
    }

    public void resumeDownload(String url) {
        VideoDownloadManager.getInstance().resumeDownload(url);
    }

    /**
     * Deletes any existing task for the URL before starting a fresh one, and any exception from
     * either step is caught and dropped. downloadingMap is left alone, so the URL's record from
     * startDownload is reused on success.
     */
    public void reStartDownload(String url) {
        try {
            //移除之前的任务
            VideoDownloadManager.getInstance().deleteVideoTask(url, true);
            //重新下载
            VideoTaskItem taskItem = new VideoTaskItem(url);
            VideoDownloadManager.getInstance().startDownload(taskItem);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDownloadDefault(VideoTaskItem item) {
        Log.e("aaaa", "aaaa download onDownloadDefault:");
    }

    /**
     * Pending, prepare, start, progress and pause all post the raw item under DOWNLOADING_LIST, so
     * subscribers read state and progress from it. Speed updates post nothing.
     */
    @Override
    public void onDownloadPending(VideoTaskItem item) {
        Log.e("aaaa", "aaaa download onDownloadPending:");
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
    }


    @Override
    public void onDownloadPrepare(VideoTaskItem item) {
        Log.e("aaaa", "aaaa download onDownloadPrepare:");
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
    }

    @Override
    public void onDownloadStart(VideoTaskItem item) {
        Log.e("aaaa", "aaaa download onDownloadStart:");
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
    }

    @Override
    public void onDownloadProgress(VideoTaskItem item) {
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
    }

    @Override
    public void onDownloadSpeed(VideoTaskItem item) {
    }

    @Override
    public void onDownloadPause(VideoTaskItem item) {
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
        Log.e("aaaa", "aaaa download onDownloadPause:");
    }

    @Override
    public void onDownloadError(VideoTaskItem item) {
        // The failed task is removed from the downloader, but its downloadingMap entry stays, so
        // the episode is still listed as downloading after an error.
        VideoDownloadManager.getInstance().deleteVideoTask(item.getUrl(), true);
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
        Log.e("aaaa", "aaaa download onDownloadError:");
    }

    /**
     * Expects the item's URL to be in downloadingMap from startDownload. Episodes with the same
     * parent tag fold into one MovieBean: the first creates it with cacheNum 1 and its own size,
     * and each later one adds 1 and its size. For example, sizes 100 then 250 give cacheNum 2 and
     * totalSize 350.
     */
    @Override
    public void onDownloadSuccess(VideoTaskItem item) {
        MovieCountBean movieCountBean = downloadingMap.get(item.getUrl());
        MovieBean movieBean = downloadMap.get(movieCountBean.getParentTag());
        if (movieBean == null) {
            movieBean = new MovieBean();
            movieBean.movieName = movieCountBean.movieName;
            movieBean.movieId = movieCountBean.movieId;
            movieBean.sourceName = movieCountBean.sourceName;
            movieBean.sourceId = movieCountBean.sourceId;
            movieBean.typeId = movieCountBean.typeId;
            movieBean.imgUrl = movieCountBean.imgUrl;
            movieBean.time = movieCountBean.time;
            movieBean.cacheNum = 1;
            movieBean.totalSize = item.getDownloadSize();
            downloadMap.put(movieCountBean.getParentTag(), movieBean);
        } else {
            movieBean.time = movieCountBean.time;
            movieBean.cacheNum += 1;
            movieBean.totalSize += item.getDownloadSize();
        }
        String downloadList = GsonUtils.toJson(downloadMap);
        MMKV.defaultMMKV().putString(DOWNLOAD_LIST, downloadList);


        //更新本地下载列表
        downloadingMap.remove(item.getUrl());
        String downloadingList = GsonUtils.toJson(downloadingMap);
        MMKV.defaultMMKV().putString(DOWNLOADING_LIST, downloadingList);

        //设置下载单集成功
        movieCountBean.filePath = item.getFilePath();
        // totalSize and currentSize both take the downloaded size, which marks the episode as
        // complete.
        movieCountBean.totalSize = item.getDownloadSize();
        movieCountBean.currentSize = item.getDownloadSize();

        // This movie's episode map is read back from MMKV under movieBean.getTag() and keyed by
        // the episode id as a string, so a later success for the same numId replaces that entry
        // instead of adding one.
        String downloadlist = MMKV.defaultMMKV().getString(movieBean.getTag(), "");
        LinkedHashMap<String, MovieCountBean> downloadCountHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(downloadlist)) {
            downloadCountHashMap = GsonUtils.fromJson(downloadlist, new TypeToken<LinkedHashMap<String, MovieCountBean>>() {
            }.getType());
        }
        downloadCountHashMap.put("" + movieCountBean.numId, movieCountBean);
        String countList = GsonUtils.toJson(downloadCountHashMap);
        MMKV.defaultMMKV().putString(movieBean.getTag(), countList);
        // Three posts follow: the movie's episode map, the whole summary map, and the finished
        // item, so download lists can drop it.
        EventBus.getDefault().post(downloadCountHashMap, COUNT_LIST);
        EventBus.getDefault().post(downloadMap, DOWNLOAD_LIST);
        EventBus.getDefault().post(item, DOWNLOADING_LIST);
    }

    /**
     * Returns the episode map stored under the given tag, or a new empty map when nothing is
     * stored. The map is parsed fresh from JSON, so changing it does not change what is stored.
     */
    public LinkedHashMap<String, MovieCountBean> getDownloadCountMap(String TAG) {
        String downloadlist = MMKV.defaultMMKV().getString(TAG, "");
        LinkedHashMap<String, MovieCountBean> downloadCountHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(downloadlist)) {
            downloadCountHashMap = GsonUtils.fromJson(downloadlist, new TypeToken<LinkedHashMap<String, MovieCountBean>>() {
            }.getType());
        }
        return downloadCountHashMap;
    }

    /**
     * Removes the listed episodes from the map stored under TAG, matching by numId, and deletes
     * each one's downloader task by its URL. TAG is also used as the downloadMap key, so the
     * caller must pass a movie tag that works for both.
     */
    public void deleteCount(String TAG, ArrayList<MovieCountBean> arrayList) {
        String downloadlist = MMKV.defaultMMKV().getString(TAG, "");
        LinkedHashMap<String, MovieCountBean> downloadCountHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(downloadlist)) {
            downloadCountHashMap = GsonUtils.fromJson(downloadlist, new TypeToken<LinkedHashMap<String, MovieCountBean>>() {
            }.getType());
        }
        for (MovieCountBean movieCountBean : arrayList) {
            downloadCountHashMap.remove("" + movieCountBean.numId);
            VideoDownloadManager.getInstance().deleteVideoTask(movieCountBean.downloadUrl, true);
        }
        String countList = GsonUtils.toJson(downloadCountHashMap);
        MMKV.defaultMMKV().putString(TAG, countList);
        // When no episodes remain, the movie summary is removed. Otherwise cacheNum and totalSize
        // are recomputed from what is left: for example, episodes of 100, 200 and 300 with the 200
        // one deleted leave cacheNum 2 and totalSize 400.
        if (downloadCountHashMap.size() == 0) {
            downloadMap.remove(TAG);
            String downloadList = GsonUtils.toJson(downloadMap);
            MMKV.defaultMMKV().putString(DOWNLOAD_LIST, downloadList);
            EventBus.getDefault().post(downloadMap, DOWNLOAD_LIST);
        } else {
            MovieBean movieBean = downloadMap.get(TAG);
            if (movieBean != null) {
                movieBean.cacheNum = downloadCountHashMap.size();
                movieBean.totalSize = 0;
                for (MovieCountBean countBean : downloadCountHashMap.values()) {
                    movieBean.totalSize += countBean.totalSize;
                }
                String downloadList = GsonUtils.toJson(downloadMap);
                MMKV.defaultMMKV().putString(DOWNLOAD_LIST, downloadList);
                EventBus.getDefault().post(downloadMap, DOWNLOAD_LIST);
            }
        }
        // The episode map is posted even when empty, so an open episode list can clear itself.
        EventBus.getDefault().post(downloadCountHashMap, COUNT_LIST);
    }
}
