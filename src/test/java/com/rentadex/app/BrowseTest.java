/*
 * Drives the app's browsing screens against the server from ServerTest, as a user would. Each test
 * builds activities with Robolectric, advances the main looper, and checks the texts shown, the
 * tabs and the intents the app starts. started reads the next intent without launching the screen,
 * so it only checks where a tap leads. The helpers at the end walk the view tree depth-first in
 * layout order to find shown TextViews by text or id, and search nested child fragment managers
 * for a resumed fragment.
 */
package com.rentadex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.BingeWatchActivity;
import com.rentadex.app.activity.BingeWatchListActivity;
import com.rentadex.app.activity.CheckTypeActivity;
import com.rentadex.app.activity.H5WebviewActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.NewLoginPhoneActivity;
import com.rentadex.app.activity.TypeListActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.app.App;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.fragment.RankContentFragment;
import com.rentadex.app.fragment.RankHomement;
import com.rentadex.app.fragment.recommend.HomeOtherFragment;
import com.rentadex.app.fragment.recommend.HomeRecommendFragment;
import com.rentadex.app.fragment.recommend.RecommendFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: home recommendations, continue watching, binge lists, filter, rankings. */
public class BrowseTest extends ServerTest {

    @Test
    public void homeRecommendationsOpenTitlesRowsBannersAndCategories() throws Exception {
        HomeActivity home = home();
        // The tabs follow the home categories, with the recommend page first.
        assertEquals(asList("推荐", "电影", "电视剧", "短剧", "小说", "漫画"), tabs(home.findViewById(R.id.tabLayout)));
        View rec = resumed(home, HomeRecommendFragment.class).getView();
        // isShown is false when the bar or any of its ancestors isn't visible.
        assertFalse("a guest has nothing to continue", rec.findViewById(R.id.ll_bottom).isShown());
        assertTrue(texts(rec).containsAll(asList("热播电影", "星际远航", "长街夜雨", "精选短剧", "闪婚总裁")));

        tap(rec, "长街夜雨");
        Intent detail = started(home, VideoDetailActivity.class);
        // The tapped title's id 102 and its category M1 are passed as extras.
        assertEquals(102, detail.getIntExtra("vid", 0));
        assertEquals("M1", detail.getStringExtra("movieType"));
        tap(rec, "闪婚总裁");
        started(home, ViewPager2Activity.class);

        // the row's "more": the whole list of the row
        tap(rec, "热播电影");
        TypeListActivity more = next(home, TypeListActivity.class);
        run(1500);
        assertEquals(asList("星际远航", "长街夜雨", "小镇厨房"), names(more.findViewById(R.id.recyclerview)));

        // a banner with only a jumpUrl opens the web page
        Banner banner = rec.findViewById(R.id.banner);
        banner.stop();
        // With autoplay stopped, pager item 5 is jumped to without animation. The loop below then
        // clicks the attached page whose banner_pos_key tag is 4, that page's banner position.
        banner.setCurrentItem(5, false);
        run(500);
        // ViewPager2's first child is its internal RecyclerView; more than one page can be
        // attached at once, so the tag picks the right one.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Integer.valueOf(4).equals(pages.getChildAt(i).getTag(com.youth.banner.R.id.banner_pos_key))) {
                pages.getChildAt(i).performClick();
            }
        }
        H5WebviewActivity web = next(home, H5WebviewActivity.class);
        assertEquals("签到领金币 活动规则", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The expected URL is the test server's root followed by the protocol page and its query.
        assertEquals(server.root() + "protocol.html?protocolEnum=INTEGRAL",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // a category tab: its 类型 tabs filter the grid
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(2000);
        View movies = resumed(home, HomeOtherFragment.class).getView();
        assertTrue(texts(movies).containsAll(asList("全部", "科幻", "悬疑", "喜剧")));
        assertEquals(asList("星际远航", "长街夜雨", "小镇厨房"), names(movies));
        tap(movies, "悬疑");
        run(1500);
        assertEquals(asList("长街夜雨"), names(movies));
    }

    @Test
    public void homeWithoutTheServerShowsTheErrorPage() throws Exception {
        // With the server stopped before home is built, the first request fails, so the error
        // toast appears and no tabs are built.
        server.stop();
        HomeActivity home = home();
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void continueWatchingBarReopensTheLastTitleAndHidesAfterAMinute() throws Exception {
        signIn();
        // Two watch records, 201 last; the bar shows 201's title, and its episode "3" appears as
        // "3/12集".
        watched(401, "第2章");
        watched(201, "3");
        HomeActivity home = home();
        View bar = resumed(home, HomeRecommendFragment.class).getView().findViewById(R.id.ll_bottom);
        assertTrue(bar.isShown());
        assertEquals("江湖往事", ((TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3/12集", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
        bar.findViewById(R.id.tv_look).performClick();
        Intent detail = started(home, VideoDetailActivity.class);
        assertEquals(201, detail.getIntExtra("vid", 0));
        assertEquals("M2", detail.getStringExtra("movieType"));
        // Sixty seconds of main-looper time pass, after which the bar is no longer shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(bar.isShown());
    }

    @Test
    public void continueWatchingAShortDramaOpensTheDramaPager() throws Exception {
        signIn();
        watched(302, "5");
        HomeActivity home = home();
        until(() -> home.findViewById(R.id.tv_count) != null && ((TextView) home.findViewById(R.id.tv_count)).length() > 0); // the watch record in the bar
        resumed(home, HomeRecommendFragment.class).getView().findViewById(R.id.tv_look).performClick();
        started(home, ViewPager2Activity.class);
    }

    @Test
    public void aVisitorTappingWelfareIsSentToLogIn() throws Exception {
        forgetNetApiCache(); // no user cached yet, as on a first start
        signIn();
        HomeActivity home = home();
        // With only a visitor token stored, the welfare icon on the outer recommend page leads to
        // the phone login screen.
        resumed(home, RecommendFragment.class).getView().findViewById(R.id.iv_fuli).performClick();
        started(home, NewLoginPhoneActivity.class);
    }

    @Test
    public void bingeWatchListsOpenFromTheFilterButton() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.filter).performClick();
        BingeWatchActivity binge = next(home, BingeWatchActivity.class);
        run(1500);
        View root = binge.getWindow().getDecorView();
        // The lists' names and their titles all appear on the binge page once its request is
        // answered.
        assertTrue(texts(root).containsAll(asList("剧单", "周末追剧片单", "江湖往事", "闪婚总裁", "科幻迷必看", "星海纪元")));
        tap(root, "周末追剧片单");
        BingeWatchListActivity list = next(binge, BingeWatchListActivity.class);
        run(1500);
        assertEquals("周末追剧片单", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals(asList("江湖往事", "都市心跳", "闪婚总裁"), names(list.findViewById(R.id.recyclerview)));
        tap(list.findViewById(R.id.recyclerview), "都市心跳");
        // Tapping a title in the list starts the detail screen with that title's id, 202.
        assertEquals(202, started(list, VideoDetailActivity.class).getIntExtra("vid", 0));
    }

    @Test
    public void bingeListShareOfflineTellsTheUserAndWorksOnceBackOnline() throws Exception {
        forgetNetApiCache(); // a first start without the network: no platform info
        server.stop();
        BingeWatchListActivity list = Robolectric.buildActivity(BingeWatchListActivity.class,
                new Intent(App.instance, BingeWatchListActivity.class).putExtra("id", 11).putExtra("title", "周末追剧片单")).setup().get();
        run(1000);
        // Toasts from loading are cleared, so the assertion below sees only the one from the share
        // tap.
        ShadowToast.reset();
        list.findViewById(R.id.rightIv).performClick();
        run(1000);
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Offline, no share dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
        // back online: the share button asks again, and then opens the share sheet
        server.start();
        // The host points at the restarted server's base, and the header token is reset as signIn
        // does before its visitor request.
        HttpHost.host = server.apiBase();
        NetApi.get().setApiHeadreToken("");
        // Taps again at most three times, with a second of looper time each, and stops as soon as
        // any dialog exists.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == null; i++) {
            list.findViewById(R.id.rightIv).performClick();
            run(1000);
        }
        assertNotNull("no share sheet", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_code));
    }

    @Test
    public void filterByCategoryRegionAndSort() throws Exception {
        // Built without extras, the screen opens on 电影 sorted by 最新, as the summary below shows.
        CheckTypeActivity check = Robolectric.buildActivity(CheckTypeActivity.class).setup().get();
        run(1500);
        View root = check.getWindow().getDecorView();
        TextView summary = check.findViewById(R.id.tv_tag);
        View grid = check.findViewById(R.id.recyclerview);
        // The summary reads category · 类型 · 地区 · 年份 · sort, with each unchosen row showing its own
        // name.
        assertEquals("电影 · 类型 · 地区 · 年份 · 最新", summary.getText().toString());
        assertEquals(asList("小镇厨房", "星际远航", "长街夜雨"), names(grid));
        tap(root, "大陆");
        run(1000);
        assertEquals("电影 · 类型 · 大陆 · 年份 · 最新", summary.getText().toString());
        assertEquals(asList("小镇厨房", "星际远航"), names(grid));
        // no result: the empty page covers the results alone, the rows stay to choose again
        tap(root, "2021");
        run(1000);
        // The empty page's text is shown, while the filter rows stay visible for the next choice.
        assertNotNull(find(root, "暂无数据"));
        tap(root, "香港");
        run(1000);
        // Choosing a region keeps the year chosen before it, so both 香港 and 2021 apply.
        assertEquals("电影 · 类型 · 香港 · 2021 · 最新", summary.getText().toString());
        assertEquals(asList("长街夜雨"), names(grid));
        // one choice at a time: each sends its own request, and answers can cross
        tap(root, "年份");
        run(1000);
        tap(root, "地区");
        run(1000);
        tap(root, "评分");
        run(1000);
        // After year and region go back to their 'any' entries and the sort is 评分, all three
        // movies return in the order shown.
        assertEquals(asList("星际远航", "长街夜雨", "小镇厨房"), names(grid));
        // short dramas, novels and comics filter by 类型 (classify)
        tap(root, "小说");
        run(1000);
        assertEquals(asList("剑来风雪", "星海纪元"), names(grid));
        tap(root, "科幻");
        run(1000);
        // Switching to 小说 and then 科幻 keeps the 评分 sort chosen earlier.
        assertEquals("小说 · 科幻 · 地区 · 年份 · 评分", summary.getText().toString());
        assertEquals(asList("星海纪元"), names(grid));
    }

    @Test
    public void rankingsListEachCategoryByPopularity() throws Exception {
        HomeActivity home = home();
        // tab3 opens the rankings page.
        home.findViewById(R.id.tab3).performClick();
        run(2000);
        View rank = resumed(home, RankContentFragment.class).getView();
        assertEquals(asList("电影", "电视剧", "短剧", "小说", "漫画"), tabs(rank.findViewById(R.id.tabLayout)));
        View movies = resumed(home, RankHomement.class).getView();
        assertEquals(asList("星际远航", "长街夜雨", "小镇厨房"), names(movies));
        // Each row's rank number is the tv_tag text, counting from 1.
        assertEquals(asList("1", "2", "3"), texts(movies, R.id.tv_tag));
        tap(movies, "长街夜雨");
        assertEquals(102, started(home, VideoDetailActivity.class).getIntExtra("vid", 0));
        ((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(2).select();
        run(1500);
        assertEquals(asList("闪婚总裁", "重生归来", "萌宝驾到"), names(resumed(home, RankHomement.class).getView()));
    }

    @Test
    public void rankingTabsFromAnOutdatedCacheGiveWayToTheServerList() throws Exception {
        // The cache holds a single entry, M9. The server list replaces it on screen and in
        // storage, leaving the five categories.
        CheckTypeBack old = new CheckTypeBack();
        old.id = "M9";
        old.name = "旧榜单";
        SpManager.saveRandTopBeans(prefs, Collections.singletonList(old));
        HomeActivity home = home();
        home.findViewById(R.id.tab3).performClick();
        run(2000);
        View rank = resumed(home, RankContentFragment.class).getView();
        assertEquals(asList("电影", "电视剧", "短剧", "小说", "漫画"), tabs(rank.findViewById(R.id.tabLayout)));
        assertEquals(5, SpManager.getRandTopBeans(prefs).size());
    }

    // ------------------------------------------------------------------ the user's side

    /** Home after consent, its first page loaded. */
    private HomeActivity home() throws InterruptedException {
        // The agreement is stored as accepted before home is built, and 2.5 s of looper time lets
        // its first page load.
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(2500);
        return home;
    }

    /** A visitor account, its token stored as the app stores it. */
    private void signIn() {
        // The visitor request goes out with the token cleared. blockingFirst waits for the answer,
        // and the returned token is stored in prefs and set on NetApi for the requests that
        // follow.
        NetApi.get().setApiHeadreToken("");
        String token = NetApi.get().getApiService().getVisitorInfo().blockingFirst().getData().token;
        SpManager.saveLoginToken(prefs, token);
        NetApi.get().setApiHeadreToken(token);
    }

    private void watched(int id, String episode) {
        HistoryRequestBean bean = new HistoryRequestBean();
        bean.id = id;
        bean.episode = episode;
        // Records the watch on the server; the call blocks until its first response, and that
        // response must carry code 200.
        assertEquals(200, NetApi.get().getApiService().commitHistotyMovie(bean).blockingFirst().getCode());
    }

    static <F extends Fragment> F resumed(FragmentActivity a, Class<F> type) {
        // Throws an AssertionError naming the type when no resumed instance exists anywhere in the
        // fragment tree.
        F found = resumed(a.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return found;
    }

    /** A tab's pages sit in its fragment's child manager, so those are searched too. */
    private static <F extends Fragment> F resumed(List<Fragment> fragments, Class<F> type) {
        // Depth-first: a resumed match at one level is returned before its children are searched.
        // Fragments that aren't added are skipped, since a fragment without a host has no usable
        // child manager.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            F child = f.isAdded() ? resumed(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for the next screen the app asks for, without starting it. */
    static Intent started(Activity from, Class<?> expected) throws InterruptedException {
        Intent intent = null;
        // Up to 50 rounds of 100 ms of looper time, 5 s in all. getNextStartedActivity removes the
        // intent it returns, so each call of started sees the next one.
        for (int i = 0; i < 50 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("nothing was started", intent);
        // Compares class names, so the intent must name its component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the text as the user would: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" is not shown", v);
        // Climbs from the matched text view to the first view with a click listener, which may be
        // the text view itself.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static TextView find(View v, String text) {
        // Only a shown TextView whose text is exactly equal matches; the first one in depth-first
        // layout order wins.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Texts shown under root, in layout order (only the views with that id when id != 0). */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    static List<String> texts(View root) {
        return texts(root, 0);
    }

    /** Titles of the list items shown under root. */
    static List<String> names(View root) {
        return texts(root, R.id.tv_name);
    }

    private static void collect(View v, int id, List<String> out) {
        // id 0 collects every shown TextView. Children of a hidden view are still visited, but
        // isShown checks ancestors, so their texts are skipped too.
        if (v instanceof TextView && v.isShown() && (id == 0 || v.getId() == id)) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null".
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }
}
