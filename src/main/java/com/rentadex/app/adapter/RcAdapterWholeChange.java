/*
 * Shows a list of search suggestions and colours every occurrence of the current input inside each
 * one. The caller owns the list and passes it in once. setText stores the typed text and rebinds
 * every row, and onBindViewHolder rebuilds each row's span from scratch, so the colouring always
 * follows the latest text. A click is forwarded with the holder's position read at click time, so
 * it stays correct after rows move without a rebind.
 */
package com.rentadex.app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.net.bean.SearchTipsBack;
import com.rentadex.app.R;
import com.rentadex.app.databinding.ItemSearchHintBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.List;

/**
 * 搜索联想列表,输入的文字在每条联想里标红
 */
public class RcAdapterWholeChange extends RecyclerView.Adapter<RcAdapterWholeChange.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    private List<SearchTipsBack> list;
    /** 当前输入,null 时不标红 */
    private String text;
    private onItemClickListener onItemClickListener;

    public RcAdapterWholeChange(Context context, List<SearchTipsBack> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setText(String text) {
        this.text = text;
        // Every row is rebound because any row may contain the new text.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSearchHintBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null suggestion value shows as an empty row instead of being passed on as null.
        String value = list.get(position).value == null ? "" : list.get(position).value;
        SpannableString span = new SpannableString(value);
        // With no text set (null or ""), the plain suggestion is shown without any span.
        if (!TextUtils.isEmpty(text)) {
            int color = mContext.getColor(R.color.main_important_color);
            // Matching is case-sensitive and never overlaps, because each search resumes at the
            // end of the last match. For value "abab" and text "ab", the spans cover 0–2 and 2–4.
            // For "aaa" and "aa", only 0–2 is coloured.
            int index = value.indexOf(text);
            while (index >= 0) {
                // A new ForegroundColorSpan is created per match, because one span object can
                // cover only one range.
                span.setSpan(new ForegroundColorSpan(color), index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = value.indexOf(text, index + text.length());
            }
        }
        holder.binding.tvName.setText(span);
        // A new listener is set on each bind. It reads onItemClickListener when the click happens,
        // so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of a crash.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchHintBinding binding;

        ViewHolder(ItemSearchHintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onItemClickListener {
        void onClick(View view, int pos);
    }
}
