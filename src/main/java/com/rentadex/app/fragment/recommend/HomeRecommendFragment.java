/*
 * Builds the home recommendation screen: a banner carousel in the list header, a vertical list of
 * category sections that each fetch their own grid of items, and a bottom "continue watching" bar.
 * bodyMethod runs initOther to create the adapter, header and footer, then getData to fill them.
 * getData shows cached banner items first, then requests fresh banner data, rebuilds and saves it
 * only when it differs, and chains a request for the category list that fills the adapter.
 * onResume fetches the latest watch record to show or hide the bottom bar. Every click target
 * routes by typeId prefix: "M14" goes to ViewPager2Activity, "N" to BookDetailActivity, "C" to
 * ComicDetailActivity, and any other "M" to VideoDetailActivity.
 */
package com.rentadex.app.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BaseRecommendBean;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.RecommendListBack;
import com.library.net.bean.WatchRecordBack;
import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.H5WebviewActivity;
import com.rentadex.app.activity.TypeListActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.FmHomerecommendBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 首页
 */
public class HomeRecommendFragment extends BaseFragment<FmHomerecommendBinding> {

    private static final Logger log = LoggerFactory.getLogger(HomeRecommendFragment.class);
    /**
     * Top-level section adapter. Its header holds the banner, and the footer is added only after
     * the category list arrives.
     */
    private OtherAdapter otherAdapter;
    /**
     * Banner items currently shown. The banner adapter, the page-title listener and the click
     * handler all index into this list by position, so every reassignment is followed by
     * initViewPagerAd to keep them in step.
     */
    private List<RecommendBannerBack> homeBannerBeans = new ArrayList<>();
    /**
     * Inflated once in initOther. initViewPagerAd looks up the banner and its title inside it, so
     * initOther must run before getData.
     */
    private View headerView;
    private Banner banner;
    private TextView bannerTitle;
    private View footView;

