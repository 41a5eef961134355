/*
 * Maps an app-level request code to a set of Android runtime permissions, checks whether every one
 * is granted, and then either calls the listener's onGranted directly or opens
 * RequestPermissionsActivity. The launch intent carries a flag saying whether any permission in
 * the set has a stored "rejected forever" state. A single shared instance keeps the request code,
 * activity, context, preferences and listener of the latest requestPermission call.
 * getPermissionsFromCode, getPermissionsDes, isHavePermission and getResultListener all read that
 * state, so requestPermission must run before them, and each new request replaces the previous
 * one.
 */
package com.rentadex.app.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.activity.RequestPermissionsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionManager {
    /**
     * Created lazily on the first getInstance call and then reused for every request.
     */
    private static PermissionManager instance;
    /**
     * Code of the latest requestPermission call; it selects both the permission array and the
     * prompt text.
     */
    private int requestCode;

    // 外部储存权限-相机
    public final static int storage_camera = 10;
    // 外部存储权限-下载
    public final static int storage_download = 11;
    // 外部存储权限-存储卡权限
    public final static int storage_album = 12;
    // 电话权限
    public final static int read_phone_state = 20;
    // 定位权限-地址
    public final static int location_receive_address = 30;
    // 定位权限-EMS
    public final static int location_receive_ems = 31;
    // 相机权限
    public final static int camera = 40;
    /**
     * Codes are grouped by tens per permission family. A code with no case in
     * getPermissionsFromCode maps to an empty array, and isHavePermission treats an empty array as
     * already granted.
     */
    public final static int cast_dlna_search = 50; // 投屏设备搜索权限

    private PermissionResultListener resultListener;
    private Activity mActivity;
    private Context mContext;
    /**
     * Default shared preferences, in which SpManager keeps the per-permission "rejected forever"
     * state read by isRejectForever.
     */
    private SharedPreferences mSetting;


    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        if (instance == null){
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * @params context 上下文
     * @params requestCode 权限的请求码
     * @params callback 请求权限的回调
     * 音频：RECORD_AUDIO   麦克风权限
     * 日历：READ_CALENDAR、WRITE_CALENDAR  联系人权限
     * 相机：CAMERA 相机权限
     * 联系人：READ_CONTACTS、WRITE_CONTACTS、GET_ACCOUNTS 联系人，写联系人，访问账户列表，[读取手机联系人和账号前必须获取此权限]
     * 位置信息：ACCESS_FINE_LOCATION、ACCESS_COARSE_LOCATION 定位
     * 传感器：BODY_SENSORS  传感器
     * 则话：CALL_PHONE  读取电话状态、拨打电话、 读写通话记录 、添加语音邮件 、使用SIP视频
     * 短信：SEND_SMS、RECEIVE_SMS、READ_SMS、RECEIVE_WAP_PUSH、RECEIVE_MMS、、READ、CELL_BROADCASTS短信 发送短信、接收短信、读取短信、读取WAP PUSH消息、读取彩信、读取广播消息[使用短信前必须获取此权限]
     * 存储卡：WRITE_EXTERNAL_STORAGE、READ_EXTERNAL_STORAGE 读写sd存储卡 [使用存储卡前必须获取此权限]
     *
     */
    public void requestPermission(Activity context, int requestCode, PermissionResultListener callback){
        // All state is stored before any check, because isHavePermission needs mContext and
        // isRejectForever needs mSetting.
        resultListener = callback;
        this.requestCode = requestCode;
        mActivity = context;
        mContext = context;
        mSetting = PreferenceManager.getDefaultSharedPreferences(mContext);

        // For example, camera (40) maps to CAMERA, so onGranted fires at once if the app already
        // holds it.
        boolean havePermission = isHavePermission(getPermissionsFromCode());
        if(havePermission){
            resultListener.onGranted();
        }else{
            // The intent carries only this flag; the request code and listener stay in this
            // singleton.
            boolean rejectForever = isRejectForever(getPermissionsFromCode());
            Intent intent = new Intent(context, RequestPermissionsActivity.class);
            intent.putExtra("boolean_rejectForever",rejectForever);
            context.startActivity(intent);
            // Passing zero for both animations shows the permission screen with no transition.
            context.overridePendingTransition(0, 0);
        }
    }

    /**
     * Title and body text shown to explain why a permission group is needed.
     */
    public class PermissionDes {
        public PermissionDes(String title, String des) {
            this.title = title;
            this.des = des;
        }

        public String title;
        public String des;
    }

    /**
     * Returns null for camera (40) and for any unknown code, so callers must handle a missing
     * description.
     */
    public PermissionDes getPermissionsDes() {
        Resources resources = mContext.getResources();
        switch (requestCode) {
            case storage_camera:
            case storage_album: {
                return new PermissionDes("存储与相机授权提示", resources.getString(R.string.permissions_tip_carmeastroage));
            }
            case storage_download:
                return new PermissionDes("存储授权提示", resources.getString(R.string.permissions_tip_storage));
            case location_receive_address:
            case location_receive_ems:
                return new PermissionDes("定位授权提示", resources.getString(R.string.permissions_tip_address));
            case read_phone_state:
                return new PermissionDes("手机状态授权提示", resources.getString(R.string.permissions_tip_phonestate));
            case cast_dlna_search:
                return new PermissionDes("投屏设备发现", resources.getString(R.string.permissions_tip_cast_dlna));
        }
        return null;
    }

    /**
     * 获取对应的请求码的权限string[]
     *
     * @return
     */
    public String[] getPermissionsFromCode() {
        // Logs at error level on every call, including the two calls made inside
        // requestPermission.
        Log.e(TAG,"------- requestCode = "+requestCode );
        // storage_download and storage_album share the storage pair, while storage_camera and
        // camera map to CAMERA alone. Any other code gives an empty array.
        switch (requestCode) {
            case storage_download:
            case storage_album: {
                return getStoragePermission();
            }
            case storage_camera:
            case camera: {
                return getCameraPermission();
            }
            case read_phone_state: {
                return getReadPhoneStatePermission();
            }
            case location_receive_address:
            case location_receive_ems: {
                //定位权限
                return getLocationPermission();
            }
            case cast_dlna_search:{
                return getDlnaCastSearchPermissions();
            }
            default:
                return new String[]{};
        }
    }

    private String[] getStoragePermission() {
        String[] perms;
        // Both branches return the same write/read external-storage pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {// Android 11
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return perms;
    }

    private String[] getCameraPermission() {
        String[] perms;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.CAMERA};
        } else {// Android 11
            perms = new String[]{Manifest.permission.CAMERA};
        }
        return perms;
    }

    private String[] getReadPhoneStatePermission(){
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    private String[] getLocationPermission() {
        String[] perms;
        perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        return perms;
    }

    private String[] getDlnaCastSearchPermissions(){
        String[] perms;
        // From API 33, Wi-Fi device discovery asks for NEARBY_WIFI_DEVICES; older versions ask for
        // fine and coarse location instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){ // 33
            perms = new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}; // Android 13
        }else{
            perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return perms;
    }

    private String TAG = "PermissionManager";
    /**
     * Returns true only when every listed permission is granted; a null or empty array also counts
     * as granted. Each denied permission is logged.
     */
    public boolean isHavePermission(String[] perms) {
        if ((perms == null) || (perms.length == 0)) {
            Log.e(TAG, "----------------判断的权限数量为0，");
            return true;
        }
        List<String> denyPermissionList = new ArrayList<>();
        for (String permission : perms) {
            int checkSelfPermission = ActivityCompat.checkSelfPermission(mContext, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "checkSelfPermission() " + permission + " = 无权限");
                denyPermissionList.add(permission);

                isRejectForever(permission);
            }
        }

        return denyPermissionList.size() > 0 ? false : true;
    }

    /**
     * Returns true as soon as one permission has a stored true state in SpManager; an empty
     * argument list returns false.
     */
    private boolean isRejectForever(String... permission) {
        boolean rejectForeverPermission = false;

        // 在全部权限列表中找到上次是否被选中【不再提示】checkbox座位是否拒绝 的标识
        for (int i = 0; i < permission.length; i++) {
            boolean permissionState = SpManager.getPermissionState(mSetting, permission[i]);
            if (permissionState) {
                rejectForeverPermission = true;
                break;
            }
        }
        return rejectForeverPermission;
    }

    private void getPermissionInSp(){

    }

    /**
     * This class only ever calls onGranted, and only when every permission is already held.
     */
    public interface PermissionResultListener {
        //授予权限
        public void onGranted();

        //拒绝权限
        public void onReject();
    }

    public PermissionResultListener getResultListener() {
        return resultListener;
    }
}
