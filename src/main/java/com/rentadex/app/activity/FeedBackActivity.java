/*
 * Collects a feedback message, a contact phone number and at most one picture from the album, then
 * sends them to the server. The add button checks storage permissions, opens the album, and
 * onActivityResult keeps the chosen path in albumResult and shows a preview. Send validates the
 * input and calls release. With no picture, release calls feedBack directly. Otherwise doUpload
 * first posts the file to the file host and keeps the returned address in url, then feedBack
 * submits it as img. The delete button clears albumResult and url together. A three-slot picture
 * grid adapter shares paramLocalBannerPicsArr and clickPosition with the camera branch of
 * onActivityResult.
 */
package com.rentadex.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.library.net.bean.FeedBackBody;
import com.library.net.http.ApiService;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcFeedbackBinding;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.BitmapUtils;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.PhotoChooseManager;
import com.rentadex.app.util.PicassoRoundTransform;
import com.rentadex.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedBackActivity extends BaseActivity<AcFeedbackBinding> {

    private PhotoChooseManager photoChooseManager;
    /**
     * Absolute path of the next .jpg, assigned before the camera or album is launched so the
     * camera result handler can read it back.
     */
    private String cameraFilePath;
    /**
     * Path of the picture picked from the album. Empty or null means release sends the feedback
     * without uploading anything.
     */
    private String albumResult;
    /**
     * Image address returned by the upload. feedBack copies it into the body only when it is
     * non-empty.
     */
    private String portraitLocalPath;
    /**
     * Path returned by the crop step. It is normalised to an empty string when the crop yields
     * nothing.
     */
    private String url;

    /**
     * Fixes both the length of the slot array and the adapter's item count at three.
     */
    private final int MAX_TITLE_PIC = 3;
    /**
     * Index of the grid slot last tapped. It stays -1 until a slot is tapped, and the camera
     * branch uses it as an array index.
     */
    private int clickPosition = -1;
    /**
     * One local path per grid slot. Null and empty both mean an empty slot, because every check
     * uses TextUtils.isEmpty or tests for both.
     */
    private String[] paramLocalBannerPicsArr = new String[MAX_TITLE_PIC];
    /**
     * Per-slot entries keyed by slot index. The only write here stores an empty string when a
     * slot's picture is deleted.
     */
    private Map<Integer, String> urls = new HashMap<>();

    private List<String> uploadPicList = new ArrayList<>();
    private List<String> uploadPicTypeList = new ArrayList<>();

    private final String pic_type_banner = "feedback";
    private final String separator = ",";

    /**
     * Grid adapter over paramLocalBannerPicsArr, refreshed by the camera branch of
     * onActivityResult.
     */
    private BannerAdapter bannerAdapter;

    //相机拍照回调code ==50
    private int CAMERA_REQUEST_CODE = 50;
    //图片相册回调code ==60
    private int ALBUM_REQUEST_CODE = 60;
    //图片裁剪回调code ==100
    private int ZOOM_REQUEST_CODE = 100;

    /**
     * Sets up every listener of the screen: back, text counter, add picture, delete picture and
     * send.
     */
    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("反馈与帮助");
        // Keeps the counter label in step with the text. Typing "abc" shows "3/200", and clearing
        // the field shows "0/200". The 200 is only label text; this listener does not limit the
        // length.
        mViewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mViewBinding.tvCount.setText("0/200");
                } else {
                    mViewBinding.tvCount.setText(String.format("%d/200", s.toString().length()));
                }
            }
        });
        mViewBinding.ivAdd.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Opens the album only when both read and write storage are already granted.
                // Otherwise it asks through PermissionManager with request code 11 and opens the
                // album on grant, or shows a long toast on refusal.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startAlbum();
                } else {
                    PermissionManager.getInstance().requestPermission(mActivity,
                            11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    startAlbum();
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(mContext, "无存储权限，该功能无法使用");
                                }
                            });
                }

            }
        });
        mViewBinding.ivDelete.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Clears both the picked path and any uploaded address, so a later send skips the
                // upload and sends no img. INVISIBLE hides the preview but keeps its space in the
                // layout.
                url = "";
                albumResult = "";
                mViewBinding.rlPhoto.setVisibility(View.INVISIBLE);
            }
        });
        mViewBinding.llSend.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                //判断非空  判断格式
                if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入问题或意见");
                    return;
                }
                if (TextUtils.isEmpty(mViewBinding.etPhone.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入联系方式");
                    return;
                }
                boolean phoneNumber = ADKSystemUtils.isPhoneNumber(mViewBinding.etPhone.getText().toString());
                if (!phoneNumber) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                // Reached only when the content is non-empty and the phone passes
                // ADKSystemUtils.isPhoneNumber.
                release();
            }
        });
    }

    @Override
    protected void initView() {
        // Must run before any listener calls startCamera or startAlbum, since both use
        // photoChooseManager.
        photoChooseManager = PhotoChooseManager.getInstance();
    }

    @Override
    protected void bodyMethod() {

    }

    /**
     * 相机
     */
    private void startCamera() {
        // Builds a new file name from the current millisecond count, so a count of N gives "N.jpg"
        // in the picture directory. The path is stored in cameraFilePath before the camera starts
        // so the result handler can read it.
        String dirPath = BitmapUtils.getPicFileDir(mContext);
        String cameraFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirPath, cameraFileName);
        cameraFilePath = file.getAbsolutePath();
        photoChooseManager.startCamera(mContext, CAMERA_REQUEST_CODE, cameraFilePath);
    }

    /**
     * 相册
     */
    private void startAlbum() {
        // Also reserves a timestamped path in cameraFilePath. The album path itself comes back in
        // the result Intent.
        String dirPath = BitmapUtils.getPicFileDir(mContext);
        String cameraFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirPath, cameraFileName);
        cameraFilePath = file.getAbsolutePath();
        photoChooseManager.startPhotoAlbum(mContext, ALBUM_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code used to launch each picker. Codes this activity did not
        // issue fall through every branch.
        if (requestCode == CAMERA_REQUEST_CODE) { //相机返回
            Log.e(TAG, "相机拍摄的地址 = " + cameraFilePath);
            String path = cameraFilePath;

            // Writes the photo into the slot recorded by the last grid tap and redraws the grid to
            // show it.
            paramLocalBannerPicsArr[clickPosition] = path;
            bannerAdapter.notifyDataSetChanged();
            int count = 0;
            for (int i = 0; i < paramLocalBannerPicsArr.length; i++) {
                if (paramLocalBannerPicsArr[i] != null && !paramLocalBannerPicsArr[i].equals("")) {
                    count++;
                }
            }

        } else if (requestCode == ALBUM_REQUEST_CODE) {
            // A null Intent means nothing came back, for example when the picker is left without
            // choosing. Any earlier albumResult is kept.
            if (data == null) return;
            albumResult = photoChooseManager.getCameraOrAlbumResult(mContext, data);

            Log.e(TAG, "选择相册的地址 = " + albumResult);
            // Wraps the plain path in a file scheme Uri so the ImageView can load it, then reveals
            // the preview block.
            Uri uri = new Uri.Builder().scheme("file").path(albumResult).build();
            mViewBinding.iconPhoto.setImageURI(uri);
            mViewBinding.rlPhoto.setVisibility(View.VISIBLE);
        } else if (requestCode == ZOOM_REQUEST_CODE) {
            //相册裁剪返回
            portraitLocalPath = photoChooseManager.zoomResult(mContext);
            // An empty crop result is stored as "" and nothing further happens.
            if (TextUtils.isEmpty(portraitLocalPath)) {
                portraitLocalPath = "";
                return;
            }
            Log.e(TAG, "portraitLocalPath = " + portraitLocalPath);
        }
    }

    /**
     * When a picture is selected, feedBack is not called here but from the upload's success
     * callback, so url is already set when the body is built.
     */
    private void release() {
        if (TextUtils.isEmpty(albumResult)) {
            feedBack();
        } else {
            //上传图片
            doUpload(clickPosition, albumResult);
        }
    }

    /**
     * Shows a progress dialog that both callbacks close. Success shows a toast and finishes the
     * activity, a server-side failure goes to mErrorManager, and a network error shows a toast and
     * keeps the screen open.
     */
    private void feedBack() {
        CustomDialog.showProgressDialog(mContext);
        FeedBackBody backBody = new FeedBackBody();
        if (!TextUtils.isEmpty(url)) {
            backBody.img = url;
        }
        backBody.phone = mViewBinding.etPhone.getText().toString();
        backBody.content = mViewBinding.etContent.getText().toString();

        // The request runs on the IO scheduler and the callbacks run on the main thread, because
        // they touch dialogs, toasts and the activity.
        getApiService().feedBack(backBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CustomDialog.closeProgressDialog();
                    if (mErrorManager.serverSuccess(response)) {
                        ToastUtil.showShort(mContext, "反馈成功");
                        finish();
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    private void doUpload(int clickPosition, String path) {
        CustomDialog.showProgressDialog(mContext);
        //创建一个临时文件将文件地址传进去
        File file = new File(path);
        //创建一个请求体，封装文件的参数类型和文件地址
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        //上传文件
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        //定义超时时间
        int TIME_OUT_SECNOD = 15;
        // Connect, read and write each time out after 15 seconds for this upload client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS);

        //获取网络请求的对象
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(HttpHost.fileHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        // The service is created per call from this upload-only Retrofit instance, so its requests
        // go to fileHost.
        ApiService service = retrofit.create(ApiService.class);
        //开始发送请求
        service.uploadOss(filePart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CustomDialog.closeProgressDialog();
                    if (mErrorManager.serverSuccess(response)) {
                        // On success the response message carries the stored image address.
                        // Keeping it in url before calling feedBack puts it in the body as img. A
                        // failed upload never reaches feedBack.
                        url = response.getMsg();
                        feedBack();
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Always shows three square slots. An empty slot shows the add icon and opens the album after
     * the permission check. A filled slot shows the picture with rounded corners and a delete
     * button.
     */
    private class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

        private final int imageViewWidth;

        public BannerAdapter() {
            DisplayMetrics dm = ADKDisplayUtil.getDisplayMetrics(mContext);
            int widthPixels = dm.widthPixels;
            int marginPadding = 32;
            int px = ADKDisplayUtil.dip2px(mContext, marginPadding);
            // Each slot is a fifth of the screen width after 32dp of margin. At 1080px and density
            // 3, 32dp is 96px, so (1080 - 96) / 5 = 196px after integer division.
            imageViewWidth = (widthPixels - px) / 5;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_product, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String picPath = paramLocalBannerPicsArr[position];
            if (TextUtils.isEmpty(picPath)) {
                holder.btnDelete.setVisibility(View.INVISIBLE);
                holder.imgPic.setImageResource(R.drawable.ic_add_pic);
                holder.itemView.setOnClickListener(new OnClickListenerImpl() {
                    @Override
                    public void click(View v) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // Records which slot was tapped before opening the picker, in both the
                            // already-granted path and the granted-later path.
                            clickPosition = position;
                            startAlbum();
                        } else {
                            PermissionManager.getInstance().requestPermission(mActivity,
                                    11, new PermissionManager.PermissionResultListener() {
                                        @Override
                                        public void onGranted() {
                                            clickPosition = position;
                                            startAlbum();
                                        }

                                        @Override
                                        public void onReject() {
                                            ToastUtil.showLong(mContext, "无存储权限，该功能无法使用");
                                        }
                                    });
                        }
                    }
                });
            } else {
                Picasso.with(mContext)
                        .load(new File(picPath))
                        .transform(new PicassoRoundTransform())
                        .into(holder.imgPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setOnClickListener(new OnClickListenerImpl() {
                    @Override
                    public void click(View v) {
                        // Clears the slot with "" rather than null; both render as empty.
                        // notifyDataSetChanged rebinds every slot, so this one goes back to the
                        // add icon.
                        paramLocalBannerPicsArr[position] = "";
                        urls.put(position, "");
                        notifyDataSetChanged();
                        int count = 0;
                        for (int i = 0; i < paramLocalBannerPicsArr.length; i++) {
                            if (!(paramLocalBannerPicsArr[i] == null || paramLocalBannerPicsArr[i].equals(""))) {
                                count++;
                            }
                        }
                    }
                });
                // Replaces the listener set when this holder showed an empty slot. A reused holder
                // with a picture then does not open the album.
                holder.itemView.setOnClickListener(new OnClickListenerImpl() {
                    @Override
                    public void click(View v) {

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count does not depend on how many slots are filled, so all three always render.
            return MAX_TITLE_PIC;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgPic;
            ImageView btnDelete;
            RelativeLayout layout;

            ViewHolder(View itemView) {
                super(itemView);
                imgPic = itemView.findViewById(R.id.imgPic);
                btnDelete = itemView.findViewById(R.id.btnDelete);
                layout = itemView.findViewById(R.id.layout);
                // The cast requires the view with id layout to sit inside a LinearLayout in
                // item_release_product. The width and height are set to the same value, so every
                // slot is square.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.width = imageViewWidth;
                layoutParams.height = imageViewWidth;
                layout.setLayoutParams(layoutParams);
            }
        }
    }
}
