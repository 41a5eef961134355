/*
 * Shows the saved episodes of the one movie passed in the "movieBean" extra, read from
 * MovieDownloadManager's per-movie map under the movie's tag. An edit mode, tracked by isEdit,
 * swaps the toolbar buttons, shows a check box on each row and turns row taps into selection
 * toggles. Outside edit mode, a tap opens VideoCacheActivity at that episode. Two buttons remove
 * the selected episodes through deleteCount, and one of them first saves the trimmed map to MMKV.
 * The list reloads on start, on return to the screen, on pull-to-refresh and on any "COUNT_LIST"
 * event.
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
import com.rentadex.app.databinding.AcSaveRecordListBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.DataCleanManager;
import com.rentadex.app.util.GsonUtils;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveRecordListActivity extends BaseActivity<AcSaveRecordListBinding> {
    private static final Logger log = LoggerFactory.getLogger(SaveRecordListActivity.class);
    private List<MovieCountBean> list = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * The item click listener and the inner adapter's check-box visibility both read this flag.
     */
    private boolean isEdit;
    /**
     * This value from the launching intent supplies the title, the tag used for every map and MMKV
     * lookup, and the extra passed on to playback.
     */
    private MovieBean movieBean;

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
        // The extra is read without a null check, so the launcher must always supply "movieBean".
        movieBean = (MovieBean) getIntent().getSerializableExtra("movieBean");
        mViewBinding.title.setText(movieBean.movieName);

        mViewBinding.llEdit.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Both branches clear every selection first, so entering or leaving edit mode
                // never starts with rows already checked.
                if (isEdit) {
                    for (MovieCountBean movieCountBean : list) {
                        movieCountBean.isSelected = false;
                    }
                    adapter.notifyDataSetChanged();
                    mViewBinding.ivBack.setVisibility(View.VISIBLE);
                    mViewBinding.llEdit.setVisibility(View.VISIBLE);
                    mViewBinding.cancel.setVisibility(View.GONE);
                    mViewBinding.finish.setVisibility(View.GONE);
                    mViewBinding.llDelete.setVisibility(View.GONE);
                } else {
                    for (MovieCountBean movieCountBean : list) {
                        movieCountBean.isSelected = false;
                    }
                    adapter.notifyDataSetChanged();
                    mViewBinding.ivBack.setVisibility(View.GONE);
                    mViewBinding.llEdit.setVisibility(View.GONE);
                    mViewBinding.cancel.setVisibility(View.VISIBLE);
                    mViewBinding.finish.setVisibility(View.VISIBLE);
                    mViewBinding.llDelete.setVisibility(View.VISIBLE);
                }
                // The flag flips after the views are switched, so the branch taken matches the
                // mode being left.
                isEdit = !isEdit;
            }
        });

        mViewBinding.cancel.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                for (MovieCountBean movieCountBean : list) {
                    movieCountBean.isSelected = false;
                }
                adapter.notifyDataSetChanged();
                mViewBinding.ivBack.setVisibility(View.VISIBLE);
                mViewBinding.llEdit.setVisibility(View.VISIBLE);
                mViewBinding.cancel.setVisibility(View.GONE);
                mViewBinding.finish.setVisibility(View.GONE);
                mViewBinding.llDelete.setVisibility(View.GONE);
                isEdit = false;
            }
        });
        mViewBinding.finish.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Selected beans are gathered first and removed in a second loop, because removing
                // from list inside its own for-each would throw ConcurrentModificationException.
                ArrayList<MovieCountBean> movieBeans = new ArrayList<>();
                for (MovieCountBean movieCountBean : list) {
                    if (movieCountBean.isSelected) {
                        movieBeans.add(movieCountBean);
                    }
                    movieCountBean.isSelected = false;
                }
                for (MovieCountBean movieCountBean : movieBeans) {
                    list.remove(movieCountBean);
                }
                adapter.notifyDataSetChanged();
                mViewBinding.ivBack.setVisibility(View.VISIBLE);
                mViewBinding.llEdit.setVisibility(View.VISIBLE);
                mViewBinding.cancel.setVisibility(View.GONE);
                mViewBinding.finish.setVisibility(View.GONE);
                mViewBinding.llDelete.setVisibility(View.GONE);
                isEdit = false;

                // This path removes the rows and passes them to deleteCount; unlike llDelete, it
                // does not write the per-movie map to MMKV here.
                MovieDownloadManager.getInstance().deleteCount(movieBean.getTag(), movieBeans);
            }
        });

        mViewBinding.llDelete.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                ArrayList<MovieCountBean> movieBeans = new ArrayList<>();
                // The map is keyed by the episode's numId as a string, so numId 12 is removed
                // under key "12".
                LinkedHashMap<String, MovieCountBean> downloadMap = MovieDownloadManager.getInstance().getDownloadCountMap(movieBean.getTag());
                for (MovieCountBean movieCountBean : list) {
                    if (movieCountBean.isSelected) {
                        movieBeans.add(movieCountBean);
                        downloadMap.remove(movieCountBean.numId + "");
                    }
                    movieCountBean.isSelected = false;
                }
                // The map is saved under the movie's tag after all removals, so the stored JSON
                // matches what is left in the list.
                String countStr = GsonUtils.toJson(downloadMap);
                MMKV.defaultMMKV().putString(movieBean.getTag(), countStr);
                for (MovieCountBean movieCountBean : movieBeans) {
                    list.remove(movieCountBean);
                }
                adapter.notifyDataSetChanged();
                mViewBinding.ivBack.setVisibility(View.VISIBLE);
                mViewBinding.llEdit.setVisibility(View.VISIBLE);
                mViewBinding.cancel.setVisibility(View.GONE);
                mViewBinding.finish.setVisibility(View.GONE);
                mViewBinding.llDelete.setVisibility(View.GONE);
                isEdit = false;

                // The removed beans go to deleteCount only after the list and views are updated.
                MovieDownloadManager.getInstance().deleteCount(movieBean.getTag(), movieBeans);
            }
        });

        adapter = new RecordAdapter(list);
        adapter.setEmptyView(R.layout.view_common_empty);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode a tap only flips that row's selection and redraws it; nothing opens.
            if (isEdit) {
                list.get(position).isSelected = !list.get(position).isSelected;
                adapter.notifyItemChanged(position);
            } else {
                Intent intent = new Intent(SaveRecordListActivity.this, VideoCacheActivity.class);
                intent.putExtra("movieBean", movieBean);
                // The adapter has no header, so the position is the episode's index in the list,
                // which follows the map's insertion order from setData.
                intent.putExtra("selectIndex", position);
                startActivity(intent);
            }
        });


        // The footer comes after the last item, so it does not change the positions used for
        // selectIndex.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        adapter.setFooterView(footView);

        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> setData());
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
     * Rebuilds the list from the current per-movie map, then ends any refresh in progress. It is
     * called on load, on return to the screen, on pull-to-refresh and from the "COUNT_LIST"
     * subscriber.
     */
    private void setData() {
        LinkedHashMap<String, MovieCountBean> downloadMap = MovieDownloadManager.getInstance().getDownloadCountMap(movieBean.getTag());
        // A copy of the values is taken, so later changes to the manager's map do not change the
        // list until setData runs again.
        List<MovieCountBean> keyList = new ArrayList<>(downloadMap.values());
        list.clear();
        list.addAll(keyList);
        adapter.notifyDataSetChanged();
        mViewBinding.refreshLayout.finishRefresh();
    }

    /**
     * Any "COUNT_LIST" event reloads the whole list; the posted map's contents are never read.
     */
    @Subscriber(tag = "COUNT_LIST")
    private void onChooseClick(LinkedHashMap<String, MovieCountBean> countMap) {
        setData();
    }

    /**
     * Inner rather than static, because each bind reads the activity's isEdit flag to show or hide
     * the row's check box.
     */
    class RecordAdapter extends BaseQuickAdapter<MovieCountBean, BaseViewHolder> {

        public RecordAdapter(List<MovieCountBean> list) {
            super(R.layout.item_save_movie, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MovieCountBean movieBean) {
            ImageView image = baseViewHolder.getView(R.id.iv_video);
            Glide.with(getContext()).load(movieBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .error(R.drawable.icon_list_default)
                    .transform(new CenterCrop() //中心点裁剪
                                    , new RoundedCorners(UIUtils.dp2px(getContext(), 6))) // 圆角拉伸裁剪
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(image);

            baseViewHolder.setText(R.id.tv_name, movieBean.movieName);
            // numIndex is zero-based, so numIndex 2 is shown as "第3集" (episode 3).
            baseViewHolder.setText(R.id.tv_discribe, movieBean.sourceName + "  第" + (movieBean.numIndex + 1) + "集");

            // Here tv_date shows the episode's total size, formatted by DataCleanManager.
            baseViewHolder.setText(R.id.tv_date, DataCleanManager.getFormatSize(movieBean.totalSize));

            // The check box shows only in edit mode, and its icon reflects isSelected, so toggling
            // a row and calling notifyItemChanged updates the icon.
            baseViewHolder.getView(R.id.checkBox).setVisibility(isEdit ? View.VISIBLE : View.GONE);
            baseViewHolder.setImageResource(R.id.checkBox, movieBean.isSelected ? R.drawable.icon_round_selected : R.drawable.icon_unselect);
        }
    }

}
