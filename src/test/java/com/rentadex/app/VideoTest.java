/*
 * Opens the long-video detail page for titles on the local server and drives it the way a user
 * does: picking episodes and sources, playing to the end, using settings, leaving and coming back,
 * commenting and casting. Playback depends on play, which hands each resumed activity's video
 * views their surfaces between looper steps; without them nothing plays. row forces a RecyclerView
 * to lay out so a row can be clicked. popup finds the XPopup view inside the latest dialog. Every
 * test starts signed out, and the tests that need a user sign in through AccountTest.
 */
package com.rentadex.app;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.LoginAccountActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.database.VideoRecord;
import com.library.net.manager.SpManager;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.video.YJTPView;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The long-video page, opened with the extras the home list passes: "vid" and "movieType". */
public class VideoTest extends ServerTest {

    /**
     * ServerTest's setup runs first, so the server and hosts are already set here.
     */
    @Before
    public void signedOut() {
        // The static toast held by ToastUtil is cleared, so no earlier test's toast is left over.
        ToastUtil.toast = null;
        NetApi.get().setApiHeadreToken("");
        NetApi.get().getUserInfo(null, true); // drops the user an earlier test cached
    }

    /**
     * vid is passed as an int and movieType as a string. setup runs the activity through resume
     * and returns the controller, so tests can end its lifecycle later.
     */
    static ActivityController<VideoDetailActivity> detail(int id, String type) {
        Intent intent = new Intent(App.instance, VideoDetailActivity.class);
        intent.putExtra("vid", id);
        intent.putExtra("movieType", type);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
    }

    /** Runs the looper, handing each new video view its surface as the window system does once it is drawn. */
    void play(long millis) throws InterruptedException {
        // Unlike ServerTest.play, this looks at every resumed activity on each step, so views in a
        // page opened since the last step also get their surfaces.
        for (long t = 0; t < millis; t += 100) {
            for (android.app.Activity a : resumed()) {
                surfaces(a.getWindow().getDecorView());
            }
            run(100);
        }
    }

