/*
 * Drives the danmaku layer of the long-video page through the player and the settings drawer, and
 * checks what the layer draws. onScreen collects the texts by drawing the MyDanmakuView into a
 * Canvas that only records drawText, so an empty list means the layer is hidden, missing or has
 * nothing due. playTo and seek move the play head, drawer opens the settings dialog and label
 * reads its values. The @Before step writes area and speed back to 2 and 70, so every test starts
 * from the same settings.
 */
package com.rentadex.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rentadex.app.activity.DanmuSettingsDrawerPopup;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.video.MyDanmakuView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.rentadex.app.VideoTest.detail;
import static com.rentadex.app.VideoTest.drag;
import static com.rentadex.app.VideoTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The danmaku of the playing episode (getDanMu at the source's dmAnalysUrl), the switch and the settings drawer. */
public class DanmakuTest extends ServerTest {

    @Before
    public void defaultSettings() { // the MMKV stand-in's store outlives a test
        MMKV.defaultMMKV().encode(DanmuSettingsDrawerPopup.MMKV_DANMU_AREA, 2);
        MMKV.defaultMMKV().encode(DanmuSettingsDrawerPopup.MMKV_DANMU_SPEED_PROGRESS, 70);
    }

    /** The danmaku texts the layer draws now. */
    private static List<String> onScreen(VideoDetailActivity a) {
        List<String> l = new ArrayList<>();
        MyDanmakuView v = VideoTest.find(player(a), MyDanmakuView.class);
        // A missing or hidden view gives an empty list instead of failing, and the switched-off
        // checks rely on that.
        if (v != null && v.isShown()) {
            // Only drawText is overridden, so the list keeps the texts in the order the view draws
            // them and ignores every other drawing call.
            v.draw(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    l.add(text);
                }
            });
        }
        return l;
    }

    /** Taps the danmaku entry on the player's control bar; the settings drawer opens. */
    private static View drawer(VideoDetailActivity a) {
        player(a).findViewById(R.id.videoDm).performClick();
        // The lookup goes through the newest dialog, so it has to run right after the click. The
        // root view is returned so label can find the drawer's value texts.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.cb_danmu_open).getRootView();
    }

    /** Plays until the player is past ms. */
    private void playTo(VideoDetailActivity a, long ms) throws InterruptedException {
        // Stops as soon as the position reaches ms, or after 100 rounds of 100 ms, so a stalled
        // player ends the loop instead of hanging the test.
        for (int i = 0; i < 100 && player(a).getCurrentPosition() < ms; i++) {
            play(a, 100);
        }
    }

    /** Drags the player's progress bar to ms of the six-second episode. */
    private static void seek(VideoDetailActivity a, long ms) {
        SeekBar bar = player(a).findViewById(R.id.seekBar);
        // Maps ms onto the bar's range in long arithmetic before the cast. With a max of 1000 and
        // the 6000 ms episode, 4500 ms gives progress 750.
        drag(bar, (int) (bar.getMax() * ms / player(a).getDuration()));
    }

    private static String label(View drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    // Each episode has "前方高能" at 1 s and "名场面来了" at 4 s (seed.json "danmu"), scrolling for 8.4 s at 1.0x.

    @Test
    public void danmakuFollowTheEpisodeTurnOffAndKeepTheirDisplayArea() throws Exception {
        ActivityController<VideoDetailActivity> c = detail(201, "M2");
        VideoDetailActivity a = c.get();
        playTo(a, 1500);
        assertEquals(Arrays.asList("前方高能"), onScreen(a)); // the one at 4 s is not due yet

        View d = drawer(a);
        drag(d.findViewById(R.id.seek_danmu_area), 7); // the whole picture instead of the top quarter
        assertEquals("8/8", label(d, R.id.tv_danmu_area_value));
        // After the seek and 300 ms the play head is near 4.8 s. The 1 s line is still crossing
        // until about 9.4 s and the 4 s one has started, so both are due.
        seek(a, 4500);
        play(a, 300);
        assertEquals(Arrays.asList("前方高能", "名场面来了"), onScreen(a));

        // The control-bar switch hides the layer for this page only. The next page shows both
        // lines again, while the area setting carries over.
        a.findViewById(R.id.danmu).performClick();
        assertEquals("弹幕关", ((TextView) a.findViewById(R.id.danmuTv)).getText().toString());
        assertEquals(Collections.emptyList(), onScreen(a));
        c.pause().stop().destroy();

        VideoDetailActivity b = detail(201, "M2").get();
        playTo(b, 4300); // it resumes near where the first page left off
        for (int i = 0; i < 10 && onScreen(b).isEmpty(); i++) {
            play(b, 100); // their list may still be on its way
        }
        assertEquals(Arrays.asList("前方高能", "名场面来了"), onScreen(b)); // both lines fit again
        assertEquals("8/8", label(drawer(b), R.id.tv_danmu_area_value));
    }

    @Test
    public void scrollSpeedSettingShortensTheirTimeOnScreen() throws Exception {
        VideoDetailActivity a = detail(201, "M2").get();
        play(a, 300);
        View d = drawer(a);
        // Progress 270 reads as 3.0x, so each line crosses in 8.4 / 3 = 2.8 s. The 1 s line is
        // therefore gone by about 3.8 s.
        drag(d.findViewById(R.id.seek_danmu_speed), 270);
        assertEquals("3.0x", label(d, R.id.tv_danmu_speed_value));
        playTo(a, 2000);
        assertEquals(Arrays.asList("前方高能"), onScreen(a));
        playTo(a, 4200); // at 3.0x it crossed in 2.8 s and is gone; the next one has the line
        assertEquals(Arrays.asList("名场面来了"), onScreen(a));
    }

    @Test
    public void switchedBackOnFromTheDrawerTheyReturnAtThePlayHead() throws Exception {
        VideoDetailActivity a = detail(201, "M2").get();
        playTo(a, 1200);
        CheckBox open = drawer(a).findViewById(R.id.cb_danmu_open);
        assertTrue(open.isChecked());
        // Unchecking in the drawer changes the same label that the control-bar switch sets.
        open.performClick();
        assertEquals("弹幕关", ((TextView) a.findViewById(R.id.danmuTv)).getText().toString());
        play(a, 300);
        assertEquals(Collections.emptyList(), onScreen(a));
        open.performClick(); // fetched again and put at the player's time
        play(a, 500);
        assertEquals("弹幕开", ((TextView) a.findViewById(R.id.danmuTv)).getText().toString());
        // At about 2.0 s only the 1 s line is due, and it is still within its crossing time.
        assertEquals(Arrays.asList("前方高能"), onScreen(a));
    }
}
