/*
 * Exercises saving episodes of a long video through MovieDownloadManager, whose singleton maps
 * outlive each test and are emptied in @Before. The tests open the page's save sheet and tap
 * episode rows. They then poll the manager until downloadingMap drains and the first title's
 * cacheNum reaches the wanted count. From there they walk the records screens (SaveRecordActivity,
 * SaveRecordListActivity, VideoCacheActivity), checking row texts, the saved file on disk, offline
 * playback and what deleting leaves behind. The last test checks that collecting a title leaves
 * both maps empty.
 */
package com.rentadex.app;

import android.Manifest;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.library.net.bean.BasePageBean;
import com.library.net.manager.SpManager;
import com.lxj.xpopup.core.BasePopupView;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.SaveRecordActivity;
import com.rentadex.app.activity.SaveRecordListActivity;
import com.rentadex.app.activity.VideoCacheActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.bean.MovieBean;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.manager.MovieDownloadManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Episodes saved from the long-video page, listed in the download records and played offline; collecting saves nothing. */
public class DownloadTest extends ServerTest {

    private final MovieDownloadManager downloads = MovieDownloadManager.getInstance();

    @Before
    public void noDownloads() {
        // Each title's episode entries are wiped by its tag before the map is cleared, since the
        // tags are only reachable through downloadMap. Reversing the two steps would leave the old
        // episodes stored.
        for (MovieBean title : downloads.downloadMap.values()) {
            MMKV.defaultMMKV().putString(title.getTag(), ""); // its episodes: the MMKV stand-in's store outlives a test too
        }
        downloads.downloadMap.clear(); // the manager outlives the test that filled it
        downloads.downloadingMap.clear();
    }

    /** Opens the save sheet of the page and returns it. */
    private BasePopupView saveSheet(VideoDetailActivity a) throws InterruptedException {
        until(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0); // the detail, whose episodes the sheet lists
        a.findViewById(R.id.ll_save).performClick();
        run(500);
        BasePopupView sheet = VideoTest.popup();
        // A failure here means another popup, or none, is the latest one.
        assertTrue("no save sheet", sheet instanceof VideoDetailActivity.SaveBottomPopupView);
        return sheet;
    }

    private void untilSaved(int episodes) throws InterruptedException {
        // Only the first title's cacheNum is checked, which holds because every test saves
        // episodes of a single title. After 100 rounds of 100 ms the loop gives up and leaves the
        // outcome to the assertion below.
        for (int i = 0; i < 100 && (downloads.downloadMap.isEmpty() || downloads.downloadMap.values().iterator().next().cacheNum < episodes); i++) {
            run(100);
        }
        // An empty downloadingMap marks the task as finished, whether the loop ended by count or
        // by timeout.
        assertTrue("not downloaded", downloads.downloadingMap.isEmpty());
    }

