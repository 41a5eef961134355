package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.MovieCommentAddRequest;
import com.library.net.bean.MovieCommentPageData;
import com.library.net.bean.MovieCommentPageRequest;
import com.library.net.bean.MovieCommentRecord;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.YJPrepareView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Video detail screen: picks a play source from a bottom popup, keeps a per-title skip range, and
 * has a comment tab with paged loading and posting.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {

    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();

    private VideoDetailBack detailBack;
    private YJPrepareView prepareView;
    private int movieId;
    private String movieType;
    private int espId;
    private int sourceId;

    private int startTime;
    private int endTime;
    private String cacheId;
    /**
     * 评论 Tab：size = 服务端每页条数；优先按 pages 翻页，否则按本页条数 ≥ size 继续下一页
     */
    private static final int MOVIE_COMMENT_PAGE_SIZE = 20;
    private BaseQuickAdapter<MovieCommentRecord, BaseViewHolder> movieCommentAdapter;
    private Disposable commentPageDisposable;
    private Disposable commentAddDisposable;
    private boolean commentTabSelected;
    private boolean commentLoading;
    /**
     * commentPageNum is the next page to request, starting at 1; commentHasMore gates load-more
     * and is reset on every refresh.
     */
    private int commentPageNum = 1;
    private long commentTotal;
    private boolean commentHasMore = true;

    private void showSourceDialog() {
        new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .hasShadowBg(false)
                .maxHeight(mViewBinding.scrollContent.getHeight())
                .popupHeight(mViewBinding.scrollContent.getHeight()).navigationBarColor(getColor(R.color.main_color_night)).asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_movie_change_source;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        findViewById(R.id.close).setOnClickListener(v -> dismiss());
                        RecyclerView sourceRecyclerview = findViewById(R.id.sourceRecyclerview);
                        DialogSourceAdapter dialogSourceAdapter = new DialogSourceAdapter(sourceBeans);
                        sourceRecyclerview.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.VERTICAL, false));
                        sourceRecyclerview.setAdapter(dialogSourceAdapter);
                        dialogSourceAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The position indexes sourceBeans, the same list the dialog adapter
                            // shows.
                            VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                            if (prepareView != null) {
                                // prepareView is flagged before the source changes.
                                prepareView.isChange(true);
                            }
                            changeSource(sourceBean);
                            dismiss();
                        });
                    }
                }).show();
    }


    private void initSkipTime() {
        // Key format, e.g. movieId 12 and movieType "tv" give "id:12-movieType:tv". The stored
        // value is "start&end", so "90&120" gives start 90 and end 120.
        cacheId = "id:" + movieId + "-" + "movieType:" + movieType;
        String time = mSetting.getString(cacheId, "");
        // With no saved value, startTime and endTime keep their current values.
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split("&");
            startTime = Integer.parseInt(times[0]);
            endTime = Integer.parseInt(times[1]);
        }
    }

    /** 底部评论面板：列表、分页、发评论 */
    private void initMovieCommentUi() {
        movieCommentAdapter = new BaseQuickAdapter<MovieCommentRecord, BaseViewHolder>(R.layout.item_movie_comment) {
            @Override
            protected void convert(BaseViewHolder h, MovieCommentRecord item) {
                ImageView ivAvatar = h.getView(R.id.iv_avatar);
                int placeholderRes = R.drawable.icon_new_head;
                // An empty avatar loads the placeholder directly instead of requesting a URL.
                if (TextUtils.isEmpty(item.avatar)) {
                    Glide.with(VideoDetailActivity.this).load(placeholderRes).circleCrop().into(ivAvatar);
                } else {
                    Glide.with(VideoDetailActivity.this).load(item.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .circleCrop()
                            .into(ivAvatar);
                }
                // A missing nickname shows "-", and other missing fields show blank.
                h.setText(R.id.tv_nickname, TextUtils.isEmpty(item.nickName) ? "-" : item.nickName);
                h.setText(R.id.tv_content, TextUtils.isEmpty(item.content) ? "" : item.content);
                h.setText(R.id.tv_time, TextUtils.isEmpty(item.createTime) ? "" : item.createTime);
            }
        };
        mViewBinding.rvMovieComments.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvMovieComments.setAdapter(movieCommentAdapter);
        mViewBinding.srlMovieComments.setEnableLoadMore(true);
        mViewBinding.srlMovieComments.setOnRefreshListener(layout -> loadMovieComments(true, false));
        mViewBinding.srlMovieComments.setOnLoadMoreListener(layout -> loadMovieComments(false, false));
        mViewBinding.tvTabVideo.setOnClickListener(v -> selectVideoOrCommentTab(true));
        mViewBinding.tvTabComment.setOnClickListener(v -> selectVideoOrCommentTab(false));
        mViewBinding.etCommentInput.setOnEditorActionListener((v, actionId, event) -> {
            // Send, Done and Go all submit. Returning true consumes the action so the keyboard's
            // default handling does not run.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                submitCommentFromInput();
                return true;
            }
            return false;
        });
        mViewBinding.etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input hides the send button.
                boolean hasText = s != null && s.toString().trim().length() > 0;
                mViewBinding.btnCommentSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
            }
        });
        mViewBinding.btnCommentSend.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                submitCommentFromInput();
            }
        });
        mViewBinding.llCommentWrite.setOnClickListener(v -> mViewBinding.etCommentInput.requestFocus());
        setupCommentPanelImeInsets();
    }

    /** 键盘弹出：底部面板随 ime 底边上移，输入框不被键盘盖住 */
    private void setupCommentPanelImeInsets() {
        View panel = mViewBinding.layoutCommentPanel;
        ViewCompat.setOnApplyWindowInsetsListener(panel, (v, windowInsets) -> {
            androidx.core.graphics.Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            // The bottom padding follows the keyboard height and drops to 0 when it closes. The
            // insets are returned unconsumed so child views still get them.
            v.setPadding(0, 0, 0, ime.bottom);
            return windowInsets;
        });
        // Runs the listener once right away instead of waiting for the next insets change.
        ViewCompat.requestApplyInsets(mViewBinding.getRoot());
    }

    private void selectVideoOrCommentTab(boolean videoTab) {
        commentTabSelected = !videoTab;
        if (videoTab) {
            hideCommentKeyboard();
            mViewBinding.etCommentInput.clearFocus();
            // The hidden panel drops any keyboard padding it still has.
            mViewBinding.layoutCommentPanel.setPadding(0, 0, 0, 0);
            mViewBinding.btnCommentSend.setVisibility(View.GONE);
            mViewBinding.scrollContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutCommentPanel.setVisibility(View.GONE);
            mViewBinding.tvTabVideo.setTextColor(getColor(R.color.video_detail_episode_selected));
            mViewBinding.tvTabVideo.setTypeface(null, Typeface.BOLD);
            mViewBinding.tvTabComment.setTextColor(getColor(R.color.main_text_detail_color_night));
            mViewBinding.tvTabComment.setTypeface(null, Typeface.NORMAL);
        } else {
            mViewBinding.scrollContent.setVisibility(View.GONE);
            mViewBinding.layoutCommentPanel.setVisibility(View.VISIBLE);
            mViewBinding.tvTabComment.setTextColor(getColor(R.color.video_detail_episode_selected));
            mViewBinding.tvTabComment.setTypeface(null, Typeface.BOLD);
            mViewBinding.tvTabVideo.setTextColor(getColor(R.color.main_text_detail_color_night));
            mViewBinding.tvTabVideo.setTypeface(null, Typeface.NORMAL);
            // Comments cannot be requested before the detail supplies the movie id.
            if (detailBack != null) {
                loadMovieComments(true, true);
            }
            // The panel was just made visible, so insets are re-dispatched to pick up a keyboard
            // that is already open.
            ViewCompat.requestApplyInsets(mViewBinding.layoutCommentPanel);
        }
    }

    /** 评论接口的 code 为 200 或 0 均视为成功 */
    private boolean isCommentApiSuccess(BaseResponse<?> response) {
        return response != null && (response.getCode() == 200 || response.getCode() == 0);
    }

    /** 优先用详情中的当前集，否则用 espId */
    private long currentCommentEpisodeId() {
        if (detailBack != null && detailBack.currentEpisode != null) {
            return detailBack.currentEpisode.id;
        }
        return espId;
    }

    /** {@code sourceId} 非 0 时优先于详情的 playerId */
    private long currentCommentPlayId() {
        if (sourceId != 0) {
            return sourceId;
        }
        return detailBack != null ? detailBack.playerId : 0;
    }

    private long currentCommentUserId() {
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        // When logged out, the list is still requested with userId 0.
        return u == null ? 0L : u.id;
    }

    /** 有总条数时在评论 Tab 显示 (n) */
    private void updateCommentTabCountUi() {
        if (commentTotal > 0) {
            // The total is a long but the format takes an int. It is clamped, so 3,000,000,000
            // shows as 2147483647.
            mViewBinding.tvTabComment.setText(getString(R.string.video_detail_tab_comment_with_count,
                    (int) Math.min(commentTotal, Integer.MAX_VALUE)));
        } else {
            mViewBinding.tvTabComment.setText(getString(R.string.video_detail_tab_comment));
        }
    }

    /** 详情加载后拉取首页评论；评论面板可见时显示中间进度条 */
    private void onDetailLoadedForComments() {
        if (detailBack == null) {
            return;
        }
        // The center progress bar is shown only when the comment panel is on screen. Otherwise the
        // first page loads silently.
        boolean showCenterPb = mViewBinding.layoutCommentPanel.getVisibility() == View.VISIBLE;
        loadMovieComments(true, showCenterPb);
    }

    /**
     * Loads one comment page. It needs the detail to be loaded, and refresh replaces the list
     * while load-more appends.
     */
    private void loadMovieComments(boolean refresh, boolean showCenterProgress) {
        if (detailBack == null) {
            return;
        }
        // Nothing more to fetch: the footer is switched to its no-more state without a request.
        if (!refresh && !commentHasMore) {
            if (mViewBinding.srlMovieComments != null) {
                mViewBinding.srlMovieComments.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // A load-more during any load is ignored, so the same page is never requested twice.
        if (commentLoading && !refresh) {
            return;
        }
        // A refresh during a load wins: the pending page request is dropped and the busy flag is
        // cleared so the reload is not blocked.
        if (commentLoading && refresh) {
            // 上一页仍在请求时下拉刷新：取消上一请求后重拉
            if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
                commentPageDisposable.dispose();
            }
            commentLoading = false;
        }
        int requestPage;
        if (refresh) {
            // A refresh restarts paging at page 1 and clears the no-more footer so load-more works
            // again.
            commentPageNum = 1;
            commentHasMore = true;
            requestPage = 1;
            if (mViewBinding.srlMovieComments != null) {
                mViewBinding.srlMovieComments.resetNoMoreData();
            }
            if (showCenterProgress) {
                mViewBinding.pbCommentLoading.setVisibility(View.VISIBLE);
            }
            mViewBinding.tvCommentEmpty.setVisibility(View.GONE);
        } else {
            requestPage = commentPageNum;
        }
        commentLoading = true;
        MovieCommentPageRequest req = new MovieCommentPageRequest();
        req.movieId = detailBack.id;
        req.episodeId = currentCommentEpisodeId();
        req.userId = currentCommentUserId();
        req.playId = currentCommentPlayId();
        req.pageNum = requestPage;
        req.pageSize = MOVIE_COMMENT_PAGE_SIZE;
        // Only the newest page request may deliver results; an older one still in flight is
        // cancelled here.
        if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
            commentPageDisposable.dispose();
        }
        Log.e("movieCommentPageP", JSONObject.toJSONString(req));
        // Copied into finals so the callback handles the request it belongs to, even if a later
        // call has already changed the paging fields.
        final boolean wasRefresh = refresh;
        final int requestedPageNum = requestPage;
        commentPageDisposable = getApiService().movieCommentPage(req.movieId,req.episodeId,req.userId,req.playId,req.pageNum,req.pageSize,req.orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The busy flag is cleared first on both paths, so a failed request never
                    // blocks the next one.
                    commentLoading = false;
                    mViewBinding.pbCommentLoading.setVisibility(View.GONE);
                    if (!isCommentApiSuccess(response)) {
                        mErrorManager.serverResponseErrorHandler(response);
                        refreshCommentEmptyState();
                        finishCommentPullUi(wasRefresh, false);
                        return;
                    }
                    MovieCommentPageData data = response.getData();
                    List<MovieCommentRecord> records =
                            (data != null && data.records != null) ? data.records : Collections.emptyList();
                    // A missing data body counts as a total of 0, which shows the tab label
                    // without a count.
                    commentTotal = data != null ? data.total : 0L;
                    updateCommentTabCountUi();
                    if (wasRefresh) {
                        // A fresh list is handed over so later addData calls never touch the
                        // response list or the immutable empty list.
                        movieCommentAdapter.setList(new ArrayList<>(records));
                    } else if (!records.isEmpty()) {
                        movieCommentAdapter.addData(records);
                    }
                    if (data != null && data.pages > 0) {
                        // With a page count, more pages exist while the requested page is below
                        // it. For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns
                        // it off.
                        commentHasMore = requestedPageNum < (int) data.pages;
                    } else {
                        // Without a page count, a full page of 20 means there may be more and 19
                        // means stop. A total that is an exact multiple of 20 costs one extra
                        // request that comes back empty.
                        commentHasMore = records.size() >= MOVIE_COMMENT_PAGE_SIZE;
                    }
                    // Advances from the page this response was for, so a refresh always leaves the
                    // next load-more at page 2.
                    commentPageNum = requestedPageNum + 1;
                    refreshCommentEmptyState();
                    finishCommentPullUi(wasRefresh, true);
                }, throwable -> {
                    commentLoading = false;
                    mViewBinding.pbCommentLoading.setVisibility(View.GONE);
                    mErrorManager.httpErrorHandler(TAG, throwable);
                    refreshCommentEmptyState();
                    finishCommentPullUi(wasRefresh, false);
                });
    }

    /**
     * Ends the pull or load-more animation. A successful load-more with no further pages shows the
     * no-more footer instead.
     */
    private void finishCommentPullUi(boolean wasRefresh, boolean apiOk) {
        if (mViewBinding.srlMovieComments == null) {
            return;
        }
        if (wasRefresh) {
            mViewBinding.srlMovieComments.finishRefresh(apiOk);
            return;
        }
        if (!apiOk) {
            mViewBinding.srlMovieComments.finishLoadMore(false);
            return;
        }
        if (!commentHasMore) {
            mViewBinding.srlMovieComments.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlMovieComments.finishLoadMore(true);
        }
    }

    private void refreshCommentEmptyState() {
        // A missing adapter counts as empty.
        boolean empty = movieCommentAdapter == null || movieCommentAdapter.getData().isEmpty();
        mViewBinding.tvCommentEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void hideCommentKeyboard() {
        View v = getCurrentFocus();
        // With nothing focused, the input's window token is used. The keyboard is hidden only
        // while that view is attached.
        if (v == null) {
            v = mViewBinding.etCommentInput;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && v.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void submitCommentFromInput() {
        if (detailBack == null) {
            return;
        }
        CharSequence cs = mViewBinding.etCommentInput.getText();
        // Trimmed here; an empty result is rejected by submitMovieComment with a toast.
        String content = cs != null ? cs.toString().trim() : "";
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        // Logged-out users are sent to login and no request is made.
        if (u == null) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_login));
            startActivity(new Intent(mContext, LoginAccountActivity.class));
            return;
        }
        submitMovieComment(content);
    }

    /**
     * 提交评论；未登录不发请求
     */
    private void submitMovieComment(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_content_empty));
            return;
        }
        if (detailBack == null) {
            return;
        }
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        if (u == null) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_login));
            startActivity(new Intent(mContext, LoginAccountActivity.class));
            return;
        }
        // While an add request is still running, further submits are ignored, which blocks double
        // posting.
        if (commentAddDisposable != null && !commentAddDisposable.isDisposed()) {
            return;
        }
        MovieCommentAddRequest req = new MovieCommentAddRequest();
        req.content = content;
        // The user name is used when the nickname is empty, and "" when both are missing.
        req.nickName = TextUtils.isEmpty(u.nickName) ? u.userName : u.nickName;
        if (req.nickName == null) {
            req.nickName = "";
        }
        req.avatar = u.avatar != null ? u.avatar : "";
        req.userId = u.id;
        req.deleteFlag = false;
        req.status = 0;
        req.source = 0;
        req.score = 0;
        // The id is 0 and createTime is empty; the remaining flags are fixed values on every new
        // comment.
        req.id = 0L;
        req.createTime = "";
        req.movieId = detailBack.id;
        req.episodeId = currentCommentEpisodeId();
        req.playId = currentCommentPlayId();
        CustomDialog.showProgressDialog(this);
        commentAddDisposable = getApiService().movieCommentAdd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The progress dialog is closed on success, on a server error and on a network
                    // failure.
                    CustomDialog.closeProgressDialog();
                    if (isCommentApiSuccess(response)) {
                        ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_submit_ok));
                        mViewBinding.etCommentInput.setText("");
                        hideCommentKeyboard();
                        // The list is reloaded only while the comment tab is showing. Switching to
                        // that tab refreshes it anyway.
                        if (commentTabSelected) {
                            loadMovieComments(true, false);
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();
                    mErrorManager.httpErrorHandler(TAG, throwable);
                });
    }


}
