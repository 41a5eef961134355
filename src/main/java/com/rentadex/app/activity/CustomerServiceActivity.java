/*
 * Screen that shows customer-service contact details: a copyable contact id, a round logo and a QR
 * code, all built from a platform info bean. bodyMethod asks NetApi for that bean. A non-null
 * value returned by the call is shown at once, and later needUpdate callbacks redraw the same
 * views through updateQrcode. A separate helper saves a screenshot of the window to the album once
 * storage permission is granted.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.library.net.bean.PlatFormBack;
import com.library.net.util.ADKSystemUtils;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcCustomerserviceBinding;
import com.rentadex.app.util.CircleTransform;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

public class CustomerServiceActivity extends BaseActivity<AcCustomerserviceBinding> {
    /**
     * Contact id used by the copy button; only updateQrcode sets it, so it stays null until
     * platform info has been displayed.
     */
    private String code;
    private Bitmap bitmap;
    private PlatFormBack formBack;
    /**
     * Cleared once a returned bean has been shown, so a later failed request stays silent instead
     * of toasting over valid content.
     */
    private boolean needShowError = true;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
           @Override
           public void click(View v) {
               finish();
           }
        });
        mViewBinding.titleLayout.title.setText("联系客服");
        mViewBinding.tvCopy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Copies whatever updateQrcode last stored in code.
                ADKSystemUtils.copyString(mContext,code);
                ToastUtil.showShort(mContext,"复制成功");
            }
        });
        // Gives the logo view a circular rounding hierarchy.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        RoundingParams roundingParams = RoundingParams.asCircle();
        builder.setRoundingParams(roundingParams);
        mViewBinding.ivLogo.setHierarchy(builder.build());
    }

    private void save(){
        // Request code 11 tags this request for PermissionManager; onGranted captures the current
        // window and saves it as a PNG, and onReject only shows a toast.
        PermissionManager.getInstance().requestPermission(mActivity, 11, new PermissionManager.PermissionResultListener() {
            @Override
            public void onGranted() {
                ImageSaveUtil.saveAlbum(mContext, screenShot(CustomerServiceActivity.this), Bitmap.CompressFormat.PNG,50, true);
            }

            @Override
            public void onReject() {
                ToastUtil.showLong(mContext,"无存储权限，该功能无法使用");
            }
        });
    }


    public Bitmap screenShot(Activity activity) {
        // Turns on the decor view's drawing cache and returns that cached bitmap of the whole
        // window; the cache stays enabled afterwards.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void bodyMethod() {
        getPlatform();
    }
    private void getPlatform(){
        // The value returned here, if non-null, is displayed straight away below; the listener
        // replaces formBack and redraws only when needUpdate is true.
        formBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean needUpdate, PlatFormBack bean) {
                super.needUpdate(needUpdate, bean);
                if (needUpdate){
                    formBack = bean;
                    updateQrcode();
                }
            }
            @Override
            public void error(Exception e) {
                // Error toasts appear only while nothing has been displayed from the returned
                // bean.
                if (needShowError){
                    ToastUtil.showShort(mContext,e.getMessage());
                }
            }
        },false);
        if (formBack!=null) {
            needShowError = false;
            updateQrcode();
        }
    }
    private void updateQrcode(){
        mViewBinding.tvWechat.setText("客服微信    "+formBack.customer);
        code = formBack.customer;
        // An empty or null logo URL uses the bundled round logo, and a failed Picasso load falls
        // back to the same image through error().
        if (!TextUtils.isEmpty(formBack.logo)){
            Picasso.with(mContext).load(formBack.logo)
                    .transform(new CircleTransform())
                    .error(R.drawable.icon_logo_round)
                    .into(mViewBinding.ivLogo);
        }else {
            mViewBinding.ivLogo.setImageResource(R.drawable.icon_logo_round);
        }
        // customerImg is encoded as a 250-pixel QR bitmap; when it is null, the previous QR image
        // stays.
        if (formBack.customerImg!=null) {
            bitmap = QrCodeUtil.createQRCode(formBack.customerImg, 250);
            mViewBinding.ivCode.setImageBitmap(bitmap);
        }
    }
}
