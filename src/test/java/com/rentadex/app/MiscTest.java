/*
 * Robolectric tests, with native graphics and a local server, for the pages a visitor reaches from
 * Home: history and collect lists and their editor, sharing by QR code, paged notices, help and
 * feedback with a picture upload, customer service, about-us articles and web protocols, the
 * day/night choice, update checks and dialogs, and the storage permission flow. Before each test,
 * cached state is reset, a visitor token is stored and the dark theme is selected. Helpers seed
 * history and collects through the API and count records on the server, so screen assertions can
 * be checked against server state.
 */
package com.rentadex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.library.net.bean.AppUpdate;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.AboutusActivity;
import com.rentadex.app.activity.AboutusDetailActivity;
import com.rentadex.app.activity.CustomerServiceActivity;
import com.rentadex.app.activity.EditCollectActivity;
import com.rentadex.app.activity.FeedBackActivity;
import com.rentadex.app.activity.HelpFeedBackActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.NoticeDetailActivity;
import com.rentadex.app.activity.PostListActivity;
import com.rentadex.app.activity.RequestPermissionsActivity;
import com.rentadex.app.activity.SettingActivity;
import com.rentadex.app.activity.WebViewActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.util.BitmapUtils;
import com.rentadex.app.fragment.CollectHomement;
import com.rentadex.app.fragment.HistoryHomement;
import com.rentadex.backend.LocalServer;
import com.rentadex.app.manager.UpdateManager;
import com.rentadex.app.view.UpdateCancelDialog;
import com.rentadex.app.view.UpdateDialog;
import com.library.net.http.ApiService;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smaller jobs a visitor reaches from Home: lists and edit, share, notices, help, service, about, theme, update, permissions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscTest extends ServerTest {

    /**
     * The API service used by the helpers below, taken only after visitor() has set the token.
     */
    private ApiService api;

    /** The visitor identity the splash stores, so the pages below talk as that user. */
    @Before
    public void visitor() throws Exception {
        forgetNetApiCache();
        // AppCompat keeps every activity's delegate in a static set: forget the previous tests' screens
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        SpManager.saveAppAgreementState(prefs, true);
        NetApi.get().setApiHeadreToken("");
        // Asks for a visitor identity with the header token reset, then stores the token in both
        // preferences and the header, as a sign-in does.
        String token = NetApi.get().getApiService().getVisitorInfo().blockingFirst().getData().token;
        SpManager.saveLoginToken(prefs, token);
        NetApi.get().setApiHeadreToken(token);
        api = NetApi.get().getApiService();
        // false selects the dark theme, which theWhiteChoiceRepaintsTheScreens starts from.
        MMKV.defaultMMKV().putBoolean("isWhiteMode", false);
    }

    /**
     * Gives Home 1.5 s to load, taps the tab, and gives its page another second.
     */
    private HomeActivity home(int tab) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        home.findViewById(tab).performClick();
        run(1000);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only works for a row that is laid out, since findViewHolderForAdapterPosition returns null
     * for other positions.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** What a phone's camera reads from the QR code shown in v. */
    private static String qr(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /**
     * The recyclerview of the first fragment of the given type that Home holds, or null if it
     * holds none.
     */
    private RecyclerView page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        return null;
    }

    /**
     * The HTML the page last passed to loadDataWithBaseURL on its WebView.
     */
    private String loadedHtml(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Records on the server that the visitor watched the given episode.
     */
    private void watched(int id, String typeId, String episode) {
        HistoryRequestBean h = new HistoryRequestBean();
        h.id = id;
        h.typeId = typeId;
        h.episode = episode;
        api.commitHistotyMovie(h).blockingFirst();
    }

    private void collected(int id, String typeId) {
        CollectRequestBean c = new CollectRequestBean();
        c.setId(id);
        c.setTypeId(typeId);
        // Action 1 collects the item; the refresh test sends action 0 to uncollect one.
        c.setAction(1);
        api.collectMovie(c).blockingFirst();
    }

    private int onServer(boolean collects) {
        BasePageBean p = new BasePageBean();
        p.pageNum = 1;
        // One page of up to 40 records, which is more than any test here creates.
        p.pageSize = 40;
        return (collects ? api.collectList(p) : api.historyList(p)).blockingFirst().getData().records.size();
    }

    // ---------------------------------------------------------------- watch history and collections

    @Test
    public void historyAndCollectListsShowAndEditDeletesACollectOnTheServer() throws Exception {
        // 201 is watched before 101, and the list puts the newest first. That puts 101 (星际远航) in
        // row 0 and 201, at episode 3, in row 1.
        watched(201, "M2", "3");
        watched(101, "M1", "1");
        collected(301, "M14");
        collected(401, "N1");
        HomeActivity home = home(R.id.tab4);
        RecyclerView history = page(home, HistoryHomement.class);
        assertEquals("星际远航", text(history, 0, R.id.tv_name));
        assertEquals("观看至3", text(history, 1, R.id.tv_count));
        home.findViewById(R.id.tv_collect).performClick();
        run(1000);
        RecyclerView collect = page(home, CollectHomement.class);
        assertEquals("剑来风雪", text(collect, 0, R.id.tv_name));
        assertEquals("闪婚总裁", text(collect, 1, R.id.tv_name));

        home.findViewById(R.id.ll_edit).performClick();
        // Polls for up to 2 s for Home to start the editor for a result, then builds the editor
        // from that same intent so its extras match.
        ShadowActivity.IntentForResult asked = null;
        for (int i = 0; i < 20 && asked == null; i++) {
            run(100);
            asked = shadowOf(home).getNextStartedActivityForResult();
        }
        EditCollectActivity edit = Robolectric.buildActivity(EditCollectActivity.class, asked.intent).setup().get();
        run(1000);
        RecyclerView items = edit.findViewById(R.id.recyclerview);
        assertEquals("剑来风雪", text(items, 0, R.id.tv_name));
        // Ticks row 0 (剑来风雪, collect 401) and deletes it. One collect is left on the server and
        // both history records stay.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        edit.findViewById(R.id.ll_delete).performClick();
        run(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, onServer(true));
        assertEquals(2, onServer(false));
        assertEquals("闪婚总裁", text(items, 0, R.id.tv_name));

        // rightTv finishes the editor with RESULT_OK; handing that result to Home makes the
        // collect page reload without the deleted item.
        edit.findViewById(R.id.rightTv).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null);
        run(1000);
        assertEquals("闪婚总裁", text(collect, 0, R.id.tv_name));
    }

    @Test
    public void editDeletesNothingUncheckedAndSelectAllClearsTheHistory() throws Exception {
        watched(201, "M2", "3");
        watched(202, "M2", "1");
        Intent intent = new Intent(App.instance, EditCollectActivity.class).putExtra("type", 0); // the history page
        EditCollectActivity edit = Robolectric.buildActivity(EditCollectActivity.class, intent).setup().get();
        run(1000);
        until(() -> ((RecyclerView) edit.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0); // the history list
        // Delete with nothing ticked only toasts. leftTv then selects all (its text flips to
        // 取消全选), and delete clears both history records.
        edit.findViewById(R.id.ll_delete).performClick();
        run(500);
        assertEquals("请勾选需要删除的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, onServer(false));

        edit.findViewById(R.id.leftTv).performClick();
        assertEquals("取消全选", text(edit, R.id.leftTv));
        edit.findViewById(R.id.ll_delete).performClick();
        run(1000);
        assertEquals(0, onServer(false));
    }

    @Test
    public void aHistoryEmptyAtFirstShowsWhatWasWatchedOnReturn() throws Exception {
        HomeActivity home = home(R.id.tab4);
        RecyclerView history = page(home, HistoryHomement.class);
        // The empty-state text shows first. After a watch is recorded while another tab is open,
        // returning to tab4 must reload the list rather than keep the empty state.
        assertNotNull(BrowseTest.find(home.getWindow().getDecorView(), "暂无数据"));
        home.findViewById(R.id.tab1).performClick();
        run(500);
        watched(201, "M2", "3");
        home.findViewById(R.id.tab4).performClick();
        run(1500);
        assertTrue(history.isShown());
        assertEquals("江湖往事", text(history, 0, R.id.tv_name));
    }

    @Test
    public void aPullToRefreshInEditDropsTheTicksSoADeleteNeverHitsAShiftedItem() throws Exception {
        collected(301, "M14");
        collected(401, "N1");
        EditCollectActivity edit = Robolectric.buildActivity(EditCollectActivity.class,
                new Intent(App.instance, EditCollectActivity.class).putExtra("type", 1)).setup().get(); // the collect page
        RecyclerView items = edit.findViewById(R.id.recyclerview);
        until(() -> items.getAdapter().getItemCount() > 1);
        run(500);
        // Rows are 剑来风雪 (401) and then 闪婚总裁 (301), and row 1 is ticked.
        assertEquals("闪婚总裁", text(items, 1, R.id.tv_name));
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        // meanwhile the first one is uncollected on another device; the user pulls to refresh
        CollectRequestBean gone = new CollectRequestBean();
        gone.setId(401);
        gone.setTypeId("N1");
        gone.setAction(0);
        api.collectMovie(gone).blockingFirst();
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) edit.findViewById(R.id.refreshLayout)).autoRefresh();
        run(1500);
        // After the refresh, 闪婚总裁 has moved to row 0. Delete must find nothing ticked, and 301
        // stays collected (count 1) instead of the refresh leaving a tick on a shifted row.
        until(() -> items.findViewHolderForAdapterPosition(0) != null && "闪婚总裁".equals(text(items, 0, R.id.tv_name)));
        edit.findViewById(R.id.ll_delete).performClick();
        run(500);
        assertEquals("请勾选需要删除的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, onServer(true));
    }

    // ---------------------------------------------------------------- share

    @Test
    public void shareShowsAQrCodeOfTheShareUrlAndCopiesTheLink() throws Exception {
        HomeActivity home = home(R.id.tab5);
        // the platform info, which holds the share URL: with it Mine shows one of its VIP tags
        until(() -> home.findViewById(R.id.ll_vip_tag).getVisibility() != home.findViewById(R.id.ll_novip_tag).getVisibility());
        home.findViewById(R.id.ll_share).performClick();
        run(1000);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The share URL is the server root plus share.html, and the QR decoded from iv_code must
        // be exactly that string.
        String shareUrl = server.root() + "share.html";
        assertEquals(shareUrl, qr(share.findViewById(R.id.iv_code)));
        assertEquals("复制链接", ((TextView) share.findViewById(R.id.tv_copy)).getText().toString());
        share.findViewById(R.id.tv_copy).performClick();
        assertEquals(shareUrl, clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // save the poster, then long-press the QR code: each save puts a picture in the album
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        share.findViewById(R.id.tv_share).performClick();
        run(100);
        share.findViewById(R.id.iv_code).performLongClick();
        run(100);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The poster and the long-pressed QR image make two files, so the album folder must hold
        // exactly two.
        assertEquals(2, new File(BitmapUtils.getSystemPhotoPath()).list().length);
    }

    // ---------------------------------------------------------------- notices

    @Test
    public void noticesListOpensTheNoticeText() throws Exception {
        HomeActivity home = home(R.id.tab5);
        home.findViewById(R.id.ll_post).performClick();
        PostListActivity posts = next(home, PostListActivity.class);
        run(1000);
        RecyclerView list = posts.findViewById(R.id.recyclerview);
        assertEquals("版本更新公告", text(list, 0, R.id.tv_title));
        assertEquals("五一福利", text(list, 1, R.id.tv_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoticeDetailActivity notice = next(posts, NoticeDetailActivity.class);
        assertEquals("详情", text(notice, R.id.title));
        assertEquals("<p>v1.1.4 新增弹幕设置。</p>", loadedHtml(notice));
    }

    @Test
    public void scrollingToTheEndOfTheNoticesAddsTheNextPage() throws Exception {
        // 51 notices: a page holds 50, so the last one comes with the second page
        java.lang.reflect.Field seed = LocalServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonArray notices = ((JsonObject) seed.get(server)).getAsJsonArray("notices");
        // Copies notice 1 as ids 3 to 51. That adds 49 notices to the two seeded ones, 51 in all.
        for (int i = 3; i <= 51; i++) {
            JsonObject notice = notices.get(1).getAsJsonObject().deepCopy();
            notice.addProperty("id", i);
            notices.add(notice);
        }
        HomeActivity home = home(R.id.tab5);
        home.findViewById(R.id.ll_post).performClick();
        PostListActivity posts = next(home, PostListActivity.class);
        run(1000);
        // pulled up at the end of the list (SmartRefreshLayout calls the page's load-more listener)
        java.lang.reflect.Field loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        RefreshLayout refresh = posts.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        run(1500);
        RecyclerView list = posts.findViewById(R.id.recyclerview);
        // Both pages together make 50 + 1 rows, and row 0 is unchanged, so the second page was
        // appended rather than replacing the first.
        assertEquals(51, list.getAdapter().getItemCount());
        assertEquals("版本更新公告", text(list, 0, R.id.tv_title));
    }

    // ---------------------------------------------------------------- help and feedback

    private FeedBackActivity feedbackPage() throws Exception {
        HomeActivity home = home(R.id.tab5);
        home.findViewById(R.id.ll_feedback).performClick();
        HelpFeedBackActivity help = next(home, HelpFeedBackActivity.class);
        run(1000);
        RecyclerView groups = help.findViewById(R.id.recyclerview);
        assertEquals("播放问题", text(groups, 0, R.id.tv_title));
        RecyclerView questions = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        View first = questions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视频无法播放怎么办？", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.rl_hide).getVisibility());
        first.findViewById(R.id.rl).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_hide).getVisibility());
        assertEquals("请切换线路后重试。", ((TextView) first.findViewById(R.id.tv_anwser)).getText().toString());
        help.findViewById(R.id.rightTv).performClick();
        return next(help, FeedBackActivity.class);
    }

    @Test
    public void feedbackUploadsThePictureThenSendsTheReport() throws Exception {
        // Granted up front so iv_add goes straight to the album picker; askForTheAlbum below
        // covers the case without permission.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedBackActivity feedback = feedbackPage();
        feedback.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // An 8 × 8 PNG in the cache directory is returned as the picked picture. The server must
        // end up holding an upload of the same byte length.
        File photo = new File(App.instance.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.rl_photo).getVisibility());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("投屏时没有声音");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800001234");
        feedback.findViewById(R.id.ll_send).performClick();
        run(1500);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // Exactly one report reached the server, with the typed content and the uploaded picture's
        // path.
        List<JsonObject> got = server.feedbacks();
        assertEquals(1, got.size());
        assertEquals("投屏时没有声音", got.get(0).get("content").getAsString());
        assertEquals(photo.length(), server.file(got.get(0).get("img").getAsString()).length);
    }

    @Test
    public void feedbackNeedsTextAndAValidPhone() throws Exception {
        FeedBackActivity feedback = feedbackPage();
        // The checks run in order: content first, then a contact, then the phone format. Each tap
        // reports only the first check that fails.
        feedback.findViewById(R.id.ll_send).performClick();
        assertEquals("请输入问题或意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("闪退");
        run(600); // the button takes one tap per 500 ms
        feedback.findViewById(R.id.ll_send).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("12345");
        run(600);
        feedback.findViewById(R.id.ll_send).performClick();
        run(500);
        // 12345 is too short to pass as a phone number, so nothing is sent and the page stays
        // open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedbacks().isEmpty());
    }

    // ---------------------------------------------------------------- customer service

    @Test
    public void customerServiceShowsTheIdAndItsQrCode() throws Exception {
        // on a cold start (the page restored first) nothing is cached: it shows the server's answer
        CustomerServiceActivity cold = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        run(1000);
        assertEquals("客服微信    yingshi_kefu", text(cold, R.id.tv_wechat));
        HomeActivity home = home(R.id.tab5);
        home.findViewById(R.id.ll_kefu).performClick();
        CustomerServiceActivity service = next(home, CustomerServiceActivity.class);
        run(1000);
        assertEquals("客服微信    yingshi_kefu", text(service, R.id.tv_wechat));
        // The QR encodes the customer service image URL under the server root.
        assertEquals(server.root() + "img/kefu.png", qr(service.findViewById(R.id.iv_code)));
        service.findViewById(R.id.tv_copy).performClick();
        assertEquals("yingshi_kefu", clipboard());
    }

    // ---------------------------------------------------------------- about us, articles and protocols

    @Test
    public void aboutUsListsTheArticlesAndOpensOne() throws Exception {
        HomeActivity home = home(R.id.tab5);
        home.findViewById(R.id.ll_aboutus).performClick();
        AboutusActivity about = next(home, AboutusActivity.class);
        run(1000);
        RecyclerView list = about.findViewById(R.id.recyclerview);
        // Three articles are listed; row 1 opens a detail page titled like the row and showing
        // that article's HTML.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("个人信息收集清单", text(list, 1, R.id.tv_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AboutusDetailActivity article = next(about, AboutusDetailActivity.class);
        run(1000);
        assertEquals("个人信息收集清单", text(article, R.id.title));
        assertEquals("<p>个人信息收集清单：仅收集设备标识与手机号。</p>", loadedHtml(article));
    }

    @Test
    public void webViewTypesFetchProtocolsAndArticles() throws Exception {
        // type 3 is the privacy protocol the splash links to, type 9 the welfare rules article
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(App.instance, WebViewActivity.class).putExtra("type", 3).putExtra("name", "隐私政策")).setup().get();
        WebViewActivity rules = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(App.instance, WebViewActivity.class).putExtra("type", 9)).setup().get();
        run(1000);
        assertTrue(loadedHtml(privacy).contains("《隐私政策》"));
        assertEquals("<p>福利规则：签到、观看、开宝箱可得金币。</p>", loadedHtml(rules));
    }

    // ---------------------------------------------------------------- day/night theme

    /** Luminance of Mine's background and of its 关于我们 text. */
    private static double[] mineColours(HomeActivity home) {
        int bg = ((ColorDrawable) home.getWindow().getDecorView().getBackground()).getColor();
        return new double[]{Color.luminance(bg), Color.luminance(BrowseTest.find(home.getWindow().getDecorView(), "关于我们").getCurrentTextColor())};
    }

    @Test
    public void theWhiteChoiceRepaintsTheScreens() throws Exception {
        HomeActivity home = home(R.id.tab5);
        // the default is the dark theme: light text on a dark background
        double[] dark = mineColours(home);
        assertTrue(dark[0] < 0.2 && dark[1] > 0.7);
        home.findViewById(R.id.theme).performClick();
        // The choice recreates Home twice (setLocalNightMode, then recreate()); with frames following the clock,
        // Robolectric runs the second recreation inside the first and fails, so here frames run at once.
        ShadowChoreographer.setPaused(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.changeWhite).performClick();
        run(500);
        ShadowChoreographer.setPaused(true);
        // The choice is kept in MMKV under isWhiteMode, the same key visitor() resets to false
        // before each test.
        assertTrue(MMKV.defaultMMKV().getBoolean("isWhiteMode", false));
        // Home opened again is white: dark text on a light background
        double[] white = mineColours(home(R.id.tab5));
        assertTrue(white[0] > 0.7 && white[1] < 0.2);
    }

    // ---------------------------------------------------------------- update check

    private void installedVersion(int code) {
        // Sets the versionCode Robolectric reports for this package, which the update check
        // compares with the server's latest version.
        shadowOf(App.instance.getPackageManager()).getInternalMutablePackageInfo(App.instance.getPackageName()).versionCode = code;
    }

    @Test
    public void versionCheckSaysAlreadyLatest() throws Exception {
        // Equal to the build's code, so the check finds nothing newer and says so in a dialog.
        installedVersion(BuildConfig.VERSION_CODE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(App.instance, SettingActivity.class).putExtra("type", 0)).setup().get();
        settings.findViewById(R.id.ll_version).performClick();
        run(1000);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("当前版本已是最新版本！", ((TextView) d.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void olderInstallGetsTheUpdateDialogWhoseButtonOpensTheDownload() throws Exception {
        // One below the build's code, so the server's release counts as newer and Home's automatic
        // check shows the prompt.
        installedVersion(BuildConfig.VERSION_CODE - 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500); // Home's silent check after 600 ms
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v1.1.4", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) d.findViewById(R.id.tip)).getText().toString());
        // OK starts a view intent for the server's download URL, and the dialog is no longer
        // showing afterwards.
        d.findViewById(R.id.btn_ok).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.root() + "download/app.apk", browser.getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void updateDialogsComeBackWithTheirVersionAfterTheActivityIsRecreated() throws Exception {
        // Only latestVersion and versionName are set. After recreate, the restored fragments start
        // with null item fields and must rebuild both texts from their arguments bundles.
        AppUpdate item = new AppUpdate();
        item.latestVersion = BuildConfig.VERSION_CODE + 1;
        item.versionName = "1.1.4";
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        UpdateManager.getInstance(controller.get()).showUpdateOnWebDialog(controller.get().getSupportFragmentManager(), item, null);
        UpdateManager.getInstance(controller.get()).showUpdateCancelDialog(controller.get().getSupportFragmentManager(), item, null);
        run(300);
        ShadowChoreographer.setPaused(false); // with frames following the clock, Robolectric's recreate finds no view root
        controller.recreate();
        run(300);
        List<Fragment> dialogs = controller.get().getSupportFragmentManager().getFragments();
        UpdateDialog update = (UpdateDialog) dialogs.stream().filter(f -> f instanceof UpdateDialog).findFirst().get();
        UpdateCancelDialog cancel = (UpdateCancelDialog) dialogs.stream().filter(f -> f instanceof UpdateCancelDialog).findFirst().get();
        assertEquals("发现新版本 v1.1.4", ((TextView) update.getDialog().findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("v1.1.4", ((TextView) cancel.getDialog().findViewById(R.id.txtVersion)).getText().toString());
    }

    // ---------------------------------------------------------------- runtime permissions

    private RequestPermissionsActivity askForTheAlbum(FeedBackActivity feedback) throws Exception {
        // Without storage permission the add tap starts RequestPermissionsActivity instead of the
        // album.
        feedback.findViewById(R.id.iv_add).performClick();
        RequestPermissionsActivity ask = next(feedback, RequestPermissionsActivity.class);
        run(300);
        return ask;
    }

    @Test
    public void storagePermissionIsAskedForAndGrantedOpensTheAlbum() throws Exception {
        FeedBackActivity feedback = feedbackPage();
        RequestPermissionsActivity ask = askForTheAlbum(feedback);
        assertEquals("存储授权提示", text(ask, R.id.txtTitle));
        ShadowActivity.PermissionsRequest req = shadowOf(ask).getLastRequestedPermission();
        assertNotNull(req);
        shadowOf(App.instance).grantPermissions(req.requestedPermissions);
        // A new int array holds zeros, which equal PERMISSION_GRANTED for every requested
        // permission.
        int[] granted = new int[req.requestedPermissions.length];
        ask.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        run(300);
        assertTrue(ask.isFinishing());
        assertEquals(Intent.ACTION_PICK, shadowOf(feedback).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aPermissionRefusedForGoodOffersTheSettingsNextTime() throws Exception {
        FeedBackActivity feedback = feedbackPage();
        RequestPermissionsActivity ask = askForTheAlbum(feedback);
        ShadowActivity.PermissionsRequest req = shadowOf(ask).getLastRequestedPermission();
        int[] denied = new int[req.requestedPermissions.length];
        // -1 is PERMISSION_DENIED for each entry.
        java.util.Arrays.fill(denied, -1);
        ask.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        run(300);
        assertEquals("无存储权限，该功能无法使用", ShadowToast.getTextOfLatestToast());
        // The refusal is remembered in preferences under the write permission.
        assertTrue(SpManager.getPermissionState(prefs, Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Resets the toasts so the check after cancel sees a toast raised by this second request.
        ShadowToast.reset();
        RequestPermissionsActivity again = askForTheAlbum(feedback);
        // The second request carries boolean_rejectForever, asks the system nothing and offers the
        // settings dialog instead. Cancelling it toasts again and finishes the page.
        assertTrue(again.getIntent().getBooleanExtra("boolean_rejectForever", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals("前往设置", ((TextView) dialog.findViewById(R.id.btn_alertConfirm)).getText().toString());
        dialog.findViewById(R.id.btn_alertCancel).performClick();
        assertEquals("无存储权限，该功能无法使用", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
