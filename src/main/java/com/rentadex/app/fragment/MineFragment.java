/*
 * Builds the profile screen: a header showing guest or user details, entries that open other
 * activities, a share popup with a QR code, a theme picker and an optional banner ad. onResume
 * chooses the flow from the stored login token. With no token it fetches a visitor record,
 * installs its token on ApiFactory and then loads the user; with a token it loads the user
 * directly. getUserInfo and getSystemInfo each draw from the bean NetApi returns at once and
 * redraw from their listener callbacks, always through updateUserInfo and then updatePlatInfo.
 * EventBus registration spans initView to onDestroyView and delivers the chosen head-image path.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.rentadex.app.R;
import com.rentadex.app.activity.AboutusActivity;
import com.rentadex.app.activity.ChargeMusaVipActivity;
import com.rentadex.app.activity.ChargeVipActivity;
import com.rentadex.app.activity.CustomerServiceActivity;
import com.rentadex.app.activity.HelpFeedBackActivity;
import com.rentadex.app.activity.LoginAccountActivity;
import com.rentadex.app.activity.PostListActivity;
import com.rentadex.app.activity.SaveRecordActivity;
import com.rentadex.app.activity.SettingActivity;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.FragmentMineBinding;
import com.rentadex.app.dialog.ShareTaskDialog;
import com.rentadex.app.setting.EventBusKey;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.CircleTransform;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Latest user bean from NetApi, null until the first result arrives. The click guards treat
     * null the same as a guest (userType 0), and updatePlatInfo reads isVip from it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Platform settings bean. showShareDialog does nothing while it is null, and its shareImg and
     * shareUrl fill the share popup.
     */
    private PlatFormBack platFromBackBean;
    private boolean isFirstCreate = true;

    /**
     * Share popup, built on the first showShareDialog call and reused afterwards. initData runs
     * only when the popup is created, so the image and QR code keep the platform values from that
     * first build.
     */
    private BasePopupView dialog;
    // The picked head image; with no upload it stays here, and each reload of the user shows it.
    private File headFile;


    /**
     * Runs before the data loads: it fits the header to the status bar, registers for events,
     * sizes the title bar and attaches every click handler; the handlers read userInfoBean at
     * click time.
     */
    @Override
    protected void initView() {
        View topHeader = mViewBinding.mineTopHeader;
        // Each insets dispatch copies the status-bar height into the header's top padding. The
        // insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(topHeader, (v, windowInsets) -> {
            int top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // 应用状态栏高度作为 padding
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
            return windowInsets;
        });
        // Asks for a fresh dispatch, so the listener runs even if insets were delivered before it
        // was attached.
        ViewCompat.requestApplyInsets(topHeader);// 请求重新应用 Insets
        // Must stay paired with the unregister in onDestroyView; while registered,
        // choose_head_success events reach onChooseHeadSuccess.
        EventBus.getDefault().register(this);
        View titleRoot = mViewBinding.titleLayout.getRoot();
        // The title bar drops its top padding and is fixed at 52dp converted to pixels. When
        // layout params are still null, the layout's own height is kept.
        titleRoot.setPadding(titleRoot.getPaddingLeft(), 0, titleRoot.getPaddingRight(), titleRoot.getPaddingBottom());
        ViewGroup.LayoutParams tlp = titleRoot.getLayoutParams();
        if (tlp != null) {
            tlp.height = UIUtils.dp2px(mContext, 52f);
            titleRoot.setLayoutParams(tlp);
        }
        mViewBinding.loginLl.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Acts only for guests, where a null bean or userType 0 shows a log-in toast and
                // opens the login screen. For logged-in users the click does nothing, and
                // updateUserInfo also disables this row.
                if (userInfoBean == null || userInfoBean.userType == 0) { //游客
                    ToastUtil.showShort(mContext, "当前为游客,请先登录");
                    Intent intent = new Intent(mContext, LoginAccountActivity.class);
                    startActivity(intent);
                }
            }
        });
        mViewBinding.ivHead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // HomeActivity asks for storage, opens the album and crops the pick.
                EventBus.getDefault().post(true, EventBusKey.choose_head_image);
            }
        });
        mViewBinding.iconVip.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Uses the same guest check as the login row: guests go to login, everyone else
                // goes to ChargeMusaVipActivity.
                if (userInfoBean == null || userInfoBean.userType == 0) {
                    ToastUtil.showShort(mContext, "当前为游客,请先登录");
                    Intent intent = new Intent(mContext, LoginAccountActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ChargeMusaVipActivity.class);
                    startActivity(intent);
                }


            }
        });
        mViewBinding.llVip.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Opens ChargeVipActivity for guests and users alike, with no guest check.
                startActivity(new Intent(mContext, ChargeVipActivity.class));
            }
        });
        mViewBinding.llShare.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        mViewBinding.llAboutus.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, AboutusActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.llKefu.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, CustomerServiceActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.llFeedback.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, HelpFeedBackActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.llDownload.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, SaveRecordActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.llPost.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, PostListActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.theme.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showThemeDialog();
            }
        });
        mViewBinding.office.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Fetches system info on each tap and opens its website field with ACTION_VIEW
                // from the callback. Any exception, such as a null bean or no app to handle the
                // link, is caught, so the tap then does nothing. Errors from the fetch are ignored
                // as well.
                NetApi.get().getSystemInfo(new NetApi.CacheBeanListener<PlatFormBack>() {
                    @Override
                    public void needUpdate(boolean needUpdate, PlatFormBack bean) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(bean.website));
                            startActivity(intent);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void error(Exception e) {

                    }
                }, false);

            }
        });

        // The left icon is hidden and the right icon becomes the settings button.
        mViewBinding.titleLayout.leftIv.setVisibility(View.GONE);
        mViewBinding.titleLayout.rightIv.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_mine_setting_img);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Guests are sent to login. Logged-in users reach SettingActivity with their
                // userType passed as the "type" extra.
                if (userInfoBean == null || userInfoBean.userType == 0) { //游客
                    ToastUtil.showShort(mContext, "当前为游客,请先登录");
                    Intent intent = new Intent(mContext, LoginAccountActivity.class);
                    startActivity(intent);
                } else {
                    //个人设置
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    intent.putExtra("type", userInfoBean.userType);
                    startActivity(intent);

                }

            }
        });

        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Clears the loaded ad views and hides the container. Because the container is now
                // GONE, onHiddenChanged reloads the banner the next time the fragment is shown.
                mViewBinding.rlBanner.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void bodyMethod() {
        // Only the banner starts here; user and platform data load in onResume, so they are
        // refreshed every time the fragment resumes.
        setBanner();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in initView, so no events arrive at a fragment whose binding views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the path posted after a head image is picked. The file is kept in headFile and drawn
     * circle-cropped with Picasso, falling back to the default head icon if loading fails.
     * updateUserInfo calls this again to redraw the stored file.
     */
    @Subscriber(tag = EventBusKey.choose_head_success)
    private void onChooseHeadSuccess(String path) {
        headFile = new File(path);
        Picasso.with(mContext).load(headFile)
                .transform(new CircleTransform()).error(R.drawable.icon_new_head)
                .into(mViewBinding.ivHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token takes the
        // guest path.
        String token = SpManager.getLoginHeaderToken(mSetting);
        boolean isLogin = !TextUtils.isEmpty(token);
        if (!isLogin) {
            //游客
            getVisitorInfo();
        } else {
            getUserInfo();
        }

    }

    private void getVisitorInfo() {
        // The request runs on the IO scheduler and the result is handled on the main thread. On
        // success the header shows the log-in prompt and the visitor ID, and the visitor token
        // becomes ApiFactory's header token before getUserInfo runs, so the user request carries
        // it. A server error goes to mErrorManager, and a network failure shows a toast.
        getApiService().getVisitorInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (mErrorManager.serverSuccess(response)) {
                Log.e(TAG, response.getData().toString());

                VisitorBack back = response.getData();
                //构造未登录的用户信息 默认
                mViewBinding.tvName.setText("点击登录");
                mViewBinding.tvName.setEnabled(true);
                mViewBinding.loginLl.setEnabled(true);
                mViewBinding.tvId.setText("ID: " + back.id);
                ApiFactory.apiHeaderToken = back.token;
                getUserInfo();
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");

        }).isDisposed();

    }


    private void getUserInfo() {
        // The bean NetApi returns at once, which may be null, is stored right away. The callback
        // then forces a redraw when nothing was stored first. Example: with no cache the return is
        // null and nothing is drawn yet, so the callback redraws. With a cache the header draws
        // below and the callback redraws only when isNeedUpdate is true.
        userInfoBean = NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean>() {
            @Override
            public void needUpdate(boolean isNeedUpdate, UserInfoBean bean) {
                if (userInfoBean == null) {
                    isNeedUpdate = true;
                }
                userInfoBean = bean;
                if (isNeedUpdate) {
                    updateUserInfo();
                    getSystemInfo();
                }
            }

            @Override
            public void error(Exception e) {

            }
        }, true);

        // Draws from the returned bean and then chains getSystemInfo. User info is always set
        // before platform info is drawn, because updatePlatInfo reads userInfoBean.isVip.
        if (userInfoBean != null) {
            updateUserInfo();
            getSystemInfo();

        }
    }

    private void getSystemInfo() {
        // Follows the same pattern as getUserInfo: the returned bean draws at once when non-null,
        // and the callback redraws when none was returned first or when it reports an update.
        platFromBackBean = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean isNeedUpdate, PlatFormBack bean) {
                if (platFromBackBean == null) {
                    isNeedUpdate = true;
                }
                platFromBackBean = bean;

                if (isNeedUpdate) {
                    updatePlatInfo();
                }
                isFirstCreate = false;
            }

            @Override
            public void error(Exception e) {

            }
        }, false);

        if (platFromBackBean != null) {
            updatePlatInfo();
            isFirstCreate = false;
        }
    }


    /**
     * Needs a non-null userInfoBean. The head image comes first from the locally picked file, then
     * from the avatar URL, then from the default drawable. Guests get the enabled log-in prompt.
     * Users get their nickname, or their userName when the nickname is empty, and the name views
     * are disabled so tapping does nothing.
     */
    private void updateUserInfo() {
        if (headFile != null) {
            onChooseHeadSuccess(headFile.getPath());
        } else if (!TextUtils.isEmpty(userInfoBean.avatar)) {
            Picasso.with(mContext).load(userInfoBean.avatar)
                    .transform(new CircleTransform()).error(R.drawable.icon_new_head)
                    .into(mViewBinding.ivHead);
        } else {

            mViewBinding.ivHead.setImageResource(R.drawable.icon_new_head);
        }
        mViewBinding.tvId.setText("ID: " + userInfoBean.id);
        if (userInfoBean.userType == 0) {//游客
            mViewBinding.tvName.setText("点击登录");
            mViewBinding.tvName.setEnabled(true);
            mViewBinding.loginLl.setEnabled(true);
        } else {
            if (!TextUtils.isEmpty(userInfoBean.nickName)) {
                mViewBinding.tvName.setText(userInfoBean.nickName);
            } else {
                mViewBinding.tvName.setText(userInfoBean.userName);

            }

            mViewBinding.tvName.setEnabled(false);
            mViewBinding.loginLl.setEnabled(false);
        }

    }

    /**
     * Shows the VIP area. isVip equal to 1 selects the VIP tag; any other value, including 0,
     * selects the non-VIP tag.
     */
    private void updatePlatInfo() {

        mViewBinding.rlVip.setVisibility(View.VISIBLE);
        mViewBinding.iconTag.setVisibility(View.VISIBLE);
        if (userInfoBean.isVip == 1) {
            mViewBinding.llVipTag.setVisibility(View.VISIBLE);
            mViewBinding.llNovipTag.setVisibility(View.GONE);
        } else {
            mViewBinding.llVipTag.setVisibility(View.GONE);
            mViewBinding.llNovipTag.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mViewBinding.rlBanner.getVisibility() == View.GONE) {
                setBanner();
            }
        }
    }

    private void setBanner() {
        // Only the exact config value "1" enables the banner; any other value, including null,
        // hides it and returns.
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.MY, SpManager.getConfig(mSetting));
        if (!"1".equals(isOpen)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        String adId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.MY_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
        // The banner is the screen width minus 32dp by 60dp. Example: a 1080px-wide screen at
        // density 3 gives 1080 − 96 = 984 px wide and 180 px tall.
        int width = UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32);
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(getActivity(), mViewBinding.content, adId, width, height);
    }

    private void showShareDialog() {
        // Returns silently until getSystemInfo has produced a platform bean.
        if (platFromBackBean == null) {
            return;
        }
        if (dialog == null) {
            dialog = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getContext().getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(getContext()))
                    .asCustom(new BottomPopupView(getContext()) {


                        private LinearLayout ll_content;
                        private ImageView iv_thumb, iv_code;

                        @Override
                        protected void onShow() {
                            super.onShow();
                            // Rebinds the agent-domain row after the popup is laid out and
                            // requests layout again, so the row refreshes on every show, not only
                            // at creation.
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
                            // A long press on the QR code saves the card, the same as the share
                            // button. Returning false reports the long press as not consumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Hands the platform shareUrl to ShareTaskDialog, which
                                    // performs the copy.
                                    ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(), platFromBackBean.shareUrl);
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


                        // The share image loads through Glide. The QR code is drawn only when
                        // shareUrl is non-empty, at 90dp converted to pixels; otherwise iv_code
                        // keeps its layout content.
                        public void initData() {
                            Glide.with(getContext()).load(platFromBackBean.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();
                            if (!TextUtils.isEmpty(platFromBackBean.shareUrl)) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(platFromBackBean.shareUrl, ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }


                        private void shareImage() {
                            // Uses request code 11. Once permission is granted, the ll_content
                            // card is captured through screenShot and saved to the album as PNG,
                            // followed by a toast; when it is refused, a long toast explains that
                            // saving needs storage access.
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    // 同意存储权限后保存图片
                                    ImageSaveUtil.saveAlbum(getActivity(), screenShot(ll_content), Bitmap.CompressFormat.PNG, 50, true);
                                    ToastUtil.showShort(getActivity(), "已保存");
                                }

                                @Override
                                public void onReject() {
                                    // 拒绝权限提示
                                    ToastUtil.showLong(getActivity(), "无存储权限，该功能无法使用");
                                }
                            });
                        }
                    });

        }

        dialog.show();
    }

    private void showThemeDialog() {
        // Unlike the share popup, this popup is built anew on each tap.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getContext().getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(getContext()))
                .asCustom(new BottomPopupView(getContext()) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_change_theme;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // The popup is dismissed first, and the theme change runs 200ms later on
                        // the decor view, so recreation comes after the dismissal has started. The
                        // stored flag is read then, and applyThemeAndRestart runs only when the
                        // stored mode differs from the one chosen.
                        findViewById(R.id.changeWhite).setOnClickListener(v -> {
                            dismiss();
                            getActivity().getWindow().getDecorView().postDelayed(() -> {
                                boolean isWhiteMode = MMKV.defaultMMKV().getBoolean("isWhiteMode",
                                        false);
                                if (!isWhiteMode) {
                                    applyThemeAndRestart(true);
                                }
                            }, 200);
                        });
                        // Mirrors the white button: it acts only when the stored flag is true and
                        // applies false.
                        findViewById(R.id.changeBlack).setOnClickListener(v -> {
                            dismiss();
                            getActivity().getWindow().getDecorView().postDelayed(() -> {
                                boolean isWhiteMode = MMKV.defaultMMKV().getBoolean("isWhiteMode",
                                        false);
                                if (isWhiteMode) {
                                    applyThemeAndRestart(false);
                                }
                            }, 200);
                        });
                        findViewById(R.id.cancle).setOnClickListener(v -> dismiss());
                    }
                }).show();
    }

    /**
     * 切换主题后, 刷新当前页面，并切换到当前主题
     *
     * @param isWhiteMode true 白天主题 false 夜间主题
     */
    private void applyThemeAndRestart(boolean isWhiteMode) {
        // 保存当前值
        MMKV.defaultMMKV().putBoolean("isWhiteMode", isWhiteMode);
        // 根据当前值, 改变主题
        ((AppCompatActivity) getActivity()).getDelegate().setLocalNightMode(isWhiteMode ?
                AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // 重建Activity
        getActivity().recreate();
        // 修改状态栏文字颜色
        MaterialDesignUtil.changeStatusTextColor(getActivity().getWindow(), isWhiteMode);
    }

    /**
     * Enables the view's drawing cache and returns the cached bitmap of its current drawing, so
     * the view must already be laid out; shareImage passes the share card's content.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);//允许当前的view使用缓存
        return view.getDrawingCache();//从缓存中获取当前view的图片
    }
}
