/*
 * Runs a search screen: typing in etContent triggers a debounced request for suggestion tips,
 * which are filtered and listed in the recycler view, while pressing search hides the list and
 * tells the selected tab's SearchFragment to load. Tabs come from the checkTypeList response, with
 * a "综合" entry with an empty id always placed first, and each entry gets one SearchFragment that
 * shares a single RecycledViewPool. Tab selection keeps index and fragment pointing at the visible
 * page, so a later search targets that page's type id. Picking a tip sets isEdit to false so that
 * filling the field does not start another lookup.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.SearchTipsBack;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.adapter.RcAdapterWholeChange;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcSearchinputBinding;
import com.rentadex.app.fragment.SearchFragment;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SearchInputActivity extends BaseActivity<AcSearchinputBinding> {

    /**
     * One SearchFragment per topBeans entry, in the same order, so pager position i shows the type
     * topBeans.get(i); setTabs rebuilds it and the pager adapter reads it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the selected tab; used with topBeans to choose the type id passed to
     * fragment.setData.
     */
    private int index;
    /**
     * Last submitted search text, trimmed; it is set only after the empty check passes and is what
     * gets saved to history.
     */
    private String paramKey;
    /**
     * wholeList holds the tips from the latest searchTips response, and list holds the filtered
     * subset that the adapter shows and that item clicks index into.
     */
    private List<SearchTipsBack> wholeList = new ArrayList<>();
    private List<SearchTipsBack> list = new ArrayList<>();
    private RcAdapterWholeChange adapter;

    /**
     * Tab categories: the "综合" entry with an empty id, followed by the server's entries in
     * response order.
     */
    private List<CheckTypeBack> topBeans = new ArrayList<>();
    /**
     * SearchFragment of the selected tab; it stays null until setTabs runs, so a search before the
     * categories load only saves history and switches views.
     */
    private SearchFragment fragment;

    private RecyclerView.RecycledViewPool recycledViewPool;
    private String keyword;

    /**
     * When false, onNext ignores text changes; a tip click clears it and only a search click sets
     * it back, so typing after picking a tip does not fetch tips until search is pressed.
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
                // Trimming first means input of only spaces counts as empty and shows the prompt
                // toast.
                if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入搜索内容");
                } else {
                    paramKey = mViewBinding.etContent.getText().toString().trim();
                    ADKSystemUtils.hideKeyboard((Activity) mContext);
                    saveSearchHistory(paramKey);
                    isEdit = true;
                    mViewBinding.recyclerview.setVisibility(View.GONE);
                    mViewBinding.llContent.setVisibility(View.VISIBLE);
                    if (fragment != null) {
                        // Reloads the visible page with its type id; for the first tab that id is
                        // the empty string from getData.
                        fragment.setData(topBeans.get(index).id, true);
                    }
                }
            }
        });
        mViewBinding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false and falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Going through tvSearch reuses its empty check, history saving and view
                    // switching instead of duplicating them.
                    mViewBinding.tvSearch.performClick();
                    return true;
                }
                return false;
            }
        });
        mViewBinding.ivClear.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Clearing the field emits a change, so after the debounce onNext hides the clear
                // icon and the tip list (provided isEdit is true).
                mViewBinding.etContent.setText("");
                ADKSystemUtils.hideKeyboard(SearchInputActivity.this);
            }
        });
        // textChanges emits the current text as soon as it subscribes, and initView then sets the
        // "word" extra. skip drops those values before debounce, so neither an untouched field nor
        // the prefilled word triggers a lookup, and the user's first text is kept. debounce waits
        // for 1 s without changes, so typing "abc" quickly gives one lookup for "abc". observeOn is
        // needed because onNext changes views.
        RxTextView.textChanges(mViewBinding.etContent)
                .skip(TextUtils.isEmpty(getIntent().getStringExtra("word")) ? 1 : 2)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (!isEdit) {
                            return;
                        }
                        // The text is not trimmed here, so a single space still requests tips,
                        // unlike the search button's check.
                        if (charSequence.toString().length() > 0) {
                            mViewBinding.ivClear.setVisibility(View.VISIBLE);
                            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                            mViewBinding.llContent.setVisibility(View.GONE);
                            setWords(charSequence.toString());
                        } else {
                            mViewBinding.ivClear.setVisibility(View.GONE);
                            mViewBinding.recyclerview.setVisibility(View.GONE);
                            mViewBinding.llContent.setVisibility(View.VISIBLE);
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
        // Created once and handed to every SearchFragment in setTabs, so tab lists can reuse one
        // another's row views.
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Returns the raw, untrimmed field text, which can differ from paramKey by surrounding spaces.
     */
    public String getEditText() {
        return mViewBinding.etContent.getText().toString();
    }

    @Override
    protected void bodyMethod() {
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("word");
        if (!TextUtils.isEmpty(keyword)) {
            // This programmatic setText is one of the emissions the skip count in initHeadView
            // accounts for.
            mViewBinding.etContent.setText(keyword);
            mViewBinding.etContent.setSelection(keyword.length());
        }
        // Asynchronous: the tabs and fragments only exist after the checkTypeList response arrives
        // and setTabs runs.
        getData();
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // This adapter is not attached to the recycler view; refreshUI replaces it with a new one
        // and attaches that.
        adapter = new RcAdapterWholeChange(this, list);
    }

    /**
     * Builds a fresh adapter over list on every call, wires item clicks, and shows the tip list
     * only when list has entries; otherwise the content area stays visible.
     */
    private void refreshUI() {
        adapter = new RcAdapterWholeChange(this, list);
        adapter.setOnItemClickListener(new RcAdapterWholeChange.onItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                mViewBinding.llContent.setVisibility(View.VISIBLE);
                mViewBinding.recyclerview.setVisibility(View.GONE);
                ADKSystemUtils.hideKeyboard((Activity) mContext);
                // Must be set before setText: the resulting text change reaches onNext after the
                // debounce and is dropped, so picking a tip does not trigger a new lookup.
                isEdit = false;
                // Reads from list, the same filtered list the adapter shows, so pos matches the
                // clicked row.
                mViewBinding.etContent.setText(list.get(pos).value);
                mViewBinding.etContent.setSelection(list.get(pos).value.length());
            }
        });
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setItemAnimator(null);
        if (list.size() > 0) {
            mViewBinding.llContent.setVisibility(View.GONE);
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llContent.setVisibility(View.VISIBLE);
            mViewBinding.recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds list from wholeList, keeping tips whose value contains text; e.g. text "ab" over
     * "abc", "xab", "b" keeps "abc" and "xab". setText runs after refreshUI because refreshUI
     * replaces adapter, so an earlier call would go to the discarded one.
     */
    private void doChangeColor(String text) {
        list.clear();
        if (text.equals("")) {
            // An empty text keeps every tip and passes null to the adapter's setText.
            list.addAll(wholeList);
            refreshUI();
            adapter.setText(null);
        } else {
            for (SearchTipsBack bean : wholeList) {
                // String.contains is case-sensitive, so "Ab" does not match "abc".
                if (bean.value.contains(text)) {
                    list.add(bean);
                }
            }
            refreshUI();
            adapter.setText(text);
        }
    }

    /**
     * Requests tips for word, appends them to a freshly replaced wholeList, then filters them
     * against the same word through doChangeColor.
     */
    private void setWords(String word) {
        wholeList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("value", word);
        getApiService().searchTips(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        wholeList.addAll(response.getData());
                        doChangeColor(word);
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                }).isDisposed();
    }


    /**
     * History is one ";"-separated string; the method returns early when key already equals an
     * entry, e.g. history "a;b" with key "b" saves nothing, while key "c" is passed on to
     * saveUnionSearchHistory.
     */
    private void saveSearchHistory(String key) {
        String unionSearchHistory = SpManager.getUnionSearchHistory(mSetting);
        if (!TextUtils.isEmpty(unionSearchHistory)) {
            if (unionSearchHistory.contains(";")) {
                String[] split = unionSearchHistory.split(";");
                for (int i = 0; i < split.length; i++) {
                    if (key.equals(split[i])) {
                        return;
                    }
                }
            } else {
                // Without a ";" the stored history is a single entry and is compared as a whole.
                if (key.equals(unionSearchHistory)) {
                    return;
                }
            }
        }
        SpManager.saveUnionSearchHistory(mSetting, key);
    }

    /**
     * Loads the search categories; on success it adds "综合" before the server entries, so tab 0 is
     * always that entry, and then builds the tabs.
     */
    private void getData() {
        getApiService().checkTypeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        CheckTypeBack bean = new CheckTypeBack();
                        bean.name = "综合";
                        bean.id = "";
                        topBeans.add(bean);
                        topBeans.addAll(response.getData());
                        setTabs();

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                });
    }


    /**
     * Creates one SearchFragment per category, attaches the pager and tab strip, then replaces
     * each tab's content with a custom view whose title and marker show the selected state.
     */
    private void setTabs() {
        fragments = new ArrayList<>();
        for (int i = 0; i < topBeans.size(); i++) {
            SearchFragment fragment = new SearchFragment();
            // Set before the fragment is added to the pager, so the shared pool is in place when
            // the fragment builds its list.
            fragment.setRecycledViewPool(recycledViewPool);
            Bundle bundle = new Bundle();
            // The category id travels in the "type" argument; "综合" passes an empty string.
            bundle.putString("type", topBeans.get(i).id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        SearchInputFragmentAdapter adapter = new SearchInputFragmentAdapter(this);
        mViewBinding.viewPagerList.setAdapter(adapter);
        // Keeps pages up to two positions away from the current one alive instead of recreating
        // them on every swipe.
        mViewBinding.viewPagerList.setOffscreenPageLimit(2);
        TabLayoutMediator mediator = new TabLayoutMediator(mViewBinding.tabLayout,
                mViewBinding.viewPagerList, (tab, position) -> {
            // Sets plain titles; the loop at the end of this method replaces each tab's content
            // with a custom view that shows the same name.
            tab.setText(topBeans.get(position).name);
        });
        mediator.attach();
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Expects the custom view from item_rank_tablayout with tab_title and vw_tag,
                // which the loop below installs on every tab.
                View layout = tab.getCustomView();
                TextView tabTitle = (TextView) layout.findViewById(R.id.tab_title);
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabTitle.setTextColor(getColor(R.color.main_text_color_night));
                layout.findViewById(R.id.vw_tag).setVisibility(View.VISIBLE);

                // Updating index and fragment here makes the search button reload the page that is
                // now visible.
                index = tab.getPosition();
                fragment = (SearchFragment) fragments.get(index);
                fragment.setData(topBeans.get(index).id, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                TextView tabTitle = (TextView) layout.findViewById(R.id.tab_title);
                tabTitle.setTypeface(Typeface.DEFAULT);
                tabTitle.setTextColor(getColor(R.color.main_text_detail_color_night));
                layout.findViewById(R.id.vw_tag).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Set directly so that a search works before any tab-selected event has fired.
        index = 0;
        fragment = (SearchFragment) fragments.get(index);

        // Selected before the styling loop so that tab.isSelected() gives tab 0 the bold title and
        // visible marker.
        mViewBinding.tabLayout.getTabAt(0).select();
        for (int i = 0; i < mViewBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_tablayout, null);
                TextView tabTitle = (TextView) customView.findViewById(R.id.tab_title);
                View tag = customView.findViewById(R.id.vw_tag);
                // Tab i and topBeans i line up because the mediator creates one tab per fragment,
                // built in topBeans order.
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

    /**
     * Hands the pager the prebuilt fragments by position instead of creating new ones, and its
     * count follows the fragments list.
     */
    public class SearchInputFragmentAdapter extends FragmentStateAdapter {

        public SearchInputFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
