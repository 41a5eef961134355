/*
 * Shows a bottom-anchored popup for picking an episode and a playback source, and dims the host
 * activity while it is open. The constructor inflates the layout and binds the reverse-order
 * controls. init must then be given the episode list, the current index and the source list. It
 * marks the current episode, fills a four-column episode grid and a horizontal source strip, and
 * wires all click handlers. Choosing a new episode or source dismisses the popup and reports the
 * choice through OnCallBack.
 */
package com.rentadex.app.dialog;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.CountBean;
import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PopupWindow that holds its episode and source lists plus the reverse-order flag across clicks.
 * The callback should be set before the user interacts with it.
 */
public class VideoCountDialog extends PopupWindow {
    private String TAG = "CollectDialog";
    /**
     * False while the episode list is in its given order and true after it has been reversed. It
     * decides which way the next tap on ll_dao flips the list.
     */
    private boolean isDao = false;
    OnCallBack callBack;
    List<CountBean> list;
    RecyclerView dialogcountRecyclerview, source;
    /**
     * bgAlpha casts this to Activity, so the popup must be built with an Activity context.
     */
    private Context ctx;
    private int currentIndex;
    private DialogCountAdapter dialogCountAdapter;
    /**
     * The dialog keeps its own list and refills it on each init, so calling init again replaces
     * the sources instead of appending to them.
     */
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    private SourceAdapter sourceAdapter;
    View root;
    LinearLayout ll_dao;
    ImageView iv_dao, iv_dialogcountsclose;

    public VideoCountDialog(Context context) {
        super(context);
        ctx = context;
        root = View.inflate(context, R.layout.dialog_bookcount, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background, together with focusable and outsideTouchable, lets a tap
        // outside it or the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(root);

        ll_dao = root.findViewById(R.id.ll_dao);
        iv_dao = root.findViewById(R.id.iv_dao);
        tv_dao = root.findViewById(R.id.tv_dao);
        iv_dialogcountsclose = root.findViewById(R.id.iv_dialogcountsclose);

        // Every dismissal restores the activity to full opacity, undoing the 0.5 dimming from
        // show.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        bgAlpha(0.5f);
    }

    /**
     * Dimming is applied to the whole activity window through its alpha attribute, so it affects
     * everything behind the popup.
     */
    private void bgAlpha(float alpha) {
        Activity activity = (Activity) ctx;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * Clears every selection flag, then sets the flag at current, so exactly one episode is
     * marked. current must be a valid index into d, and an empty list fails here. list refers to d
     * itself, so the reversals below also reorder the caller's list.
     */
    public void init(List<CountBean> d, int current, List<VideoDetailBack.PlayerListDTO> sources) {
        for (CountBean countBean : d) {
            countBean.setSelect(false);
        }
        d.get(current).setSelect(true);
        list = d;
        currentIndex = current;
        dialogcountRecyclerview = root.findViewById(R.id.dialogcountRecyclerview);
        dialogCountAdapter = new DialogCountAdapter();
        dialogcountRecyclerview.setLayoutManager(new GridLayoutManager(ctx, 4));
        dialogcountRecyclerview.setAdapter(dialogCountAdapter);
        dialogCountAdapter.setList(list);
        dialogcountRecyclerview.scrollToPosition(currentIndex);
        // Each tap reverses the shared list in place and updates the icon, label and isDao
        // together. Two taps restore the original order.
        ll_dao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDao){
                    // list was reversed in place; restore the original order
                    Collections.reverse(list);
                    dialogCountAdapter.setList(list);
                    dialogcountRecyclerview.scrollToPosition(currentIndex);
                    iv_dao.setImageResource(R.drawable.icon_count_dao);
                    tv_dao.setText("倒序");
                    isDao = false;
                }else{
                    iv_dao.setImageResource(R.drawable.icon_count_zheng);
                    Collections.reverse(list);
                    dialogCountAdapter.setList(list);
                    dialogcountRecyclerview.scrollToPosition(currentIndex);
                    tv_dao.setText("正序");
                    isDao = true;
                }
            }
        });
        // The close button reports onCancel before dismissing. This class never calls onDismiss on
        // the callback.
        iv_dialogcountsclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                bgAlpha(1f);
                dismiss();
            }
        });
        // The source adapter receives sourceBeans itself, and item clicks index into that same
        // list.
        sourceBeans.clear();
        sourceBeans.addAll(sources);
        sourceAdapter = new SourceAdapter(sourceBeans);
        source = root.findViewById(R.id.source);
        source.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        source.setAdapter(sourceAdapter);
        // A tap on the source already selected does nothing. Any other tap dismisses and reports
        // its position, which matches its index in the sources argument.
        sourceAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (sourceBeans.get(position).isSelect) {
                        return;
                    }
                    bgAlpha(1f);
                    dismiss();
                    if (callBack != null) {
                        callBack.onConfirmSource(position);
                    }
                }
        );
    }

    TextView tv_dao;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Binds an episode cell: its title, plus an animated GIF marker shown only on the selected
     * episode.
     */
    class DialogCountAdapter extends BaseQuickAdapter<CountBean, BaseViewHolder> {
        public DialogCountAdapter() {
            super(R.layout.item_dialog_count_tab_grid);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CountBean chapter) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            RelativeLayout rl_type = baseViewHolder.getView(R.id.rl_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            tv_type.setText(chapter.getTitle());
            if (chapter.isSelect) {
                iv_tag.setVisibility(View.VISIBLE);
                Glide.with(ctx).asGif().load(R.drawable.selected).into(iv_tag);
            } else {
                iv_tag.setVisibility(View.GONE);
            }
            // Tapping the current episode is ignored. Any other episode reports its index in the
            // adapter's current order, which can be reversed. For example, in a reversed list of
            // 10 episodes, the one originally at index 2 reports 7.
            rl_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    if (chapter.isSelect) {
                        return;
                    }
                    bgAlpha(1f);
                    dismiss();
                    if (callBack != null) {
                        callBack.onConfirm(getItemPosition(chapter));
                    }
                }
            });
        }
    }

    /**
     * onConfirm and onConfirmSource carry the tapped position and are sent after the popup has
     * been dismissed.
     */
    public interface OnCallBack {
        void onConfirm(int position);

        void onConfirmSource(int postion);

        void onCancel();

        void onDismiss();
    }

    /**
     * Binds a source chip with its player name and episode total. The selected source gets a check
     * mark, a red card and a different count color.
     */
    class SourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {
        public SourceAdapter(List<VideoDetailBack.PlayerListDTO>sourceBeans) {
            super(R.layout.item_source, sourceBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.PlayerListDTO sourceBean) {
            RelativeLayout llContent = baseViewHolder.getView(R.id.ll_content);
            TextView tvCount = baseViewHolder.getView(R.id.tv_count);
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_gou = baseViewHolder.getView(R.id.iv_gou);
            tvType.setText(sourceBean.moviePlayerName);
            tvCount.setText(sourceBean.episodeTotal + "个视频");
            if (sourceBean.isSelect) {
                tvCount.setTextColor(getContext().getColor(R.color.main_text_color_night));
                iv_gou.setVisibility(View.VISIBLE);
                llContent.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tvCount.setTextColor(getContext().getColor(R.color.main_text_detail_color_night));
                iv_gou.setVisibility(View.GONE);
                llContent.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }
}
