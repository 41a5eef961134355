/*
 * Lists the episode downloads held in MovieDownloadManager's downloadingMap and keeps each row in
 * step with the downloader. setData copies the map's values into the list the adapter renders, on
 * first load, on return to the screen and on pull-to-refresh. Progress events tagged
 * "DOWNLOADING_LIST" then patch the matching row in place. Tapping a row pauses, resumes or
 * restarts its task by URL, or opens SaveRecordListActivity for a finished one. Deleting a row
 * removes it from the map, saves the map to MMKV, deletes the downloader task and then notifies
 * other screens.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.bean.MovieBean;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.databinding.AcSaveRecordBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.ClickProtectionUtils;
import com.rentadex.app.util.DataCleanManager;
import com.rentadex.app.util.GsonUtils;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveRecordDownloadingActivity extends BaseActivity<AcSaveRecordBinding> {
    private static final Logger log = LoggerFactory.getLogger(SaveRecordDownloadingActivity.class);
    /**
     * The adapter is built on this same instance, so setData, deletions and event updates change
     * it in place and then notify the adapter; the field is never reassigned.
     */
    private List<MovieCountBean> list = new ArrayList<>();
    private RecordAdapter adapter;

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
        adapter = new RecordAdapter(list);
        adapter.setEmptyView(R.layout.view_common_empty);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, the frequent notifyItemChanged calls from progress events redraw
        // a row in place instead of running the default change animation on every update.
        mViewBinding.recyclerview.setItemAnimator(null);
        mViewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped, so one gesture cannot, for example, pause a task
            // and then resume it again.
            if (ClickProtectionUtils.isFastDoubleClick()) {
                return;
            }
            MovieCountBean movieCountBean = (MovieCountBean) adapter.getItem(position);
            // State 5 is the state the adapter labels as download complete; a finished row opens
            // its movie's saved-episode list instead of acting on the task.
            if (movieCountBean.state == 5) {//下载完毕
                // The movie is looked up by the episode's parent tag; if the manager no longer
                // holds it, the tap does nothing.
                MovieBean movieBean = MovieDownloadManager.getInstance().downloadMap.get(movieCountBean.getParentTag());
                if (movieBean != null) {
                    Intent intent = new Intent(SaveRecordDownloadingActivity.this, SaveRecordListActivity.class);
                    intent.putExtra("movieBean", movieBean);
                    startActivity(intent);
                }
            } else {
                // The adapter labels state 7 as paused and state 6 as failed, so those resume or
                // restart the task, and the downloading state 3 pauses it; taps on any other state
                // do nothing.
                if (movieCountBean.state == 7) {
                    MovieDownloadManager.getInstance().resumeDownload(movieCountBean.downloadUrl);
                } else if (movieCountBean.state == 3) {
                    MovieDownloadManager.getInstance().pauseDownload(movieCountBean.downloadUrl);
                } else if (movieCountBean.state == 6) {
                    MovieDownloadManager.getInstance().reStartDownload(movieCountBean.downloadUrl);
                }
            }
        });
        // Only taps on tv_delete reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter has no header view, so the adapter position indexes the list directly.
            MovieCountBean movieCountBean = list.get(position);
            HashMap<String, MovieCountBean> compoundMap = MovieDownloadManager.getInstance().downloadingMap;
            // The entry is removed from the shared map before it is serialised, so the JSON saved
            // under "DOWNLOADING_LIST" no longer contains it and it is not reloaded later.
            compoundMap.remove(movieCountBean.downloadUrl);
            list.remove(position);
            // notifyItemRemoved must follow list.remove so the adapter's count matches the list
            // when it animates the removal.
            adapter.notifyItemRemoved(position);
            String countStr = GsonUtils.toJson(compoundMap);
            MMKV.defaultMMKV().putString("DOWNLOADING_LIST", countStr);
            VideoDownloadManager.getInstance().deleteVideoTask(movieCountBean.downloadUrl, true);
            // A finished episode is also removed from its movie's saved-episode record through
            // deleteCount. For any other state, the movie map is posted under "DOWNLOAD_LIST" so
            // its subscribers refresh.
            if (movieCountBean.state == 5) {
                ArrayList<MovieCountBean> movieBeans = new ArrayList<>();
                movieBeans.add(movieCountBean);
                MovieDownloadManager.getInstance().deleteCount(movieCountBean.getParentTag(), movieBeans);
            } else {
                EventBus.getDefault().post(MovieDownloadManager.getInstance().downloadMap, "DOWNLOAD_LIST");
            }
        });


        // The footer follows the last item, so it does not shift the positions used by the click
        // listeners.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        adapter.setFooterView(footView);

        // There is no paging, and a pull-to-refresh simply reloads everything from the manager
        // through setData.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> setData());

        // The downloading tip in the shared layout is always hidden on this screen.
        mViewBinding.downloadingTip.setVisibility(View.GONE);
    }

    @Override
    protected void bodyMethod() {
        setData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setData();
    }

    /**
     * Replaces the list contents with a snapshot of downloadingMap, then ends any refresh in
     * progress. It is safe to call from a refresh that was not started by the user.
     */
    private void setData() {
        LinkedHashMap<String, MovieCountBean> downloadMap = MovieDownloadManager.getInstance().downloadingMap;
        // Copying the LinkedHashMap values keeps their insertion order, so rows appear in the
        // order the downloads were added.
        List<MovieCountBean> keyList = new ArrayList<>(downloadMap.values());
        list.clear();
        list.addAll(keyList);
        adapter.notifyDataSetChanged();
        mViewBinding.refreshLayout.finishRefresh();
    }

    /**
     * Receives downloader task updates posted under "DOWNLOADING_LIST" and copies them into the
     * row whose URL matches, redrawing only that row.
     */
    @Subscriber(tag = "DOWNLOADING_LIST")
    private void onChooseClick(VideoTaskItem taskItem) {
        if (taskItem != null) {
            MovieCountBean upDataCountBean = null;
            for (MovieCountBean count : list) {
                // The first row with the same URL wins; an update for a URL not in the list, such
                // as a task deleted a moment earlier, is ignored.
                if (count.downloadUrl.equals(taskItem.getUrl())) {
                    upDataCountBean = count;
                    break;
                }
            }
            if (upDataCountBean != null) {
                upDataCountBean.state = taskItem.getTaskState();
                upDataCountBean.currentSize = taskItem.getDownloadSize();
                upDataCountBean.totalSize = taskItem.getTotalSize();
                // The percentage is truncated by the int cast, so 42.9 becomes progress 42 on the
                // bar.
                upDataCountBean.progress = (int) taskItem.getPercent();
                upDataCountBean.speed = taskItem.getSpeed();

                // indexOf finds the same bean just updated, giving the row to redraw.
                int indexOf = list.indexOf(upDataCountBean);
                adapter.notifyItemChanged(indexOf);
            }
        }
    }

    /**
     * Static, because its binding uses only the bean, not any activity state. Each row's status
     * text and progress area are chosen from the bean's state.
     */
    static class RecordAdapter extends BaseQuickAdapter<MovieCountBean, BaseViewHolder> {

        public RecordAdapter(List<MovieCountBean> data) {
            super(R.layout.item_save_movie, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MovieCountBean movieBean) {
            ImageView image = baseViewHolder.getView(R.id.iv_video);
            // Without the image view, the row is left unbound, including all of its text.
            if (image == null) {
                return;
            }
            Glide.with(getContext()).load(movieBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .error(R.drawable.icon_list_default)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop() //中心点裁剪
                                    , new RoundedCorners(UIUtils.dp2px(getContext(), 6))) // 圆角拉伸裁剪
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(image);

            baseViewHolder.setText(R.id.tv_name, movieBean.movieName);
            // numIndex is zero-based, so numIndex 0 shows as "第1集" (episode 1).
            baseViewHolder.setText(R.id.tv_discribe, movieBean.sourceName + "  第" + (movieBean.numIndex + 1) + "集");

            // Each state branch below sets tv_date again with a status label.
            baseViewHolder.setText(R.id.tv_date, DataCleanManager.getFormatSize(movieBean.totalSize));

            View tv_cacheSize = baseViewHolder.getView(R.id.tv_delete);
            tv_cacheSize.setVisibility(View.VISIBLE);
            // States map to labels: 7 is paused, 6 or 8 is failed, 5 is complete, and -1, 1 or 2
            // is preparing. Any other state counts as downloading and is the only case that shows
            // the progress bar, speed and downloaded size.
            if (movieBean.state == 7) {
                baseViewHolder.setText(R.id.tv_date, "暂停");
                baseViewHolder.findView(R.id.progressGroup).setVisibility(View.GONE);
            } else if (movieBean.state != 6 && movieBean.state != 8) {
                if (movieBean.state == 5) {
                    baseViewHolder.setText(R.id.tv_date, "下载完成");
                    baseViewHolder.findView(R.id.progressGroup).setVisibility(View.GONE);
                } else if (movieBean.state != -1 && movieBean.state != 1 && movieBean.state != 2) {
                    baseViewHolder.setText(R.id.tv_date, "下载中");
                    baseViewHolder.findView(R.id.progressGroup).setVisibility(View.VISIBLE);
                    View progressBar = baseViewHolder.findView(R.id.progressBar);
                    if (progressBar instanceof ProgressBar) {
                        ProgressBar bar = (ProgressBar) progressBar;
                        bar.setProgress(movieBean.progress);
                    }
                    // Speed is formatted like a file size with "/S" appended, for example a
                    // formatted size followed by "/S" per second.
                    baseViewHolder.setText(R.id.tv_speed, DataCleanManager.getFormatSize(movieBean.speed) + "/S");
                    baseViewHolder.setText(R.id.tv_size, DataCleanManager.getFormatSize(movieBean.currentSize));
                } else {
                    baseViewHolder.setText(R.id.tv_date, "下载准备中...");
                    baseViewHolder.findView(R.id.progressGroup).setVisibility(View.GONE);
                }
            } else {
                baseViewHolder.setText(R.id.tv_date, "失败");
                baseViewHolder.findView(R.id.progressGroup).setVisibility(View.GONE);
            }
        }
    }

}