    @Test
    public void downloadAnEpisodeSeeItInTheRecordsPlayItOfflineAndDeleteIt() throws Exception {
        VideoDetailActivity a = VideoTest.detail(201, "M2").get();
        run(2000);
        BasePopupView sheet = saveSheet(a);
        RecyclerView episodes = sheet.findViewById(R.id.dialogcountRecyclerview);
        // The sheet lists all 12 episodes of title 201, and row 0 is episode 1, the 201001 entry
        // read later.
        assertEquals(12, episodes.getAdapter().getItemCount());
        VideoTest.row(episodes, 0).performClick();
        for (int i = 0; i < 500 && downloads.downloadingMap.isEmpty(); i++) { // one task at a time: the download's own reports wait
            // When the main looper has nothing due, the clock moves 10 ms and the thread sleeps 10
            // ms so work off the main thread can post its results. Otherwise exactly one task
            // runs, so the loop stops as soon as the task is registered rather than after the
            // download completes.
            if (shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10)); // a frame comes due, run below
                Thread.sleep(10);
            } else {
                shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        // The records open while the episode is still on its way, and fill in when it lands.
        sheet.findViewById(R.id.watch).performClick();
        // The activity is only created, not resumed, so its tip and list show the state while the
        // task is still running.
        ActivityController<SaveRecordActivity> c = Robolectric.buildActivity(SaveRecordActivity.class, shadowOf(a).getNextStartedActivity()).create();
        SaveRecordActivity records = c.get();
        assertEquals("1个任务正在下载", ((TextView) records.findViewById(R.id.downloading_tip)).getText().toString());
        RecyclerView titles = records.findViewById(R.id.recyclerview);
        assertFalse(BrowseTest.texts(titles).contains("江湖往事"));
        // Resuming it lets the list refill once the episode lands.
        c.start().postCreate(null).resume().visible();
        untilSaved(1);
        List<String> seen = BrowseTest.texts(VideoTest.row(titles, 0));
        assertTrue(seen.toString(), seen.contains("江湖往事") && seen.contains("高清线路  已缓存1集"));

        VideoTest.row(titles, 0).performClick();
        SaveRecordListActivity list = next(records, SaveRecordListActivity.class);
        RecyclerView saved = list.findViewById(R.id.recyclerview);
        assertTrue(BrowseTest.texts(VideoTest.row(saved, 0)).contains("高清线路  第1集"));
        // Episodes are keyed by id, and 201001 is the first episode of title 201, matching the row
        // tapped on the sheet.
        MovieCountBean episode = downloads.getDownloadCountMap(downloads.downloadMap.values().iterator().next().getTag()).get("201001");
        assertTrue("no file", new File(episode.filePath).length() > 0);

        VideoTest.row(saved, 0).performClick();
        VideoCacheActivity player = next(list, VideoCacheActivity.class);
        run(1000);
        surfaces(player.findViewById(R.id.player)); // the window system hands the drawn video view its surface
        run(1000);
        assertEquals("江湖往事 1", ((TextView) player.findViewById(R.id.player).findViewById(R.id.title)).getText().toString());
        assertTrue(VideoTest.player(player).isPlaying());

        // Deleting the only episode removes its file and the title from the records.
        list.findViewById(R.id.ll_edit).performClick();
        // Edit mode has to be on before the row tap selects the row for deletion.
        VideoTest.row(saved, 0).performClick();
        list.findViewById(R.id.ll_delete).performClick();
        run(500);
        assertFalse(BrowseTest.texts(saved).contains("高清线路  第1集"));
        assertFalse(new File(episode.filePath).exists());
        assertTrue(downloads.downloadMap.isEmpty());
        // The records page opened earlier is still alive, and it drops the title without being
        // reopened.
        assertFalse(BrowseTest.texts(titles).contains("江湖往事"));
    }

    @Test
    public void aSavedEpisodeIsMarkedAndNotFetchedAgainAndASecondPlaysOfflineFromMine() throws Exception {
        // Granted up front, since the test later casts through DLNACastManager.
        shadowOf(App.instance).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        VideoDetailActivity a = VideoTest.detail(202, "M2").get();
        run(2000);
        VideoTest.row(saveSheet(a).findViewById(R.id.dialogcountRecyclerview), 1).performClick();
        untilSaved(1);
        ShadowToast.reset();

        BasePopupView sheet = saveSheet(a);
        RecyclerView episodes = sheet.findViewById(R.id.dialogcountRecyclerview);
        // The saved second episode stands out by its white tv_type text, while an unsaved row
        // keeps another colour.
        assertEquals(Color.WHITE, ((TextView) VideoTest.row(episodes, 1).findViewById(R.id.tv_type)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) VideoTest.row(episodes, 0).findViewById(R.id.tv_type)).getCurrentTextColor());
        // Tapping a saved episode again shows no toast and starts no task.
        VideoTest.row(episodes, 1).performClick();
        run(1000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(downloads.downloadingMap.isEmpty());

        // Another episode of the title joins the same record: after 倒序 the first row is 第8集.
        sheet.findViewById(R.id.ll_dao).performClick();
        VideoTest.row(episodes, 0).performClick();
        untilSaved(2);
        MovieBean title = downloads.downloadMap.values().iterator().next();
        assertEquals("都市心跳", title.movieName);
        // Keys keep the order the episodes were saved in: episode 2 first, then episode 8.
        assertEquals(asList("202002", "202008"), new ArrayList<>(downloads.getDownloadCountMap(title.getTag()).keySet()));

        // Saving left the page on its own episode: the TV gets 第1集.
        a.findViewById(R.id.player).findViewById(R.id.movie_tp).performClick();
        run(1000);
        // Row 0 of the device list is picked. The cast URL must carry the id of episode 1 of title
        // 202, because saving did not move the page off it.
        VideoTest.row(VideoTest.popup().findViewById(R.id.recyclerview), 0).performClick();
        run(1000);
        assertTrue(DLNACastManager.INSTANCE.playingUrl(), DLNACastManager.INSTANCE.playingUrl().contains("/202/202001/"));

        // From Home, Mine → 下载 → the title: the second saved episode plays offline.
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        home.findViewById(R.id.tab5).performClick();
        run(1000);
        home.findViewById(R.id.ll_download).performClick();
        SaveRecordActivity records = next(home, SaveRecordActivity.class);
        VideoTest.row(records.findViewById(R.id.recyclerview), 0).performClick();
        SaveRecordListActivity list = next(records, SaveRecordListActivity.class);
        // Row 1 of the title's list is the episode saved second, episode 8, which the player title
        // confirms.
        VideoTest.row(list.findViewById(R.id.recyclerview), 1).performClick();
        VideoCacheActivity player = next(list, VideoCacheActivity.class);
        run(1000);
        surfaces(player.findViewById(R.id.player));
        run(1000);
        assertEquals("都市心跳 8", ((TextView) player.findViewById(R.id.player).findViewById(R.id.title)).getText().toString());
        assertTrue(VideoTest.player(player).isPlaying());
    }

