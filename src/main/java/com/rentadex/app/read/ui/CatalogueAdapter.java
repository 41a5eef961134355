/*
 * List adapter for episode entries that highlights the current episode in the main colour. It can
 * draw the list in forward or reversed order, and the highlight test adapts to that order.
 */
package com.rentadex.app.read.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.R;

/**
 * 目录
 * 支持正序、反序切换
 */

public class CatalogueAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

	/**
	 * While true, positions are matched directly against currentIndex; while false, they are
	 * mirrored first.
	 */
	boolean isZX = true;
	int currentIndex;

	public CatalogueAdapter(int currentIndex) {
		super(R.layout.item_book_catalogue);
		this.currentIndex = currentIndex;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO EpisodeList) {
		baseViewHolder.setText(R.id.tv_name, EpisodeList.episode);
		if (isZX) {
			if (currentIndex == getItemPosition(EpisodeList)) {
				baseViewHolder.setTextColor(R.id.tv_name, getContext().getColor(R.color.main_important_color));
			} else {
				baseViewHolder.setTextColor(R.id.tv_name, getContext().getColor(R.color.main_important_text_color));
			}
		} else {
			// Maps a reversed position back to its forward index, so with 10 items position 0
			// becomes 9. currentIndex always refers to forward order.
			if (currentIndex == getData().size() - getItemPosition(EpisodeList) - 1) {
				baseViewHolder.setTextColor(R.id.tv_name, getContext().getColor(R.color.main_important_color));
			} else {
				baseViewHolder.setTextColor(R.id.tv_name, getContext().getColor(R.color.main_important_text_color));
			}
		}
	}

	/**
	 * Only switches the highlight rule; the data order itself is not changed here.
	 */
	public void setIsZX(boolean isZX) {
		this.isZX = isZX;
	}
}
