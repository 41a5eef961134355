/*
 * Lists the movies recorded in MovieDownloadManager's downloadMap and shows how many entries its
 * downloadingMap holds. setData reads both maps from the singleton and refills the adapter's list.
 * It runs on first load, on onRestart, on pull-to-refresh and on any DOWNLOAD_LIST event. Tapping
 * a row opens SaveRecordListActivity with that MovieBean, and tapping the tip opens
 * SaveRecordDownloadingActivity.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.bean.MovieBean;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.databinding.AcSaveRecordBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.DataCleanManager;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveRecordActivity extends BaseActivity<AcSaveRecordBinding> {
	private static final Logger log = LoggerFactory.getLogger(SaveRecordActivity.class);
	private RecordAdapter adapter;
	/**
	 * The adapter is built on this list. setData clears and refills it in place rather than
	 * replacing it, then calls notifyDataSetChanged.
	 */
	private List<MovieBean> list = new ArrayList<>();

	@Override
	protected void initHeadView(Bundle savedInstanceState) {
		MaterialDesignUtil.changeStatusTextColor(getWindow(), false);

		mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
			@Override
			public void click(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initView() {
		mViewBinding.downloadingTip.setOnClickListener(new OnClickListenerImpl() {
			@Override
			public void click(View v) {
				Intent intent = new Intent(SaveRecordActivity.this, SaveRecordDownloadingActivity.class);
				startActivity(intent);
			}
		});
		adapter = new RecordAdapter(list);
		// The adapter shows this layout while it has no rows.
		adapter.setEmptyView(R.layout.view_common_empty);
		mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
		mViewBinding.recyclerview.setAdapter(adapter);
		adapter.setOnItemClickListener((adapter, view, position) -> {
			// The row's MovieBean is put into the intent as an extra, so MovieBean must be
			// Serializable or Parcelable for putExtra to accept it.
			MovieBean movieBean = (MovieBean) adapter.getItem(position);
			Intent intent = new Intent(this, SaveRecordListActivity.class);
			intent.putExtra("movieBean", movieBean);
			startActivity(intent);
		});
		View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
		adapter.setFooterView(footView);
		// Load-more is off because setData reads every entry at once. Only pull-to-refresh is
		// wired.
		mViewBinding.refreshLayout.setEnableLoadMore(false);
		mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
			setData();
		});
	}

	@Override
	protected void bodyMethod() {
		setData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads when the user comes back from another screen, so the rows and the downloading
		// count reflect any change made there.
		setData();
	}

	private void setData() {
		LinkedHashMap<String, MovieCountBean> downloadingMap = MovieDownloadManager.getInstance().downloadingMap;
		// The tip text is the entry count followed by a fixed phrase. For example, 3 entries gives
		// 3个任务正在下载.
		mViewBinding.downloadingTip.setText(downloadingMap.size() + "个任务正在下载");
		LinkedHashMap<String, MovieBean> downloadMap = MovieDownloadManager.getInstance().downloadMap;
		// Copying the values keeps LinkedHashMap insertion order, so rows follow the order in
		// which entries were added to downloadMap.
		List<MovieBean> keyList = new ArrayList<>(downloadMap.values());
		list.clear();
		list.addAll(keyList);
		adapter.notifyDataSetChanged();
		// finishRefresh is called on every reload, including ones not started by a pull.
		mViewBinding.refreshLayout.finishRefresh();
	}

	/**
	 * Any event tagged DOWNLOAD_LIST triggers a full reload. The posted map itself is not read.
	 */
	@Subscriber(tag = "DOWNLOAD_LIST")
	private void onChooseClick(LinkedHashMap<String, MovieBean> map) {
		setData();
	}

	/**
	 * Static, so it holds no reference to the activity. getContext() comes from the adapter
	 * itself.
	 */
	static
	class RecordAdapter extends BaseQuickAdapter<MovieBean, BaseViewHolder> {
		public RecordAdapter(List<MovieBean> data) {
			super(R.layout.item_save_movie, data);
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, MovieBean movieBean) {
			ImageView image = baseViewHolder.getView(R.id.iv_video);
			// Glide caches the image on disk and shows a placeholder while loading and a fallback
			// drawable on failure. It center-crops the image, rounds the corners by 6dp converted
			// to pixels, and fades it in over 300 ms.
			Glide.with(getContext())
					.load(movieBean.imgUrl)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.shape_default_6dp)
					.error(R.drawable.icon_list_default)
					.transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(getContext(), 6.0F)))
					.transition(DrawableTransitionOptions.withCrossFade(300))
					.into(image);
			baseViewHolder.setText(R.id.tv_name, movieBean.movieName);
			// Shows the source name, two spaces, then the cached episode count. For example,
			// cacheNum 4 puts 已缓存4集 after the name.
			baseViewHolder.setText(R.id.tv_discribe, movieBean.sourceName + "  已缓存" + movieBean.cacheNum + "集");
			// totalSize is shown as a readable size formatted by DataCleanManager.getFormatSize.
			baseViewHolder.setText(R.id.tv_date, DataCleanManager.getFormatSize(movieBean.totalSize));
		}
	}
}
