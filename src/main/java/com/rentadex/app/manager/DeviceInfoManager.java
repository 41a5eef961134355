/*
 * Creates, reads and writes a device identifier. createOnlyDeviceId hashes a random UUID, the
 * current time and a random int with MD5. The two readDeviceInfoFromSd overloads recover an id in
 * two ways: one reads it from the last line of a given file, the other takes it from a file name
 * in the storage root. saveDeviceIdInSD writes an id as the whole content of a file.
 */
package com.rentadex.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.library.net.http.ApiFactory;
import com.library.net.util.MD5Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.UUID;

public class DeviceInfoManager {

    private Context mContext;
    private SharedPreferences mSetting;
    private String TAG = "DeviceInfoManager";

    public DeviceInfoManager(SharedPreferences preference,Context context){
        mSetting = preference;
        mContext = context;
    }

    /**
     *
     * create only keys based on uuid + (currentTimeMillis) + (random(1000000).nextInt())
     **/
    public String createOnlyDeviceId(){
        UUID uuid = UUID.randomUUID();
        long currentTimeMillis = System.currentTimeMillis();
        int next = new Random(1000000).nextInt();
        String s1 = uuid.toString() + currentTimeMillis + next;
        // The joined string of UUID text, millisecond time and int is passed through MD5, so the
        // id is a digest rather than the raw parts.
        String s = MD5Tools.MD5(s1);

        return s;
    }

    /**
     * Reads the file line by line and keeps only the last line, so a file with several lines
     * yields its final one. Every line read is also copied into ApiFactory.onlyDeviceId, which
     * ends up holding that same last line. An empty file or an IOException gives an empty string.
     */
    public String readDeviceInfoFromSd(File file) {
        String lineTxt = "";
        String deviceId = "";
        try {
            InputStreamReader fileReader = new InputStreamReader(new FileInputStream(file));
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            while ((lineTxt = bufferedReader.readLine()) != null) {
                Log.e(TAG,"---- lineTxt onlyDeviceId = " + lineTxt);
                ApiFactory.onlyDeviceId = lineTxt;
                deviceId = lineTxt;
            }

            bufferedReader.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 读取手机中sd卡根目录下的设备id信息，去掉wpb21mea的前缀
     * @return 去掉前缀的deviceId
     */
    public String readDeviceInfoFromSd() {
        File root = new File("/sdcard/");
        String deviceId = "";
        File files[] = root.listFiles();
        // listFiles returns null when the directory can't be read
        if (files == null) {
            return deviceId;
        }
        // Each matching file overwrites deviceId, so when several files start with the prefix, the
        // last one in listFiles order wins. For example, "wpb21meaABC" gives "ABC". replace
        // removes every occurrence of the prefix, not just the leading one.
        for (int i=0;i<files.length;i++){
            File file = files[i];
            if (file.isFile() && file.getName().startsWith("wpb21mea")){
                Log.e(TAG,"---- " + files[i].getAbsolutePath() + "; getName = " + file.getName());
                deviceId = file.getName().replace("wpb21mea","");
                Log.e(TAG,"---- 本地读取文件名，替换后的deviceId = " + deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Writes the id as the file's whole content and replaces any earlier file. The path is built
     * by plain concatenation, so filePath must end with a separator. getBytes uses the platform
     * default charset.
     */
    private void saveDeviceIdInSD (String deviceID,
            String filePath, String fileName) {
        StringBuffer str = new StringBuffer();
            str.append(deviceID);
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            FileOutputStream fout = new FileOutputStream(filePath + fileName);
            byte[] bytes = str.toString().getBytes();
            fout.write(bytes);
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