    @Test
    public void deletingOneOfTwoSavedEpisodesLeavesTheTitleWithTheOther() throws Exception {
        VideoDetailActivity a = VideoTest.detail(201, "M2").get();
        run(2000);
        VideoTest.row(saveSheet(a).findViewById(R.id.dialogcountRecyclerview), 0).performClick();
        untilSaved(1);
        BasePopupView sheet = saveSheet(a);
        VideoTest.row(sheet.findViewById(R.id.dialogcountRecyclerview), 1).performClick();
        untilSaved(2);
        MovieBean title = downloads.downloadMap.values().iterator().next();
        // Kept before the deletion so its size can be compared with the title's total afterwards.
        MovieCountBean second = downloads.getDownloadCountMap(title.getTag()).get("201002");

        // The same sheet stays open, so its watch entry leads to the records.
        sheet.findViewById(R.id.watch).performClick();
        SaveRecordActivity records = next(a, SaveRecordActivity.class);
        RecyclerView titles = records.findViewById(R.id.recyclerview);
        VideoTest.row(titles, 0).performClick();
        SaveRecordListActivity list = next(records, SaveRecordListActivity.class);
        list.findViewById(R.id.ll_edit).performClick();
        // Row 0 is the first saved episode, 201001, so episode 2 is the one left.
        VideoTest.row(list.findViewById(R.id.recyclerview), 0).performClick();
        list.findViewById(R.id.ll_delete).performClick();
        run(500);
        assertEquals(1, title.cacheNum);
        // The title's total is recomputed from what remains, so it equals the size of the
        // remaining episode alone.
        assertEquals(second.totalSize, title.totalSize);
        assertTrue(BrowseTest.texts(VideoTest.row(titles, 0)).toString(), BrowseTest.texts(VideoTest.row(titles, 0)).contains("高清线路  已缓存1集"));
    }

    @Test
    public void collectingTheTitleSavesNothing() throws Exception {
        // Signed in as a guest first. The collect list below is read back from the server through
        // the app's own API service.
        guest();
        VideoDetailActivity a = VideoTest.detail(201, "M2").get();
        run(2000);
        until(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0); // the detail, whose id is collected
        a.findViewById(R.id.ll_collect).performClick();
        run(300);
        // Confirms the dialog that the collect tap opens before the list is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        run(1500);
        assertEquals("201", NetApi.get().getApiService().collectList(new BasePageBean()).blockingFirst().getData().records.get(0).movieId);
        assertTrue(downloads.downloadingMap.isEmpty());
        assertTrue(downloads.downloadMap.isEmpty());
    }
}
