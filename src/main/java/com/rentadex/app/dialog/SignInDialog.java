/*
 * Shows a sign-in reward dialog as two grids of reward cards, four per row on top and three per
 * row below. The caller must call init with a context and both lists before showing, because
 * onCreateView builds the grids from those fields. Each card is styled by its type value. The
 * close and sign buttons both dismiss the dialog and then report through OnCallBack. The onDismiss
 * override reports every close to the same callback.
 */
package com.rentadex.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.SignListBack;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.List;

/**
 * Dialog fragment whose content, layout managers and button wiring are all set up in onCreateView
 * from state stored earlier by init.
 */
public class SignInDialog extends BaseDialogFragmentCompat {

    private Context mContext;
    private String TAG="SignInDialog";
    ImageView iv_close;
    TextView tv_signin;
    boolean isSign;
    RecyclerView topRecycler,bottomRecycler;
    TopAdapter topAdapter;
    BottomAdapter bottomAdapter;
    OnCallBack callBack;
    LinearLayout ll_button;
    /**
     * These lists are held from init until onCreateView passes them to the two adapters.
     */
    List<SignListBack>topList;
    List<SignListBack>bottomList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent so only the inflated
        // layout is drawn. Cancelable is switched off on both the fragment and its dialog, and
        // outside touches are ignored, so back presses and taps outside do not close it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_signin,container);
        iv_close = view.findViewById(R.id.iv_close);
        tv_signin = view.findViewById(R.id.tv_signin);
        topRecycler = view.findViewById(R.id.topRecyvlerview);
        bottomRecycler = view.findViewById(R.id.bottomRecyclerview);
        ll_button = view.findViewById(R.id.ll_button);
        // mContext comes from init, so the grid layout managers depend on init having run before
        // the view is created.
        topRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
        topAdapter = new TopAdapter();
        topRecycler.setAdapter(topAdapter);
        topAdapter.setList(topList);
        bottomRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        bottomAdapter = new BottomAdapter();
        bottomRecycler.setAdapter(bottomAdapter);
        bottomAdapter.setList(bottomList);
        iv_close = view.findViewById(R.id.iv_close);
        // Closing dismisses first and then reports onCancel. Because dismissal also runs onDismiss
        // below, a listener set here receives both onCancel and onDismiss.
        iv_close.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
                if(callBack!=null){
                    callBack.onCancel();
                }
            }
        });
        // The sign button follows the same order as close, so the listener gets onSign and also
        // onDismiss from the dismissal.
        tv_signin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
                if(callBack!=null){
                    callBack.onSign();
                }
            }
        });
        return view;
    }

    /**
     * Only stores the arguments. Nothing is drawn until the framework calls onCreateView.
     */
    public void init(Context ctx, boolean isSi, List<SignListBack>top ,List<SignListBack>bottom) {
        mContext = ctx;
        isSign=isSi;
        topList=top;
        bottomList=bottom;
    }

    /**
     * Runs on every dismissal, including those started by either button, so OnCallBack.onDismiss
     * is the one hook that fires for all closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(callBack!=null){
            callBack.onDismiss();
        }
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Binds a top-grid card: reward amount, a day label built from the item's number, and always
     * the same money icon.
     */
    class TopAdapter extends BaseQuickAdapter<SignListBack, BaseViewHolder> {
        public TopAdapter() {
            super(R.layout.item_signin);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SignListBack signInBean) {
            LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_days = baseViewHolder.getView(R.id.tv_days);
            ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
            tv_count.setText(signInBean.rewardNum+"");
            tv_days.setText("第"+signInBean.number+"天");
            iv_image.setImageResource(R.drawable.icon_money_tag);
            // Type 1 gets the light card with one text color, type 2 the red card with white text,
            // and any other value the light card with a second text color.
            if(signInBean.type==1){
                ll_content.setBackgroundResource(R.drawable.shape_r8_ffefe7);
                tv_count.setTextColor(Color.parseColor("#FF93A2"));
            }else if(signInBean.type==2){
                ll_content.setBackgroundResource(R.drawable.shape_r8_appred);
                tv_count.setTextColor(Color.WHITE);
            }else{
                ll_content.setBackgroundResource(R.drawable.shape_r8_ffefe7);
                tv_count.setTextColor(Color.parseColor("#FE2C49"));
            }
        }
    }

    /**
     * Same card layout and styling as TopAdapter, except the icon also changes with type.
     */
    class BottomAdapter extends BaseQuickAdapter<SignListBack, BaseViewHolder> {
        public BottomAdapter() {
            super(R.layout.item_signin);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SignListBack signInBean) {
            LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_days = baseViewHolder.getView(R.id.tv_days);
            ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
            tv_count.setText(signInBean.rewardNum+"");
            tv_days.setText("第"+signInBean.number+"天");
            // Type 1 pairs the light card with the gray coin. Type 2 and every other value use the
            // gold coin, with type 2 on the red card.
            if(signInBean.type==1){
                ll_content.setBackgroundResource(R.drawable.shape_r8_ffefe7);
                tv_count.setTextColor(Color.parseColor("#FF93A2"));
                iv_image.setImageResource(R.drawable.icon_graycoin);
            }else if(signInBean.type==2){
                ll_content.setBackgroundResource(R.drawable.shape_r8_appred);
                tv_count.setTextColor(Color.WHITE);
                iv_image.setImageResource(R.drawable.icon_goldcoin);
            }else{
                ll_content.setBackgroundResource(R.drawable.shape_r8_ffefe7);
                tv_count.setTextColor(Color.parseColor("#FE2C49"));
                iv_image.setImageResource(R.drawable.icon_goldcoin);
            }
        }
    }

    /**
     * The dialog calls these after dismissing: onSign or onCancel from the two buttons, and
     * onDismiss on any close.
     */
    public interface OnCallBack {
        void onSign();
        void onCancel();
        void onDismiss();
    }
}
