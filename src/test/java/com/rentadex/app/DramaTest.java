/*
 * Opens the third-party short-drama page the way other screens do, through
 * ShortVideoDetailActivity.startActivity on a bare host activity, then builds the page from the
 * intent that call started. The tests drive the episode picker, the like button and the share
 * button. They check results both on screen and by reading history and praise counts back from the
 * server through NetApi. One test clears the page's statics between the start call and the build,
 * to check that the page rebuilds its drama from the intent extras alone.
 */
package com.rentadex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.HistoryBack;
import com.rentadex.app.activity.ShortVideoDetailActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The third-party (DJX) short drama and likes. The own pager's test is PagerTest. */
public class DramaTest extends ServerTest {

    /** Started directly through ShortVideoDetailActivity.startActivity (statics and extras): nothing calls BookDetailActivity.getDetail. */
    private ShortVideoDetailActivity djx(int id) throws Exception {
        // Every test runs as a guest, so its history and likes are read back for that session.
        guest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoDetailActivity.startActivity(host, "M14", id, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
        // The static helper only starts the page. The intent it sent is taken from the host and
        // used to build the activity under test.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShortVideoDetailActivity a = Robolectric.buildActivity(ShortVideoDetailActivity.class, intent).setup().get();
        run(3000);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void thirdPartyDramaPlaysAndUnlocksPickedEpisodes() throws Exception {
        ShortVideoDetailActivity a = djx(303);
        assertEquals("第1集 · 共6集", text(a, R.id.tv_current));
        a.findViewById(R.id.tv_more).performClick();
        run(300);
        PopupWindow picker = shadowOf(App.instance).getLatestPopupWindow();
        RecyclerView grid = picker.getContentView().findViewById(R.id.dialogcountRecyclerview);
        assertEquals(6, grid.getAdapter().getItemCount());
        // episode 6 is past the 5 free ones: the SDK's unlock flow runs, then it plays
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rl_type).performClick();
        run(1500);
        // Choosing an episode closes the picker, and the newest history record on the server then
        // holds episode 6 of this drama.
        assertFalse(picker.isShowing());
        assertEquals("第6集 · 共6集", text(a, R.id.tv_current));
        HistoryBack h = NetApi.get().getApiService().historyList(new BasePageBean()).blockingFirst().getData().records.get(0);
        assertEquals("萌宝驾到", h.name);
        assertEquals("6", h.historyEpisode);
    }

    @Test
    public void likeAndUnlikeAnEpisode() throws Exception {
        ShortVideoDetailActivity a = djx(303);
        // With no likes the count shows the label text instead of 0. One tap gives 1, and a second
        // tap takes it back.
        assertEquals("点赞", text(a, R.id.tv_count));
        a.findViewById(R.id.rlZan).performClick();
        run(1500);
        assertEquals("1", text(a, R.id.tv_count));
        a.findViewById(R.id.rlZan).performClick();
        run(1500);
        assertEquals("点赞", text(a, R.id.tv_count));
        Map<String, Object> episode = new HashMap<>();
        // 303001 is episode 1 of drama 303, the episode the page opens on, and its server total
        // must be back to 0 after the unlike.
        episode.put("episodeId", 303001);
        assertEquals(0, NetApi.get().getApiService().totalPraise(episode).blockingFirst().getData().total);
    }

    @Test
    public void aDramaStartedAgainAfterTheProcessDiedIsTheSameDrama() throws Exception {
        guest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoDetailActivity.startActivity(host, "M14", 303, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // a new process has the statics at their defaults; the system hands back the saved intent
        ShortVideoDetailActivity.videoId = 0;
        ShortVideoDetailActivity.typeId = null;
        // Built after the reset, the page can only find drama 303 in the intent's extras, which
        // the title 短剧303 confirms.
        ShortVideoDetailActivity a = Robolectric.buildActivity(ShortVideoDetailActivity.class, intent).setup().get();
        run(3000);
        assertEquals("短剧303", text(a, R.id.tv_title));
        assertEquals("第1集 · 共6集", text(a, R.id.tv_current));
    }

    @Test
    public void shareOnADramaThatFailedToLoadOpensTheSheetInsteadOfCrashing() throws Exception {
        ShortVideoDetailActivity a = djx(399); // no such title: the detail answers 影片不存在
        a.findViewById(R.id.rightIv).performClick();
        run(500);
        // For an id the server does not have, the share tap still opens the sheet popup.
        assertTrue(VideoTest.popup().isShow());
    }
}
