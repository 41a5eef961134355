/*
 * Heuristic checks for whether the app runs on an emulator or inside a multi-instance container,
 * each answering with an android.util.Pair whose first value is the verdict and whose second is a
 * reason text. isEmulator runs its checks in a fixed order and returns the first positive result,
 * drawing on build properties and on the text of /proc/cpuinfo read through a child process.
 * isMultipleOpen compares the app's private files path with a fixed list of package names. Both
 * entry points are static and keep no state between calls.
 */
package com.rentadex.app.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class EmulatorDetector2 {

    static String TAG = "EmulatorDetector2";
    // 已知多开工具的包名
    private static String[] multiplePackageNames = {"com.bly.dkplat", "com.by.chaos", "com.lbe.parallel",
            "com.excelliance.dualaid", "com.lody.virtual", "com.qihoo.magic", "com.dual.dualgenius","com.jiubang.commerce.gomultiple"};


    /**
     * A positive answer carries the reason from the first check that fired. A negative answer
     * always comes back as (false, ""), dropping any message a passing check produced.
     */
    public static Pair<Boolean, String> isEmulator(Context context) {
        Pair<Boolean, String> callNumberPair = isCallNumber(context);
        if (!callNumberPair.first) {
            return new Pair<>(true, "不能正常拨打电话");//不能拨打电话
        }
        // Build properties are checked before cpuinfo, so this in-process test can return before
        // any child process is started.
        Pair<Boolean, String> featuresPair = ifFeatures();
        if (featuresPair.first) {
            return featuresPair;
        }
        // Runs only when no build property matched; empty or unreadable cpuinfo also counts as an
        // emulator here.
        Pair<Boolean, String> cpuInfoPair = checkIsNotRealPhone();
        if (cpuInfoPair.first) {
            return cpuInfoPair;
        }

        return new Pair<>(false, "");
    }


    /**
     * 判断有无蓝牙
     */
    private static Pair<Boolean, String> notHasBlueTooth() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            return new Pair<>(true, "BluetoothAdapter为null");
        } else {
            String name = ba.getName();
            Log.e(TAG, "检测蓝牙！！！蓝牙名：" + name);
            if (TextUtils.isEmpty(name)) {
                return new Pair<>(true, "蓝牙名为空");
            } else {
                return new Pair<>(false, "");
            }
        }
    }

    /**
     * 判断是否有光传感器
     */
    private static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor8 = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor8) {
            Log.e(TAG, "未检测到光传感器");
            return true;
        } else {
            Log.e(TAG, "有光传感器!");
            return false;
        }
    }


    /**
     * resolveActivity only asks the PackageManager whether some activity would handle the dial
     * intent; nothing is launched.
     */
    private static Pair<Boolean, String> isCallNumber(Context context) {
        String url = "tel:123456";
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_DIAL);
        // 判断是否可以拨打电话（结果只记录日志，始终视为可以）
        boolean canCallPhone = intent.resolveActivity(context.getPackageManager()) != null;
        Log.e(TAG, "canCallPhone = " + canCallPhone);
        return new Pair<>(true, "");
    }


    /**
     * Handles three outcomes: empty text, which includes a failed read, means emulator; any
     * occurrence of intel or amd means emulator; anything else means a real device.
     */
    private static Pair<Boolean, String> checkIsNotRealPhone() {
        String cpuInfo = readComputerCpuInfo();
        Log.e(TAG, "cpuInfo = " + cpuInfo);
        if (TextUtils.isEmpty(cpuInfo)) {
            return new Pair<>(true, "未获取到cup信息");
        } else if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            return new Pair<>(true, "cpuInfo contains 'intel' or 'amd'");
            //模拟器的CPU信息
            //CPU : Intel(R) Core(TM) i7-7700HQ CPU @ 2.80GHz

        } else {
            return new Pair<>(false, "测试判断cpu型号为台式电脑cpu");
        }
    }


    /**
     * Runs cat on /proc/cpuinfo as a child process and returns its output, or an empty string when
     * starting or reading the process throws IOException.
     */
    private static String readComputerCpuInfo() {
        String result = "";

        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are joined without separators into one run of text, and the lowercasing
                // below makes the intel and amd checks case-insensitive.
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * 判断手机的一些 特征
     */
    private static Pair<Boolean, String> ifFeatures() {
        // Checks run top to bottom and the first match decides, with a reason that names the
        // property and pattern. FINGERPRINT is lowercased for the vbox and test-keys checks but
        // not for this generic prefix; the MODEL and MANUFACTURER checks are case-sensitive.
        if (Build.FINGERPRINT.startsWith("generic")) {
            return new Pair<>(true, "Build.FINGERPRINT startsWith 'generic'");
        } else if (Build.FINGERPRINT.toLowerCase().contains("vbox")) {
            return new Pair<>(true, "Build.FINGERPRINT contains 'vbox'");
        } else if (Build.FINGERPRINT.toLowerCase().contains("test-keys")) {
            return new Pair<>(true, "Build.FINGERPRINT contains 'test-keys'");
        } else if (Build.MODEL.contains("google_sdk")) {
            return new Pair<>(true, "Build.MODEL contains 'google_sdk'");
        } else if (Build.MODEL.contains("Emulator")) {
            return new Pair<>(true, "Build.MODEL contains 'Emulator'");
        } else if (Build.MODEL.contains("Android SDK built for x86")) {
            return new Pair<>(true, "Build.MODEL contains 'Android SDK built for x86'");
        } else if (Build.MANUFACTURER.contains("Genymotion")) {
            return new Pair<>(true, "Build.MANUFACTURER contains 'Genymotion'");
        } else if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return new Pair<>(true, "Build.BRAND startsWith 'generic' and Build.DEVICE startsWith 'generic'");
        } else if ("google_sdk".equals(Build.PRODUCT)) {
            return new Pair<>(true, "Build.PRODUCT equals 'google_sdk'");
        } else {
            return new Pair<>(false, "");
        }

    }


    /**
     * 判断是否开启了多开 true：开启
     */
    public static Pair<Boolean, String> isMultipleOpen(Context context) {
        // Only the files-path check is consulted. Its pair is returned when positive, and a fresh
        // (false, "") otherwise.
        Pair<Boolean, String> filePair = checkPrivateFilePath(context);
        Log.e(TAG, "checkPrivateFilePath = " + filePair.first);
        if (filePair.first) {
            return filePair;
        }
        return new Pair<>(false, "");
    }


    /**
     * 判断是否是多开的app
     *
     * @return true : 表示多开了，false ：表示没有
     */
    private static boolean multipleOpenApp(Context context) {
        if (context == null) {
            return false;
        }
        boolean multiple = false;
        int count = 0;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> pkgs = pm.getInstalledPackages(0);
            for (PackageInfo info : pkgs) {
                if (packageName.equals(info.packageName)) {
                    count++;
                }
            }
            if (count > 1) {
                multiple = true;
            }
        } catch (Exception e) {
            return false;
        }
        return multiple;
    }


    /**
     * 去判断包名 是否为已知的多开包名
     */
    private static Pair<Boolean, String> checkPrivateFilePath(Context context) {
        // Matches when the files directory path contains any listed package name as a substring,
        // and returns the first match in array order with that name at the end of the reason.
        String filesPath = context.getFilesDir().getPath();

        for (String vtpkg : multiplePackageNames) {
            if (filesPath.contains(vtpkg)) {
                return new Pair<>(true, "多开助手包名：" + vtpkg);
            }
        }
        return new Pair<>(false, "");
    }


}
