/*
 * Foreground service that downloads an APK from the "url" extra through DownloadManager and starts
 * the installer when the download ends. onCreate registers a completion receiver and a content
 * observer, then goes foreground. onStartCommand calls downloadApk, which records downloadId and
 * serverName. Every change in the downloads provider runs the observer on downLoadHandler; it
 * queries the progress, and the handler posts the percent and megabytes through EventBus. When the
 * completion broadcast arrives, the receiver rebuilds the file path from serverName and calls
 * installApk, which calls stopSelf so that onDestroy unregisters both listeners.
 */
package com.rentadex.app.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.rentadex.app.R;
import com.rentadex.app.util.ToastUtil;

import java.io.File;
import java.text.MessageFormat;

import org.simple.eventbus.EventBus;

/**
 * 应用更新下载服务
 */
public class AppDownloadService extends Service {

	private String TAG = "AppDownloadService";
	private DownloadManager mDownloadManager;
	private DownloadChangeObserver downloadObserver;
	/**
	 * Id of the most recent enqueue; the observer always queries this id. It stays 0 until
	 * downloadApk runs.
	 */
	private long downloadId;
	private String appName = "微步聚阵";
	/**
	 * Last path segment of the download URL. It is shared by downloadApk, which picks the
	 * destination, and the receiver, which rebuilds the path from it.
	 */
	private String serverName = "";
	/**
	 * Message code that marks progress messages for downLoadHandler.
	 */
	private final int HANDLE_DOWNLOAD = 1;
	Context mContext;

	String notification_channel_ID = "demo";
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e(TAG, "启动下载服务 onCreate()");

		appName = getResources().getString(R.string.app_name);

		mContext = this;
		mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		downloadObserver = new DownloadChangeObserver();

		// Listens for every download-complete broadcast. The receiver does not compare ids; it
		// only checks whether the expected file exists.
		registerReceiver(receive, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		registerContentObserver();
		startForeground(1, createNotification());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e(TAG, "1 ==== " + intent.getExtras().getString("url"));
		Log.e(TAG, "2 ==== " + intent.getStringExtra("url"));
		// A NullPointerException thrown by downloadApk, for example from a missing url, is caught
		// and logged, and the service keeps running.
		try {
			downloadApk(intent.getExtras().getString("url"));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "销毁下载服务 onDestroy()");
		// Balances the two registrations made in onCreate.
		unregisterReceiver(receive);
		unregisterContentObserver();
		super.onDestroy();
	}

	private Notification createNotification() {
		Notification.Builder builder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(this, createNotificationChannel(notification_channel_ID, "ForegroundService"));
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle("微步矩阵");
		builder.setContentText("正在更新所需数据...");
		return builder.build();
	}


	@RequiresApi(Build.VERSION_CODES.O)
	private String createNotificationChannel(String channelId, String channelName) {
		NotificationChannel chan = new NotificationChannel(channelId,
				channelName, NotificationManager.IMPORTANCE_LOW);
		chan.setLightColor(Color.BLUE);
		chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
		NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		service.createNotificationChannel(chan);
		return channelId;
	}

