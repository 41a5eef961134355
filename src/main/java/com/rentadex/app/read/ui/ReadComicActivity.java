/*
 * Shows a comic as one continuous vertical list of page images. Each BookChapter from LocalBook is
 * one page here: getUrl is a local image file path and the title names the episode it belongs to.
 * showBook groups consecutive pages with equal titles into chapterList, whose ids are first-page
 * positions. chapterStart maps any page back to its episode's first page. The scroll listener,
 * seek bar, Pre/Next buttons and catalogue dialog all work in page positions. scrollTo moves the
 * list, and showPosition keeps the title and seek bar in step.
 */
package com.rentadex.app.read.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.activity.ComicCountDialog;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.data.entities.Book;
import com.rentadex.app.data.entities.BookChapter;
import com.rentadex.app.databinding.ActivityComicReadBinding;
import com.rentadex.app.databinding.ViewReadMenuBinding;
import com.rentadex.app.read.LocalBook;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 漫画阅读:ComicDetailActivity 下载 epub 后带 "bookUrl"、"name" 打开;按顺序竖向显示每一页,目录按话跳转
 */
public class ReadComicActivity extends BaseActivity<ActivityComicReadBinding> {

    private String bookUrl;
    private String name;
    /**
     * All pages in reading order. It stays empty until showBook replaces it with the book's list,
     * so the adapter shows nothing before that.
     */
    private List<BookChapter> pages = new ArrayList<>();
    /** 每一话,id 为该话第一页的位置 */
    private List<VideoDetailBack.EpisodeListDTO> chapterList = new ArrayList<>();
    private ViewReadMenuBinding menu;
    private LinearLayoutManager layoutManager;
    private PageAdapter pageAdapter;
    private ComicCountDialog countDialog;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        bookUrl = getIntent().getStringExtra("bookUrl");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        menu = mViewBinding.readMenu.getBinding();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
        mViewBinding.readMenu.setVisibility(View.GONE);
        mViewBinding.searchMenu.setVisibility(View.GONE);
        mViewBinding.cursorLeft.setVisibility(View.GONE);
        mViewBinding.cursorRight.setVisibility(View.GONE);

        // The page list is built in code and added into readView to fill it.
        RecyclerView recyclerView = new RecyclerView(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        pageAdapter = new PageAdapter();
        recyclerView.setAdapter(pageAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Follows the top visible page. The layout manager reports -1 when nothing is
                // shown, and showPosition ignores that.
                showPosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
        mViewBinding.readView.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        menu.seekReadPage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release scrolls, so dragging does not reload the list for every
                // position passed.
                scrollTo(seekBar.getProgress());
            }
        });
        menu.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        menu.tvPre.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Example with episodes starting at 0, 5 and 12 and page 8 on top: start is 5 and
                // prev is chapterStart(4) = 0. Inside the first episode start-1 is -1, so prev is
                // -1 and the toast shows.
                int start = chapterStart(layoutManager.findFirstVisibleItemPosition());
                int prev = chapterStart(start - 1);
                if (prev < 0) {
                    ToastUtil.showShort(mContext, "已经是第一话了");
                } else {
                    scrollTo(prev);
                }
            }
        });
        menu.tvNext.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                int current = chapterStart(layoutManager.findFirstVisibleItemPosition());
                int next = -1;
                // Takes the smallest episode start above the current one; from page 8 (start 5)
                // that is 12. The result does not depend on the list's order.
                for (VideoDetailBack.EpisodeListDTO item : chapterList) {
                    if (item.id > current && (next < 0 || item.id < next)) {
                        next = item.id;
                    }
                }
                if (next < 0) {
                    ToastUtil.showShort(mContext, "已经是最后一话了");
                } else {
                    scrollTo(next);
                }
            }
        });
        menu.llCatalog.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showCatalog();
            }
        });
    }

    @Override
    protected void bodyMethod() {
        Observable.fromCallable(() -> LocalBook.INSTANCE.importFile(Uri.parse(bookUrl)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(book -> showBook(book), throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "暂无内容");
                });
    }

    private void showBook(Book book) {
        // The book's own list becomes the adapter's data directly.
        pages = book.getChapters();
        if (pages.isEmpty()) {
            ToastUtil.showShort(mContext, "暂无内容");
            return;
        }
        // 连续同名的页为一话
        for (int i = 0; i < pages.size(); i++) {
            // Titles A, A, B, B, B, A give episodes at 0 (A), 2 (B) and 5 (A). A title that comes
            // back later starts a new episode rather than joining the earlier one.
            if (i == 0 || !TextUtils.equals(pages.get(i).getTitle(), pages.get(i - 1).getTitle())) {
                VideoDetailBack.EpisodeListDTO item = new VideoDetailBack.EpisodeListDTO();
                item.id = i;
                item.episode = pages.get(i).getTitle();
                chapterList.add(item);
            }
        }
        // Seek bar progress is a page position, 0..pages.size()-1.
        menu.seekReadPage.setMax(pages.size() - 1);
        pageAdapter.notifyDataSetChanged();
        showPosition(0);
    }

    private void showPosition(int position) {
        // Skips -1 and any position beyond the loaded pages.
        if (position < 0 || position >= pages.size()) {
            return;
        }
        // The label pairs the title with a 1-based page number; position 4 of 20 shows "title
        // 5/20".
        menu.tvChapterName.setText(pages.get(position).getTitle() + "  " + (position + 1) + "/" + pages.size());
        menu.seekReadPage.setProgress(position);
    }

    private void scrollTo(int position) {
        // Offset 0 puts the page's top at the list's top, so it then counts as the first visible
        // item for the Pre/Next and catalogue lookups.
        layoutManager.scrollToPositionWithOffset(position, 0);
        // Refreshes the label and seek bar for the target page right away.
        showPosition(position);
    }

    /** position 所在话的第一页 */
    private int chapterStart(int position) {
        // Returns the largest episode start not after position, or -1 when position lies before
        // every start, such as a negative one. It scans the whole list, so its order does not
        // matter.
        int start = -1;
        for (VideoDetailBack.EpisodeListDTO item : chapterList) {
            if (item.id <= position && item.id > start) {
                start = item.id;
            }
        }
        return start;
    }

    private void showCatalog() {
        if (chapterList.isEmpty()) {
            return;
        }
        mViewBinding.readMenu.setVisibility(View.GONE);
        // The dialog and its callback are made once and reused on later opens.
        if (countDialog == null) {
            countDialog = new ComicCountDialog(mContext);
            countDialog.setCallBack(new ComicCountDialog.OnCallBack() {
                @Override
                public void onConfirm(int position) {
                    // 目录可能已被倒序,按显示顺序取
                    scrollTo(chapterList.get(position).id);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
        // Finds the catalogue row of the episode on screen so the dialog opens at it. It stays at
        // row 0 when nothing matches, as when no page is visible.
        int start = chapterStart(layoutManager.findFirstVisibleItemPosition());
        int current = 0;
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).id == start) {
                current = i;
            }
        }
        countDialog.init(chapterList, current);
        countDialog.show(mViewBinding.getRoot());
    }

    @Override
    public void onBackPressed() {
        if (mViewBinding.readMenu.getVisibility() == View.VISIBLE) {
            mViewBinding.readMenu.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** 每页一张图,点击呼出/收起菜单 */
    class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each bind loads that page's local image file into the recycled view and sets a fresh
            // tap listener, so any page toggles the menu.
            Glide.with(mContext).load(new File(pages.get(position).getUrl())).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    mViewBinding.readMenu.setVisibility(mViewBinding.readMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
