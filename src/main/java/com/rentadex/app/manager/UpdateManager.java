/*
 * Shows the app's update prompts and starts the chosen next step: either installing an APK through
 * a FileProvider URI or passing the download URL to AppDownloadService. The AlertDialog prompts
 * are built on the Context the singleton currently holds. The fragment dialogs appear only when
 * the server's latestVersion is above the installed version code. One ClickFinishListener, set
 * through addClickFinishListener, is told which button was pressed.
 */
package com.rentadex.app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.library.net.bean.AppUpdate;
import com.library.net.util.ADKSystemUtils;
import com.rentadex.app.service.AppDownloadService;
import com.rentadex.app.service.AppQuietlyDownloadService;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.view.UpdateCancelDialog;
import com.rentadex.app.view.UpdateDialog;

import java.io.File;
import java.text.MessageFormat;

/**
 * Singleton that keeps the Context given to the most recent getInstance call.
 */
public class UpdateManager {

    private static UpdateManager instance;
    private Context mContext;
    /**
     * Holds the web update dialog that is showing, so showUpdateOnWebDialog opens at most one. It
     * stays set until setUpdateDialogNull clears it.
     */
    UpdateDialog updateDialog;
    private String TAG = "UpdateManager";
    private UpdateManager(Context context){
        mContext = context;
    }

    public static UpdateManager getInstance(Context context){
        if (instance == null)
            instance = new UpdateManager(context);
        else
            instance.mContext = context;
        return instance;
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private ClickFinishListener listener;
    public void addClickFinishListener(ClickFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Has a positive button only and can't be cancelled, so the user leaves it only by installing
     * or starting the download.
     */
    public void showForceUpdateDialog(AppUpdate item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A "v" is added only when the version name has none, so "1.2" becomes "v1.2" while "v1.2"
        // is used as is. contains matches a "v" anywhere in the name, not only at the start. The
        // other dialogs use the same rule.
        if (item.versionName.contains("v")) {
            builder.setTitle("强制更新 " + item.versionName);
        } else {
            builder.setTitle("强制更新 v" + item.versionName);
        }
        //更新内容
        builder.setMessage(item.verDescription);
        builder.setCancelable(false);//点击对话框外面,对话框不消失
        //存在安装包
        if (isDownloadApk(item)) {
            builder.setPositiveButton("立刻安装", (d, view) -> {
                File apk = getLocalApkPath(item);
                installApk(mContext, apk.getAbsoluteFile());
                if (listener != null) {
                    listener.onPositive();
                }
            });
        } else {
            // The download URL goes to AppDownloadService as the "url" extra, and the toast tells
            // the user it runs in the background.
            builder.setPositiveButton("更新", (dialog, which) -> {
                ToastUtil.showLong(mContext,"已为您后台下载，您可以继续其他操作");
                Intent intent = new Intent();
                intent.setClass(mContext, AppDownloadService.class);
                intent.putExtra("url", item.webDownloadUrl);
                mContext.startService(intent);
                if (listener != null) {
                    listener.onPositive();
                }
            });
        }

        AlertDialog dialog = builder.create();//获取dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();//显示对话框
    }

    /**
     * Optional update. The cancel button notifies the listener first, then calls
     * quietlyDownloadApk when isDownloadApk reports no local APK. The update button starts the
     * same service download as the forced dialog.
     */
    public void showUpdateDialog(AppUpdate item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (item.versionName.contains("v")) {
            builder.setTitle(MessageFormat.format("新版本{0}",item.versionName));
        } else {
            builder.setTitle(MessageFormat.format("新版本v{0}",item.versionName));
        }
        //更新内容
        builder.setMessage(MessageFormat.format("{0}", item.verDescription));
        builder.setCancelable(false);//点击对话框外面,对话框不消失
        builder.setNegativeButton("取消", (d, view) -> {
            if (listener != null) {
                listener.onNegative();
            }
            if (!isDownloadApk(item)) {
                quietlyDownloadApk(item);
            }
        });
        builder.setPositiveButton("更新", (dialog, which) -> {
            ToastUtil.showLong(mContext,"已为您后台下载，您可以继续其他操作");
            Intent intent = new Intent();
            intent.setClass(mContext, AppDownloadService.class);
            intent.putExtra("url", item.webDownloadUrl);
            mContext.startService(intent);
            if (listener != null) {
                listener.onPositive();
            }
        });
        AlertDialog dialog = builder.create();//获取dialog
        dialog.show();//显示对话框
    }

    public void showInstallDialog(AppUpdate item) {
        // The file name is everything after the last "/" of the download URL: "files/app-2.apk"
        // gives "app-2.apk". With no "/", lastIndexOf is -1 and the whole string is used. The APK
        // path is the same one getLocalApkPath builds.
        int i = item.webDownloadUrl.lastIndexOf("/");
        String fileName = item.webDownloadUrl.substring(i + 1);
        File apk = new File(Environment.getExternalStorageDirectory() + "/" + AppQuietlyDownloadService.dirname + "/" + fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (item.versionName.contains("v")) {
            builder.setTitle(MessageFormat.format("新版本{0}",item.versionName));
        } else {
            builder.setTitle(MessageFormat.format("新版本v{0}",item.versionName));
        }
        //更新内容
        builder.setMessage(MessageFormat.format("{0}", item.verDescription));
        // Offers only an install button, and the dialog can't be cancelled.
        builder.setPositiveButton("立刻安装", (d, view) -> {
            installApk(mContext, apk);
        });
        builder.setCancelable(false);//点击对话框外面,对话框不消失
        AlertDialog dialog = builder.create();//获取dialog
        dialog.show();//显示对话框
    }

    public void quietlyDownloadApk(AppUpdate item) {

    }

    //更新逻辑
    public void updateLogic(Context context, AppUpdate item) {
        // Only version names without a "v" schedule the "finish_action" broadcast, 10000 ms later.
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        if (!item.versionName.contains("v")) {
            //如果10秒还不更新就直接发结束
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("finish_action");
                    context.sendBroadcast(intent);
                }
            }, 10000);

        }
    }

