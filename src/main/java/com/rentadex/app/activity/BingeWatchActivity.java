/*
 * Shows a screen of curated groups. It fetches the group list from the API and renders each group
 * as a row holding a four-column grid, and each row requests up to four items for its group on its
 * own. Tapping a group opens its list screen, and tapping an item opens a detail screen chosen by
 * its typeId prefix. Platform share data is fetched alongside the list and feeds a bottom popup
 * that is built lazily from the title-bar share button. The popup shows a thumbnail and a QR code
 * and can save a snapshot of its content to the album once permission is granted. LoadSir moves
 * the content from loading to success or error based only on the group-list request.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BaseRecommendBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.RecommendListBack;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcBingeWatchBinding;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the fetched groups, the share data and the cached popup between calls; bodyMethod rebuilds
 * the list and starts both requests.
 */
public class BingeWatchActivity extends BaseActivity<AcBingeWatchBinding> {
    private static final Logger log = LoggerFactory.getLogger(BingeWatchActivity.class);

    /**
     * Wraps the content area. Its retry callback shows the loading view and reruns bodyMethod, so
     * a failed list request can be retried from the error view.
     */
    private LoadService loadService;

    /**
     * Starts empty and is replaced wholesale by the server list on each successful getData.
     */
    private List<RecommendListBack> recommendList = new ArrayList<>();
    private OtherAdapter otherAdapter;
    /**
     * Inflated in initOther and attached after the rows once data arrives.
     */
    private View footView;

