/*
 * Minimal foreground service that does no work of its own in the code shown. When created it
 * builds a low-importance notification and promotes itself to the foreground. On Android O and
 * later it first registers a notification channel, because the Builder needs a channel id there.
 * Binding returns null, and start requests are accepted without being redelivered.
 */
package com.rentadex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.library.net.http.BaseService;
import com.rentadex.app.R;

public class AppConfigService extends BaseService {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Promotes the service as soon as it is created, using notification id 1.
        startForeground(1, createNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after it is killed unless a new start intent
        // arrives.
        return START_NOT_STICKY;
    }

    private Notification createNotification() {
        Notification.Builder builder = null;
        // Channels exist only from API 26 on, so older releases use the channel-less Builder
        // constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mContext, createNotificationChannel("ldys", "ForegroundService"));
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("微步矩阵");
        builder.setContentText("正在更新所需数据...");
        return builder.build();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        // Registering a channel whose id already exists leaves the existing channel in place, so
        // repeated calls are harmless.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }
}
