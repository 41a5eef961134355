/*
 * Supplies a stable device id, the codec and HMAC helpers that the encrypted detail request uses,
 * and the dialog shown for its code-555 reply. Encoding, decoding and both signatures all take
 * their key from the one constant through key(), so changing it breaks agreement with the server
 * for every call. getParamsRRRR and getNNNNN are inverses over the IV-prefixed layout, and hmac
 * backs both signature methods. Encoding and signing throw IllegalStateException on failure, while
 * decoding logs and returns an empty string.
 */
package com.rentadex.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.library.net.util.MD5Tools;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 设备 id 与加密详情接口（videoDetailNew）的编码、签名。
 * 协议（服务端做逆运算并校验）：K = KEY 的 UTF-8 字节（16 字节）。
 * - 编码 getParamsRRRR(p) = Base64(NO_WRAP)( IV(16 随机字节) || AES/CBC/PKCS5Padding(K, IV, UTF-8(p)) )；
 *   用于 body {"key":…}（DetailBodyBean 的 JSON）和请求头 snjm（版本号 "114"）；响应 data（code 555 时为 msg）同样编码，getNNNNN 解出。
 * - 请求头 sign = getSSSSSS(timestamp, s) = hex( HMAC-SHA256(K, timestamp + s) )，
 *   s 为 body 各字段按 key 字母序拼接 key+value（值为空则空，null 字段不在 JSON 中也不拼）；timestamp 为秒。
 * - 请求头 appsign = getApJS(ctx) = hex( HMAC-SHA256(K, 包名) )。
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    /**
     * Its UTF-8 bytes serve both as the AES key and as the HMAC key, so their count must be a
     * valid AES key length.
     */
    private static final String KEY = "rtdx-detail-k16!";
    private static final String DEVICE_ID = "device_id";

    /**
     * ANDROID_ID，取不到时用本地生成并保存的 id
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is preferred, and the stored fallback is read only when it comes back empty
        // or null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            id = sp.getString(DEVICE_ID, "");
            if (TextUtils.isEmpty(id)) {
                // A random UUID plus the current millis, hashed by MD5Tools, is generated once and
                // saved, so later calls return the same id.
                id = MD5Tools.MD5(UUID.randomUUID().toString() + System.currentTimeMillis());
                sp.edit().putString(DEVICE_ID, id).apply();
            }
        }
        return id;
    }

    /**
     * 编码
     */
    public static String getParamsRRRR(String params) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each call makes the same input encode differently each time.
            // The receiver reads the IV back from the first 16 bytes.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(params.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures are rethrown unchecked, so a caller building a request gets an exception
            // rather than a null body.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解码，无法解出时返回 ""
     */
    public static String getNNNNN(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are the IV and the rest is the ciphertext, mirroring
            // getParamsRRRR. Bad Base64, input shorter than 16 bytes or bad padding all throw and
            // end in the empty-string return.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decode failed: " + e);
            return "";
        }
    }

    /**
     * 签名
     */
    public static String getSSSSSS(String timestamp, String params) {
        // The timestamp comes first and the two strings are joined with no separator, so the other
        // side must concatenate in the same order.
        return hmac(timestamp + params);
    }

    /**
     * 应用签名
     */
    public static String getApJS(Context context) {
        // Only the package name is signed, so the value stays the same for a given package and
        // key.
        return hmac(context.getPackageName());
    }

    /**
     * code 555 时的提示
     */
    public static void showCDSDialog(Activity activity, String msg) {
        // A finishing activity is skipped because its window may already be going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static byte[] key() {
        // Builds a new array from the constant on every call.
        return KEY.getBytes(StandardCharsets.UTF_8);
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(), "HmacSHA256"));
            byte[] b = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                // x & 0xff widens the signed byte to 0..255 so that %02x prints exactly two
                // digits. The 32 HMAC bytes give 64 lowercase hex characters.
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
