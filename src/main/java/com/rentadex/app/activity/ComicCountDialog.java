/*
 * Bottom popup that lists a video's episodes in a four-column grid, marks the current one and
 * reports a tapped position through OnCallBack. Callers construct it with an Activity context,
 * call init with the episode list and current index, set a callback, then call show, which dims
 * the host window; the dismiss listener restores full opacity however the popup closes. A header
 * toggle reverses the shared list in place and mirrors currentIndex so the marker stays on the
 * same episode. The inner adapter reads the outer list and currentIndex to decide which cell gets
 * the animated marker.
 */
package com.rentadex.app.activity;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.Collections;
import java.util.List;

public class ComicCountDialog extends PopupWindow {
    View root;
    private String TAG = "CollectDialog";
    private Context ctx;
    ImageView iv_dialogcountsclose;
    RecyclerView dialogcountRecyclerview;
    private DialogCountAdapter dialogCountAdapter;
    OnCallBack callBack;
    List<VideoDetailBack.EpisodeListDTO> list;
    /**
     * Position in list of the episode being played; it is recomputed whenever list is reversed so
     * it keeps pointing at the same episode.
     */
    private int currentIndex;
    /**
     * True while list is shown reversed relative to the order init received; each toggle flips it.
     */
    private boolean isDao = false;
    LinearLayout ll_dao;
    ImageView iv_dao;
    TextView tv_dao;

    public ComicCountDialog(Context context) {
        super(context);
        ctx = context;
        // Inflated once here; init later looks up the grid and toggle views from this same root.
        root = View.inflate(context, R.layout.dialog_comiccount, null);
        //设置Popup窗体宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置Popup背景图片为透明颜色
        setBackgroundDrawable(new BitmapDrawable());
        //设置获得焦点
        setFocusable(true);
        // Lets a tap outside close the popup; the dismiss listener then undoes the dimming.
        setOutsideTouchable(true);
        setContentView(root);
        iv_dialogcountsclose = root.findViewById(R.id.iv_dialogcountsclose);
        iv_dialogcountsclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button reports onCancel before dismissing; the dismiss listener also
                // resets alpha, so the bgAlpha call here repeats it.
                if (callBack!=null){
                    callBack.onCancel();
                }
                bgAlpha(1f);
                dismiss();
            }
        });
        // Runs on every dismissal, including outside taps, back presses and item taps, so the host
        // window does not stay dimmed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    //显示弹窗
    public void show(View v){
        // Anchored to the bottom of the window that holds v, with no offset.
        showAtLocation(v, Gravity.BOTTOM,0,0);
        bgAlpha(0.5f);
    }
    private void bgAlpha(float alpha) {
        // Casts ctx to Activity, so a popup built with any other Context throws ClassCastException
        // on the first show or dismiss; 0.5 dims the whole activity window and 1 restores it.
        Window window = ((Activity)ctx).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
    public void init(List<VideoDetailBack.EpisodeListDTO> itemList, int currentIndex) {
        // Keeps the caller's list reference, so the reversal below also changes the order of the
        // caller's list.
        list = itemList;
        this.currentIndex =currentIndex;
        dialogcountRecyclerview = root.findViewById(R.id.dialogcountRecyclerview);
        dialogCountAdapter = new DialogCountAdapter();
        dialogcountRecyclerview.setLayoutManager(new GridLayoutManager(ctx, 4));
        dialogcountRecyclerview.setAdapter(dialogCountAdapter);
        dialogCountAdapter.setList(list);
        // Brings the current episode into view; with 4 columns, index 9 sits in the third row.
        dialogcountRecyclerview.scrollToPosition(currentIndex);
        ll_dao = root.findViewById(R.id.ll_dao);
        iv_dao = root.findViewById(R.id.iv_dao);
        tv_dao = root.findViewById(R.id.tv_dao);
        ll_dao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches reverse the list and mirror the index and differ only in icon,
                // label and new flag value. Example: with 10 episodes and currentIndex 2, the
                // index becomes 10 - 1 - 2 = 7, which is the same episode's new slot.
                if (isDao){
                    Collections.reverse(list);
                    ComicCountDialog.this.currentIndex = list.size() - 1 - ComicCountDialog.this.currentIndex;
                    // Rebinding every cell redraws the marker against the new currentIndex.
                    dialogCountAdapter.setList(list);
                    dialogCountAdapter.notifyDataSetChanged();
                    iv_dao.setImageResource(R.drawable.icon_count_dao);
                    tv_dao.setText("倒序");
                    isDao = false;
                }else {
                    iv_dao.setImageResource(R.drawable.icon_count_zheng);
                    Collections.reverse(list);
                    ComicCountDialog.this.currentIndex = list.size() - 1 - ComicCountDialog.this.currentIndex;
                    dialogCountAdapter.setList(list);
                    dialogCountAdapter.notifyDataSetChanged();
                    tv_dao.setText("正序");
                    isDao = true;
                }
            }
        });
    }
    class DialogCountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {
        public DialogCountAdapter() {
            super(R.layout.item_dialog_count_tab_grid);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, VideoDetailBack.EpisodeListDTO item) {
            RelativeLayout rl_type = helper.getView(R.id.rl_type);
            TextView tv_type = helper.getView(R.id.tv_type);
            ImageView iv_tag = helper.getView(R.id.iv_tag);
            tv_type.setText(item.episode);
            // The marker goes on the cell whose episode field is == to that of the entry at
            // currentIndex; every other cell hides the tag so a recycled view does not keep it.
            if (list.get(currentIndex).episode==item.episode){
                iv_tag.setVisibility(View.VISIBLE);
                Glide.with(ctx).asGif().load(R.drawable.selected).into(iv_tag);
            }else {
                iv_tag.setVisibility(View.GONE);
            }
            rl_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    bgAlpha(1f);
                    dismiss();
                    if (callBack!=null){
                        // getItemPosition gives the item's index in the adapter's current order,
                        // which is the reversed order while isDao is true.
                        callBack.onConfirm(getItemPosition(item));
                    }
                }
            });
        }
    }
    /**
     * onConfirm receives the tapped cell's adapter position; onCancel comes only from the close
     * button.
     */
    public interface OnCallBack {
        void onConfirm(int position);
        void onCancel();
        void onDismiss();
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }
}
