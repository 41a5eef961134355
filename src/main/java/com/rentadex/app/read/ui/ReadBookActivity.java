/*
 * Opens a book file named by the "bookUrl" extra and turns it into chapters through LocalBook off
 * the main thread, then shows one chapter at a time in ReadView. chapterIndex is the single record
 * of the open chapter. openChapter checks bounds and then updates it, the menu title, the
 * catalogue highlight and ReadView. Paging past a chapter edge, the Pre/Next buttons and catalogue
 * taps all go through openChapter. The catalogue list can be reversed in place, and isDao tracks
 * that so row positions map back to chapter indices. The page seek bar mirrors ReadView's position
 * through onPageChange and jumps there on release.
 */
package com.rentadex.app.read.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.net.bean.VideoDetailBack;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.data.entities.Book;
import com.rentadex.app.data.entities.BookChapter;
import com.rentadex.app.databinding.ActivityBookReadBinding;
import com.rentadex.app.databinding.ViewReadBookmenuBinding;
import com.rentadex.app.read.LocalBook;
import com.rentadex.app.read.page.ReadView;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 小说阅读:BookDetailActivity 下载 txt 后带 "bookUrl"、"name" 打开;逐页翻看各章,目录可正序/倒序
 */
public class ReadBookActivity extends BaseActivity<ActivityBookReadBinding> {

    private String bookUrl;
    private String name;
    private Book book;
    /**
     * Index into book.getChapters() of the open chapter; it stays 0 until the first chapter opens.
     */
    private int chapterIndex;
    private CatalogueAdapter catalogueAdapter;
    /** 目录按显示顺序 */
    private List<VideoDetailBack.EpisodeListDTO> catalogueList = new ArrayList<>();
    /**
     * True while catalogueList is reversed; row p then means chapter size-1-p.
     */
    private boolean isDao = false;
    private ViewReadBookmenuBinding menu;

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
        mViewBinding.llLeft.setVisibility(View.GONE);
        mViewBinding.llEmpty.setVisibility(View.GONE);

        mViewBinding.readView.setCallBack(new ReadView.CallBack() {
            @Override
            public void onCenterClick() {
                mViewBinding.readMenu.setVisibility(mViewBinding.readMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public boolean onChapterChange(boolean next) {
                // Going back opens the previous chapter at its last page, so reading continues
                // backwards without a jump. The returned flag tells ReadView whether the chapter
                // changed.
                return openChapter(next ? chapterIndex + 1 : chapterIndex - 1, !next);
            }

            @Override
            public void onPageChange(int index, int count) {
                // A one-page chapter gives max 0. The max is floored at 0 so a zero count cannot
                // set a negative max.
                menu.seekReadPage.setMax(Math.max(count - 1, 0));
                menu.seekReadPage.setProgress(index);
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
                // These buttons always open the neighbour at its first page, unlike paging
                // backwards. Out-of-range indices only show a toast inside openChapter.
                openChapter(chapterIndex - 1, false);
            }
        });
        menu.tvNext.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                openChapter(chapterIndex + 1, false);
            }
        });
        menu.llCatalog.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                mViewBinding.readMenu.setVisibility(View.GONE);
                mViewBinding.llLeft.setVisibility(View.VISIBLE);
                // Maps chapterIndex to its row in the current order; with 10 chapters reversed,
                // chapter 2 sits at row 7.
                mViewBinding.recyclerview.scrollToPosition(isDao ? catalogueList.size() - 1 - chapterIndex : chapterIndex);
            }
        });
        menu.seekReadPage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release jumps, so dragging does not redraw every page passed over.
                mViewBinding.readView.skipToPage(seekBar.getProgress());
            }
        });

        catalogueAdapter = new CatalogueAdapter(0);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewBinding.llLeft.setVisibility(View.GONE);
            // Converts the tapped row back to a chapter index using the same mapping as the
            // catalogue scroll.
            openChapter(isDao ? catalogueList.size() - 1 - position : position, false);
        });
        mViewBinding.llDao.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                isDao = !isDao;
                // The same list object the adapter holds is reversed and handed back. The ids set
                // when loading keep the original chapter indices.
                Collections.reverse(catalogueList);
                catalogueAdapter.setIsZX(!isDao);
                catalogueAdapter.setList(catalogueList);
                mViewBinding.ivDao.setImageResource(isDao ? R.drawable.icon_count_zheng : R.drawable.icon_count_dao);
                mViewBinding.tvDao.setText(isDao ? "正序" : "倒序");
            }
        });
    }

    @Override
    protected void bodyMethod() {
        // The Book is built from the file on an io thread. The result and any error come back on
        // the main thread, where views are touched.
        Observable.fromCallable(() -> LocalBook.INSTANCE.importFile(Uri.parse(bookUrl)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    book = result;
                    // A book with no chapters shows the empty state and toast instead of a
                    // catalogue.
                    if (book.getChapters().isEmpty()) {
                        showEmpty();
                        return;
                    }
                    // One catalogue entry per chapter, in file order, with id set to the chapter
                    // index. isDao is still false here, so the order matches.
                    for (int i = 0; i < book.getChapters().size(); i++) {
                        VideoDetailBack.EpisodeListDTO item = new VideoDetailBack.EpisodeListDTO();
                        item.id = i;
                        item.episode = book.getChapters().get(i).getTitle();
                        catalogueList.add(item);
                    }
                    catalogueAdapter.setList(catalogueList);
                    openChapter(0, false);
                }, throwable -> {
                    throwable.printStackTrace();
                    showEmpty();
                });
    }

    private void showEmpty() {
        mViewBinding.llEmpty.setVisibility(View.VISIBLE);
        ToastUtil.showShort(mContext, "暂无内容");
    }

    /**
     * 打开第 index 章,toLastPage 时从末页开始(往回翻);超出范围时提示并返回 false
     */
    private boolean openChapter(int index, boolean toLastPage) {
        // Before loading finishes, or with no chapters, nothing opens and no toast shows.
        if (book == null || book.getChapters().isEmpty()) {
            return false;
        }
        if (index < 0) {
            ToastUtil.showShort(mContext, "已经是第一章了");
            return false;
        }
        if (index >= book.getChapters().size()) {
            ToastUtil.showShort(mContext, "已经是最后一章了");
            return false;
        }
        chapterIndex = index;
        BookChapter chapter = book.getChapters().get(index);
        menu.tvChapterName.setText(chapter.getTitle());
        // The adapter is given the chapter index and fully refreshed so its highlight follows the
        // open chapter.
        catalogueAdapter.currentIndex = index;
        catalogueAdapter.notifyDataSetChanged();
        mViewBinding.readView.setContent(chapter.getTitle(), chapter.getContent(), toLastPage);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the catalogue first, then the menu, and only then leaves the activity.
        if (mViewBinding.llLeft.getVisibility() == View.VISIBLE) {
            mViewBinding.llLeft.setVisibility(View.GONE);
        } else if (mViewBinding.readMenu.getVisibility() == View.VISIBLE) {
            mViewBinding.readMenu.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