    //引入loadsir的view 的控制类LoadService
    private LoadService loadService;
    /**
     * Latest record from getRecord. The tvLook click reads its typeId and movieId.
     */
    private WatchRecordBack watchRecordBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the fragment view in a LoadSir layout. The lambda is the reload action: it
        // switches to the loading state and reruns bodyMethod.
        loadService = LoadSir.getDefault().register(view, v -> {
            loadService.showCallback(LoadingCallback.class);
            bodyMethod();
        });
        // The LoadSir layout is returned instead of the inner view, so the container receives the
        // wrapper that switches between loading, error and content.
        return loadService.getLoadLayout();
    }


    private List<RecommendListBack> recommendList = new ArrayList<>();


    @Override
    protected void initView() {

        // "M14" is tested before "M" because a typeId such as "M14a" also starts with "M". "M14a"
        // opens ViewPager2Activity and "M02" opens VideoDetailActivity. A typeId matching none of
        // the prefixes does nothing. The video screen takes the extras "vid" and "movieType",
        // while book and comic take "id" and "typeId".
        mViewBinding.tvLook.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {

                if (watchRecordBack.typeId.startsWith("M14")) {
                    ViewPager2Activity.start(mContext, watchRecordBack.movieId, watchRecordBack.typeId);
                } else if (watchRecordBack.typeId.startsWith("N")) {
                    Intent intent = new Intent(mContext, BookDetailActivity.class);
                    intent.putExtra("id", watchRecordBack.movieId);
                    intent.putExtra("typeId", watchRecordBack.typeId);
                    startActivity(intent);
                } else if (watchRecordBack.typeId.startsWith("C")) {
                    Intent intent = new Intent(mContext, ComicDetailActivity.class);
                    intent.putExtra("id", watchRecordBack.movieId);
                    intent.putExtra("typeId", watchRecordBack.typeId);
                    startActivity(intent);
                } else if (watchRecordBack.typeId.startsWith("M")) {
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("vid", watchRecordBack.movieId);
                    intent.putExtra("movieType", watchRecordBack.typeId);
                    startActivity(intent);
                }

            }
        });

        //移除上次看
        mViewBinding.ivClose.setOnClickListener(v -> {
            // Only hides the bar and keeps watchRecordBack. A later onResume can show it again
            // through getRecord.
            mViewBinding.llBottom.setVisibility(View.GONE);
        });

        // Hides the bar 60 000 ms (60 * 1000) after initView. Handler() binds to the calling
        // thread's looper, and initView runs on the main thread, so the view is touched on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.llBottom.setVisibility(View.GONE);
            }
        }, 60 * 1000);
    }

    @Override
    protected void bodyMethod() {

        // The adapter and header must exist before getData fills the banner and sets the list.
        initOther();
        getData();
    }


    private void initOther() {

        // calculateExtraLayoutSpace fills index 0 (start) and index 1 (end). Setting both to 1000
        // px lays out rows beyond the visible area, so nested grids bind and start loading before
        // they scroll into view.
        mViewBinding.otherRecyclervierw.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                extraLayoutSpace[0] = 1000;
                extraLayoutSpace[1] = 1000;
            }
        });
        otherAdapter = new OtherAdapter();
        // Inflated with no parent, so the inflated root gets no layout params. They are set
        // explicitly below to make the header span the full width.
        headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.home_recommend_header_layout, null);
        headerView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        otherAdapter.addHeaderView(headerView);
        mViewBinding.otherRecyclervierw.setAdapter(otherAdapter);
        mViewBinding.otherRecyclervierw.setItemViewCacheSize(20);
        mViewBinding.otherRecyclervierw.setHasFixedSize(true);
        mViewBinding.otherRecyclervierw.setDrawingCacheEnabled(true);
        mViewBinding.otherRecyclervierw.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With no item animator, the full notifyDataSetChanged from the event below rebinds rows
        // without change animations.
        mViewBinding.otherRecyclervierw.setItemAnimator(null);
        footView = View.inflate(mContext, R.layout.layout_footview_home, null);
        TextView tvInfo = footView.findViewById(R.id.tv_info);
        // Footer text comes from the stored settings in mSetting and is set once here. The footer
        // is attached in getData.
        tvInfo.setText(SpManager.getFiling(mSetting));
        // Opens the section's type list, passing its title, cover, id and desc.
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendListBack homeTypeListBean = (RecommendListBack) adapter.getData().get(position);
            Intent intent = new Intent(mContext, TypeListActivity.class);
            intent.putExtra("title", homeTypeListBean.title);
            intent.putExtra("cover", homeTypeListBean.cover);
            intent.putExtra("id", homeTypeListBean.id);
            intent.putExtra("desc", homeTypeListBean.desc);
            startActivity(intent);
        });

        // OtherAdapter.convert reads the agent domain from preferences on every bind. This event
        // forces a rebind so the "all" label picks up a newly cached value, and the Boolean
        // payload is ignored. Observing with the view lifecycle owner stops delivery once the view
        // is destroyed.
        LiveEventBus.get("event_agent_by_code_cached", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean ignored) {
                        if (otherAdapter != null) {
                            otherAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fills the banner, then the category list, from one Rx chain.
     */
    private void getData() {

        // 先从缓存中读取首页顶部banner数据
        homeBannerBeans = SpManager.getHomeTopBeans(PreferenceManager.getDefaultSharedPreferences(App.instance));
        if (homeBannerBeans != null) {
            initViewPagerAd();
        }

        // The type-list request runs after the banner emission even when the banner response was
        // not successful, because doOnNext does not stop the chain. Its result or any error from
        // either call reaches the subscribe callbacks.
        Disposable repeatNull = getApiService().recommendBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        //判断接口返回和SharedPreferences数据一样不一样
                        if (homeBannerBeans == null) {
                            homeBannerBeans = response.getData();
                            initViewPagerAd();
                        } else {
                            boolean isChange = false;
                            // A change means a different size, or any new item with no old item
                            // matching id, name and sort. Example: old [A, B] and new [B, A] count
                            // as unchanged, so the banner is not rebuilt. Old [A, B] and new [A,
                            // C] rebuild because C has no match. Order alone never triggers a
                            // rebuild.
                            if (homeBannerBeans.size() == response.getData().size()) {
                                for (RecommendBannerBack newData : response.getData()) {
                                    boolean has = false;
                                    for (RecommendBannerBack oldData : homeBannerBeans) {
                                        if (oldData.id == newData.id && oldData.name.equals(newData.name) && oldData.sort == newData.sort) {
                                            has = true;
                                            break;
                                        }
                                    }
                                    if (!has) {
                                        isChange = true;
                                        break;
                                    }
                                }
                            } else {
                                isChange = true;
                            }
                            if (isChange) {
                                homeBannerBeans = response.getData();
                                initViewPagerAd();
                            }
                        }
                        //保存数据到SharedPreferences
                        SpManager.saveHomeTopBeans(PreferenceManager.getDefaultSharedPreferences(App.instance), homeBannerBeans);
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }).observeOn(Schedulers.io())
                .flatMap(appUserBaseResponse -> getApiService().recommendTypeList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        // setList replaces any previous sections. The footer is added only after
                        // data exists, so it never sits alone under the header.
                        recommendList = response.getData();
                        otherAdapter.setList(recommendList);
                        otherAdapter.addFooterView(footView);
                        loadService.showSuccess();

                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    loadService.showCallback(ErrorCallback.class);
                });
        repeatNull.isDisposed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the watch record each time the fragment resumes while visible.
        if (isVisible()) {
            getRecord();
        }
    }

    private void getRecord() {
        Disposable searchData = getApiService().watchRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        watchRecordBack = response.getData();
                        // A successful response with no data means nothing to continue, so the bar
                        // is hidden.
                        if (watchRecordBack == null) {
                            mViewBinding.llBottom.setVisibility(View.GONE);
                        } else {
                            mViewBinding.llBottom.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(watchRecordBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.drawable.icon_list_default)
                                    .into(mViewBinding.ivImage);
                            mViewBinding.tvName.setText(watchRecordBack.name);
                            // Renders as "watched/total集", for example watchEpisode "3" and
                            // totalEpisode 20 give "3/20集". %d requires totalEpisode to be an
                            // integral type.
                            mViewBinding.tvCount.setText(String.format("%s/%d集", watchRecordBack.watchEpisode, watchRecordBack.totalEpisode));
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
        searchData.isDisposed();
    }

    /**
     * Rebuilds the banner from homeBannerBeans. It runs once for cached data and again only when
     * the server list differs, each time installing a new adapter over the current list.
     */
    private void initViewPagerAd() {

        banner = headerView.findViewById(R.id.banner);
        bannerTitle = headerView.findViewById(R.id.title);
        banner.setAdapter(new BannerImageAdapter<RecommendBannerBack>(homeBannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, RecommendBannerBack data, int position, int size) {
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
                // cropped image. The radius is 8 dp converted to pixels.
                Glide.with(mContext).load(data.img)
                        .placeholder(R.drawable.shape_default_8dp)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(UIUtils.dp2px(mContext, 8)))
                        .transition(DrawableTransitionOptions.withCrossFade(300))  //添加动画
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setBannerGalleryEffect(14, 8, 0.9f)
                .removeIndicator();

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header title in step with the selected page. The position indexes
                // homeBannerBeans directly.
                bannerTitle.setText(homeBannerBeans.get(position).name);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the first title directly so it is filled before any page change. The guard avoids
        // get(0) on an empty list.
        if (!homeBannerBeans.isEmpty()) {
            bannerTitle.setText(homeBannerBeans.get(0).name);
        }

        // Items with both typeId and targetId route by prefix to a detail screen. Items missing
        // either fall back to jumpUrl in the web view, and items with neither do nothing. targetId
        // goes through Integer.parseInt, so a non-numeric value throws NumberFormatException.
        banner.setOnBannerListener((data, position) -> {
            if (!TextUtils.isEmpty(homeBannerBeans.get(position).typeId)
                    && !TextUtils.isEmpty(homeBannerBeans.get(position).targetId)) {
                if (homeBannerBeans.get(position).typeId.startsWith("M14")) {
                    if (!TextUtils.isEmpty(homeBannerBeans.get(position).typeId)
                            && !TextUtils.isEmpty(homeBannerBeans.get(position).targetId)) {
                        ViewPager2Activity.start(mContext, Integer.parseInt(homeBannerBeans.get(position).targetId), homeBannerBeans.get(position).typeId);
                    }
                } else if (homeBannerBeans.get(position).typeId.startsWith("N")) {
                    Intent intent = new Intent(mContext, BookDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(homeBannerBeans.get(position).targetId));
                    intent.putExtra("typeId", homeBannerBeans.get(position).typeId);
                    startActivity(intent);
                } else if (homeBannerBeans.get(position).typeId.startsWith("C")) {
                    Intent intent = new Intent(mContext, ComicDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(homeBannerBeans.get(position).targetId));
                    intent.putExtra("typeId", homeBannerBeans.get(position).typeId);
                    startActivity(intent);
                } else if (homeBannerBeans.get(position).typeId.startsWith("M")) {
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("vid", Integer.parseInt(homeBannerBeans.get(position).targetId));
                    intent.putExtra("movieType", homeBannerBeans.get(position).typeId);
                    startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(homeBannerBeans.get(position).jumpUrl)) {
                Intent intent = new Intent(mContext, H5WebviewActivity.class);
                intent.putExtra("title", homeBannerBeans.get(position).name);
                intent.putExtra("url", homeBannerBeans.get(position).jumpUrl);
                startActivity(intent);
            }

        });
        // Posting to the root view's queue runs showSuccess after the current work, replacing the
        // loading layout once the banner is set. With cached data, this happens before the
        // category list arrives.
        mViewBinding.getRoot().post(() -> loadService.showSuccess());
    }

    /**
     * 列表二级，视频
     */
    class VideoAdapter extends BaseQuickAdapter<RecommendListBack.RecommendSubListBack, BaseViewHolder> {
        /**
         * Uses the item_other_video layout for each grid cell.
         */
        public VideoAdapter() {
            super(R.layout.item_other_video);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, RecommendListBack.RecommendSubListBack typeBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            tv_name.setText(typeBean.name);
            // A null remarks value becomes "", so a recycled holder never keeps the previous
            // cell's text.
            baseViewHolder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);

            Glide.with(mContext).load(typeBean.cover)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))  //添加动画
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            LinearLayout llContent = baseViewHolder.getView(R.id.ll_content);

            // Uses the same prefix routing as the bottom bar, but the id is a String parsed with
            // Integer.parseInt.
            llContent.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    if (typeBean.typeId.startsWith("M14")) {
                        ViewPager2Activity.start(mContext, Integer.parseInt(typeBean.id), typeBean.typeId);
                    } else if (typeBean.typeId.startsWith("N")) {
                        Intent intent = new Intent(mContext, BookDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(typeBean.id));
                        intent.putExtra("typeId", typeBean.typeId);
                        startActivity(intent);
                    } else if (typeBean.typeId.startsWith("C")) {
                        Intent intent = new Intent(mContext, ComicDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(typeBean.id));
                        intent.putExtra("typeId", typeBean.typeId);
                        startActivity(intent);
                    } else if (typeBean.typeId.startsWith("M")) {
                        Intent intent = new Intent(mContext, VideoDetailActivity.class);
                        intent.putExtra("vid", Integer.parseInt(typeBean.id));
                        intent.putExtra("movieType", typeBean.typeId);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 列表一级
     */
    class OtherAdapter extends BaseQuickAdapter<RecommendListBack, BaseViewHolder> {
        /**
         * Uses item_home_type_list for each section row.
         */
        public OtherAdapter() {
            super(R.layout.item_home_type_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, RecommendListBack homeTypeListBean) {

            baseViewHolder.setText(R.id.tv_type, homeTypeListBean.title);

            TextView tvAll = baseViewHolder.getView(R.id.all);

            // Read on every bind, which is why the cached-agent event calls notifyDataSetChanged.
            // An empty domain hides the label.
            String domain = SpManager.getAgentDomainNonEmpty(PreferenceManager.getDefaultSharedPreferences(mContext));
            if (TextUtils.isEmpty(domain)) {
                tvAll.setVisibility(View.GONE);
            } else {
                tvAll.setVisibility(View.VISIBLE);
                tvAll.setText(domain);
            }

            RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
            // Each bind creates a fresh three-column grid and adapter. With pageSize 6, a full
            // page fills two rows of three.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            VideoAdapter adapter = new VideoAdapter();
            recyclerView.setAdapter(adapter);
            BaseRecommendBean recommendBean = new BaseRecommendBean();
            recommendBean.condition = homeTypeListBean.id;
            recommendBean.pageNum = 1;
            recommendBean.pageSize = 6;
            // Fetches page 1 of this section's items, keyed by its id as the condition. The result
            // goes only into this bind's own adapter.
            Disposable searchData = getApiService().recommendTypeSubList(recommendBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Null records leave the grid empty. A failure is only printed, with no
                        // toast or error state.
                        if (mErrorManager.serverSuccess(response) && response.getData().records != null) {
                            adapter.setList(response.getData().records);
                        }
                    }, (throwable) -> {
                        throwable.printStackTrace();
                    });
            searchData.isDisposed();

            // Warms Glide's cache for the section cover, which is also passed to TypeListActivity
            // when the row is clicked.
            Glide.with(mContext).load(homeTypeListBean.cover).preload();

        }
    }
}
