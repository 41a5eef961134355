/*
 * Runs a take-or-pick, then crop, flow across activity results. startCamera or startPhotoAlbum
 * launches the source, the matching startZoomOn…Result call launches the system crop into a
 * timestamped file, and zoomResult decodes that file and saves it under the app's picture
 * directory. Both file names live on the instance, so the same instance must be kept from the
 * first call through zoomResult. Each launching method casts its context to Activity.
 */
package com.rentadex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

//打开相机或相册，并对选取的图片进行裁剪
public class PhotoChooseManager {
    private final String TAG = "PhotoChooseManager";
    private String originalPicFileName; //相机拍照后，源图文件所在的路径
    private String cutFileName; //裁剪后的文件名

    private PhotoChooseManager() {
        createCutFileName();//创建裁剪（裁剪后的）文件名
    }


    /**
     * Returns a new instance on every call, each with its own crop file name; it is not a shared
     * singleton.
     */
    public static PhotoChooseManager getInstance() {
        return new PhotoChooseManager();
    }

    //创建裁剪（裁剪后的）文件名
    //以时间戳创建一个文件名
    private void createCutFileName() {
        // Example: a clock of 1700000000000 gives /1700000000000.jpg; the leading slash lets
        // zoomResult append the name directly to a directory string.
        long currentTimeMillis = System.currentTimeMillis();
        cutFileName = "/" + currentTimeMillis + ".jpg";
    }

    public void startCamera(Context context, int requestCode, String saveFilePath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //添加访问Uri指定的媒体库的权限（读取的权限，写入的另一个权限）
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (TextUtils.isEmpty(saveFilePath)) {
            throw new RuntimeException("拍照保存的文件名，不能为空");
        } else {
            originalPicFileName = saveFilePath;
        }
        // The FileProvider authority must match a provider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri mOriginUri = FileProvider.getUriForFile(context.getApplicationContext(),
                "com.tool.docker.manual.youjiaProvider",
                new File(originalPicFileName));
        //添加保存路径到 intent 中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOriginUri);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public void startZoomOnCameraResult(Context context, int zoomRequestCode) {
        // Relies on originalPicFileName having been set by startCamera on this instance; on a
        // fresh instance it is null, and new File throws NullPointerException.
        File picture = new File(originalPicFileName);
        Uri mOriginUri = FileProvider.getUriForFile(context, "com.tool.docker.manual.youjiaProvider", picture);
        startPhotoZoom(context, mOriginUri, zoomRequestCode); //截图
    }

    public void startPhotoAlbum(Context context, int requestCode) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 2*1024*1024);
        ((Activity) context).startActivityForResult(intentFromGallery, requestCode);
    }

    public void startZoomOnAlbumResult(Context context, Intent data, int zoomRequestCode) {
        // A null result intent launches no crop.
        if (data != null) {
            Uri uri = data.getData();
            startPhotoZoom(context, uri, zoomRequestCode);
        }
    }

    //截图（使用系统自带的）
    private void startPhotoZoom(Context context, Uri uri, int zoomRequestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", "true");
        //宽高比设置成1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置输出大小
        intent.putExtra("outputX", 560);
        intent.putExtra("outputY", 560);
        //return-data 为true时，会直接返回bitmap数据，但是大图片会出现裁剪不可靠的现象，所以将其设置为false。
        intent.putExtra("return-data", false); //不返回图片数据

        String path = BitmapUtils.getSystemPhotoPath(); //裁剪后的文件保存在系统相册目录下
        // The crop writes to cutFileName under the system photo directory, and zoomResult later
        // reads that same path, so cutFileName must not change in between.
        File mOut = new File(path, cutFileName);
        Log.e(TAG, "---- 裁剪保存的路径 ---- file = " + mOut.getAbsolutePath());
        Uri imageUri = Uri.fromFile(mOut);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置输出的文件路径的uri
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString()); //输出图片格式
        ((Activity) context).startActivityForResult(intent, zoomRequestCode);
    }

    public String zoomResult(Context context) {
        InputStream is;
        String path = BitmapUtils.getSystemPhotoPath();
        Uri imageUri = FileProvider.getUriForFile(context.getApplicationContext(),
                "com.tool.docker.manual.youjiaProvider",
                new File(path, cutFileName));
        try {
            is = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The new name is made only after the cropped image is read, and the saved copy uses
            // it; a later zoomResult on this instance looks under the system photo path for that
            // new name.
            createCutFileName(); //生成新的文件名，用于保存到应用的图片目录
            boolean isSave = BitmapUtils.saveBitmapToFile(context, bitmap, cutFileName);
            if (isSave) {
                // Returns the saved path on success. A failed save or a crop file that cannot be
                // opened falls through to an empty string.
                return BitmapUtils.getPicFileDir(context) + cutFileName;
            } else {
                Log.e(TAG, "bitmap保存文件失败");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCameraOrAlbumResult(Context context, Intent data) {
        // data must be non-null here, unlike in startZoomOnAlbumResult, which checks it.
        Uri uri = data.getData(); //相机或相册返回的图片 Uri
        return FileUtils.getRealFilePath(context, uri); //取出路径
    }
}
