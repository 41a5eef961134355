/*
 * A bottom popup showing a four-column grid of CountBean entries. While it is shown, the host
 * activity's window is dimmed to half opacity, and the dismiss listener restores full opacity.
 * After construction, init must be called before the popup is used: init binds the list, builds
 * the adapter and attaches the order-toggle and close listeners. The order toggle reverses the
 * same list object in place, so the caller's list is reordered too. Tapping an entry that is not
 * already selected closes the popup and reports that entry's current position in the adapter.
 */
package com.rentadex.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.CountBean;
import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public class HomeVideoCountDialog  extends PopupWindow{
    private String TAG = "CollectDialog";
    /**
     * True while the list is shown reversed; the order toggle flips it.
     */
    private boolean isDao = false;
    private Context ctx;
    RecyclerView dialogcountRecyclerview;
    private DialogCountAdapter dialogCountAdapter;
    List<CountBean> list;
    View root;
    LinearLayout ll_dao;
    ImageView iv_dao,iv_dialogcountsclose;
    TextView tv_dao;

    /**
     * The context must be an Activity, because bgAlpha casts it to reach the window.
     */
    public HomeVideoCountDialog(Context context) {
        super(context);
        ctx = context;
        root = View.inflate(context, R.layout.dialog_bookcount, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(root);
        ll_dao = root.findViewById(R.id.ll_dao);
        iv_dao = root.findViewById(R.id.iv_dao);
        tv_dao = root.findViewById(R.id.tv_dao);
        iv_dialogcountsclose = root.findViewById(R.id.iv_dialogcountsclose);
        // Restores the window alpha on every dismissal path, including outside taps and the back
        // key.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }


    /**
     * Anchors the popup to the bottom edge of the parent's window, then dims the activity behind
     * it.
     */
    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        bgAlpha(0.5f);
    }

    private int currentIndex;

    /**
     * Changes the alpha of the whole activity window, not just a scrim: 0.5f makes it half
     * transparent and 1f restores it.
     */
    private void bgAlpha(float alpha) {
        Window window = ((Activity)ctx).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Creates a fresh adapter on each call and scrolls so that position index is in view.
     */
    public void init(List<CountBean> data, int index) {
        list = data;
        currentIndex = index;
        dialogcountRecyclerview =root.findViewById(R.id.dialogcountRecyclerview);
        dialogCountAdapter = new DialogCountAdapter();
        dialogcountRecyclerview.setLayoutManager(new GridLayoutManager(ctx, 4));
        dialogcountRecyclerview.setAdapter(dialogCountAdapter);
        dialogCountAdapter.setList(list);
        //定位到索引index的位置
        dialogcountRecyclerview.scrollToPosition(currentIndex);
        // Both branches reverse the list in place and reset it; they differ only in icon, label
        // and the new flag value. The label always names the order the next tap would switch to.
        ll_dao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDao) {
                    //正序
                    Collections.reverse(list);
                    dialogCountAdapter.setList(list);
                    // Scrolls to the same numeric position, which after reversal holds a different
                    // entry: with 10 entries and index 2, position 2 now shows the entry that was
                    // at 7.
                    dialogcountRecyclerview.scrollToPosition(currentIndex);
                    iv_dao.setImageResource(R.drawable.icon_count_dao);
                    tv_dao.setText("倒序");
                    isDao = false;
                } else {
                    iv_dao.setImageResource(R.drawable.icon_count_zheng);
                    Collections.reverse(list); // 倒序集合
                    dialogCountAdapter.setList(list);
                    dialogcountRecyclerview.scrollToPosition(currentIndex);
                    tv_dao.setText("正序");
                    isDao = true;
                }
            }
        });

        // Notifies onCancel before closing; the dismiss listener then sets the alpha to 1f again.
        iv_dialogcountsclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onCancel();
                }
                bgAlpha(1f);
                dismiss();
            }
        });
    }


    /**
     * Binds each entry's title and shows an animated marker only on the entry whose isSelect is
     * true.
     */
    class DialogCountAdapter extends BaseQuickAdapter<CountBean, BaseViewHolder> {

        public DialogCountAdapter() {
            super(R.layout.item_dialog_count_tab_grid);
        }
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, CountBean chapter) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            RelativeLayout rl_type = baseViewHolder.getView(R.id.rl_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            tv_type.setText(chapter.getTitle());

            if(chapter.isSelect){
                iv_tag.setVisibility(View.VISIBLE);
                // Loads the drawable as a GIF so the marker animates.
                Glide.with(ctx).asGif().load(R.drawable.selected).into(iv_tag);
            }else{
                iv_tag.setVisibility(View.GONE);
            }



            rl_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // A tap on the already-selected entry does nothing: the popup stays open and
                    // no callback runs.
                    if(chapter.isSelect){
                        return;
                    }
                    bgAlpha(1f);
                    dismiss();
                    if(callBack!=null){
                        // getItemPosition looks up the entry in the adapter's current data, so
                        // after a reversal the reported index follows the reversed order.
                        callBack.onConfirm(getItemPosition(chapter));
                    }

                }
            });


        }
    }


    OnCallBack callBack;

    public void setCallBack(OnCallBack callBack){
        this.callBack = callBack;
    }

    public interface OnCallBack{
        void onConfirm(int index);
        void onCancel();
        void onDismiss();
    }
}
