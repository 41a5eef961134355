/*
 * A bottom share popup that shows a thumbnail, a QR code for the share URL, and an optional
 * agent-domain row. The domain is read from the default SharedPreferences. init supplies the URLs
 * and should come before show, because the copy action and the QR image depend on them. The share
 * button and a long press on the QR code both pass the content layout to the callback, which does
 * the saving. Copying prefers the stored agent domain over the share URL. The row's visibility and
 * the copy button's label are set from the same preference, so the label matches what will
 * actually be copied.
 */
package com.rentadex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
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
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.ToastUtil;
import com.rentadex.app.R;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;

public class ShareTaskDialog extends PopupWindow {
    private String TAG = "ShareVideoDialog";
    private Context ctx;
    View root;
    private ImageView iv_close;
    private ImageView iv_thumb;
    private ImageView iv_code;
    private TextView tv_copy,tv_share;
    private LinearLayout ll_content;
    private String url,thumb;

    public ShareTaskDialog(Context context) {
        super(context);
        ctx = context;
        root = View.inflate(context, R.layout.dialog_sharetask, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(root);
        ll_content = root.findViewById(R.id.ll_content);
        iv_close = root.findViewById(R.id.iv_close);
        iv_thumb = root.findViewById(R.id.iv_thumb);
        iv_code = root.findViewById(R.id.iv_code);
        tv_copy = root.findViewById(R.id.tv_copy);
        tv_share = root.findViewById(R.id.tv_share);

        iv_close.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
            }
        });

        // Returns false, leaving the long press unconsumed.
        iv_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(callBack!=null){
                    callBack.onSave(ll_content);
                }
                return false;
            }
        });

        tv_copy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Reads the url field at tap time, so it uses whatever the latest init call
                // supplied.
                copyAgentDomainOrShareUrl(ctx, url);
            }
        });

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


    public void show(View parent){
        // Bound once before display so the first frame has the right row visibility.
        bindAgentDomainRow(root, ctx);
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        bgAlpha(0.5f);
        // Reads the preference again on the next message-loop pass and requests a new layout, so
        // the wrap-content popup resizes if the row's visibility changed.
        root.post(() -> {
            bindAgentDomainRow(root, ctx);
            root.requestLayout();
        });
    }

    /**
     * Casts the context to Activity to reach its window; 0.5f dims the whole window and 1f
     * restores it.
     */
    private void bgAlpha(float alpha) {
        Window window = ((Activity)ctx).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * The QR code is generated only for a non-empty URL; otherwise iv_code keeps whatever the
     * layout gives it. The requested QR size is 90 dp converted to pixels.
     */
    public void init(String thumbUrl, String shareUrl) {
        url = shareUrl;
        thumb = thumbUrl;
        Glide.with(ctx).load(thumb).into(iv_thumb);
        iv_thumb.requestLayout();
        if(!TextUtils.isEmpty(url)){
            Bitmap bitmap = QrCodeUtil.createQRCode(url, ADKDisplayUtil.dip2px(ctx,90));
            Glide.with(ctx).load(bitmap).into(iv_code);
        }

    }


    OnCallBack callBack;

    public void setCallBack(OnCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Three outcomes: a non-empty stored domain is copied, and the share URL is ignored; with no
     * domain and an empty URL only a toast appears; otherwise the URL is copied. Example: domain
     * empty, URL set gives a copy of the URL. A null context returns without doing anything.
     */
    public static void copyAgentDomainOrShareUrl(Context context, String shareUrl) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String domain = SpManager.getAgentDomainNonEmpty(sp);
        if (!TextUtils.isEmpty(domain)) {
            ADKSystemUtils.copyString(context, domain);
            ToastUtil.showShort(context, "已复制");
            return;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.showShort(context, "链接为空,请稍后重试");
            return;
        }
        ADKSystemUtils.copyString(context, shareUrl);
        ToastUtil.showShort(context, "已复制");
    }

    /**
     * Returns quietly if the root, the context, the row or the domain text view is missing.
     * tv_copy is optional: if absent, only the row is updated. An empty domain hides the row and
     * labels the button as copying the link; otherwise the domain is shown and the button is
     * labelled as copying the domain.
     */
    public static void bindAgentDomainRow(View root, Context context) {
        if (root == null || context == null) {
            return;
        }
        View row = root.findViewById(R.id.ll_domain_row);
        TextView tvDomain = root.findViewById(R.id.tv_domain);
        TextView tvCopy = root.findViewById(R.id.tv_copy);
        if (row == null || tvDomain == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String domain = SpManager.getAgentDomainNonEmpty(sp);
        if (TextUtils.isEmpty(domain)) {
            row.setVisibility(View.GONE);
            if (tvCopy != null) {
                tvCopy.setText("复制链接");
            }
        } else {
            row.setVisibility(View.VISIBLE);
            tvDomain.setText(domain);
            if (tvCopy != null) {
                tvCopy.setText("复制域名");
            }
        }
    }

    /**
     * onSave receives the content layout so the callback can capture it, for example as an image.
     */
    public interface OnCallBack{
        void onSave(LinearLayout ll_content);
        void onDismiss();
    }
}
