/*
 * A bottom share popup that shows a thumbnail, a title and a QR code for the share URL. It offers
 * copying the URL and handing the content layout to a callback for saving. While it is shown, the
 * host activity's window is dimmed to half opacity; the dismiss listener restores it. init should
 * be called before show, because both the copy action and the QR image use the stored URL.
 */
package com.rentadex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.ToastUtil;
import com.rentadex.app.R;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;

public class ShareVideoDialog extends PopupWindow {
    private String TAG = "ShareVideoDialog";
    private Context ctx;
    View root;
    private ImageView iv_close;
    private ImageView iv_thumb;
    private ImageView iv_code;
    private TextView tv_name,tv_copy,tv_share;
    private LinearLayout ll_content;
    private String url,thumb,name;

    /**
     * The context must be an Activity, because bgAlpha casts it to reach the window.
     */
    public ShareVideoDialog(Context context) {
        super(context);
        ctx = context;
        root = View.inflate(context, R.layout.dialog_sharevideo, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background plus outside-touchable allows dismissal by tapping outside.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(root);
        ll_content = root.findViewById(R.id.ll_content);
        iv_close = root.findViewById(R.id.iv_close);
        iv_thumb = root.findViewById(R.id.iv_thumb);
        iv_code = root.findViewById(R.id.iv_code);
        tv_name = root.findViewById(R.id.tv_name);
        tv_copy = root.findViewById(R.id.tv_copy);
        tv_share = root.findViewById(R.id.tv_share);

        iv_close.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
            }
        });


        // Uses the url field at tap time: an empty or null value only shows a toast, otherwise the
        // URL is copied and a toast confirms it.
        tv_copy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if(TextUtils.isEmpty(url)){
                    ToastUtil.showShort(ctx, "链接为空,请稍后重试");
                }else{
                    ADKSystemUtils.copyString(ctx, url);
                    ToastUtil.showShort(ctx, "已复制");
                }
            }
        });

        // Passes the layout that holds the thumbnail, name and QR code, so the callback can save
        // exactly what is displayed.
        tv_share.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if(callBack!=null){
                    callBack.onSave(ll_content);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }


    /**
     * Shows the popup at the bottom of the parent's window, then halves the activity window's
     * alpha.
     */
    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        bgAlpha(0.5f);
    }

    /**
     * Alters the alpha of the whole activity window; the dismiss listener calls this with 1f.
     */
    private void bgAlpha(float alpha) {
        Window window = ((Activity)ctx).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * The QR image is built only when the URL is non-empty; a null name leaves the title empty.
     */
    public void init(String thumbUrl, String shareName,String shareUrl) {
        url = shareUrl;
        thumb = thumbUrl;
        name = shareName;
        Glide.with(ctx).load(thumb).into(iv_thumb);
        if(!TextUtils.isEmpty(url)){
            Bitmap bitmap = QrCodeUtil.createQRCode(url, ADKDisplayUtil.dip2px(ctx,90));
            Glide.with(ctx).load(bitmap).into(iv_code);
        }
        tv_name.setText(name);
    }


    OnCallBack callBack;

    public void setCallBack(OnCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * onSave hands over the content layout for capturing; onDismiss is part of the contract for
     * callers.
     */
    public interface OnCallBack{
        void onSave(LinearLayout ll_content);
        void onDismiss();
    }
}
