/*
 * Screening-room tab: shows movieScreenRoom entries in a two-column grid that loads page by page,
 * plus a share popup reached from the title bar. Loading is lazy: loadLazyDate fetches the first
 * page and the platform info together, and pull-to-refresh or load-more then re-enters setTypeList
 * with pageIndex updated by the base class. The share popup depends on platFormBack, which
 * getSystemInfo fills; until that is available, the share button only shows a toast and retries
 * the fetch. The popup is built on first use and reused afterwards.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.ListBack;
import com.library.net.bean.LiveBeanBack;
import com.library.net.bean.PlatFormBack;
import com.rentadex.app.R;
import com.rentadex.app.activity.LiveDetailActivity;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LazyViewPager2BaseFragment;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.FmHomeLiveBinding;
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

public class HomeLiveFragment extends LazyViewPager2BaseFragment<FmHomeLiveBinding> {
    /**
     * Backing list for the adapter. The item click reads it by position directly, which works
     * because there is no header to shift positions.
     */
    private List<LiveBeanBack> videos = new ArrayList<>();
    private VideoAdapter adapter;
    private LoadService loadService;
    private int pageSize = 40;
    private View footView;
    /**
     * A non-empty first page calls showSuccess only while this is true.
     */
    private boolean isFirstCreate = true;
    /**
     * Share data: image, share URL. Null until getSystemInfo supplies it; showShareDialog refuses
     * to open without it.
     */
    private PlatFormBack platFormBack;
    /**
     * Share popup, created on the first share tap and reused for every later one.
     */
    private BasePopupView dialog;

    @Override
    protected void initView() {
        // A tap on a LoadSir state view shows loading again and refetches from page 1.
        loadService = LoadSir.getDefault().register(mViewBinding.refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            setTypeList();
        });
        mViewBinding.titleLayout.leftIv.setVisibility(View.GONE);
        mViewBinding.titleLayout.title.setText("放映厅");
        mViewBinding.titleLayout.rightIv.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_share_white);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        adapter = new VideoAdapter(videos);
        mViewBinding.recyvlerview.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                // Lays out 1000 px of extra content before and after the viewport, so rows are
                // bound ahead of scrolling.
                extraLayoutSpace[0] = 1000;
                extraLayoutSpace[1] = 1000;
            }
        });
        mViewBinding.recyvlerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(requireActivity(), LiveDetailActivity.class);
                    intent.putExtra("data", videos.get(position));
                    startActivity(intent);
                }
        );
        // Footer shown once a short page shows the list has ended.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        mViewBinding.recyvlerview.setHasFixedSize(true);
        mViewBinding.recyvlerview.setDrawingCacheEnabled(true);
        mViewBinding.recyvlerview.setDrawingCacheQuality(1048576);
        mViewBinding.recyvlerview.setItemViewCacheSize(40);
        mViewBinding.recyvlerview.setItemAnimator(null);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh turns load-more back on and restarts from page 1.
            mViewBinding.refreshLayout.setEnableLoadMore(true);
            resetPageIndex();
            setTypeList();
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances pageIndex before requesting.
            pageIndexPlus();
            setTypeList();
        });
    }

    @Override
    protected void loadLazyDate() {
        setTypeList();
        getSystemInfo();
    }

    private void getSystemInfo() {
        // Takes whatever the call returns right away, then the callback replaces it only when a
        // later fetch succeeds; a failed callback keeps the earlier value.
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean isSuccess, PlatFormBack bean) {
                if (isSuccess) platFormBack = bean;
            }

        }, false);
    }

    private void setTypeList() {
        BasePageBean bean = new BasePageBean();
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        // Sends an empty condition object instead of leaving it null.
        bean.condition = new BasePageBean.ConditionBean();
        // Page 1 removes the footer so it does not stay in place while the list is rebuilt.
        if (pageIndex == 1) {
            adapter.removeFooterView(footView);
        }
        getApiService().movieScreenRoom(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        ListBack<LiveBeanBack> datas = response.getData();
                        if (pageIndex == 1) {
                            // Only page 1 clears; every page then appends its records below.
                            videos.clear();
                            if (datas.records.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else if (isFirstCreate) {
                                loadService.showSuccess();
                            }
                        }
                        videos.addAll(datas.records);
                        adapter.notifyDataSetChanged();
                        // With pageSize 40, a page of 12 rows sets the footer and marks no more
                        // data. A full page of 40 leaves load-more available.
                        if (datas.records.size() < pageSize) {
                            // setFooterView replaces the footer instead of adding another, so
                            // repeated short pages do not stack copies.
                            adapter.setFooterView(footView);
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        isFirstCreate = true;
                    } else {
                        // Only a failed first page switches to the error view; a failed later page
                        // leaves the loaded rows visible.
                        if (pageIndex == 1)
                            loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Both indicators are finished on every response, so whichever one started the
                    // request stops.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    throwable.printStackTrace();
                    // Network failure: a toast, plus the error view if this was the first page.
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    if (pageIndex == 1)
                        loadService.showCallback(ErrorCallback.class);
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }).isDisposed();
    }


    /**
     * Binds each screening-room entry into the item_live_video cell: name, sub-name and a 6dp
     * rounded, center-cropped cover.
     */
    class VideoAdapter extends BaseQuickAdapter<LiveBeanBack, BaseViewHolder> {

        public VideoAdapter(List<LiveBeanBack> list) {
            super(R.layout.item_live_video, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LiveBeanBack typeBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
            baseViewHolder.setText(R.id.tv_sub_name, typeBean.subName);
            Glide.with(mContext).asDrawable()
                    .load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_r10_black)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);

        }
    }

    private void showShareDialog() {
        // Without platform info nothing can be shown, so this starts another fetch and the user
        // has to tap share again.
        if (platFormBack == null) {
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            getSystemInfo();
            return;
        }
        // Built only once; later taps just call show on the same popup.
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
                            // On every show, rebinds the agent-domain row after the current layout
                            // pass and then requests layout so any size change is applied.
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

                            ll_content = (LinearLayout) findViewById(R.id.ll_content);
                            iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
                            iv_code = (ImageView) findViewById(R.id.iv_code);

                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });

                            // Long-pressing the QR code also saves the card. Returning false
                            // leaves the long-press unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    shareImage();
                                    return false;
                                }
                            });

                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Reads platFormBack.shareUrl at click time rather than when
                                    // the popup was built.
                                    ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(),
                                            platFormBack.shareUrl);
                                }
                            });
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            initData();
                            ShareTaskDialog.bindAgentDomainRow(this, getContext());
                        }

                        public void initData() {
                            Glide.with(getContext()).load(platFormBack.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();

                            // A QR code is drawn only for a non-empty share URL, 90dp per side;
                            // otherwise iv_code keeps its layout image.
                            if (!TextUtils.isEmpty(platFormBack.shareUrl)) {
                                Bitmap qrCode = QrCodeUtil.createQRCode(platFormBack.shareUrl, ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(qrCode).into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // Saving needs storage permission. On grant, the ll_content card is
                            // captured and written to the album as PNG, which ignores the quality
                            // value of 50; on refusal a long toast explains that the feature is
                            // unavailable.
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    ImageSaveUtil.saveAlbum(getActivity(), screenShot(ll_content), Bitmap.CompressFormat.PNG, 50, true);
                                    ToastUtil.showShort(getActivity(), "已保存");
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(getActivity(), "无存储权限，该功能无法使用");
                                }
                            });
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Returns the view's drawing-cache bitmap instead of a new copy; caching stays enabled on the
     * view afterwards.
     */
    public Bitmap screenShot(View view) {
        // 开启cache
        view.setDrawingCacheEnabled(true);

        // bitmap缓存到view中
        return view.getDrawingCache();
    }

}
