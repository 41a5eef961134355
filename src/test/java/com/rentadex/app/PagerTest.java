/*
 * Plays dramas in ViewPager2Activity as a guest. The activity is opened through its static start()
 * from a plain host activity, so the intent is the one the lists build. The tests drive the pager
 * and its dialogs and let playback advance with play(). They then check the episode label, the
 * state of the VideoView inside the pager, the unlocked episodes saved in MMKV, and the server's
 * watch history. Dialogs are found through ShadowDialog's latest dialog and told apart by a view
 * id that only that dialog holds.
 */
package com.rentadex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.net.bean.BasePageBean;
import com.library.net.bean.HistoryBack;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.base.NetApi;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own short-drama pager: free episodes, the lock and its reward-ad unlock, speed, episode list. */
public class PagerTest extends ServerTest {

    /** Opens the drama as the lists do (ViewPager2Activity.start from a screen) and lets the first episode start. */
    private ViewPager2Activity open(int id) throws Exception {
        // Every drama here is opened as a guest, so the free-episode limit in force is the
        // guest's.
        guest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2Activity.start(host, id, "M14");
        // start() only records the intent on the host's shadow. It is taken back here and used to
        // build the real activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ViewPager2Activity a = Robolectric.buildActivity(ViewPager2Activity.class, intent).setup().get();
        play(a, 1500);
        return a;
    }

