/*
 * Hosts the main screen: a bottom bar of five tab views switches between five fragments in one
 * container, and the activity also loads server settings, a content type id and a countdown value.
 * On start it builds the tabs and fragments, then asks the server for the type list and system
 * info, and repeats the system info request 600 ms later along with an update check. System info
 * decides the centre logo and whether the box countdown timer runs. Event bus messages let other
 * screens change the recommend page type or start an avatar pick, album, crop and result flow. The
 * status bar icon colour follows whichever fragment is current.
 */
package com.rentadex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcHomeBinding;
import com.rentadex.app.fragment.CollectFragment;
import com.rentadex.app.fragment.HomeLiveFragment;
import com.rentadex.app.fragment.MineFragment;
import com.rentadex.app.fragment.RankContentFragment;
import com.rentadex.app.fragment.recommend.RecommendFragment;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.PhotoChooseManager;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.view.HomeTabItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends BaseActivity<AcHomeBinding> {

    private HomeTabItemView[] homeTabItemViews;
    private Fragment[] fragments;
    private Fragment currentFragment;
    /**
     * Request code for the crop screen; onActivityResult tells it apart from ALBUM_REQUEST_CODE
     * (60) to know which step of the avatar flow just returned.
     */
    private int UPLOAD = 11111;
    RecommendFragment recommendFragment;
    private long backPressedTime = 0; // 上次返回键点击的时间戳

    /**
     * Registered in initView and removed in onDestroy, so back presses go through this
     * double-press check instead of closing the activity at once.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // A second press within 2000 ms of the stored time finishes; for example a press at t
            // and another at t+1500 exits, but a press at t+2500 only shows the toast again and
            // restarts the window from t+2500.
            if (backPressedTime + 2000 > System.currentTimeMillis()) {
                // 如果2秒内再次点击，退出应用
                finish();
            } else {
                // 第一次点击，显示提示
                ToastUtil.showShort(HomeActivity.this, "再按一次退出应用");
                backPressedTime = System.currentTimeMillis();
            }
        }
    };

    @Override
    protected void initHeadView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Emptying the bundle after super has written to it drops the saved fragment state, so a
        // recreated activity does not bring back old fragments and starts from the set that
        // initFragment builds.
        outState.clear();
    }

    @Override
    protected void initView() {
        // Pads the tab bar by the navigation bar height so the tabs sit above the system buttons;
        // the insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.llTabHost, (v, windowInsets) -> {
            Insets navBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBarInsets.bottom);
            return windowInsets;
        });
        // Asks for a fresh inset pass so the listener runs even if insets were already sent before
        // it was attached.
        ViewCompat.requestApplyInsets(mViewBinding.llTabHost);
        // initTab must run before initFragment, because initFragment marks homeTabItemViews[0] as
        // selected.
        initTab();
        initFragment();
        getType();
        getSystemInfo();
        getOnBackPressedDispatcher().addCallback(this, callback);
        // 延迟600ms再次获取系统信息并检查更新
        getWindow().getDecorView().postDelayed(() -> {
            getSystemInfo();
            NetApi.get().checkUpdate(this, false);
        }, 600);
    }

    // 动态根据当前 Fragment 调整状态栏图标颜色
    private void applyHomeStatusBarIconContrast() {
        Window window = getWindow();
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        if (controller == null) return;

        // 判断是否为推荐页
        boolean onRecommend = currentFragment instanceof RecommendFragment;
        // 推荐页使用浅色图标，其它页使用深色图标
        controller.setAppearanceLightStatusBars(!onRecommend);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面恢复时再次确保一次
        applyHomeStatusBarIconContrast();
    }

    /**
     * Receives a type string posted under the "watch_task" tag and passes it to the recommend
     * fragment; it relies on initFragment having already created recommendFragment.
     */
    @Subscriber(tag = "watch_task")
    private void onChooseClick(String type) {
        recommendFragment.setCurrentType(type);
    }

    private void getType() {
        getApiService().checkTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mErrorManager.serverSuccess(it)) {
                        Log.e(TAG, it.getData().toString());
                        List<CheckTypeBack> topBeans = it.getData();
                        // Every entry is checked, so if more than one name matches the fixed
                        // label, the last one's id is the one kept in typeId and in preferences.
                        for (CheckTypeBack back : topBeans){
                            if (back.name.equals("短剧")){
                                typeId = back.id;
                                SpManager.saveTypeId(mSetting, typeId);
                            }
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(it);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    private void getSystemInfo() {
        // NetApi may return a value at once, possibly null, and later call needUpdate; the UI is
        // refreshed only when isUpdate is true, and then the new bean replaces the stored one.
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {

            @Override
            public void needUpdate(boolean isUpdate, PlatFormBack typeBack) {
                if (isUpdate) {
                    platFormBack = typeBack;
                    checkCenterUi();
                }
            }
        }, false);
        // Applies the value returned right away so the centre icon appears without waiting for the
        // listener.
        if (platFormBack != null) {
            checkCenterUi();
        }
    }

    private void checkCenterUi() {
        // The countdown is fetched only when welfareEnabled is exactly 0; any other value leaves
        // countdownTime as it was.
        if (platFormBack.welfareEnabled == 0){
            getTime();
        }
        SpManager.saveFiling(mSetting, platFormBack.filing);
        SpManager.saveShareUrl(mSetting, platFormBack.shareUrl);
        // An empty logo falls back to the bundled drawable; otherwise Glide loads the URL with a
        // circle crop and uses the same drawable if loading fails.
        if (!TextUtils.isEmpty(platFormBack.logo)){
            RequestOptions options = new RequestOptions().placeholder(R.drawable.home_center);
            RequestOptions options1 = RequestOptions.circleCropTransform();
            Glide.with(mContext)
                    .load(platFormBack.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options1)
                    .error(R.drawable.home_center)
                    .into(mViewBinding.ivCenter);
        }else {
            mViewBinding.ivCenter.setImageResource(R.drawable.home_center);
        }
    }

    private void getTime() {
        getApiService().getBoxTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mErrorManager.serverSuccess(it)) {
                        // Even a response that passes serverSuccess is still checked for code 200
                        // before its data is trusted as a minute count.
                        if (it.getCode() == 200){
                            String time = it.getData();
                            // The server value is in minutes and is stored in seconds, for example
                            // "5" becomes 300; a value that is not an integer makes parseInt throw
                            // inside this callback.
                            countdownTime = Integer.parseInt(time) * 60;
                            createTimer();
                        }else if (it.getMsg() != null && !it.getMsg().contains("未获取用户信息")){
                            ToastUtil.showShort(mContext, it.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(it);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    private PhotoChooseManager photoChooseManager;
    private File currentImageFile;
    private String portraitLocalPath;
    private String typeId;

    /**
     * Seconds left in the countdown, read by other code; it is 0 once cancelTimer has run.
     */
    public int getCountdownTime() {
        return countdownTime;
    }

    private int countdownTime;
    private Timer timer;
    PlatFormBack platFormBack;

    /**
     * Any running timer is cancelled first, so repeated system info callbacks never leave two
     * timers decrementing the same counter.
     */
    private void createTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs on the Timer's own thread, not the main thread, with no initial delay and a 1000 ms
        // period; the first tick happens right away, so 300 reaches 0 after about 299 seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownTime--;
                if (countdownTime <= 0) {
                    cancelTimer();
                }
            }
        }, 0, 1000);
    }

    /**
     * Stops the timer, nulls it so createTimer and onDestroy can call this again without harm, and
     * forces the countdown to 0.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdownTime = 0;
        Log.e(TAG, "定时器取消----------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread would otherwise keep running after the activity is gone, and the back
        // callback is detached from the dispatcher.
        cancelTimer();
        callback.remove();
    }

    private void initTab() {
        homeTabItemViews = new HomeTabItemView[]{
                mViewBinding.tab1,
                mViewBinding.tab2,
                mViewBinding.tab3,
                mViewBinding.tab4,
                mViewBinding.tab5
        };
        // Each tab gets the same pair of colours; the tab view itself picks one according to its
        // selected state.
        final int WHITE_COLOR = ContextCompat.getColor(mContext, R.color.main_important_color);
        final int GREY_COLOR = ContextCompat.getColor(mContext, R.color.main_text_detail_color_night);
        for (int i = 0; i < homeTabItemViews.length; i++) {
            HomeTabItemView tabItem = homeTabItemViews[i];
            tabItem.setTextColor(WHITE_COLOR, GREY_COLOR);
            int finalI = i;
            tabItem.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    boolean selectStatus = tabItem.getSelectStatus();
                    // A tap on the tab that is already selected does nothing, so the current
                    // fragment is not hidden and shown again.
                    if (selectStatus) return;
                    tabItem.setSelectStatus(true);
                    // Deselects the other four tabs; the tapped one was already set to selected
                    // just above, and the index also selects the fragment at the same position.
                    changeTabStatus(finalI);
                    changeFragment(finalI);
                }
            });
        }
    }

    private void initFragment() {
        CollectFragment collectFragment = new CollectFragment();
        recommendFragment = new RecommendFragment();
        RankContentFragment rankContentFragment = new RankContentFragment();
        MineFragment mineFragment = new MineFragment();
        HomeLiveFragment homeLiveFragment = new HomeLiveFragment();
        // Array order must match the tab order in initTab: index 0 recommend, 1 live, 2 rank, 3
        // collect, 4 mine.
        fragments = new Fragment[]{
                recommendFragment,
                homeLiveFragment,
                rankContentFragment,
                collectFragment,
                mineFragment
        };
        // Only the first fragment is added here; the others are added lazily by changeFragment the
        // first time their tab is chosen.
        getSupportFragmentManager().beginTransaction().replace(R.id.homeTabContainer, fragments[0]).commit();
        currentFragment = recommendFragment;
        homeTabItemViews[0].setSelectStatus(true);
        // 初始完成后调整状态栏图标对比
        getWindow().getDecorView().post(this::applyHomeStatusBarIconContrast);
    }

    private void changeTabStatus(int pressIndex) {
        for (int i = 0; i < homeTabItemViews.length; i++) {
            if (i != pressIndex)
                homeTabItemViews[i].setSelectStatus(false);
        }
    }

    private void changeFragment(int pressIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments are hidden, not replaced, so each keeps its view and state once added.
        fragmentTransaction.hide(currentFragment);
        Fragment fragment = fragments[pressIndex];
        // A fragment that is already added is only shown again; adding it a second time would
        // fail.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.homeTabContainer, fragment);
        }
        fragmentTransaction.commit();
        currentFragment = fragment;
        // 切换后再调整状态栏图标对比
        getWindow().getDecorView().post(this::applyHomeStatusBarIconContrast);
    }

    @Override
    protected void bodyMethod() {
        photoChooseManager = PhotoChooseManager.getInstance();
    }

    /**
     * Started by a "choose_head_image" event; storage permission (request 12) must be granted
     * before the output file is made and the album is opened.
     */
    @Subscriber(tag = "choose_head_image")
    private void onChooseClick(boolean tag) {
        PermissionManager.getInstance().requestPermission(this, 12, new PermissionManager.PermissionResultListener() {
            @Override
            public void onGranted() {
                File dir = new File(Environment.getExternalStorageDirectory(), "pictures/head");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A timestamped name gives each pick its own file, which later becomes the crop
                // output.
                currentImageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                if (!currentImageFile.exists()) {
                    try {
                        currentImageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The album result returns to onActivityResult with ALBUM_REQUEST_CODE, which then
                // starts the crop step.
                photoChooseManager.startPhotoAlbum(mContext, ALBUM_REQUEST_CODE);
            }

            @Override
            public void onReject() {
                ToastUtil.showLong(mContext, "无存储权限，该功能无法使用");
            }
        });
    }

    private int ALBUM_REQUEST_CODE = 60;
    private int ZOOM_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked image goes to the system crop action, which writes its result into
                // currentImageFile.
                Intent intentCrop = new Intent("com.android.camera.action.CROP");
                intentCrop.setDataAndType(data.getData(), "image/*");
                // 设置裁剪
                intentCrop.putExtra("scale", true);
                // Aspect 1:1 and output 560 by 560 give a square avatar image.
                intentCrop.putExtra("aspectX", 1);
                intentCrop.putExtra("aspectY", 1);
                intentCrop.putExtra("outputX", 560);
                intentCrop.putExtra("outputY", 560);
                intentCrop.putExtra("output", Uri.fromFile(currentImageFile));
                startActivityForResult(intentCrop, UPLOAD);
            }
        } else if (requestCode == UPLOAD) {
            if (resultCode == RESULT_OK) {
                // Only a successful crop posts the file path under "choose_head_image_success" for
                // listeners; a cancelled crop posts nothing.
                EventBus.getDefault().post(currentImageFile.getAbsolutePath(), "choose_head_image_success");
            }
            Log.e(TAG, "portraitLocalPath = " + portraitLocalPath);
        }
    }

    /**
     * Looks up the MediaStore DATA column for the Uri and returns the first row's value; it
     * returns null if the query finds no row or throws, and the cursor is closed in every case.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