	/**
	 * 广播监听下载完成
	 */
	BroadcastReceiver receive = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e(TAG, "----------> app download receive : intent.getAction() = " + intent.getAction());
			// Path must match the destination set by downloadApk: the app-specific external
			// Downloads directory plus serverName.
			if (intent.getAction().equals(
					DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				//指定固定的目录
				File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ File.separator + serverName);
				Log.e(TAG, "----------> app download receive : file = " + file.getAbsolutePath());
				Log.e(TAG, "----------> app download receive : file.exists() = " + file.exists());
				if (file.exists()) {
					installApk(context, file);
				} else {
					ToastUtil.showShort(AppDownloadService.this,"下载的apk不存在");
					Log.e(TAG, "----------> app download receive : apk不存在 = " + file.getAbsolutePath());
				}
			}
		}
	};

	/**
	 * 处理下载进度的Handler，把进度通过EventBus发出去
	 */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLE_DOWNLOAD:
                    // arg1 holds the bytes received and arg2 the total size. -1 means no row was
                    // found and a total of 0 means the size is still unknown; both are skipped,
                    // which also avoids dividing by zero.
                    if (msg.arg1 < 0 || msg.arg2 <= 0) {
                        return;
                    }

                    // Example: arg1 5242880 and arg2 20971520 give "25%, 5M/20M". Integer division
                    // rounds the megabytes down.
                    String txt = MessageFormat.format("{0}%, {1}M/{2}M", (int) ((float) msg.arg1 / msg.arg2 * 100), msg.arg1 / 1024 / 1024, msg.arg2 / 1024 / 1024);
                    Log.e(TAG, txt);
					// Subscribers receive {percent, downloaded MB, total MB} as strings under the
					// tag "download_app_progress".
					String[] info = {""+(int) ((float) msg.arg1 / msg.arg2 * 100), "" + msg.arg1 / 1024 / 1024, "" + msg.arg2 / 1024 / 1024};
					EventBus.getDefault().post(info,"download_app_progress");
					break;
			}
		}
	};

	public void downloadApk(String url) {
		// For a URL ending in /files/app.apk this gives "app.apk". If there is no slash, index is
		// -1 and the whole URL is used. A query string stays part of the name.
		int index = url.lastIndexOf("/");
		serverName = url.substring(index + 1);
		File file = new File(Environment.DIRECTORY_DOWNLOADS + File.separator);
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
		// Derives the MIME type from the URL's extension; the result is null when the extension is
		// unknown.
		String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap
				.getFileExtensionFromUrl(url));
		Log.e(TAG, "---------- mDownloadManager  MimeType = " + mimeString);
		request.setMimeType(mimeString);
		request.setShowRunningNotification(true);
		request.allowScanningByMediaScanner();
		// 下载文件在系统下载界面中隐藏
		request.setVisibleInDownloadsUi(false);
		// 下载到应用目录下
		File file2 = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		if (!file2.exists()) {
			file2.mkdirs();
		}
		Log.e(TAG, "----------- mDownloadManager下载目录 = " + file2.getAbsolutePath());
		// Destination is resolved relative to getExternalFilesDir(DIRECTORY_DOWNLOADS), giving the
		// path the receiver checks.
		request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, File.separator + serverName);
		request.setTitle(appName + "更新");
		request.setDescription("正在为您更新" + appName + "，请稍等");
		// Saves the id that getBytesAndStatus uses for every progress query.
		downloadId = mDownloadManager.enqueue(request);
	}

	/**
	 * 下载到本地后安装Apk
	 */
	private void installApk(Context context, File file) {
		Log.e(TAG, "----------- 1 -------------");
		Intent i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		Uri contentUri =
				FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".wbepProvider", file);
		Log.e(TAG, "----------- 1 ---  file = " + file.getAbsolutePath());
		Log.e(TAG, "----------- 1 ---  contentUri = " + contentUri);
		i.setDataAndType(contentUri, "application/vnd.android.package-archive");
		context.startActivity(i);
		stopSelf();
	}

	/**
	 * Alternative install path. Below API 26 it sends ACTION_VIEW with a content Uri; from API 26
	 * on it sends a plain file Uri to an explicitly named package-installer activity.
	 */
	private void installApk2(Context context, File file) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri contentUri =
					FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".wbepProvider", file);
			i1.setDataAndType(contentUri, "application/vnd.android.package-archive");
			context.startActivity(i1);
		} else {
			Uri fileUri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
			intent.setData(fileUri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setClassName("com.android.packageinstaller",
					"com.android.packageinstaller.PackageInstallerActivity");
			context.startActivity(intent);

		}
	}

	/**
	 * 获取下载了多少字节、文件总大小和下载状态，便于写下载进度
	 *
	 * @param downloadId
	 */
	private int[] getBytesAndStatus(long downloadId) {
		// Defaults {-1, -1, 0} remain when no row matches, and the handler drops the message
		// because arg1 is negative.
		int[] bytesAndStatus = new int[]{-1, -1, 0};
		DownloadManager.Query query = new DownloadManager.Query()
				.setFilterById(downloadId);
		Cursor c = null;
		try {
			c = mDownloadManager.query(query);
			if (c != null && c.moveToFirst()) {
				bytesAndStatus[0] =
						c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				bytesAndStatus[1] =
						c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				bytesAndStatus[2] =
						c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			// The cursor is closed even when a column lookup throws.
			if (c != null) {
				c.close();
			}
		}
		return bytesAndStatus;
	}

	/**
	 * notifyForDescendants is true, so a change to any download row calls onChange, not only a
	 * change to this download.
	 */
	private void registerContentObserver() {
		// 注册内容观察者监听系统下载管理的变化
		if (downloadObserver != null)
			getContentResolver().registerContentObserver(
					Uri.parse("content://downloads/"),
					true,
					downloadObserver);
	}

	private void unregisterContentObserver() {
		if (downloadObserver != null) {
			getContentResolver().unregisterContentObserver(
					downloadObserver);
		}
	}

	/**
	 * Built in onCreate, after downLoadHandler has been initialised with the instance, so onChange
	 * is always delivered on that handler.
	 */
	private class DownloadChangeObserver extends ContentObserver {

		public DownloadChangeObserver() {
			super(downLoadHandler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			// Status travels as the message object; the handler reads only the two byte counts.
			int[] bytesAndStatus = getBytesAndStatus(downloadId);
			downLoadHandler.sendMessage(
					downLoadHandler
							.obtainMessage(HANDLE_DOWNLOAD,
									bytesAndStatus[0],
									bytesAndStatus[1],
									bytesAndStatus[2]));
		}
	}
}
