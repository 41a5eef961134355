/*
 * Builds the home recommend screen: it sets up the tabs and pager, shows rotating hot search
 * words, and runs the interstitial ad flow. loadLazyDate starts four independent requests: system
 * config for the welfare icon, the recommend types for the tabs, the user info that drives the ad
 * checks, and the hot search words. Each word is shown in the search box and MyHandler posts the
 * next one 3 seconds later. The ad flow shows the startup interstitial first; when it closes, it
 * moves on to the index interstitial, which a Timer can repeat every value2 minutes. While an
 * interstitial is up, a transparent view over the activity content swallows touches; onDestroy
 * cancels the timer, removes that view and disposes the type request.
 */
package com.rentadex.app.fragment.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.HotSearchBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.RecommendTypeBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.rentadex.app.R;
import com.rentadex.app.activity.BingeWatchActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.MoneyActivity;
import com.rentadex.app.activity.NewLoginPhoneActivity;
import com.rentadex.app.activity.SearchActivity;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LazyViewPager2BaseFragment;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.FmRecommendBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendFragment extends LazyViewPager2BaseFragment<FmRecommendBinding> {

    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Handler for the hot-word rotation and for moving timer work onto the thread whose looper it
     * was created with, the thread that constructs the fragment.
     */
    private MyHandler myHandler = new MyHandler(this);
    private static class MyHandler extends Handler {
        /**
         * Held weakly so a pending delayed message does not keep a destroyed fragment reachable.
         */
        private final WeakReference<RecommendFragment> fragmentRef;

        public MyHandler(RecommendFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has been collected the message is dropped, and no further word is
            // scheduled.
            RecommendFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.loadNextHotWords();
            }
        }
    }

    /**
     * Id of the startup interstitial, set by checkAd or by the guest path of loadLazyDate and read
     * by showAd.
     */
    public String mMediaId2;
    /**
     * Replaced on each hot-search callback; loadNextHotWords indexes it modulo its size.
     */
    private List<HotSearchBack> hotSearchList;
    /**
     * Grows without reset; only its remainder modulo the list size matters.
     */
    private int showSearchIndex;
    /**
     * Filled either from the cached value getSystemInfo returns or from the network callback;
     * initBottomUi reads it.
     */
    private PlatFormBack platFormBack;
    private UserInfoBean userInfoBean;
    private Timer timer;
    /**
     * Seconds left before the index interstitial shows again; the Timer thread decrements it once
     * per second.
     */
    private int countdownTime; // 倒计时秒数
    /**
     * Interval in minutes of the index interstitial: above 0 it repeats, for example 3 gives
     * countdownTime 180; 0 shows it once; below 0 shows nothing.
     */
    private int value2;
    private LoadService loadService;
    /**
     * Tab titles: entry 0 is the recommend tab, then one per type. Built in initViewPagerList, so
     * setCurrentType needs getType to have succeeded first.
     */
    private String[] tabTitles;
    private View adTouchBlocker; // 插屏广告显示期间的透明触摸拦截层

    @Override
    protected void initView() {
        // Pads the header top by the status bar height so its content sits below the status bar.
        View headerContent = mViewBinding.recommendHeaderContent;
        ViewCompat.setOnApplyWindowInsetsListener(headerContent, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingStart(), bars.top, v.getPaddingEnd(), v.getPaddingBottom());
            // The insets are returned unconsumed, so other views still receive them.
            return windowInsets;
        });
        // Asks for a fresh insets pass, in case insets were already dispatched before the listener
        // was set.
        ViewCompat.requestApplyInsets(headerContent);

        // LoadSir wraps the pager. Reload shows the loading state and reruns all of loadLazyDate,
        // including the ad checks and the hot-word request.
        loadService = LoadSir.getDefault().register(mViewBinding.viewPagerList, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadLazyDate();
            }
        });
        mViewBinding.search.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Hands the currently shown hot word to the search screen as the CharSequence
                // extra "key".
                intent.putExtra("key", mViewBinding.keyWords.getText());
                startActivity(intent);
            }
        });
        mViewBinding.filter.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, BingeWatchActivity.class);
                startActivity(intent);
            }
        });

        mViewBinding.ivFuli.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Type 0 is sent to login, and so is a user not loaded yet, as on the Mine page.
                // On a first load the listener in loadLazyDate leaves this copy null, so NetApi's
                // cached user is read then.
                UserInfoBean user = userInfoBean != null ? userInfoBean : NetApi.get().getCacheUserInfo();
                if (user == null || user.userType == 0) {
                    ToastUtil.showShort(mContext, "当前为游客,请先登录");
                    Intent intent = new Intent(mContext, NewLoginPhoneActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MoneyActivity.class);
                    // Casts the host to HomeActivity, so this fragment must live in that activity;
                    // its countdown goes along as "time".
                    intent.putExtra("time", ((HomeActivity)getActivity()).getCountdownTime());
                    startActivity(intent);
                }
            }
        });

        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    protected void loadLazyDate() {
        // The four loads below do not depend on each other and complete in any order.
        getSystemInfo();
        getType();
        // A stored login token selects the logged-in path; without one the user is handled as a
        // guest of type 0.
        String loginHeaderToken = SpManager.getLoginHeaderToken(mSetting);
        if (!TextUtils.isEmpty(loginHeaderToken)){
            // getUserInfo returns the cached bean at once, possibly null, and calls back later.
            // Only network results replace the field and rerun checkAd, so checkAd can run once
            // for the cache and once more for the network.
            userInfoBean = NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean >() {
                @Override
                public void needUpdate(boolean isFromNet, UserInfoBean  userInfoBean) {
                    if (isFromNet) {
                        RecommendFragment.this.userInfoBean = userInfoBean;
                        checkAd();
                    }
                }
            },false);
            if (userInfoBean != null){
                checkAd();
            }
        }else {
            SpManager.saveUserType(mSetting, 0);
            // Guest path: the startup ad id is looked up, and the startup config is read with
            // NetApi's cached user.
            mMediaId2 = AdUtils.getAdId(AdUtils.APP_INSERT, AdUtils.START_UP_INSERT_ID, SpManager.getConfigIds(mSetting));
            String value = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.APP_INSERT, AdConfigUtils.START_UP, SpManager.getConfig(mSetting));
            if (!TextUtils.isEmpty(value)){
                // A positive startup value shows the startup ad, whose close callback then decides
                // the index ad. Otherwise the index value decides at once.
                int value1 = Integer.parseInt(value);
                if (value1 > 0){
                    showAd();
                }else {
                    value2 = parseAdConfig(AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting)));
                    if (value2 > 0){
                        // 显示首页插屏广告并开始倒计时
                        showAd2();
                        countdownTime = value2*60;
                        createTimer();
                    }else if (value2 == 0){
                        // 显示首页插屏广告
                        showAd2();
                    }
                }
            }else {
                // With no startup config, only the index config is checked, using the same rules
                // as value2.
                String value2 = AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting));
                if (!TextUtils.isEmpty(value2)){
                    int value3 = Integer.parseInt(value2);
                    if (value3 > 0){
                        // 显示首页插屏广告并开始倒计时
                        showAd2();
                        countdownTime = value3*60;
                        createTimer();
                    }else if (value3 == 0){
                        // 显示首页插屏广告
                        showAd2();
                    }
                }
            }
        }


        // The callback may fire with cached and then network data; each call swaps in the list and
        // shows a word immediately.
        NetApi.get().getHotSearch(new NetApi.BaseCacheBeanListener<List<HotSearchBack>>() {
            @Override
            public void needUpdate(boolean isFromNet, List<HotSearchBack> datas) {
                hotSearchList = datas;
                loadNextHotWords();
            }
        });
    }

    private void loadNextHotWords() {
        // An empty or missing list posts no message, which ends the rotation.
        if (hotSearchList == null || hotSearchList.isEmpty()) {
            return;
        }
        // For example, with 3 words and showSearchIndex 4 this shows the entry at index 1.
        String nextWords = hotSearchList.get(showSearchIndex % hotSearchList.size()).value;
        mViewBinding.keyWords.setText(nextWords);
        showSearchIndex++;
        // Each shown word schedules the next after 3000 ms through MyHandler, which calls back
        // into this method.
        myHandler.sendEmptyMessageDelayed(0,3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating index ad so the Timer thread no longer posts into a destroyed
        // fragment.
        cancelTimer();
        hideAdTouchBlocker();
        if (typeDisposable != null) {
            typeDisposable.dispose();
        }
    }

    //开屏广告（插屏广告）
    private void showAd() {
        // 显示前加上拦截层，广告关闭后移除
        showAdTouchBlocker();
        // The lambda runs when the interstitial closes. It removes the blocker, then reads the
        // index config and either starts the repeating index ad, shows it once, or does nothing.
        AdvanceAdUtil.showInterstitial(getActivity(), mMediaId2, () -> {
            hideAdTouchBlocker();
            value2 = parseAdConfig(AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting)));
            if (value2 > 0){
                // 显示首页插屏广告并开始倒计时
                showAd2();
                countdownTime = value2*60;
                createTimer();
            }else if (value2 == 0){
                // 显示首页插屏广告
                showAd2();
            }
        });
    }
    //首页插屏广告
    private void showAd2(){
        // Reads the index config with NetApi's cached user rather than the userInfoBean field.
        String adConfig = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting));
        String adId = AdUtils.getAdId(AdUtils.APP_INSERT, AdUtils.INDEX_INSERT_AD_ID, SpManager.getConfigIds(mSetting));
        // Shows only when the index config is exactly "1" and the ad id is not "-1".
        if ("1".equals(adConfig) && !"-1".equals(adId)){
            // 显示前加上拦截层，广告关闭后移除
            showAdTouchBlocker();
            // The close callback removes the blocker added just above.
            AdvanceAdUtil.showInterstitial(getActivity(), adId,this::hideAdTouchBlocker);
        }
    }

    // 在页面最上层加一个吞掉所有触摸事件的透明层
    private void showAdTouchBlocker() {
        FragmentActivity activity = getActivity();
        // A missing or finishing activity gets no blocker.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // At most one blocker exists; a second call while one is shown adds nothing.
        if (rootView == null || adTouchBlocker != null) {
            return;
        }
        View blocker = new View(activity);
        blocker.setClickable(true);
        blocker.setFocusable(true);
        // Returning true consumes every touch, so nothing beneath reacts while the ad is up.
        blocker.setOnTouchListener((v, event) -> true);
        // Added last to the content FrameLayout, so it is drawn above everything and receives
        // touches first.
        rootView.addView(blocker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adTouchBlocker = blocker;
    }

    // 移除并释放透明拦截层
    private void hideAdTouchBlocker() {
        if (adTouchBlocker == null) {
            return;
        }
        // Removed from whichever parent holds it, and the field is cleared so the next show can
        // add a new one; a call with no blocker does nothing.
        ViewParent parent = adTouchBlocker.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adTouchBlocker);
        }
        adTouchBlocker = null;
    }

    /**
     * Selects the first tab whose title equals name; if none matches, the selection is left
     * unchanged.
     */
    public void setCurrentType(String name) {
        for (int i = 0; i < tabTitles.length; i++) {
            if (name.equals(tabTitles[i])) {
                mViewBinding.tabLayout.getTabAt(i).select();
                break;
            }
        }
    }
    private void checkAd() {
        // Needs userInfoBean to be non-null; both callers check for that or pass a network result.
        SpManager.saveUserType(mSetting, userInfoBean.userType);
        mMediaId2 = AdUtils.getAdId(AdUtils.APP_INSERT, AdUtils.START_UP_INSERT_ID, SpManager.getConfigIds(mSetting));
        // With no startup ad id, the startup ad is skipped and only the index config decides.
        if (TextUtils.isEmpty(mMediaId2)){
            value2 = parseAdConfig(AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting)));
            if (value2 > 0){
                // 显示首页插屏广告并开始倒计时
                showAd2();
                countdownTime = value2*60;
                createTimer();
            }else if (value2 == 0){
                // 显示首页插屏广告
                showAd2();
            }
        }else {

            // An empty startup config parses to -1 and skips the startup ad; any value of 0 or
            // more, for example "0", shows it.
            int value = parseAdConfig(AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.START_UP, SpManager.getConfig(mSetting)));
            if (value >= 0){
                showAd();
            }else {
                value2 = parseAdConfig(AdConfigUtils.getAdConfig(userInfoBean, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, SpManager.getConfig(mSetting)));
                if (value2 > 0){
                    // 显示首页插屏广告并开始倒计时
                    showAd2();
                    countdownTime = value2*60;
                    createTimer();
                }else if (value2 == 0){
                    // 显示首页插屏广告
                    showAd2();
                }
            }
        }
    }
    /**
     * 创建定时器
     */
    private void createTimer() {
        // Cancels any earlier timer so only one countdown runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Starts immediately and repeats every second on the Timer's own thread. With value2 = 2,
        // countdownTime starts at 120, reaches 0 after about 120 ticks, then the ad is shown and
        // the count restarts at 120.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownTime--;
                if (countdownTime <= 0) {
                    cancelTimer();
                    // 倒计时结束，在主线程显示首页插屏广告
                    myHandler.post(() -> showAd2());
                    // cancelTimer has just zeroed the count, so it is reloaded from value2 before
                    // a new timer is scheduled.
                    countdownTime = value2*60;
                    createTimer();
                }
            }

        }, 0, 1000); // 立即开始执行，每隔1秒执行一次
    }
    /**
     * 取消定时器
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Zeroes the count so a cancelled countdown leaves no leftover seconds.
        countdownTime = 0;
        Log.e(TAG,"定时器取消----------");
    }


    // An empty config is treated as a negative value, which shows nothing.
    private int parseAdConfig(String value) {
        // Empty or null becomes -1, the "show nothing" case. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException, which nothing here catches.
        return TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
    }

    private void getSystemInfo() {
        //查询系统配置
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {

            @Override
            public void needUpdate(boolean isFromNet, PlatFormBack data) {
                if (isFromNet) {
                    platFormBack = data;
                    initBottomUi();
                }
            }
        },false);
        if (platFormBack != null){
            initBottomUi();
        }
    }

    private void initBottomUi() {
        // Loads the welfare image, caching both original and transformed data on disk, and falls
        // back to the bundled icon on error.
        Glide.with(mContext)
                .load(platFormBack.welfareImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_fuli)
                .into(mViewBinding.ivFuli);
        // welfareEnabled 0 shows the icon; any other value hides it.
        if (platFormBack.welfareEnabled == 0){
            mViewBinding.ivFuli.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.ivFuli.setVisibility(View.GONE);
        }
    }


    List<RecommendTypeBack> recommendTypeBeans = new ArrayList<>();
    private int adCount = 1;
    private Disposable typeDisposable;
    private void getType() {

        // The disposable is kept so onDestroy can cancel the request. The call runs on the io
        // scheduler and results arrive on the main thread.
        typeDisposable = getApiService().recommendType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On success the type list is replaced and the whole pager is rebuilt. A
                    // server error goes to the error manager and leaves the loading state as it
                    // is.
                    if (mErrorManager.serverSuccess(response)) {
                        recommendTypeBeans = response.getData();
                        initViewPagerList();
                    }else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    // A network failure shows the LoadSir error page, whose reload reruns
                    // loadLazyDate.
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");

                });
    }

    private void initViewPagerList() {
        List<Fragment> fragments = new ArrayList<>();
        HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
        fragments.add(recommendFragment);
        // The title array has one slot more than the type list, matching the fragment list. For
        // example, 2 types give 3 pages and titles.
        tabTitles = new String[recommendTypeBeans.size()+1];
        tabTitles[0] = "推荐";
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
           HomeOtherFragment homeCheckFragment =  new HomeOtherFragment();
            Bundle args = new Bundle();
            // "index" is the position within the type list, so page i+1 gets index i.
            args.putInt("index",i);
            args.putString("name",recommendTypeBeans.get(i).name);
            args.putString("typeId",recommendTypeBeans.get(i).id);
            homeCheckFragment.setArguments(args);
            fragments.add(homeCheckFragment);
            tabTitles[i+1] = recommendTypeBeans.get(i).name;
        }
        MyFragmentAdapter mAdapter = new MyFragmentAdapter(this, fragments);
        ((FmRecommendBinding) mViewBinding).viewPagerList.setAdapter(mAdapter);
        ((FmRecommendBinding) mViewBinding).viewPagerList.setOffscreenPageLimit(1);

        // attach viewPager2 date
        TabLayoutMediator mediator = new TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPagerList, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Sets the plain text title; the loop below replaces each tab with a custom view.
                tab.setText(tabTitles[position]);
            }
        });
        mediator.attach();
        // The listener styles tabs through tab_title and vw_tag in each tab's custom view, which
        // the loop below installs. Selected tabs get 18sp bold white with the marker shown;
        // unselected tabs get 14sp translucent white with the marker hidden.
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                TextView tabTitle = layout.findViewById(R.id.tab_title);
                tabTitle.setTextSize(18);
                tabTitle.setTextColor(0xFFFFFFFF);
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                View tag = layout.findViewById(R.id.vw_tag);
                tag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                TextView tabTitle = layout.findViewById(R.id.tab_title);
                tabTitle.setTextSize(14);
                tabTitle.setTextColor(Color.parseColor("#B3FFFFFF"));
                tabTitle.setTypeface(Typeface.DEFAULT);
                View tag = layout.findViewById(R.id.vw_tag);
                tag.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 为每个Tab设置自定义视图
        mViewBinding.tabLayout.getTabAt(0).select();
        // Builds each tab's custom view from its current selected state, since the listener only
        // reacts to later changes.
        for (int i = 0; i < mViewBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated without a parent; setCustomView attaches it to the tab.
                View tabTop = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_tablayout, null);
                TextView tabTitle = tabTop.findViewById(R.id.tab_title);
                View tag = tabTop.findViewById(R.id.vw_tag);
                tabTitle.setText(tabTitles[i]);
                if (tab.isSelected()){
                    tag.setVisibility(View.VISIBLE);
                    tabTitle.setTextColor(0xFFFFFFFF);
                    tabTitle.setTextSize(18);
                }else {
                    tag.setVisibility(View.INVISIBLE);
                    tabTitle.setTextSize(14);
                    tabTitle.setTextColor(Color.parseColor("#B3FFFFFF"));
                }
                tab.setCustomView(tabTop);
            }
        }
        // Switches LoadSir from the loading or error state to the pager content.
        loadService.showSuccess();
    }

    /**
     * Hands out the prebuilt fragments by position and is tied to this fragment's lifecycle
     * through super(fragment).
     */
    public class MyFragmentAdapter extends FragmentStateAdapter {
        List<Fragment> fragments;

        public MyFragmentAdapter(Fragment fragment, List<Fragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance each time for a position, so pages keep the arguments set
            // in initViewPagerList.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