    public boolean isDownloadApk(AppUpdate item) {
        return false;
    }

    private File getLocalApkPath(AppUpdate item) {
        int i = item.webDownloadUrl.lastIndexOf("/");
        String fileName = item.webDownloadUrl.substring(i + 1);
        return new File(Environment.getExternalStorageDirectory() + "/" + AppQuietlyDownloadService.dirname + "/" + fileName);
    }

    /**
     * NEW_TASK is needed because context may not be an Activity. The authority is the app package
     * name plus ".wbepProvider" and must match a FileProvider the app declares, or getUriForFile
     * throws.
     */
    private void installApk(Context context, File apk) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        Uri uri = FileProvider.getUriForFile(context, mContext.getApplicationContext().getPackageName() + ".wbepProvider" , apk);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * onPositive follows an update or install click; onNegative follows the cancel button in
     * showUpdateDialog.
     */
    public interface ClickFinishListener {
        void onPositive();
        void onNegative();
    }

    /**
     * Call this once the web update dialog closes; until then showUpdateOnWebDialog shows nothing
     * new.
     */
    public void setUpdateDialogNull() {
        updateDialog = null;
    }

    /**
     * Shows the dialog only when latestVersion is above the installed version code and no dialog
     * is held. latestVersion 12 against an installed 11 shows it; 11 against 11 does not.
     */
    public void showUpdateOnWebDialog(FragmentManager fragmentManager, AppUpdate item, UpdateDialog.OnCallBack callBack) {
        int verCode = ADKSystemUtils.getVersionCode(mContext);
        if (item.latestVersion > verCode && updateDialog == null) {
            updateDialog = new UpdateDialog();
            updateDialog.init(item);
            updateDialog.setCancelable(false);
            updateDialog.setCallBack(callBack);
            updateDialog.show(fragmentManager, "UpdateDialog");
        }
    }

    /**
     * Uses the same version check but has no duplicate guard: the dialog lives in a local
     * variable, so each qualifying call shows a new one, and it reuses the "UpdateDialog" fragment
     * tag.
     */
    public void showUpdateCancelDialog(FragmentManager fragmentManager, AppUpdate item, UpdateCancelDialog.OnCallBack callBack) {
        int verCode = ADKSystemUtils.getVersionCode(mContext);
        if (item.latestVersion > verCode) {
            UpdateCancelDialog updateDialog = new UpdateCancelDialog();
            updateDialog.init(item);
            updateDialog.setCancelable(false);
            updateDialog.setCallBack(callBack);
            updateDialog.show(fragmentManager, "UpdateDialog");
        }
    }

}