    private static List<android.app.Activity> resumed() {
        List<android.app.Activity> l = new ArrayList<>();
        // The androidx.test lifecycle registry is used to list every activity that is currently
        // resumed.
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor m = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        l.addAll(m.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED));
        return l;
    }

    static String title(VideoDetailActivity a) {
        // The title is read from the title view inside the player, not from the page's tv_name.
        return ((TextView) a.findViewById(R.id.player).findViewById(R.id.title)).getText().toString();
    }

    static VideoView player(android.app.Activity a) {
        return a.findViewById(R.id.player);
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView in a test may not have laid out its rows. Measuring it at exactly 1080
        // wide and at most 1920 high, then laying it out at the measured height, creates holders
        // for the rows that fit. A position outside those rows has no holder, and itemView then
        // throws.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This is a depth-first search in child order that includes the root itself. It returns the
     * first view of the type, or null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static BasePopupView popup() {
        // The search looks inside the latest dialog's window, which must exist.
        return find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), BasePopupView.class);
    }

    /**
     * This returns the text of the latest toast shown through ShadowToast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------------------------------------------------------------- watching a long video, its episodes and sources

    @Test
    public void watchASeriesPickEpisodeAndSourceThenItGoesOnToTheNext() throws Exception {
        // Title 201 with type M2 is expected to have 12 episodes and to start playing episode 1 on
        // its own.
        VideoDetailActivity a = detail(201, "M2").get();
        play(3000);
        assertEquals("江湖往事", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12集", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView episodes = a.findViewById(R.id.recyclerview);
        assertEquals(12, episodes.getAdapter().getItemCount());
        assertEquals("江湖往事 1", title(a));
        assertTrue(player(a).isPlaying());

        // Position 2 is the third episode.
        row(episodes, 2).performClick();
        play(3000);
        assertEquals("江湖往事 3", title(a));
        assertTrue(player(a).isPlaying());

        RecyclerView sources = a.findViewById(R.id.source);
        // This picks the second source. The same episode must keep playing, and that row's route
        // label takes the highlight color.
        row(sources, 1).performClick();
        play(3000);
        TextView route = row(sources, 1).findViewById(R.id.tv_type);
        assertEquals("备用线路", route.getText().toString());
        assertEquals(a.getColor(R.color.video_detail_route_name), route.getCurrentTextColor());
        assertEquals("江湖往事 3", title(a)); // the same episode on the other source
        assertTrue(player(a).isPlaying());

        // The episode is expected to move on by itself to the next one and keep playing.
        play(7000); // the six-second episode ends
        assertEquals("江湖往事 4", title(a));
        assertTrue(player(a).isPlaying());
    }

    @Test
    public void aMissingTitleSaysSoAndPlaysNothing() throws Exception {
        // Id 999 must produce the expected toast and leave the player idle.
        VideoDetailActivity a = detail(999, "M1").get();
        play(2000);
        assertTrue(ShadowToast.showedToast("该影片已失效请删除"));
        assertEquals(VideoView.STATE_IDLE, player(a).getCurrentPlayState());
    }

    // ---------------------------------------------------------------- player settings

    /** Drags an IndicatorSeekBar to progress and lets go, as a finger does. */
    static void drag(SeekBar bar, int progress) {
        // The listener is called in the order a touch produces: start, a progress change reported
        // with fromUser true, then stop. setProgress alone would not report the change as coming
        // from a user.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
    }

    @Test
    public void speedAndSkippedIntroAndOutroAreKeptPerTitle() throws Exception {
        ActivityController<VideoDetailActivity> c = detail(202, "M2");
        VideoDetailActivity a = c.get();
        play(1500);
        a.findViewById(R.id.player).findViewById(R.id.movie_setting).performClick();
        run(500);
        BasePopupView sheet = popup();
        assertNotNull("no settings sheet", sheet);
        // speed_1 must set the player's speed to 0.75.
        sheet.findViewById(R.id.speed_1).performClick();
        assertEquals(0.75f, player(a).getSpeed(), 0.001f);
        // An intro of 2 and an outro of 1 are set here, and end_time shows the outro as 00:01.
        drag(sheet.findViewById(R.id.movie_start), 2);
        drag(sheet.findViewById(R.id.movie_end), 1);
        assertEquals("00:01", ((TextView) sheet.findViewById(R.id.end_time)).getText().toString());
        // One looper step lets any posted save run before the stored value is read.
        run(100);
        // Both skip times are stored together as "2&1", under a key built from the id and
        // movieType.
        assertEquals("2&1", prefs.getString("id:202-movieType:M2", ""));
        // Destroying the page makes the next visit a new activity, which reads the skip times back
        // from prefs.
        c.pause().stop().destroy();

        // The next visit starts past the intro and leaves before the outro for the next episode.
        VideoDetailActivity b = detail(202, "M2").get();
        play(1500);
        assertEquals("都市心跳 1", title(b));
        // The position must be at least 2000 ms, which is the 2 s intro skipped.
        assertTrue("intro not skipped", player(b).getCurrentPosition() >= 2000);
        play(3500); // 2 s to 5 s, then the next one
        assertEquals("都市心跳 2", title(b));
        // Another title keeps its own (no) skip times.
        assertEquals("", prefs.getString("id:201-movieType:M2", ""));
    }

    // ---------------------------------------------------------------- resuming the position

    @Test
    public void leavingKeepsThePositionAndTheNextVisitResumesThere() throws Exception {
        ActivityController<VideoDetailActivity> c = detail(201, "M2");
        // 3.5 s of looper time gets the first episode past its first second.
        play(3500);
        long at = player(c.get()).getCurrentPosition();
        assertTrue(at > 1000);
        // Pausing and stopping the page must write the record. The record is looked up by this
        // episode's video id, and its saved duration must be within 200 ms of the position read
        // before leaving.
        c.pause().stop();
        VideoRecord r = LitePal.where("videoId = ?", "201001").findFirst(VideoRecord.class);
        assertEquals(at, r.getDuration(), 200);
        c.destroy();

        VideoDetailActivity b = detail(201, "M2").get();
        play(1500);
        assertEquals("江湖往事 1", title(b));
        // The new page must start the same episode at or past the saved position.
        assertTrue("did not resume", player(b).getCurrentPosition() >= at);
        // Another episode starts from the beginning.
        row(b.findViewById(R.id.recyclerview), 1).performClick();
        play(1500);
        // Switching to the second episode starts it below the saved position, so the resume point
        // belongs only to episode 1.
        assertTrue(player(b).getCurrentPosition() < at);
    }

    // ---------------------------------------------------------------- watch history

    @Test
    public void watchingCommitsHistoryThatTheHistoryTabShows() throws Exception {
        // The history test runs as a signed-in user on this server.
        AccountTest.signIn(server, "13800000012");
        ActivityController<VideoDetailActivity> c = detail(202, "M2");
        play(2500);
        // The row click below needs the episode list, which arrives together with the detail that
        // fills tv_name.
        until(() -> ((TextView) c.get().findViewById(R.id.tv_name)).length() > 0); // the detail and its episodes
        // Position 2 is the third episode, and it is the last one watched before leaving.
        row(c.get().findViewById(R.id.recyclerview), 2).performClick();
        play(2500);
        c.pause().stop().destroy();

        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        home.findViewById(R.id.tab4).performClick();
        run(2000);
        List<String> seen = BrowseTest.texts(home.getWindow().getDecorView());
        // The history tab must show the title and the progress text for the third episode. The
        // full list of texts is given as the failure message.
        assertTrue(seen.toString(), seen.contains("都市心跳") && seen.contains("观看至3"));
        View item = BrowseTest.find(home.getWindow().getDecorView(), "都市心跳");
        // The walk climbs from the matching text view to the row that is a direct child of the
        // RecyclerView, and that row is what gets clicked.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        VideoDetailActivity again = next(home, VideoDetailActivity.class);
        // This waits up to 30 rounds of play(100) for the player title to be filled.
        for (int i = 0; i < 30 && title(again).isEmpty(); i++) {
            play(100);
        }
        assertEquals("都市心跳 3", title(again)); // the server resumes the episode last watched
    }

    // ---------------------------------------------------------------- comments

    private static void comment(VideoDetailActivity a, String text) {
        ((TextView) a.findViewById(R.id.et_comment_input)).setText(text);
        // The text must be set before send is clicked, because the click reads the input field.
        a.findViewById(R.id.btn_comment_send).performClick();
    }

    @Test
    public void aSignedInUserCommentsOnTheEpisode() throws Exception {
        AccountTest.signIn(server, "13800000015");
        VideoDetailActivity a = detail(201, "M2").get();
        play(2500);
        // The check also waits for the cached user, since posting a comment needs one.
        until(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0 && NetApi.get().getCacheUserInfo() != null); // the detail and the user
        a.findViewById(R.id.tv_tab_comment).performClick();
        run(1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_comment_empty).getVisibility());
        // The text is padded with spaces. The row must show it trimmed, the input must be cleared,
        // and the empty label must be hidden.
        comment(a, "  好看，追了  ");
        run(1500);
        assertEquals(a.getString(R.string.video_detail_comment_submit_ok), toast());
        RecyclerView list = a.findViewById(R.id.rv_movie_comments);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(BrowseTest.texts(row(list, 0)).contains("好看，追了"));
        assertEquals("", ((TextView) a.findViewById(R.id.et_comment_input)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_comment_empty).getVisibility());

        // The comment belongs to episode 1: episode 2 has none.
        a.findViewById(R.id.tv_tab_video).performClick();
        row(a.findViewById(R.id.recyclerview), 1).performClick();
        play(2500);
        a.findViewById(R.id.tv_tab_comment).performClick();
        run(1000);
        // The same list now reads zero items, because comments are kept per episode.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void commentsNeedASignInAndSomeText() throws Exception {
        VideoDetailActivity a = detail(201, "M2").get();
        play(2000);
        until(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0); // the detail
        a.findViewById(R.id.tv_tab_comment).performClick();
        comment(a, "路过");
        run(500);
        // With no user, sending shows the login toast and starts LoginAccountActivity.
        assertEquals(a.getString(R.string.video_detail_comment_login), toast());
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        AccountTest.signIn(server, "13800000016");
        // After signing in, the cached user is refreshed with the new token before the next send.
        NetApi.get().getUserInfo(null, true);
        run(1000);
        until(() -> NetApi.get().getCacheUserInfo() != null);
        // A text of only spaces gets the empty-content toast, and nothing is posted, so the list
        // stays empty.
        comment(a, "   ");
        run(500);
        assertEquals(a.getString(R.string.video_detail_comment_content_empty), toast());
        a.findViewById(R.id.tv_tab_comment).performClick();
        run(1000);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_movie_comments)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- casting to a TV

    @Test
    public void castToTheTvAndBack() throws Exception {
        // Granting the permission lets the cast button go straight to the device list.
        shadowOf(App.instance).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        VideoDetailActivity a = detail(201, "M2").get();
        play(3000); // playing, past its first buffering
        until(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0); // the detail and the URL the TV gets
        a.findViewById(R.id.player).findViewById(R.id.movie_tp).performClick();
        play(1000);
        BasePopupView popup = popup();
        assertNotNull("no cast popup", popup);
        RecyclerView devices = popup.findViewById(R.id.recyclerview);
        // Exactly one device, the one with the expected name, must be listed.
        assertEquals(1, devices.getAdapter().getItemCount());
        assertTrue(BrowseTest.texts(row(devices, 0)).contains("投屏设备（模拟）"));
        row(devices, 0).performClick();
        play(1000);
        YJTPView tp = find(a.findViewById(R.id.player), YJTPView.class);
        assertEquals(View.VISIBLE, tp.getVisibility()); // the renderer took the URL and plays it
        // While the TV view is showing, the phone player is paused.
        assertEquals(VideoView.STATE_PAUSED, player(a).getCurrentPlayState());

        play(1000);
        tp.findViewById(R.id.exit_tp).performClick();
        play(1500);
        assertEquals(View.GONE, tp.getVisibility());
        // Leaving the TV hides its view and starts the phone player again.
        assertTrue(player(a).isPlaying());
    }

    @Test
    public void backFromTheTvItGoesOnWhereTheTvIs() throws Exception {
        shadowOf(App.instance).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        VideoDetailActivity a = detail(201, "M2").get();
        // Playback is stepped until the phone reaches 4 s, for up to 100 rounds of play(100).
        for (int i = 0; i < 100 && player(a).getCurrentPosition() < 4000; i++) {
            play(100);
        }
        a.findViewById(R.id.player).findViewById(R.id.movie_tp).performClick();
        play(1000);
        row(popup().findViewById(R.id.recyclerview), 0).performClick();
        play(1500); // the TV plays the episode from its start
        long paused = player(a).getCurrentPosition();
        find(a.findViewById(R.id.player), YJTPView.class).findViewById(R.id.exit_tp).performClick();
        play(500);
        assertTrue(player(a).isPlaying());
        long at = player(a).getCurrentPosition(); // the TV was a second or so in, not where the phone stopped
        // After leaving, playback must go on from the TV's position, between 1 s and 2.5 s, and
        // not from the phone's position of 4 s or more. Both values are given in the failure
        // message.
        assertTrue(paused + " -> " + at, at >= 1000 && at < 2500);
    }

    @Test
    public void withoutThePermissionItAsksFirst() throws Exception {
        // With the permission denied, the cast button starts RequestPermissionsActivity instead of
        // opening the device popup, and the TV view stays hidden.
        shadowOf(App.instance).denyPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        VideoDetailActivity a = detail(201, "M2").get();
        play(2000);
        a.findViewById(R.id.player).findViewById(R.id.movie_tp).performClick();
        run(300);
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals("com.rentadex.app.activity.RequestPermissionsActivity", asked.getComponent().getClassName());
        assertNull(find(a.getWindow().getDecorView(), com.lxj.xpopup.impl.FullScreenPopupView.class));
        assertFalse(find(a.findViewById(R.id.player), YJTPView.class).getVisibility() == View.VISIBLE);
    }
}
