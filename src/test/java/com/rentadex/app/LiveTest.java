/*
 * Drives the live screening room with Robolectric against the server set up by ServerTest.
 * enterFirstRoom walks Home's second tab to the first room card and builds LiveDetailActivity from
 * the intent Home asked to start. It keeps that activity's controller in room so a test can later
 * pause, resume or destroy the page, and openFirstRoom then also lets the player start. The three
 * tests check which line the player gets and the chat round trip, recovery when the page is paused
 * while the line still prepares, and the chat input limits together with the server's viewer count
 * after the page closes.
 */
package com.rentadex.app;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.net.bean.BasePageBean;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.LiveDetailActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.fragment.HomeLiveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screening-room tab, a room's lines and its live chat over the websocket. */
public class LiveTest extends ServerTest {

    /**
     * Returns the text of the view with the given id inside the row bound at position. The row
     * must already be laid out: findViewHolderForAdapterPosition gives null for a row that is not
     * bound, and this line would then throw a NullPointerException.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Controller of the room opened most recently. Each enterFirstRoom call replaces it, and tests
     * use it to drive the page's lifecycle after the helpers return.
     */
    private ActivityController<LiveDetailActivity> room;

    /** Home → 放映厅 tab → the first room, playing. */
    private LiveDetailActivity openFirstRoom() throws InterruptedException {
        enterFirstRoom();
        // Gives the player time to start the first line, since the tests that use openFirstRoom
        // assert isPlaying right away.
        play(room.get(), 2000);
        return room.get();
    }

    /** Home → 放映厅 tab → the first room, its player not yet handed a surface. */
    private LiveDetailActivity enterFirstRoom() throws InterruptedException {
        // Saved before HomeActivity is built, so Home starts with the agreement already accepted.
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        home.findViewById(R.id.tab2).performClick();
        run(1500);
        // The room list is taken from whichever attached fragment is a HomeLiveFragment, using its
        // view id as it stands. If none is attached, rooms stays null and the next line fails.
        RecyclerView rooms = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeLiveFragment) rooms = f.getView().findViewById(R.id.recyvlerview);
        }
        assertEquals("电影放映厅", text(rooms, 0, R.id.tv_name));
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not start activities by itself. The intent Home tried to start is read
        // from its shadow and used to build the room, so the extras set by the card click reach
        // LiveDetailActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), intent.getComponent().getClassName());
        room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup();
        return room.get();
    }

    private void send(LiveDetailActivity live, String message) throws InterruptedException {
        ((EditText) live.findViewById(R.id.et_live_chat_input)).setText(message);
        live.findViewById(R.id.btn_live_chat_send).performClick();
        play(live, 1500);
    }

    @Test
    public void screeningRoomPlaysItsFirstLineAndChatComesBack() throws Exception {
        LiveDetailActivity live = openFirstRoom();

        // the room's two lines from playUrlContent, the first one handed to the player
        RecyclerView lines = live.findViewById(R.id.playListRv);
        // The room offers exactly two lines, and the first is named 线路1.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("线路1", text(lines, 0, R.id.tv_name));
        // mUrl is a private field of BaseVideoView, read by reflection to see which address the
        // player was given. Here it must be the first line's stream.
        java.lang.reflect.Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        VideoView player = live.findViewById(R.id.player);
        assertTrue(String.valueOf(url.get(player)).endsWith("live/1/1/index.m3u8"));
        assertTrue(player.isPlaying());

        // the room's latest messages; the join envelope counted this viewer
        RecyclerView chat = live.findViewById(R.id.messageListRv);
        // Position 0 of the chat holds the room's system greeting before anyone has sent anything.
        assertEquals("欢迎来到电影放映厅，请文明发言", text(chat, 0, R.id.tv_system));
        assertEquals("正在观影：1人", ((TextView) live.findViewById(R.id.watchNum)).getText().toString());

        // The surrounding spaces are sent on purpose. The lines below expect the input box
        // cleared, the chat grown from 1 to 2 items and the new message at position 0 with its
        // spaces trimmed.
        send(live, "  今晚的片子真好看 ");
        assertEquals("", ((EditText) live.findViewById(R.id.et_live_chat_input)).getText().toString());
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("今晚的片子真好看", text(chat, 0, R.id.tv_content));
    }

    @Test
    public void leftWhileTheLineStillLoadsTheRoomPlaysOnReturn() throws Exception {
        LiveDetailActivity live = enterFirstRoom();
        // Kept short so the player is still in STATE_PREPARING when the page is paused.
        run(500);
        VideoView player = live.findViewById(R.id.player);
        assertEquals(VideoView.STATE_PREPARING, player.getCurrentPlayState());
        room.pause(); // another app comes up before the line has started
        room.resume();
        // After resume the same player must reach playing without the room being opened again.
        play(live, 2000);
        assertTrue(player.isPlaying());
    }

    @Test
    public void chatRefusesEmptyAndOverlongTextAndLeavesTheRoomOnClose() throws Exception {
        LiveDetailActivity live = openFirstRoom();
        RecyclerView chat = live.findViewById(R.id.messageListRv);

        // Text of only spaces counts as empty, so the input is trimmed before the empty check.
        send(live, "   ");
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());
        StringBuilder longText = new StringBuilder();
        // 501 characters, one more than the 500 the page accepts.
        for (int i = 0; i < 501; i++) longText.append('字');
        send(live, longText.toString());
        assertEquals("内容不能超过500字", ShadowToast.getTextOfLatestToast());
        // the text stays for editing; nothing reached the room
        assertEquals(501, ((EditText) live.findViewById(R.id.et_live_chat_input)).getText().length());
        // Only the greeting is in the chat: neither attempt added a message.
        assertEquals(1, chat.getAdapter().getItemCount());

        // closing the page sends the leave envelope: the room counts nobody watching
        room.pause().stop().destroy();
        // Gives the leave envelope time to reach the server before its room list is queried.
        run(1000);
        // The first page of 40 rooms with an empty condition is read straight through the API. The
        // first record's watch count comes back as the string "0".
        BasePageBean page = new BasePageBean();
        page.pageNum = 1;
        page.pageSize = 40;
        page.condition = new BasePageBean.ConditionBean();
        assertEquals("0", NetApi.get().getApiService().movieScreenRoom(page).blockingFirst().getData().records.get(0).watch);
    }
}
