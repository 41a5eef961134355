/*
 * Shows a tabbed ranking screen. A list of rank categories is read from shared preferences for a
 * quick first draw, then fetched from the server. The pager of RankHomement pages is rebuilt only
 * when the fetched list differs from the cached one, and the result is saved back. Each category
 * becomes one page plus one custom-styled tab, and all pages receive one shared RecycledViewPool.
 * A LoadSir layout around the view switches between loading, error and content, and its reload
 * path reruns the same fetch. Platform info fetched at start feeds a lazily built share popup that
 * shows a cover image and a QR code and can save a capture of its content to the album.
 */
package com.rentadex.app.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.app.App;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.FragmentRankBinding;
import com.rentadex.app.dialog.ShareTaskDialog;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RankContentFragment extends BaseFragment<FragmentRankBinding> {

    private LoadService loadService;
    private PlatFormBack platFormBack;
    /**
     * Category list that drives both pages and tab labels. It is replaced wholesale from cache or
     * server and read by index when tabs are labelled, so it must match the pager built from it.
     */
    List<CheckTypeBack> topBeans = new ArrayList<CheckTypeBack>();
    /**
     * Share popup, built on the first call to showShareDialog and kept for later calls.
     */
    private BasePopupView dialog;
    /**
     * Created once in initView and handed to every page built in initViewPagerList.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // LoadSir wraps the inflated root, and the returned load layout is what the fragment
        // actually shows, so loading, error and content states can be swapped over it. Tapping the
        // error state shows loading, resets the page index and runs initData again.
        loadService = LoadSir.getDefault().register(rootView, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            initData();
        });
        return loadService.getLoadLayout();
    }

    @Override
    protected void initView() {
        View titleRoot = mViewBinding.titleLayout.getRoot();
        // Pads the title bar's top by the status-bar inset so it sits below the status bar. The
        // insets are returned unconsumed so other listeners still receive them. requestApplyInsets
        // asks for a fresh dispatch in case insets were delivered before the listener was set.
        ViewCompat.setOnApplyWindowInsetsListener(titleRoot, (v, windowInsets) -> {
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), v.getPaddingBottom());
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(titleRoot);
        mViewBinding.titleLayout.leftIv.setVisibility(View.GONE);
        mViewBinding.titleLayout.title.setText("排行榜");
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_share_white);
        mViewBinding.titleLayout.rightIv.setOnClickListener(v -> {
            showShareDialog();
        });
        recycledViewPool = new RecyclerView.RecycledViewPool();

    }

    /**
     * Captures a view through its drawing cache and returns that cached rendering; the share popup
     * uses it to save its content area.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        //接收截屏
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * Category tabs and the platform info used by the share popup are requested independently of
     * each other.
     */
    @Override
    protected void bodyMethod() {
        initData();
        getSystemInfo();
    }

    /**
     * Cache-then-network: a cached category list builds the pager at once. The server list then
     * either replaces it, when there is no cache or the lists differ, or is ignored. On a
     * successful response the resulting list is written back so the next start draws from it.
     */
    private void initData() {
        topBeans = SpManager.getRandTopBeans(PreferenceManager.getDefaultSharedPreferences(App.instance));
        // Null means nothing has been saved yet, so the pager waits for the server response.
        if(topBeans != null){
            mViewBinding.hit.setVisibility(View.VISIBLE);
            initViewPagerList();
        }
        getApiService().checkTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        if(topBeans == null){
                            topBeans = response.getData();
                            mViewBinding.hit.setVisibility(View.VISIBLE);
                            initViewPagerList();
                        }else {
                            boolean needUpdate = false;
                            // Lists count as the same only if their sizes match and every server
                            // entry has a cached entry with equal id, name and sort. For example,
                            // with cached [A, B] and a server list where B's sort changed from 2
                            // to 3, the inner search fails for B, needUpdate is set and the pager
                            // is rebuilt. Position is not compared, so a pure reorder with
                            // unchanged sort values keeps the current pager.
                            if(topBeans.size() == response.getData().size()){
                                for (CheckTypeBack checkTypeBack : response.getData()){
                                    boolean isSame = false;
                                    for (CheckTypeBack checkTypeBack1 : topBeans){
                                        if(checkTypeBack1.id.equals(checkTypeBack.id) && checkTypeBack1.name.equals(checkTypeBack.name)
                                        && checkTypeBack1.sort == checkTypeBack.sort){
                                            isSame = true;
                                            break;
                                        }
                                    }
                                    if(!isSame){
                                        needUpdate = true;
                                        break;
                                    }
                                }
                            }else {
                                needUpdate = true;
                            }
                            if(needUpdate){
                                topBeans = response.getData();
                                mViewBinding.hit.setVisibility(View.VISIBLE);
                                initViewPagerList();
                            }
                        }
                        // Written on every successful response, whether or not the pager was
                        // rebuilt.
                        SpManager.saveRandTopBeans(PreferenceManager.getDefaultSharedPreferences(App.instance),
                                topBeans);
                    } else {
                        // A server-side failure covers the whole screen with the error state even
                        // when cached tabs are already showing; the network-error branch below
                        // does the same.
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    loadService.showCallback(ErrorCallback.class);
                }).isDisposed();
    }

    /**
     * Builds one page per category, attaches pager and tab strip, then swaps each tab's default
     * label for a custom view. Pages are created fresh on each call, so a rebuild after a server
     * update replaces all of them.
     */
    private void initViewPagerList() {
        //页面集合
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < topBeans.size(); i++) {
            RankHomement fragment = new RankHomement();
            Bundle bundle = new Bundle();
            // Each page reads this key in its own initView to know which category to request.
            bundle.putString("typeId", topBeans.get(i).id);
            fragment.setArguments(bundle);
            fragment.setRecycledViewPool(recycledViewPool);
            fragments.add(fragment);
        }

        MyPagerAdapterList adapter = new MyPagerAdapterList(fragments, this);

        mViewBinding.viewPagerList.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs keep their
        // loaded lists while swiping.
        mViewBinding.viewPagerList.setOffscreenPageLimit(2);

        // The mediator creates one tab per adapter item, in list order, and sets its plain text;
        // the custom views set below replace those labels.
        TabLayoutMediator mediator = new TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPagerList,
                (tab, position) -> {
                    tab.setText(topBeans.get(position).name);


                });
        mediator.attach();
        // Restyles tabs when the selection changes: the selected tab gets 18sp and one colour, an
        // unselected tab 14sp and another. Tabs without a custom view are skipped, so the first
        // selection made just below, before custom views exist, changes nothing here.
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                if (layout == null) {
                    return;
                }
                TextView tabSelect = (TextView) layout.findViewById(R.id.tab_title);
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabSelect.setTextColor(Color.parseColor("#723020"));
                tabSelect.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View layout = tab.getCustomView();
                if (layout == null) {
                    return;
                }
                TextView tabSelect = (TextView) layout.findViewById(R.id.tab_title);
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabSelect.setTextColor(Color.parseColor("#4E5969"));
                tabSelect.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Selecting tab 0 before the custom views are built lets the loop below style it as
        // selected through isSelected.
        TabLayout.Tab firstTab = mViewBinding.tabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        for (int i = 0; i < mViewBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(i);

            if (tab == null) {
                continue;
            }
            // Text comes from topBeans at the same index i, which matches the tab because the
            // mediator created tabs in list order. The chosen size and colour mirror the selection
            // listener so the first draw agrees with later changes.
            View customView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_rank_tablayout, null);
            TextView tab_title = customView.findViewById(R.id.tab_title);
            tab_title.setText(topBeans.get(i).name);
            tab_title.setTypeface(Typeface.DEFAULT_BOLD);
            int select;
            if (tab.isSelected()) {
                select = Color.parseColor("#723020");
                tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab_title.setTextColor(select);
            } else {
                select = Color.parseColor("#4E5969");
                tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab_title.setTextColor(select);
            }

            tab.setCustomView(customView);
        }
        // Posted so the success state is shown on a later main-thread message, after this setup
        // call has returned. With an empty category list it still shows success, with no tabs.
        mViewBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        });
    }

    /**
     * Returns the fragments built in advance rather than creating new ones. It is tied to this
     * fragment, so the pages go into its child manager and end with it.
     */
    public class MyPagerAdapterList extends FragmentStateAdapter {
        /**
         * Prebuilt pages in pager order; createFragment hands out these same instances by
         * position.
         */
        List<Fragment> fms;

        public MyPagerAdapterList(List<Fragment> fms, @NonNull Fragment fragment) {
            super(fragment);
            this.fms = fms;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fms.get(position);
        }

        @Override
        public int getItemCount() {
            return fms.size();
        }
    }

    /**
     * getSystemInfo returns a value at once, and the listener may later report a fresher one
     * through needUpdate; only then is platFormBack replaced. The popup's images are loaded from
     * platFormBack when the popup is built, while the copy button reads it at click time.
     */
    private void getSystemInfo() {
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean needUpdate, PlatFormBack bean) {
                if(needUpdate){
                    platFormBack = bean;
                }
            }
        },false);
    }

    private void showShareDialog() {
        // Built on first use and kept in the field, so later taps call show on the same popup
        // instance; its width is capped at the screen width in pixels.
        if (dialog == null) {
            dialog = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getContext().getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(getContext()))
                    .asCustom(new BottomPopupView(getContext()) {
                        private ImageView iv_thumb;
                        private ImageView iv_code;
                        private LinearLayout ll_content;
                        @Override
                        protected void onShow() {
                            super.onShow();
                            // The domain row is bound again on each show, posted to run after the
                            // current show step, and requestLayout then picks up any size change.
                            post(() -> {
                                ShareTaskDialog.bindAgentDomainRow(this, getContext());
                                requestLayout();
                            });
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharetask;
                        }
                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            ll_content = findViewById(R.id.ll_content);
                            iv_thumb = findViewById(R.id.iv_thumb);
                            iv_code = findViewById(R.id.iv_code);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // Long-pressing the QR code saves the same capture as the share
                            // button; returning false leaves the long-press unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(view -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Reads platFormBack at click time, so any value refreshed
                                    // since the popup was built is used.
                                    ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(), platFormBack.shareUrl);
                                }
                            });

                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            // Runs the popup's own initData, not the fragment's, after the image
                            // views above are bound; the domain row is then bound for the first
                            // time.
                            initData();
                            ShareTaskDialog.bindAgentDomainRow(this, getContext());
                        }

                        private void shareImage() {
                            // Requests permission under request code 11. On grant the content area
                            // is captured through screenShot, saved as PNG and followed by a short
                            // toast; a refusal shows a long toast instead.
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    ImageSaveUtil.saveAlbum(getActivity(), screenShot(ll_content),
                                            Bitmap.CompressFormat.PNG, 50, true);

                                    ToastUtil.showShort(getActivity(), "已保存");
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(getActivity(), "无存储权限，该功能无法使用");
                                }
                            });
                        }

                        public void initData() {
                            // The cover image always loads. The QR code is generated only when a
                            // share URL exists, sized 90dp converted to pixels, and shown in
                            // iv_code through Glide.
                            Glide.with(getContext()).load(platFormBack.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();
                            if(!TextUtils.isEmpty(platFormBack.shareUrl)){
                                Bitmap bitmap = QrCodeUtil.createQRCode(platFormBack.shareUrl,
                                        ADKDisplayUtil.dip2px(getContext(),90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }
                    });
        }
        dialog.show();
    }
}
