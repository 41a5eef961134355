/*
 * Drives a search screen. Typed text is debounced, used to fetch suggestion tips from the API, and
 * the tips containing that text are shown in a list. Submitting (the search button, the keyboard
 * search action or tapping a tip) saves the term to a ";"-separated history in SpManager and opens
 * SearchInputActivity with a "word" extra. The screen also shows the stored history and the
 * server's hot-search terms as tappable chips, a banner ad gated by ad config, and a marquee that
 * flips between onStart and onStop. Suggestion state is shared through wholeList (raw tips from
 * the latest response) and list (filtered tips the adapter shows), and isEdit gates whether text
 * changes trigger a fetch.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.HotHintBack;
import com.library.net.bean.HotSearchBack;
import com.library.net.bean.SearchTipsBack;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.adapter.RcAdapterWholeChange;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcSearchBinding;
import com.rentadex.app.fragment.SearchRankFragment;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity<AcSearchBinding> {

    /**
     * Hot-search entries from the latest successful hotSearch response; each load replaces the
     * list rather than merging into it.
     */
    List<HotSearchBack> hotSearchBacks = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private List<HotHintBack> hintBacks = new ArrayList<>();
    /**
     * Created in initHeadView and handed to every SearchRankFragment, so the pages' lists share
     * one pool of recycled item views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Absolute value of the app bar's latest vertical offset, so a collapse of 120px stores 120
     * rather than -120.
     */
    private int appBarVerticalOffset;
    /**
     * Tab categories: index 0 is the synthetic "综合" entry with an empty id, followed by the server
     * types. Both the tab titles and the fragment arguments index into this list.
     */
    private List<CheckTypeBack> topBeans = new ArrayList<>();
    private RcAdapterWholeChange adapter;
    private String paramKey;
    /**
     * While false, the debounced text observer ignores changes. Tapping a tip clears it, and the
     * search and clear buttons set it back to true.
     */
    private boolean isEdit = true;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.tvSearch.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // The typed text wins; if it is blank, the hint is used, which is set from the
                // "key" intent extra below. With an empty field and hint "x" the term is "x"; with
                // neither, a toast is shown and nothing is saved.
                String searchStr = mViewBinding.etText.getText().toString().trim();
                if (TextUtils.isEmpty(mViewBinding.etText.getText().toString().trim())) {
                    searchStr = mViewBinding.etText.getHint().toString().trim();
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtil.showShort(mContext,"请输入搜索内容");
                        return;
                    }
                }
                ADKSystemUtils.hideKeyboard((Activity) mContext);
                // History is saved before the field is cleared and the next screen is started, so
                // onResume can redraw it when the user returns.
                saveSearchHistory(searchStr);
                mViewBinding.recyclerview.setVisibility(View.GONE);
                isEdit = true;
                mViewBinding.etText.setText("");
                Intent intent = new Intent(mContext, SearchInputActivity.class);
                intent.putExtra("word", searchStr);
                startActivity(intent);
            }
        });
        mViewBinding.ivSearchClear.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                isEdit = true;
                mViewBinding.etText.setText("");
                mViewBinding.ivSearchClear.setVisibility(View.GONE);
                mViewBinding.recyclerview.setVisibility(View.GONE);
                ADKSystemUtils.hideKeyboard(SearchActivity.this);
            }
        });

        mViewBinding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed, and it is routed through
                // performClick so there is a single submit path. Other actions return false, so
                // default handling continues.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    mViewBinding.tvSearch.performClick();
                    return  true;
                }
                return false;
            }
        });

        mViewBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Tapping a marquee item only swaps the marquee for the text field; the item's
                // text is not copied into the field.
                mViewBinding.marqueeView.setVisibility(View.GONE);
                mViewBinding.etText.setVisibility(View.VISIBLE);
            }
        });

        //清空搜索历史
        mViewBinding.ivClear.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // After the stored history is removed, showSearchHistory redraws the section so it
                // reflects the removal.
                SpManager.removeUnionSearchHistory(mSetting);
                showSearchHistory();
            }
        });
        mViewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Math.abs turns the negative collapse offset into a positive distance.
                appBarVerticalOffset = Math.abs(verticalOffset);
                mViewBinding.llSearch.setBackgroundColor(getResources().getColor(R.color.main_color_night));
            }
        });
        //设置缓存
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // An optional "key" extra becomes the hint, which the search button falls back to when the
        // field is blank.
        String key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key))
            mViewBinding.etText.setHint(key);
        mViewBinding.etText.setFocusable(true);
        mViewBinding.etText.setFocusableInTouchMode(true);
        mViewBinding.etText.requestFocus();
        // The keyboard is requested 200ms later on a Timer thread, after focus has been requested
        // above; the task runs once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mViewBinding.etText, 0);
            }
        }, 200);
        // Text changes are debounced by one second, so a fetch runs only after typing pauses.
        // skip(1) drops the first debounced value, normally the current text that RxTextView emits
        // on subscribe. observeOn delivers onNext on the main thread, where the views are touched.
        RxTextView.textChanges(mViewBinding.etText)
                .debounce(1, TimeUnit.SECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())//主线程作用
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (!isEdit) {
                            return;
                        }
                        // Non-empty text shows the clear icon and the list and fetches tips; empty
                        // text hides both without a request.
                        if (charSequence.toString().length() > 0) {
                            mViewBinding.ivSearchClear.setVisibility(View.VISIBLE);
                            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                            setWords(charSequence.toString());
                        } else {
                            mViewBinding.ivSearchClear.setVisibility(View.GONE);
                            mViewBinding.recyclerview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "对Error事件作出响应");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "对Complete事件作出响应");
                    }
                });
    }

    private void saveSearchHistory(String key) {
        // Stored history is one ";"-separated string. An exact match of key among its pieces stops
        // the save, so history "a;b" with key "b" is left unchanged, while key "c" is passed to
        // saveUnionSearchHistory. An empty store skips the check.
        String s = SpManager.getUnionSearchHistory(mSetting);
        if (!TextUtils.isEmpty(s)) {
            String[] split = s.split(";");
            for (int i = 0; i < split.length; i++) {
                if (key.equals(split[i])) {
                    return;
                }
            }
        }
        SpManager.saveUnionSearchHistory(mSetting,key);
    }

    private List<SearchTipsBack> wholeList = new ArrayList<>();
    private List<SearchTipsBack> list = new ArrayList<>();

    @Override
    protected void initView() {
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the shared list field; refreshUI later replaces it with a new
        // adapter over the same list.
        adapter = new RcAdapterWholeChange(SearchActivity.this, list);
        showSearchHistory();
        showHotSearch();
        setBanner();
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Closing the ad removes the ad views from content and hides the whole banner row.
                mViewBinding.content.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });
    }

    private void setWords(String word) {
        // A fresh wholeList per request means each response's tips replace earlier ones rather
        // than accumulating.
        wholeList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("value", word);
        getApiService().searchTips(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchTipsBack -> {
                    if (mErrorManager.serverSuccess(searchTipsBack)) {
                        // On success the tips are appended, then filtered against the word that
                        // was sent, not the field's current text.
                        wholeList.addAll(searchTipsBack.getData());
                        doChangeColor(word);
                    } else {
                        mErrorManager.serverResponseErrorHandler(searchTipsBack);
                    }
                    // The progress dialog is closed on success, on a server error and on a network
                    // failure alike.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                }).isDisposed();
    }

    private void refreshUI() {
        // Each refresh creates a new adapter and click listener, all backed by the same list
        // instance that doChangeColor fills.
        adapter = new RcAdapterWholeChange(SearchActivity.this, list);
        adapter.setOnItemClickListener(new RcAdapterWholeChange.onItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                mViewBinding.recyclerview.setVisibility(View.GONE);
                ADKSystemUtils.hideKeyboard((Activity) mContext);
                // isEdit is cleared before the text is set, so the observer ignores changes while
                // it is false. The performClick below then runs the normal submit with the tip's
                // value.
                isEdit = false;
                mViewBinding.etText.setText(list.get(pos).value);
                mViewBinding.etText.setSelection(list.get(pos).value.length());
                mViewBinding.tvSearch.performClick();
            }
        });
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setItemAnimator(null);
        // The list is shown only when filtering left at least one tip.
        if (list.size() > 0) {
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.recyclerview.setVisibility(View.GONE);
        }
    }

    private void doChangeColor(String text) {
        // list is cleared, then refilled from wholeList. Empty text keeps every tip; otherwise
        // only tips whose value contains the text are kept. For text "ab" and tips "abc", "xab"
        // and "xyz", both "abc" and "xab" stay.
        list.clear();
        if (text.equals("")) {
            list.addAll(wholeList);
            // refreshUI must run before setText because it replaces the adapter; text set on the
            // old adapter would be lost.
            refreshUI();
            adapter.setText(null);
        } else {
            for (SearchTipsBack bean : wholeList) {
                if (bean.value.contains(text)) {
                    list.add(bean);
                }
            }
            refreshUI();
            adapter.setText(text);
        }
    }

    private void setBanner() {
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(),AdConfigUtils.BANNER, AdConfigUtils.SEARCH, SpManager.getConfig(mSetting));
        // Only a config value of "1" shows the banner; any other value, including null, hides the
        // row.
        if(!"1".equals(isOpen)){
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        String adId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.SERACH_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
        // Width is the screen width less 16dp on each side; on a 1080px screen where 32dp is 96px
        // this gives 984px, with a height of 60dp.
        int width =  UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32);//内容与父布局左右各留16dp
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(this,mViewBinding.content, adId,width,height);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the history each time the screen resumes, picking up terms saved before
        // SearchInputActivity was opened.
        showSearchHistory();
    }
    private void getData() {
        getApiService().checkTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkTypeBackBaseResponse -> {
                    if (mErrorManager.serverSuccess(checkTypeBackBaseResponse)) {
                        Log.e(TAG, checkTypeBackBaseResponse.getData().toString());
                        // A synthetic "综合" category with an empty id is inserted ahead of the
                        // server types, so tab 0 covers all types.
                        CheckTypeBack bean = new CheckTypeBack();
                        bean.name = "综合";
                        bean.id = "";
                        topBeans.add(bean);
                        topBeans.addAll(checkTypeBackBaseResponse.getData());
                        setTabs();
                    } else {
                        mErrorManager.serverResponseErrorHandler(checkTypeBackBaseResponse);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });

    }

    private void setTabs() {
        // One SearchRankFragment is created per category; tab 0 gets an empty "type" argument and
        // each other tab gets its category id.
        fragments = new ArrayList<>();
        for (int i = 0; i < topBeans.size(); i++) {
            SearchRankFragment fragment = new SearchRankFragment();
            fragment.setRecycledViewPool(recycledViewPool);
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("type", "");
            } else {
                bundle.putString("type", topBeans.get(i).id);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        SearchFragmentAdapter adapter = new SearchFragmentAdapter(this);
        mViewBinding.viewPagerList.setAdapter(adapter);
        // Keeps two pages alive on each side of the current one.
        mViewBinding.viewPagerList.setOffscreenPageLimit(2);
        // attach creates the tabs from the pager's item count, so it must run before the loop
        // below that walks getTabCount.
        TabLayoutMediator mediator = new TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPagerList,
                (tab, position) -> tab.setText(topBeans.get(position).name));
        mediator.attach();
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection styling works on the custom tab view: bold title, main color and a
                // visible marker. Unselection reverses all three.
                View layout = tab.getCustomView();
                TextView tabTitle = layout.findViewById(R.id.tab_title);
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabTitle.setTextColor(getColor(R.color.main_text_color_night));
                layout.findViewById(R.id.vw_tag).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                TextView tabTitle = layout.findViewById(R.id.tab_title);
                tabTitle.setTypeface(Typeface.DEFAULT);
                tabTitle.setTextColor(getColor(R.color.main_text_detail_color_night));
                layout.findViewById(R.id.vw_tag).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each tab gets a custom view styled to match its current selection, since the listener
        // only restyles on later changes.
        for (int i = 0; i < mViewBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(i);
            if (null != tab) {
                View customView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_tablayout, null);
                TextView tabTitle = customView.findViewById(R.id.tab_title);
                View tag = customView.findViewById(R.id.vw_tag);
                tabTitle.setText(topBeans.get(i).name);
                if (tab.isSelected()) {
                    tabTitle.setTextColor(getColor(R.color.main_text_color_night));
                    tag.setVisibility(View.VISIBLE);
                    tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tabTitle.setTextColor(getColor(R.color.main_text_detail_color_night));
                    tag.setVisibility(View.INVISIBLE);
                    tabTitle.setTypeface(Typeface.DEFAULT);
                }
                tab.setCustomView(customView);
            }
        }
    }

    public class SearchFragmentAdapter extends FragmentStateAdapter {
        public SearchFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt fragment from the fragments field, so the pager's pages and
            // item count follow the list as last assigned in setTabs.
            return fragments.get(position);
        }
        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
    @Override
    protected void bodyMethod() {

    }

    private void showHotHit() {
        getApiService().getHotPlay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotHintBackBaseResponse -> {
                    if (mErrorManager.serverSuccess(hotHintBackBaseResponse)) {
                        // A 200 code is required on top of serverSuccess before the marquee is
                        // filled with each hint's name.
                        if (hotHintBackBaseResponse.getCode() == 200) {
                            hintBacks = hotHintBackBaseResponse.getData();

                            List<String> datas = new ArrayList<>();
                            for (HotHintBack back : hintBacks) {
                                datas.add(back.name);
                            }
                            mViewBinding.marqueeView.startWithList(datas);
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(hotHintBackBaseResponse);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });

    }

    /**
     * 获取热搜并控制热搜区域是否展示
     */
    private void showHotSearch() {
        getApiService().hotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchHistoryBackBaseResponse -> {
                    if (mErrorManager.serverSuccess(searchHistoryBackBaseResponse)) {
                        hotSearchBacks = searchHistoryBackBaseResponse.getData();

                        // The hot section is shown only for a 200 code with at least one entry.
                        // The old chips are cleared first, then each entry's value becomes a chip.
                        if (searchHistoryBackBaseResponse.getCode() == 200) {
                            // 有热搜内容
                            if (hotSearchBacks.size() > 0) {
                                mViewBinding.layoutHot.setVisibility(View.VISIBLE);
                                mViewBinding.hotContainer.removeAllViews();

                                for (int i = 0; i < hotSearchBacks.size(); i++) {
                                    View searchHistoryItemView = createSearchHistoryItemView(hotSearchBacks.get(i).value);
                                    mViewBinding.hotContainer.addView(searchHistoryItemView);
                                }
                            } else {
                                mViewBinding.layoutHot.setVisibility(View.GONE);
                            }
                        } else {
                            mViewBinding.layoutHot.setVisibility(View.GONE);
                        }
                    } else {
                        // On a server error, the section's visibility is left as it was.
                        mErrorManager.serverResponseErrorHandler(searchHistoryBackBaseResponse);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });

    }

    /**
     * 显示搜索历史
     */
    private void showSearchHistory() {
        String searchHistory = SpManager.getUnionSearchHistory(mSetting);
        if (TextUtils.isEmpty(searchHistory)) {
            mViewBinding.layoutSearchHistory.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutSearchHistory.setVisibility(View.VISIBLE);
            // Entries are added from last to first, so the last stored term appears first.
            String[] split = searchHistory.split(";");

            mViewBinding.searchContainer.removeAllViews();
            for (int i = split.length - 1; i >= 0; i--) {
                View searchHistoryItemView = createSearchHistoryItemView(split[i]);
                mViewBinding.searchContainer.addView(searchHistoryItemView);
            }
        }
    }

    /**
     * 创建一个搜索历史项的视图
     */
    private View createSearchHistoryItemView(String searchContent) {
        // Shared by the history and hot-search chips. A tap opens SearchInputActivity with the
        // chip's text as "word" without saving it to history.
        View view = View.inflate(mContext, R.layout.item_search_history, null);
        TextView txtSearchKey = (TextView) view.findViewById(R.id.txtSearchKey);
        txtSearchKey.setText(searchContent);

        txtSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchInputActivity.class);
                intent.putExtra("word", searchContent);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The marquee flips only while the activity is started, paired with startFlipping in
        // onStart below.
        mViewBinding.marqueeView.stopFlipping();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewBinding.marqueeView.startFlipping();
    }
}
