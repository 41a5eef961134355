/*
 * Exercises ApiService, built by ApiFactory, against a LocalServer that is started fresh for every
 * test and stopped afterwards, so no server-side state carries from one test to the next.
 * HttpHost.host is pointed at the server before the factory is built. Every call is made
 * synchronously with blockingFirst, so each test reads as an ordered script of requests and
 * assertions. Tests that act as a user first call visitor(), which stores a visitor token in the
 * default SharedPreferences that later requests rely on. The expiry listener handed to
 * getRetrofitInstance only increments a counter, which one test reads back.
 */
package com.library.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.BaseRequestBean;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.BaseSearchBean;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.HistoryBack;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.ListBack;
import com.library.net.bean.LiveBeanBack;
import com.library.net.bean.MovieCommentAddRequest;
import com.library.net.bean.PraiseRequestBean;
import com.library.net.bean.SignListBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VisitorBack;
import com.library.net.download.callback.DownloadCallback;
import com.library.net.download.core.RxNet;
import com.library.net.manager.SpManager;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.LiveWsUrlUtil;
import com.rentadex.backend.LocalServer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's network layer (ApiFactory, ApiService, DeviceUtils) against the stand-in backend.
 * The network layer needs only a Context, so the plain Application runs instead of App.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendApiTest {

    /**
     * Supplies apiBase for the client, root for absolute URLs such as the danmaku one, and
     * lastCode for the SMS code it generated.
     */
    private LocalServer server;
    private ApiService api;
    private SharedPreferences sp;
    private Context context;
    /**
     * JUnit builds a new test object for each test method, so this count always starts at 0 in
     * each test.
     */
    private final AtomicInteger expired = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.start();
        // Must be assigned before the ApiFactory below is built, because the factory is given
        // HttpHost.host as its base.
        HttpHost.host = server.apiBase();
        context = RuntimeEnvironment.getApplication();
        // The same store that SpManager.saveLoginToken writes to in visitor() and in the
        // token-expiry test.
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The method reference is the expiry listener, so each expiry notice adds one to expired.
        api = new ApiFactory(context, HttpHost.host).getRetrofitInstance(expired::incrementAndGet).create(ApiService.class);
    }

    @After
    public void tearDown() {
        // Stopping here means the next test's server starts empty, so collections, comments,
        // sign-ins and chat from this test are gone.
        server.stop();
    }

    /** As the splash does: a visitor token stored as the login header token. */
    private int visitor() {
        // A visitor comes back with both a token and an id; the id is needed later for the live
        // chat socket URL.
        VisitorBack visitor = api.getVisitorInfo().blockingFirst().getData();
        SpManager.saveLoginToken(sp, visitor.token);
        return visitor.id;
    }

    /**
     * Builds the checkList body; for example typePage("M14", 2, 2) asks for the second page of
     * size 2 within type M14.
     */
    private static CheckTypePageBean typePage(String typeId, int pageNum, int pageSize) {
        CheckTypePageBean bean = new CheckTypePageBean();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.condition = new CheckTypePageBean.ConditionBean();
        bean.condition.typeId = typeId;
        return bean;
    }

    /**
     * Fixed first page of 40, large enough for every list these tests read.
     */
    private static BasePageBean page() {
        BasePageBean bean = new BasePageBean();
        bean.pageNum = 1;
        bean.pageSize = 40;
        return bean;
    }

    /** The signed request of VideoDetailActivity's first load (no episode, no source), signed signSkew seconds off. */
    private BaseResponse<String> detailNew(int id, String typeId, int signSkew) {
        DetailBodyBean bean = new DetailBodyBean();
        bean.episodeId = "";
        bean.episodeIndex = "";
        bean.id = id;
        bean.playerId = "";
        bean.typeId = typeId;
        bean.userId = "";
        // Seconds, not milliseconds; the unskewed value is what goes in the request header.
        long t = System.currentTimeMillis() / 1000;
        // The signature covers t + signSkew while the header carries t, so any non-zero skew makes
        // the two disagree. The second argument lists the keys in alphabetical order, each
        // followed by its value, so empty values leave only the key; for id 201 and type M2 it is
        // "episodeIdepisodeIndexid201playerIdsource0typeIdM2userId". Note that "source0" is signed
        // although the bean sets no source.
        String sign = DeviceUtils.getSSSSSS("" + (t + signSkew), "episodeIdepisodeIndexid" + id + "playerIdsource0typeId" + typeId + "userId");
        KeyBean key = new KeyBean();
        // The body is the bean's JSON passed through DeviceUtils.getParamsRRRR and wrapped in a
        // KeyBean.
        key.key = DeviceUtils.getParamsRRRR(new Gson().toJson(bean));
        return api.videoDetailNew(DeviceUtils.getParamsRRRR("114"), DeviceUtils.getApJS(context), "" + t, sign, key).blockingFirst();
    }

    @Test
    public void catalogueFiltersAndPages() {
        // The loop keeps the last match; with no type named "短剧" it stays null and the next
        // assertion fails.
        String shortDrama = null;
        for (CheckTypeBack type : api.checkTypeList().blockingFirst().getData()) {
            shortDrama = type.name.equals("短剧") ? type.id : shortDrama;
        }
        assertEquals("M14", shortDrama);
        // Type M14 holds three items, so pages of size 2 give 2 records and then 1.
        ListBack<HistoryBack> first = api.checkList(typePage(shortDrama, 1, 2)).blockingFirst().getData();
        ListBack<HistoryBack> second = api.checkList(typePage(shortDrama, 2, 2)).blockingFirst().getData();
        assertEquals(2, first.records.size());
        assertEquals(1, second.records.size());
        // Only a prefix is checked, so items of a sub-type of M14 still pass.
        assertTrue(second.records.get(0).typeId.startsWith("M14"));

        BaseSearchBean search = new BaseSearchBean();
        search.pageNum = 1;
        search.pageSize = 40;
        search.condition = new BaseSearchBean.ConditionBean();
        search.condition.value = "星";
        // The value "星" alone matches two items; adding typeId N1 below narrows the search, and
        // only the first record is checked.
        assertEquals(2, api.search(search).blockingFirst().getData().records.size());
        search.condition.typeId = "N1";
        assertEquals("星海纪元", api.search(search).blockingFirst().getData().records.get(0).name);
    }

    @Test
    public void signedDetailDecodesAndPlays() throws Exception {
        // A skew of 0 keeps the signed and sent times equal, so code 200 is expected.
        BaseResponse<String> response = detailNew(201, "M2", 0);
        assertEquals(200, response.getCode());
        // The data field is a string; it goes through DeviceUtils.getNNNNN and only then parses as
        // a VideoDetailBack.
        VideoDetailBack detail = new Gson().fromJson(DeviceUtils.getNNNNN(response.getData()), VideoDetailBack.class);
        assertEquals("江湖往事", detail.name);
        assertEquals(12, detail.episodeList.size());

        Map<String, String> params = new HashMap<>();
        params.put("playerUrl", detail.url);
        params.put("playerId", detail.playerId + "");
        // The answer's data is the playlist URL that the detail's url and playerId resolve to.
        String playlist = api.analysisMovieUrl(params).blockingFirst().getData();
        // A plain OkHttpClient is used because the playlist URL is absolute and needs none of the
        // API client's headers.
        OkHttpClient http = new OkHttpClient();
        String m3u8 = http.newCall(new Request.Builder().url(playlist).build()).execute().body().string();
        assertTrue(m3u8.startsWith("#EXTM3U"));
        // The segment URL comes from replacing index.m3u8 with seg0.ts in the playlist URL; 0x47
        // is the MPEG transport stream sync byte.
        byte[] segment = http.newCall(new Request.Builder().url(playlist.replace("index.m3u8", "seg0.ts")).build()).execute().body().bytes();
        assertEquals(0x47, segment[0]);
    }

    @Test
    public void badSignatureGives555WithEncodedNotice() {
        // A skew of -60 makes the signed time one minute earlier than the header time, which the
        // server answers with code 555.
        BaseResponse<String> response = detailNew(201, "M2", -60);
        assertEquals(555, response.getCode());
        assertTrue(DeviceUtils.getNNNNN(response.getMsg()).contains("签名"));
    }

    @Test
    public void novelAndComicFilesDownloadFromTheirDetailUrl() throws Exception {
        // 401 is expected to be plain chapter text and 501 an EPUB archive; see the check at the
        // end of the loop.
        for (int id : new int[]{401, 501}) {
            DetailBodyBean bean = new DetailBodyBean();
            bean.id = id;
            VideoDetailBack detail = api.videoDetail(bean).blockingFirst().getData();
            // Split as BookDetailActivity and ComicDetailActivity do.
            int index = detail.url.indexOf("com") + 4;
            File file = new File(context.getFilesDir(), id + ".file");
            // 0 while running, 1 after onFinish, 2 after onError.
            AtomicInteger done = new AtomicInteger();
            RxNet.download(detail.url.substring(0, index), detail.url.substring(index), file.getPath(), new DownloadCallback() {
                public void onStart(Disposable d) {
                }

                public void onProgress(long progress, long total, int percent) {
                }

                public void onFinish(File f) {
                    done.set(1);
                }

                public void onError(String msg) {
                    done.set(2);
                }
            });
            // Waits at most 100 × 50 ms, idling the main looper on each pass so that callbacks
            // posted to it can run.
            for (int i = 0; i < 100 && done.get() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, done.get());
            String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            // An EPUB is a ZIP, so it starts with "PK" and carries its mimetype text near the
            // start.
            assertTrue(id == 401 ? text.contains("第1章") : text.startsWith("PK") && text.contains("application/epub+zip"));
        }
    }

    @Test
    public void collectAndHistoryShowInLaterLists() {
        // The visitor token ties the collection and history to this user.
        visitor();
        CollectRequestBean collect = new CollectRequestBean();
        collect.setAction(1);
        collect.setId(301);
        collect.setTypeId("M14");
        assertEquals(200, api.collectMovie(collect).blockingFirst().getCode());
        HistoryRequestBean history = new HistoryRequestBean();
        history.episode = "3";
        history.id = 301;
        history.typeId = "M14";
        // Recording episode 3 is what later shows as historyEpisode on the collected record and as
        // watchEpisode.
        api.commitHistotyMovie(history).blockingFirst();

        List<HistoryBack> collected = api.collectList(page()).blockingFirst().getData().records;
        assertEquals("301", collected.get(0).movieId);
        assertEquals("3", collected.get(0).historyEpisode);
        assertEquals("3", api.watchRecord().blockingFirst().getData().watchEpisode);
        // deleteCollect takes record ids, which are the records' own id, not movieId.
        assertEquals(200, api.deleteCollect(new int[]{collected.get(0).id}).blockingFirst().getCode());
        assertEquals(0, api.collectList(page()).blockingFirst().getData().records.size());
        // Deleting the collection leaves the history record in place.
        assertEquals(1, api.historyList(page()).blockingFirst().getData().records.size());
    }

    @Test
    public void commentsAndLikesAreCounted() {
        visitor();
        MovieCommentAddRequest comment = new MovieCommentAddRequest();
        comment.movieId = 201;
        comment.episodeId = 201002;
        comment.content = "这集好看";
        assertEquals(200, api.movieCommentAdd(comment).blockingFirst().getCode());
        assertEquals(1, api.movieCommentPage(201, 201002, 0, 1, 1, 20, null).blockingFirst().getData().total);
        // getDanMu is given a full URL built from server.root(), and the comment just added
        // appears among the danmaku.
        assertTrue(api.getDanMu(server.root() + "danmu/201/201002").blockingFirst().danmuku.toString().contains("这集好看"));

        PraiseRequestBean praise = new PraiseRequestBean();
        praise.action = 1;
        // The praise is sent for episode id 201002, yet it is read back below by movieId 201 and
        // episodeIndex 1; the test expects both to refer to the same episode.
        praise.id = 201002;
        praise.typeId = "M2";
        api.doPraise(praise).blockingFirst();
        Map<String, Object> which = new HashMap<>();
        which.put("episodeIndex", 1);
        which.put("movieId", 201);
        which.put("typeId", "M2");
        assertEquals(1, api.totalPraise(which).blockingFirst().getData().total);
        // A second read still reports one praise, so reading the total does not change it.
        assertTrue(api.totalPraise(which).blockingFirst().getData().isPraise);
    }

    @Test
    public void signInGrantsCoinsOncePerDay() {
        visitor();
        List<SignListBack> days = api.signDetails().blockingFirst().getData();
        assertTrue(days.size() >= 4);
        // A fresh visitor has not signed in yet on the first day.
        assertTrue(!days.get(0).isDone);
        String coins = api.sign().blockingFirst().getData();
        assertEquals(days.get(0).rewardNum, coins);
        // The balance equals this one reward, so a new visitor starts with 0 coins.
        assertEquals(Double.parseDouble(coins), api.getUserInfo().blockingFirst().getData().goldBalance, 0);
        // A second sign-in on the same day is refused with a non-200 code.
        assertTrue(api.sign().blockingFirst().getCode() != 200);
        assertTrue(api.signDetails().blockingFirst().getData().get(0).isDone);
    }

    @Test
    public void visitorThenPhoneCodeAndAccountLogin() {
        visitor();
        // A visitor is userType 0; after phone login the same query gives 1.
        assertEquals(0, api.getUserInfo().blockingFirst().getData().userType);
        Map<String, String> phone = new HashMap<>();
        phone.put("phone", "13900001234");
        assertEquals(200, api.getPhoneCode(phone).blockingFirst().getCode());
        phone.put("code", "x");
        assertEquals(500, api.phoneLogin(phone).blockingFirst().getCode());
        // lastCode returns the code the server generated for this number.
        phone.put("code", server.lastCode("13900001234"));
        // phoneLogin's data is the new token; saving it makes the next getUserInfo act as the
        // phone user.
        SpManager.saveLoginToken(sp, api.phoneLogin(phone).blockingFirst().getData());
        assertEquals(1, api.getUserInfo().blockingFirst().getData().userType);

        BaseRequestBean account = new BaseRequestBean();
        account.userName = "13900005678";
        account.password = "secret1";
        assertEquals(200, api.register(account).blockingFirst().getCode());
        assertEquals(200, api.accountLogin(account).blockingFirst().getCode());
        account.password = "wrong12";
        assertEquals(500, api.accountLogin(account).blockingFirst().getCode());
    }

    @Test
    public void unknownTokenReachesTheExpiryListener() {
        SpManager.saveLoginToken(sp, "no-such-token");
        // An unknown token gets code 3, and the client reports it to the expiry listener exactly
        // once.
        assertEquals(3, api.getUserInfo().blockingFirst().getCode());
        assertEquals(1, expired.get());
    }

    @Test
    public void liveRoomChatIsBroadcastAndKept() throws Exception {
        int userId = visitor();
        BasePageBean bean = page();
        bean.condition = new BasePageBean.ConditionBean();
        LiveBeanBack room = api.movieScreenRoom(bean).blockingFirst().getData().records.get(0);
        // The first line of playUrlContent contains "$http".
        assertTrue(room.playUrlContent.split("\n")[0].contains("$http"));

        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        // The socket comes from a new factory's client; the URL is built from the room id and the
        // visitor id returned by visitor().
        WebSocket ws = new ApiFactory(context, HttpHost.host).newWebSocketClient().newWebSocket(
                new Request.Builder().url(LiveWsUrlUtil.buildLiveChatWsUrl(room.id, userId)).build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(text);
                    }
                });
        ws.send("{\"type\":\"join\",\"data\":null,\"onlineCount\":0,\"timestamp\":1}");
        // poll returns null after 5 seconds, which makes contains throw and the test fail.
        assertTrue(frames.poll(5, TimeUnit.SECONDS).contains("\"onlineCount\":1"));
        ws.send("{\"msgType\":0,\"content\":\"大家好\"}");
        assertTrue(frames.poll(5, TimeUnit.SECONDS).contains("大家好"));
        // 1000 is the WebSocket normal-closure code.
        ws.close(1000, null);
        // The chat message outlives the socket; the test expects it at index 1 of the latest 50.
        assertEquals("大家好", api.liveChatLatest(room.id, 50).blockingFirst().getData().get(1).content);
    }
}