    /**
     * Null until getSystemInfo yields a value; showShareDialog will not open the popup while it is
     * null.
     */
    private PlatFormBack platFormBack;
    /**
     * Created on the first share tap that finds platform data, then reused on later taps instead
     * of being rebuilt.
     */
    private BasePopupView dialog;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Runs when the user taps the error view. It swaps in the loading view first so the retry
        // is visible while the requests run.
        loadService = LoadSir.getDefault().register(this, v -> {
            loadService.showCallback(LoadingCallback.class);
            bodyMethod();
        });
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("剧单");
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_share_white);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    protected void bodyMethod() {
        // initOther must run before getData, because the response handler calls setList and
        // addFooterView on the adapter created there. A retry reruns all three steps, so the
        // adapter and footer view are recreated each time.
        initOther();
        getData();
        getSystemInfo();
    }

    private void initOther() {
        mViewBinding.otherRecyclervierw.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
                // The values are pixels. Rows up to 1000px above and below the viewport are bound
                // ahead of scrolling, and because convert starts a network request, those rows
                // fetch their items early.
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                // lay out extra space before and after the visible area
                extraLayoutSpace[0] = 1000;
                extraLayoutSpace[1] = 1000;
            }
        });
        otherAdapter = new OtherAdapter();
        mViewBinding.otherRecyclervierw.setAdapter(otherAdapter);

        // Keeps up to 20 off-screen row views. Scrolling back to one of them reattaches it without
        // calling convert again, so its item request is not repeated.
        mViewBinding.otherRecyclervierw.setItemViewCacheSize(20);
        mViewBinding.otherRecyclervierw.setHasFixedSize(true);
        mViewBinding.otherRecyclervierw.setDrawingCacheEnabled(true);
        mViewBinding.otherRecyclervierw.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With no item animator, setList swaps rows without change animations.
        mViewBinding.otherRecyclervierw.setItemAnimator(null);

        footView = View.inflate(mContext, R.layout.layout_footview_home, null);

        // Passes the group's title, cover, id and desc to BingeWatchListActivity under those extra
        // keys.
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendListBack homeTypeListBean = (RecommendListBack) adapter.getData().get(position);
            Intent intent = new Intent(mContext, BingeWatchListActivity.class);
            intent.putExtra("title", homeTypeListBean.title);
            intent.putExtra("cover", homeTypeListBean.cover);
            intent.putExtra("id", homeTypeListBean.id);
            intent.putExtra("desc", homeTypeListBean.desc);
            startActivity(intent);

        });

    }

    private void getData() {
        // The request runs on the IO scheduler and the result is handled on the main thread,
        // because the handler touches the adapter and loadService.
        getApiService().movieScheduleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a server-level failure the error view is shown and the response goes to
                    // mErrorManager. On a transport error only a toast appears, along with the
                    // error view.
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());

                        recommendList = response.getData();
                        otherAdapter.setList(recommendList);
                        otherAdapter.addFooterView(footView);

                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    loadService.showCallback(ErrorCallback.class);
                }).isDisposed();
    }


    private void getSystemInfo() {
        // The call returns a value at once, which the null checks allow to be null. The callback
        // replaces the field only when the bean is flagged for update or no value has been held
        // yet.
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean needUpdate, PlatFormBack bean) {
                if (needUpdate || platFormBack == null) {
                    platFormBack = bean;
                }
            }
        }, false);
    }

    private void showShareDialog() {
        // Without platform data, shows the network toast and starts another fetch; the user must
        // tap share again once data has arrived.
        if (platFormBack == null) {
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            getSystemInfo();
            return;
        }
        if (dialog == null) {
            dialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {
                        private LinearLayout ll_content;
                        private ImageView iv_thumb;
                        private ImageView iv_code;

                        @Override
                        protected void onShow() {
                            // Posted so the agent domain row is rebound after the current frame.
                            // requestLayout then remeasures the popup for any size change caused
                            // by the binding.
                            super.onShow();
                            // 在弹窗显示动画完成后进行某些操作
                            post(() -> {
                                ShareTaskDialog.bindAgentDomainRow(this, getContext());
                                this.requestLayout();
                            });
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharetask;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            // The views are looked up once. ll_content is the region captured when
                            // saving, and iv_thumb and iv_code receive the share image and the QR
                            // code.
                            ll_content = findViewById(R.id.ll_content);
                            iv_thumb = findViewById(R.id.iv_thumb);
                            iv_code = findViewById(R.id.iv_code);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // Returning false leaves the long press unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Reads shareUrl from the activity field at click time, not
                                    // from the value used when the popup was created.
                                    ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(), platFormBack.shareUrl);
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
                            // The thumbnail always loads from shareImg. The QR code is generated
                            // only when shareUrl is non-empty; otherwise iv_code keeps its
                            // inflated content.
                            Glide.with(getContext()).load(platFormBack.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();

                            if (!TextUtils.isEmpty(platFormBack.shareUrl)) {
                                // The QR edge is 90dp converted to pixels, for example about 270px
                                // at a display density of 3.
                                Bitmap bitmap = QrCodeUtil.createQRCode(platFormBack.shareUrl, ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // 11 is the request code passed to PermissionManager. When permission
                            // is granted, ll_content is captured through screenShot and saved as a
                            // PNG, followed by the saved toast.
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
     * Enables the drawing cache and returns its bitmap, which getDrawingCache builds from the
     * view's current layout. It can be null for a view with zero width or height.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }


    /**
     * Binds one group per row. It sets the title, builds a fresh four-column grid with its own
     * VideoAdapter, then requests that group's first page of items.
     */
    class OtherAdapter extends BaseQuickAdapter<RecommendListBack, BaseViewHolder> {

        public OtherAdapter() {
            super(R.layout.item_binge_watch_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RecommendListBack homeTypeListBean) {
            baseViewHolder.setText(R.id.tv_type, homeTypeListBean.title);
            RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            VideoAdapter adapter1 = new VideoAdapter();
            recyclerView.setAdapter(adapter1);

            // condition carries the group id. pageNum 1 with pageSize 4 fills exactly one grid row
            // of four columns.
            BaseRecommendBean recommendBean = new BaseRecommendBean();
            recommendBean.condition = homeTypeListBean.id;
            recommendBean.pageNum = 1;
            recommendBean.pageSize = 4;
            getApiService().recommendTypeSubList(recommendBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Server errors and thrown errors both leave the grid empty (thrown errors
                        // are only printed), and a null records list also leaves it empty.
                        if (mErrorManager.serverSuccess(response)) {
                            if (response.getData().records != null) {
                                adapter1.setList(response.getData().records);
                            }
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    }).isDisposed();
            // Preloads the group cover into Glide's cache; the row itself never displays it.
            Glide.with(mContext).load(homeTypeListBean.cover).preload();
        }

    }

    /**
     * Binds one item cell in a group's grid and routes taps to a detail screen by typeId prefix.
     */
    class VideoAdapter extends BaseQuickAdapter<RecommendListBack.RecommendSubListBack, BaseViewHolder> {

        public VideoAdapter() {
            super(R.layout.item_binge_watch_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RecommendListBack.RecommendSubListBack typeBean) {

            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            tv_name.setText(typeBean.name);

            // Center-crops first and then rounds the corners by 6dp, so the rounding applies to
            // the cropped frame. The placeholder shows while loading, then a 300ms cross-fade
            // brings the image in.
            Glide.with(mContext)
                    .load(typeBean.cover)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);

            View llContent = baseViewHolder.getView(R.id.ll_content);
            llContent.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // The order of checks matters: M14 must be tested before the broader M prefix.
                    // For example, M14x opens ViewPager2Activity and M01 opens
                    // VideoDetailActivity, N prefixes open books, C prefixes open comics, and any
                    // other prefix does nothing. id must be a numeric string for Integer.parseInt.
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
                        // The video detail screen takes the keys vid and movieType, whereas the
                        // book and comic screens take id and typeId.
                        Intent intent = new Intent(mContext, VideoDetailActivity.class);
                        intent.putExtra("vid", Integer.parseInt(typeBean.id));
                        intent.putExtra("movieType", typeBean.typeId);
                        startActivity(intent);
                    }
                }
            });


        }
    }

}
