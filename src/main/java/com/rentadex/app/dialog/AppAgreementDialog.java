/*
 * Shows an agreement prompt in a title-less, transparent dialog that the user cannot cancel.
 * onCreateView sets up the window, inflates the layout and wires the two buttons, then calls
 * setSpan to fill the text. setSpan builds the message from plain and colored pieces and makes two
 * of them tappable, each opening WebViewActivity at a different page. Each button dismisses the
 * dialog and then reports to the optional OnCallBack, and onDismiss reports every close.
 */
package com.rentadex.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rentadex.app.R;
import com.rentadex.app.activity.WebViewActivity;
import com.rentadex.app.base.BaseDialogFragmentCompat;
import com.rentadex.app.view.IntentSpan;

public class AppAgreementDialog extends BaseDialogFragmentCompat {


    private String TAG = "HomeHandlerOrderDialog";
    private TextView txtContent;
    private String tips;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tips="<html><body>\n" +
                "欢迎使用晨光助手!我们希望通过\n" +
                "<font color='blue'>\n" +
                "<b><a href='https://app.agreement-site.example/api/public/userAgreement'>《用户协议》</a></b>\n" +
                "</font>\n" +
                "和\n" +
                "<font color='blue'>\n" +
                "<b>《隐私政策》</b>\n" +
                "</font>\n" +
                "帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。\n" +
                "本App需联网，可能会开启\n" +
                "<font color='blue'>\n" +
                "<b>拍照／摄像，读取通讯录、通话记录、短信内容、已安装应用列表、图片、\n" +
                "视频，读取陀螺仪传感器、加速度传感器、生物识别信息等数据，读取和修改日程，读取并传送位置、设备序列号、SN、IMSI、" +
                " IMEI、MAC 地址和WIFI的SSID等信息</b>\n" +
                "</font>\n" +
                ",以提供相关服务。我们仅在您使用具体业务功能时，才会触发上述行为收集使用相关的个人信息.\n" +
                "我们在政策里详细向您说明，我们收集您的个人信息类型及其对应的场景。在您使用某些功能时，\n" +
                "我们会在获得您的同意后，收集您的敏感信息。拒绝提供敏感信息仅会使得您无法使用其对应的\n" +
                "特定功能，但不影响您使用我们的其他服务。本软件确保未经允许不会泄露用户个人信息。\n" +
                "如您已阅读并同意协议及政策，请点击“同意”。\n" +
                "</body></html>";

         // Window setup goes through getDialog(), so it needs the fragment to be shown as a
         // dialog; the no-title feature has to be requested before the content is set.
         getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCanceledOnTouchOutside(false);

        // With both outside taps and cancelling turned off, back presses and touches outside do
        // nothing, so the two buttons are the user's way out.
        setCancelable(false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setSpan reads mContext for colors and intents, so it must be set before setSpan runs.
        mContext=getContext();
        View view = inflater.inflate(R.layout.dialog_app_agreement, container);
        txtContent =  view.findViewById(R.id.txtContent);

        TextView btnOk= view.findViewById(R.id.btn_ok);
        TextView btnCancel= view.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the callback in both handlers, and the callback fires only
                // if setCallBack supplied a listener.
                dismiss();
                if (callBack!=null)
                callBack.onCancel();

            }
        });

        btnOk.setOnClickListener(v -> {
            dismiss();
            if (callBack!=null)
                callBack.onConfirm();
        });

        setSpan();

        return view;
    }

    OnCallBack callBack;

    /**
     * Appends seven pieces to txtContent in order: plain sp1, sp3, sp5 and sp7 alternate with
     * colored sp2, sp4 and sp6. append adds to whatever text the view already holds, so this runs
     * once for each newly created view.
     */
    private void setSpan(){

        String sp1="欢迎使用晨光助手!我们希望通过";
        String sp2="《用户协议》";
        String sp3="和";
        String sp4="《隐私政策》";
        String sp5="帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。本App需联网，可能会开启";
        String sp6="拍照／摄像，读取通讯录、通话记录、短信内容、已安装应用列表、图片、视频，读取陀螺仪传感器、加速度传感器、生物识别信息等数据，读取和修改日程，读取并传送位置、设备序列号、SN、IMSI、 IMEI、MAC地址和WIFI的SSID";
        String sp7="等信息以提供相关服务。我们仅在您使用具体业务功能时，才会触发上述行为收集使用相关的个人信息.我们在政策里详细向您说明，我们收集您的个人信息类型及其对应的场景。在您使用某些功能时，我们会在获得您的同意后，收集您的敏感信息。拒绝提供敏感信息仅会使得您无法使用其对应的特定功能，但不影响您使用我们的其他服务。本软件确保未经允许不会泄露用户个人信息。如您已阅读并同意协议及政策，请点击“同意”。";

        SpannableString spanString2 = new SpannableString(sp2);
        ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBlue2));
        spanString2.setSpan(span2, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The user agreement title opens WebViewActivity with int_index 0, while the privacy
        // policy title below passes 1 to pick the other page.
        spanString2.setSpan(new IntentSpan(v -> {
            Intent intent=new Intent(mContext, WebViewActivity.class);
            intent.putExtra("int_index",0);
            startActivity(intent);
        }), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spanString4 = new SpannableString(sp4);
        ForegroundColorSpan span4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBlue2));
        spanString4.setSpan(span4, 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString4.setSpan(new IntentSpan(v -> {
            Intent intent=new Intent(mContext, WebViewActivity.class);
            intent.putExtra("int_index",1);
            startActivity(intent);
        }), 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The permission list gets only the color span and no click span, so it stands out but
        // does nothing when tapped.
        SpannableString spanString6 = new SpannableString(sp6);
        ForegroundColorSpan span6 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBlue2));
        spanString6.setSpan(span6, 0, sp6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtContent.append(sp1);
        txtContent.append(spanString2);
        txtContent.append(sp3);
        txtContent.append(spanString4);
        txtContent.append(sp5);
        txtContent.append(spanString6);
        txtContent.append(sp7);

        // LinkMovementMethod routes touches on the text to any clickable spans it holds.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());

    }
    private  Context mContext;
    public AppAgreementDialog() {



    }

    /**
     * Replaces tips only when content is neither null nor empty; otherwise tips keeps its current
     * value.
     */
    public void init(String content){
        if (!TextUtils.isEmpty(content))
            tips=content;

    }

    @Override
    public void onDismiss( DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callBack!=null)
            callBack.onDismiss();
    }
    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }
    public interface OnCallBack{
        public void onConfirm();
        public void onCancel();
        public void onDismiss();
    }
}
