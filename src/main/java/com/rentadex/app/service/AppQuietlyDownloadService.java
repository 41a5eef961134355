/*
 * Background service that downloads an APK silently to BLT/apk under the device's public external
 * storage. onStartCommand passes the "url" extra to downloadApk. downloadApk records serverName,
 * enqueues a request with hidden notifications, and only then registers a completion receiver.
 * That receiver logs success when the file exists at the rebuilt path; it does not install.
 * onDestroy unregisters the receiver but tolerates it never having been registered.
 */
package com.rentadex.app.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.rentadex.app.R;

import java.io.File;

/**
 * 应用更新下载服务 静默下载版
 */

public class AppQuietlyDownloadService extends Service {

    /**
     * Relative folder shared by the download destination and the receiver's path check.
     */
    public static String dirname = "BLT/apk";

    private DownloadManager mManager;

    String TAG = "AppQuietlyDownloadService";
    private String appName = "微步矩阵";
    private String serverName = "";


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "启动下载服务 onCreate()");

        mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        appName = getResources().getString(R.string.app_name);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(TAG, "1 ==== " + intent.getExtras().getString("url"));
        Log.e(TAG, "2 ==== " + intent.getStringExtra("url"));
        String downLoadUrl = intent.getExtras().getString("url");
        // A NullPointerException from a null url is caught and logged instead of crashing the
        // service.
        try {
            downloadApk(downLoadUrl);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {

        Log.e(TAG, "销毁下载服务 onDestroy()");
        // Registration happens only after a successful enqueue, so unregistering can throw if no
        // download started; the exception is caught.
        try {
            unregisterReceiver(receive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * 广播监听下载完成
     */
    BroadcastReceiver receive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Must match the destination set in downloadApk: external storage root, then
                // dirname, then serverName.
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/" + dirname + "/" + serverName);
                if (file.exists()) {
					Log.e(TAG, "apk下载成功");
                }
            }
        }
    };


    /**
     * Same last-segment rule that downloadApk applies inline.
     */
    private String getApkName(String url) {
        int index = url.lastIndexOf("/");
        return url.substring(index + 1);
    }


    public void downloadApk(String url) {
        Log.e(TAG, "开始下载apk");
        int index = url.lastIndexOf("/");
        serverName = url.substring(index + 1);
        File file = new File(Environment.getExternalStorageDirectory()
                + "/" + dirname);
        Log.e(TAG, "apk下载目录 = " + file.getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 指定在什么网络下进行下载,可以继续添加,是一个or操作
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // 是否允许漫游
        request.setAllowedOverRoaming(true);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap
                .getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        // Together with VISIBILITY_HIDDEN below, this keeps the download out of the notification
        // shade.
        request.setShowRunningNotification(false);
        request.allowScanningByMediaScanner();
        // 下载文件在系统下载界面中隐藏
        request.setVisibleInDownloadsUi(false);
        // The file is placed at external storage root + /BLT/apk/ + serverName, the path the
        // receiver checks.
        request.setDestinationInExternalPublicDir("/" + dirname + "/",
                serverName);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(appName + "更新");
        request.setDescription("正在为您更新" + appName + "，请稍等");
        mManager.enqueue(request);
        // The receiver is registered after the enqueue, so no completion broadcast is handled
        // before a download exists.
        registerReceiver(receive, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * 下载到本地后执行安装
     */
    private void installApk(Context context, File file) {
        // Hands the APK to a viewer through the FileProvider authority package name plus
        // ".wbepProvider", granting read access, then stops the service.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri contentUri =
                FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".wbepProvider", file);
        i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(i);
        stopSelf();
    }
}