    private static boolean playing(Activity a) {
        // A pager with no VideoView yet counts as idle, so playing() returns false instead of
        // throwing.
        VideoView p = VideoTest.find(a.findViewById(R.id.view_pager2), VideoView.class);
        int state = p == null ? VideoView.STATE_IDLE : p.getCurrentPlayState();
        // Buffered counts as playing too, so a brief buffer in mid-play does not fail the check.
        return state == VideoView.STATE_PLAYING || state == VideoView.STATE_BUFFERED;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The newest dialog showing, if it holds the view with this id. */
    private static Dialog dialogWith(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is closed or is a different dialog, which lets the
        // loops below poll until the wanted one appears.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    @Test
    public void shortDramaPlaysTheFreeEpisodesThenARewardAdUnlocksTheNextOnes() throws Exception {
        ViewPager2Activity a = open(302);
        ViewPager pager = a.findViewById(R.id.view_pager2);
        assertEquals("重生归来", text(a, R.id.tv_title));
        assertEquals("1", text(a, R.id.leftTitle));
        assertTrue(playing(a));

        // the user swipes on; then each episode runs to its end and the next follows, until the 6th (guests get 5 free)
        pager.setCurrentItem(3);
        play(a, 1000);
        assertEquals("4", text(a, R.id.leftTitle));
        assertTrue(playing(a));
        // Polls in 100 ms steps, up to 600 times (60 s of play), until the lock dialog appears. If
        // the limit is reached, lock stays null and the text check below throws.
        for (int i = 0; i < 600 && dialogWith(R.id.tip2) == null; i++) {
            play(a, 100);
        }
        Dialog lock = dialogWith(R.id.tip2);
        // Index 5 is the 6th episode, the first one past the guest's five free episodes.
        assertEquals(5, pager.getCurrentItem());
        assertFalse(playing(a));
        assertEquals("观看视频解锁3集剧情", ((TextView) lock.findViewById(R.id.tip2)).getText().toString());

        lock.findViewById(R.id.watch).performClick();
        play(a, 1500);
        assertFalse(lock.isShowing());
        assertEquals("6", text(a, R.id.leftTitle));
        assertTrue(playing(a));
        // The ad unlocks three episodes. They are stored in MMKV under the drama id followed by
        // its title, "302" + "重生归来".
        assertEquals(Set.of("6", "7", "8"), MMKV.defaultMMKV().getStringSet("302重生归来", null));
        // The first history record is read as the newest one, and it names the just-unlocked sixth
        // episode.
        HistoryBack h = NetApi.get().getApiService().historyList(new BasePageBean()).blockingFirst().getData().records.get(0);
        assertEquals("重生归来", h.name);
        assertEquals("6", h.historyEpisode);
    }

    @Test
    public void chosenSpeedStaysForTheNextEpisodes() throws Exception {
        ViewPager2Activity a = open(301);
        // beiShu opens the speed dialog, which dialogWith recognises by its RadioGroup.
        a.findViewById(R.id.beiShu).performClick();
        play(a, 500);
        Dialog speeds = dialogWith(R.id.group);
        // b5 is the choice that gives 2x, as the speed assertion below shows.
        speeds.findViewById(R.id.b5).performClick();
        play(a, 500);
        assertFalse(speeds.isShowing());
        assertEquals(2f, VideoTest.find(a.findViewById(R.id.view_pager2), VideoView.class).getSpeed(), 0.001f);

        ((ViewPager) a.findViewById(R.id.view_pager2)).setCurrentItem(1);
        // Episode 2's player was never touched by the dialog, so its 2x speed proves the choice
        // carries over to the next episode.
        play(a, 1000);
        assertEquals("2", text(a, R.id.leftTitle));
        assertTrue(playing(a));
        assertEquals(2f, VideoTest.find(a.findViewById(R.id.view_pager2), VideoView.class).getSpeed(), 0.001f);
        a.findViewById(R.id.beiShu).performClick();
        play(a, 500);
        // Reopened, the dialog marks b5 as checked, so the choice is kept by the dialog as well as
        // by the players.
        assertEquals(R.id.b5, ((RadioGroup) dialogWith(R.id.group).findViewById(R.id.group)).getCheckedRadioButtonId());
    }

    @Test
    public void episodeListMarksLockedEpisodesAndOpensThePickedOne() throws Exception {
        ViewPager2Activity a = open(301);
        assertEquals("选集 · 全20集 · 观看完整剧集", text(a, R.id.tv_more));
        a.findViewById(R.id.tv_more).performClick();
        play(a, 500);
        Dialog list = dialogWith(R.id.dialogcountRecyclerview);
        RecyclerView grid = list.findViewById(R.id.dialogcountRecyclerview);
        assertEquals(20, grid.getAdapter().getItemCount());
        // Positions 4 and 5 are episodes 5 and 6: the lock icon starts at the first episode past
        // the free five.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_lock).getVisibility());

        // reversed, the 18th item is episode 3: it opens at its own page
        list.findViewById(R.id.ll_dao).performClick();
        // Reversed, position p is episode 20 - p, so 17 gives episode 3. The scroll is needed
        // first because findViewHolderForAdapterPosition returns null for positions that are not
        // laid out.
        grid.scrollToPosition(17);
        play(a, 300);
        grid.findViewHolderForAdapterPosition(17).itemView.performClick();
        play(a, 1000);
        assertFalse(list.isShowing());
        assertEquals("3", text(a, R.id.leftTitle));
        assertTrue(playing(a));

        // a locked one picked from the list asks for the ad instead of playing
        a.findViewById(R.id.tv_more).performClick();
        play(a, 500);
        // The grid is taken from the dialog now showing rather than from the earlier reference.
        grid = dialogWith(R.id.dialogcountRecyclerview).findViewById(R.id.dialogcountRecyclerview);
        grid.scrollToPosition(9);
        play(a, 300);
        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        play(a, 500);
        // Position 9 lands on pager page 9 (episode 10), so the reopened list is in normal order
        // again. Episode 10 lies past the free five, so the lock dialog shows instead of playback.
        assertEquals(9, ((ViewPager) a.findViewById(R.id.view_pager2)).getCurrentItem());
        assertNotNull(dialogWith(R.id.tip2));
        assertFalse(playing(a));
    }

    @Test
    public void theEpisodeSwipedToIsTheOneInTheHistory() throws Exception {
        ViewPager2Activity a = open(301);
        ((ViewPager) a.findViewById(R.id.view_pager2)).setCurrentItem(1); // fetched ahead while the first played
        play(a, 1000);
        assertEquals("2", text(a, R.id.leftTitle));
        HistoryBack h = NetApi.get().getApiService().historyList(new BasePageBean()).blockingFirst().getData().records.get(0);
        assertEquals("闪婚总裁", h.name);
        assertEquals("2", h.historyEpisode);
    }

    @Test
    public void leavingKeepsThePositionAndTheNextVisitResumesThere() throws Exception {
        // Built by hand rather than through open(), to keep the controller so the page can be
        // paused, stopped and destroyed the way a user leaving would.
        guest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2Activity.start(host, 301, "M14");
        ActivityController<ViewPager2Activity> c = Robolectric.buildActivity(ViewPager2Activity.class, shadowOf(host).getNextStartedActivity()).setup();
        play(c.get(), 4000);
        long at = VideoTest.find(c.get().findViewById(R.id.view_pager2), VideoView.class).getCurrentPosition();
        // After 4000 ms the position must be past 2.5 s, so a second visit that restarts from 0
        // cannot pass the resume check by chance.
        assertTrue(at > 2500);
        c.pause().stop().destroy();

        // The same drama opened again must show episode 1 at or past the saved position.
        ViewPager2Activity b = open(301);
        assertEquals("1", text(b, R.id.leftTitle));
        assertTrue("did not resume", VideoTest.find(b.findViewById(R.id.view_pager2), VideoView.class).getCurrentPosition() >= at);
    }
}
