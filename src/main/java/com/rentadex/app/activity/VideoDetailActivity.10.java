package com.rentadex.app.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.video.YJPrepareView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {

    private YJPrepareView prepareView;
    private int sourceId;
    private VideoDetailBack detailBack;

    private ArrayList<VideoDetailBack.CountTabListDTO> countTabListBeans = new ArrayList<>();
    private ArrayList<VideoDetailBack.EpisodeListDTO> countListBeans = new ArrayList<>();
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    /**
     * This flag is shared by the source and save popups and outlives each popup. While it is false
     * the sort control shows "倒序", the order a tap will switch to. Each tap reverses the list and
     * then flips the flag.
     */
    boolean isDao = false;
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();


    /**
     * Shows one tab per episode group and highlights the tab whose isSelect is set.
     */
    class CountTabListAdapter extends BaseQuickAdapter<VideoDetailBack.CountTabListDTO, BaseViewHolder> {

        public CountTabListAdapter(List<VideoDetailBack.CountTabListDTO> otherTopBeans) {
            super(R.layout.item_count_new_tab_num, otherTopBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.CountTabListDTO otherTopBean) {
            TextView name = baseViewHolder.getView(R.id.countTabName);
            name.setText(otherTopBean.tabName);
            if (otherTopBean.isSelect) {
                name.setTextColor(Color.parseColor("#FE2C49"));
            } else {
                name.setTextColor(ContextCompat.getColor(VideoDetailActivity.this.mContext, R.color.video_episode_pick_text));
            }
        }
    }

    /**
     * A bottom sheet for choosing the playback source and the episode, with a sort toggle over its
     * own copy of the episode list.
     */
    public class SourceBottomPopupView extends BottomPopupView {

        private CountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private CountListAdapter countDialogListAdapter;
        private CountTabListAdapter countTabDialogListAdapter;
        private List<VideoDetailBack.EpisodeListDTO> bottomCountBeans = new ArrayList<>();

        public SourceBottomPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            View dao = findViewById(R.id.ll_dao);
            TextView tvSort = findViewById(R.id.tv_dao);
            ImageView ivSort = findViewById(R.id.iv_dao);
            View close = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            // The flat episode grid stays hidden and the tabbed episode list is shown in its
            // place, although the grid still gets an adapter below.
            numList.setVisibility(View.GONE);

            RecyclerView countTabList = findViewById(R.id.countTabList);
            countTabList.setVisibility(View.VISIBLE);
            RecyclerView countList = findViewById(R.id.countList);
            countList.setVisibility(View.VISIBLE);
            TextView tvDate = findViewById(R.id.tv_date);
            TextView tvIntroduce = findViewById(R.id.tv_introduce);

            close.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            //排序，正序或者倒叙
            dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // Only the popup's copy is reversed; countBeans keeps its order.
                    Collections.reverse(bottomCountBeans);
                    countDialogAdapter.notifyDataSetChanged();
                    if (isDao) {
                        ivSort.setImageResource(R.drawable.icon_count_zheng);
                        tvSort.setText("正序");
                    } else {
                        ivSort.setImageResource(R.drawable.icon_count_dao);
                        tvSort.setText("倒序");
                    }
                    isDao = !isDao;
                }
            });
            // The initial label comes from isDao as left by an earlier popup, since the flag
            // belongs to the activity and not to this popup.
            if (isDao) {
                ivSort.setImageResource(R.drawable.icon_count_zheng);
                tvSort.setText("正序");
            } else {
                ivSort.setImageResource(R.drawable.icon_count_dao);
                tvSort.setText("倒序");
            }

            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                prepareView.isChange(true);
                changeSource(sourceBean);
            });

            // This works on a copy so that reversing it for the sort toggle never reorders
            // countBeans, which the activity still indexes by original position.
            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            countDialogAdapter = new CountAdapter(true, bottomCountBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = bottomCountBeans.get(position);
                prepareView.isChange(true);
                // The popup's list may have been reversed by the sort toggle, so its position can
                // differ from the index in countBeans. The episode is matched by id to find the
                // index that changNum expects. For example, with 10 episodes reversed, tapping
                // position 0 maps to countBeans index 9. If no id matches, the tap does nothing.
                int orgPosition = -1;
                for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
                    if (bean.id == otherTopBean.id) {
                        orgPosition = countBeans.indexOf(bean);
                        break;
                    }
                }
                if (orgPosition != -1) {
                    changNum(orgPosition, otherTopBean);
                }
            });

            countTabDialogListAdapter = new CountTabListAdapter(countTabListBeans);
            countTabList.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.HORIZONTAL, false));
            countTabList.setAdapter(countTabDialogListAdapter);
            countTabDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The contents are replaced in place because the list adapter holds this same list
                // instance; assigning a new list would leave the adapter showing the old one.
                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(position).countList);
                countDialogListAdapter.notifyDataSetChanged();

                // Tabs are matched by tabName, so every tab with the same name as the tapped one
                // ends up selected.
                for (VideoDetailBack.CountTabListDTO tabListDTO : countTabListBeans) {
                    if (tabListDTO.tabName.equals(countTabListBeans.get(position).tabName)) {
                        tabListDTO.isSelect = true;
                    } else {
                        tabListDTO.isSelect = false;
                    }
                }
                countTabDialogListAdapter.notifyDataSetChanged();
            });
            countDialogListAdapter = new CountListAdapter(countListBeans);
            countList.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this.mContext, 2));
            countList.setAdapter(countDialogListAdapter);
            countDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countListBeans.get(position);
                // changNum is still called even when prepareView is null.
                if (prepareView != null) {
                    prepareView.isChange(true);
                }
                // The position passed here is within the current tab's countListBeans, not an
                // index into countBeans.
                changNum(position, otherTopBean);
                countDialogListAdapter.notifyDataSetChanged();
            });
        }

        public void notifyList() {
            if (countDialogAdapter != null) {
                // Rebuilding the copy from countBeans puts it back in countBeans order, so any
                // reversal made with the sort toggle is not kept here.
                bottomCountBeans.clear();
                bottomCountBeans.addAll(countBeans);
                countDialogAdapter.notifyDataSetChanged();
            }
            if (sourceDialogAdapter != null) {
                sourceDialogAdapter.notifyDataSetChanged();
            }
            if (countTabDialogListAdapter != null) {
                countTabDialogListAdapter.notifyDataSetChanged();
            }
            if (countDialogListAdapter != null) {
                countDialogListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * A drawer version of the source and episode picker that has no sort toggle and binds the
     * shared lists directly.
     */
    public class SourceFullPopupView extends DrawerPopupView {

        private CountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private CountListAdapter countDialogListAdapter;
        private CountTabListAdapter countTabDialogListAdapter;

        public SourceFullPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile_full;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            numList.setVisibility(View.GONE);

            RecyclerView countTabList = findViewById(R.id.countTabList);
            countTabList.setVisibility(View.VISIBLE);
            RecyclerView countList = findViewById(R.id.countList);
            countList.setVisibility(View.VISIBLE);


            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                prepareView.isChange(true);
                changeSource(sourceBean);
            });

            // This popup has no sort toggle, so it binds countBeans directly and a grid position
            // is also the countBeans index.
            countDialogAdapter = new CountAdapter(true, countBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countBeans.get(position);
                prepareView.isChange(true);
                changNum(position, otherTopBean);
            });

            countTabDialogListAdapter = new CountTabListAdapter(countTabListBeans);
            countTabList.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.HORIZONTAL, false));
            countTabList.setAdapter(countTabDialogListAdapter);
            countTabDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(position).countList);
                countDialogListAdapter.notifyDataSetChanged();

                for (VideoDetailBack.CountTabListDTO tabListDTO : countTabListBeans) {
                    if (tabListDTO.tabName.equals(countTabListBeans.get(position).tabName)) {
                        tabListDTO.isSelect = true;
                    } else {
                        tabListDTO.isSelect = false;
                    }
                }
                countTabDialogListAdapter.notifyDataSetChanged();
            });
            countDialogListAdapter = new CountListAdapter(countListBeans);
            countList.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this.mContext, 2));
            countList.setAdapter(countDialogListAdapter);
            countDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countListBeans.get(position);
                if (prepareView != null) {
                    prepareView.isChange(true);
                }
                changNum(position, otherTopBean);
                countDialogListAdapter.notifyDataSetChanged();
            });
        }

        /**
         * Only the episode grid and the source list are refreshed here; the tab adapters are not.
         */
        public void notifyList() {
            if (countDialogAdapter != null) {
                countDialogAdapter.notifyDataSetChanged();
            }
            if (sourceDialogAdapter != null) {
                sourceDialogAdapter.notifyDataSetChanged();
            }
        }
    }

    // Delivers the episode list loaded for a source
    interface SourceCountCallback {
        void onSourceCount(VideoDetailBack videoDetailBack);
    }


    /**
     * A bottom sheet for starting episode downloads from a chosen source. It marks which episodes
     * are already downloading or downloaded.
     */
    public class SaveBottomPopupView extends BottomPopupView {

        private DownloadCountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private List<VideoDetailBack.EpisodeListDTO> bottomCountBeans = new ArrayList<>();
        /**
         * This is an index into sourceBeans. It stays 0 when no source has the id sourceId.
         */
        private int currentSource = 0;

        public SaveBottomPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_save;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            View dao = findViewById(R.id.ll_dao);
            TextView tvSort = findViewById(R.id.tv_dao);
            ImageView ivSort = findViewById(R.id.iv_dao);
            View close = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            TextView watch = findViewById(R.id.watch);

            close.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            // The records screen is started before this popup is dismissed.
            watch.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    startActivity(new Intent(VideoDetailActivity.this, SaveRecordActivity.class));
                    dismiss();
                }
            });
            //排序，正序或者倒叙
            dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    Collections.reverse(bottomCountBeans);
                    countDialogAdapter.notifyDataSetChanged();
                    if (isDao) {
                        ivSort.setImageResource(R.drawable.icon_count_zheng);
                        tvSort.setText("正序");
                    } else {
                        ivSort.setImageResource(R.drawable.icon_count_dao);
                        tvSort.setText("倒序");
                    }
                    isDao = !isDao;
                }
            });
            if (isDao) {
                ivSort.setImageResource(R.drawable.icon_count_zheng);
                tvSort.setText("正序");
            } else {
                ivSort.setImageResource(R.drawable.icon_count_dao);
                tvSort.setText("倒序");
            }


            for (VideoDetailBack.PlayerListDTO source : sourceBeans) {
                if (source.id == sourceId) {
                    currentSource = sourceBeans.indexOf(source);
                    break;
                }
            }
            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the source already shown does not reload its episodes.
                if (currentSource == position) {
                    return;
                }
                getSourceCountList("" + sourceBeans.get(position).id, new SourceCountCallback() {
                    @Override
                    public void onSourceCount(VideoDetailBack videoDetailBack) {
                        // currentSource changes only once the episodes arrive, so download taps
                        // keep using the previous source until then.
                        currentSource = position;

                        bottomCountBeans.clear();
                        LinkedHashMap<String, MovieCountBean> downloadingItems = MovieDownloadManager.getInstance().downloadingMap;
                        // Finished downloads are looked up by video name plus "_" plus source id.
                        // For example, name "A" and source id 3 give the key "A_3".
                        LinkedHashMap<String, MovieCountBean> downloadedItems = MovieDownloadManager.getInstance()
                                .getDownloadCountMap(videoDetailBack.name + "_" + sourceBeans.get(position).id);

                        // An episode counts as downloaded if any in-progress or finished entry has
                        // a numId equal to its id. Both maps are scanned in full with no early
                        // exit, and the flag is written onto the loaded episode objects.
                        for (VideoDetailBack.EpisodeListDTO episode : videoDetailBack.episodeList) {
                            boolean episodeDownloaded = false;
                            for (Map.Entry<String, MovieCountBean> entry : downloadingItems.entrySet()) {
                                MovieCountBean value = entry.getValue();
                                if (value.numId == episode.id) {
                                    episodeDownloaded = true;
                                }
                            }
                            for (Map.Entry<String, MovieCountBean> entry : downloadedItems.entrySet()) {
                                MovieCountBean value = entry.getValue();
                                if (value.numId == episode.id) {
                                    episodeDownloaded = true;
                                }
                            }
                            episode.isDownload = episodeDownloaded;
                        }
                        bottomCountBeans.addAll(videoDetailBack.episodeList);
                        countDialogAdapter.notifyDataSetChanged();
                    }
                });
            });

            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            LinkedHashMap<String, MovieCountBean> downloadingMap = MovieDownloadManager.getInstance().downloadingMap;
            // This uses the same downloading and finished checks as the source switch, keyed by
            // detailBack.name and the activity's sourceId.
            LinkedHashMap<String, MovieCountBean> downloadCountMap = MovieDownloadManager.getInstance().getDownloadCountMap(detailBack.name + "_" + sourceId);
            // The copy holds the same episode objects as countBeans, so setting isDownload here
            // also changes them in countBeans.
            for (VideoDetailBack.EpisodeListDTO count : bottomCountBeans) {
                boolean isDownload = false;
                for (Map.Entry<String, MovieCountBean> entry : downloadingMap.entrySet()) {
                    MovieCountBean value = entry.getValue();
                    if (value.numId == count.id) {
                        isDownload = true;
                    }
                }
                for (Map.Entry<String, MovieCountBean> entry : downloadCountMap.entrySet()) {
                    MovieCountBean value = entry.getValue();
                    if (value.numId == count.id) {
                        isDownload = true;
                    }
                }
                count.isDownload = isDownload;
            }

            countDialogAdapter = new DownloadCountAdapter(true, bottomCountBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Episodes already downloading or downloaded ignore taps.
                if (bottomCountBeans.get(position).isDownload) {
                    return;
                }
                // The source id and the tapped position are both passed as strings. The item is
                // marked only when the callback reports true, so a failed request leaves it
                // tappable.
                getDownloadUrl("" + sourceBeans.get(currentSource).id, position + "", isDownloading -> {
                    if (isDownloading) {
                        bottomCountBeans.get(position).isDownload = true;
                        countDialogAdapter.notifyItemChanged(position);
                    }
                });
            });
        }
    }

    /**
     * Lists the playback sources with their episode totals. The selected source is shown by text
     * colour and background.
     */
    class SourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {

        public SourceAdapter(List<VideoDetailBack.PlayerListDTO> sourceBeans) {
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
            tvCount.setTextColor(getColor(R.color.video_detail_route_count));
            // The check icon is always hidden; selection is shown only by colour and background.
            iv_gou.setVisibility(View.GONE);
            if (sourceBean.isSelect) {
                tvType.setTextColor(getColor(R.color.video_detail_route_name));
                llContent.setBackgroundResource(R.drawable.shape_video_route_selected);
            } else {
                tvType.setTextColor(Color.BLACK);
                llContent.setBackgroundResource(R.drawable.shape_video_route_unselected);
            }
        }
    }
}
