/*
 * Opens novel and comic detail pages as a guest and goes from them into the readers. It checks
 * page turning, the reader menu and catalogue, chapter steps and the back arrow, and collecting
 * against the test server. Taps reach the reader in two ways: straight onto the ReadView as a lone
 * ACTION_UP placed by a fraction of the width, or through the window as a down-up pair at the
 * centre so the menu lying over the page can take them. Collecting is then checked from the other
 * side, through home's collect list and the server's collect API.
 */
package com.rentadex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.net.bean.BasePageBean;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.fragment.CollectHomement;
import com.rentadex.app.read.page.ReadView;
import com.rentadex.app.read.ui.ReadBookActivity;
import com.rentadex.app.read.ui.ReadComicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Novels and comics from their detail pages into the readers, and collecting. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadTest extends ServerTest {

    /**
     * Builds any detail activity with the id and typeId extras, as the tests pass them: 401 or 402
     * with "N1" for novels, 501 with "C1" for the comic.
     */
    private <T extends Activity> T detail(Class<T> type, int id, String typeId) throws Exception {
        guest();
        Intent intent = new Intent(App.instance, type);
        intent.putExtra("id", id);
        intent.putExtra("typeId", typeId);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        run(2000);
        until(() -> ((TextView) a.findViewById(R.id.tv_title)).length() > 0); // the detail, which reading and collecting need
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap at x (fraction of the width) on the page. */
    private void tap(ReadView page, float x) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, and where it falls decides what it does, as the tests use it:
        // 0.9 of the width turns forward, 0.1 turns back, and 0.5 opens the menu.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, page.getWidth() * x, page.getHeight() / 2f, 0));
        run(100);
    }

    /** A user's tap in the middle of the screen, through the window (the menu lies over the page). */
    private void tapScreen(Activity a) throws Exception {
        View screen = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Going through the decor view lets whichever view lies on top, the menu or the page,
        // receive the touch.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        run(600); // a second tap within 500 ms is ignored
    }

    /** The view lies within the window, so no scrolling is needed to reach it. */
    private static boolean onScreen(Activity a, int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only the vertical extent is checked: the top at or below the window's top, and the
        // bottom at or above its bottom. The x position is not checked.
        return at[1] >= 0 && at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight();
    }

    /** A tap on the page opens the menu, its back arrow and chapter row on screen; a second tap closes it. */
    private void menuOpensAndClosesOnPageTaps(Activity r) throws Exception {
        tapScreen(r);
        assertEquals(View.VISIBLE, r.findViewById(R.id.read_menu).getVisibility());
        // Each of these controls must be reachable on the opened menu without scrolling.
        assertTrue(onScreen(r, R.id.iv_back) && onScreen(r, R.id.tv_pre) && onScreen(r, R.id.tv_next) && onScreen(r, R.id.ll_catalog));
        tapScreen(r);
        assertEquals(View.GONE, r.findViewById(R.id.read_menu).getVisibility());
    }

    @Test
    public void readANovelPageByPageAndFromTheCatalogue() throws Exception {
        BookDetailActivity d = detail(BookDetailActivity.class, 401, "N1");
        assertEquals("剑来风雪", text(d.getWindow().getDecorView(), R.id.tv_title));
        d.findViewById(R.id.tv_watch).performClick();
        ReadBookActivity r = next(d, ReadBookActivity.class);
        run(1000);
        ReadView page = r.findViewById(R.id.read_view);
        assertEquals("第1章 山门初雪", text(page, R.id.tv_header_left));
        String count = text(page, R.id.tv_Cpage);
        // Reads the page total from a label of the form "1/N", taking the number after the slash.
        int pages = Integer.parseInt(count.substring(count.indexOf('/') + 1));
        assertTrue("a chapter fills more than one page", pages > 1);
        // Starting on page 1, each right tap must show p/N. For example, with 3 pages the label
        // reads 2/3, then 3/3.
        for (int p = 2; p <= pages; p++) {
            tap(page, 0.9f);
            assertEquals(p + "/" + pages, text(page, R.id.tv_Cpage));
        }
        // One more tap past the last page moves into chapter 2.
        tap(page, 0.9f);
        assertEquals("第2章 夜半剑鸣", text(page, R.id.tv_header_left));
        // back from the start of chapter 2 lands on the last page of chapter 1
        tap(page, 0.1f);
        assertEquals("第1章 山门初雪", text(page, R.id.tv_header_left));
        assertEquals(pages + "/" + pages, text(page, R.id.tv_Cpage));

        // The menu check leaves the menu closed, so the next tapScreen opens it again before the
        // catalogue is reached.
        menuOpensAndClosesOnPageTaps(r);
        // the menu opens the catalogue; reversed, its first entry is the last chapter
        tapScreen(r);
        r.findViewById(R.id.ll_catalog).performClick();
        run(300);
        View catalogue = r.findViewById(R.id.ll_left);
        assertEquals(View.VISIBLE, catalogue.getVisibility());
        // ll_dao reverses the list, so with 3 chapters position 0 becomes chapter 3.
        r.findViewById(R.id.ll_dao).performClick();
        run(300);
        RecyclerView chapters = r.findViewById(R.id.recyclerview);
        assertEquals(3, chapters.getAdapter().getItemCount());
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(300);
        // Picking a chapter also closes the catalogue drawer.
        assertEquals(View.GONE, catalogue.getVisibility());
        assertEquals("第3章 风雪归人", text(page, R.id.tv_header_left));
        // the menu's back arrow closes the reader
        tap(page, 0.5f);
        r.findViewById(R.id.iv_back).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void readAComicsPagesInOrder() throws Exception {
        ComicDetailActivity d = detail(ComicDetailActivity.class, 501, "C1");
        d.findViewById(R.id.tv_watch).performClick();
        ReadComicActivity r = next(d, ReadComicActivity.class);
        run(1000);
        // The comic's pages sit in a RecyclerView, the first child of the ReadView.
        RecyclerView pages = (RecyclerView) ((ReadView) r.findViewById(R.id.read_view)).getChildAt(0);
        assertEquals(6, pages.getAdapter().getItemCount());
        assertEquals("第1话 消失的鱼干  1/6", text(r.getWindow().getDecorView(), R.id.tv_chapter_name));
        menuOpensAndClosesOnPageTaps(r);
        // 下一话 and 上一话 step from the open menu
        tapScreen(r);
        r.findViewById(R.id.tv_next).performClick();
        run(600); // a second tap within 500 ms is ignored
        // Each next jumps a whole chapter of two pages: page 1, then 3, then 5 of 6.
        assertEquals("第2话 午夜的铃声  3/6", text(r.getWindow().getDecorView(), R.id.tv_chapter_name));
        r.findViewById(R.id.tv_next).performClick();
        run(600);
        assertEquals("第3话 真相只有一个  5/6", text(r.getWindow().getDecorView(), R.id.tv_chapter_name));
        r.findViewById(R.id.tv_pre).performClick();
        run(300);
        assertEquals("第2话 午夜的铃声  3/6", text(r.getWindow().getDecorView(), R.id.tv_chapter_name));
        // the catalogue lists the three chapters; picking the last shows its first page
        r.findViewById(R.id.ll_catalog).performClick();
        run(300);
        // The comic catalogue is a PopupWindow, not a Dialog, so it is taken from the application
        // shadow's latest popup.
        PopupWindow catalogue = shadowOf(App.instance).getLatestPopupWindow();
        RecyclerView list = catalogue.getContentView().findViewById(R.id.dialogcountRecyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // The click goes to rl_type inside the item; in this unreversed list, position 2 is the
        // third chapter.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_type).performClick();
        run(300);
        assertEquals("第3话 真相只有一个  5/6", text(r.getWindow().getDecorView(), R.id.tv_chapter_name));
        // the menu's back arrow closes the reader
        tapScreen(r);
        r.findViewById(R.id.iv_back).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void collectedTitleShowsInTheCollectListUntilUncollected() throws Exception {
        // Book 402 is the title that later appears in the collect list as "星海纪元".
        BookDetailActivity d = detail(BookDetailActivity.class, 402, "N1");
        TextView button = d.findViewById(R.id.rightTitle);
        assertEquals("加入收藏", button.getText().toString());
        button.performClick();
        run(300);
        // Collecting first asks for confirmation in a dialog, and btn_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        run(1500);
        assertEquals("已收藏", button.getText().toString());

        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        // tab4 and then tv_collect lead to the collect list inside home.
        home.findViewById(R.id.tab4).performClick();
        run(1000);
        home.findViewById(R.id.tv_collect).performClick();
        run(1500);
        CollectHomement list = null;
        // Keeps the last CollectHomement among home's fragments. If none exists, list stays null
        // and the next line throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectHomement) list = (CollectHomement) f;
        }
        RecyclerView grid = list.getView().findViewById(R.id.recyclerview);
        assertEquals("星海纪元", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        // uncollecting asks again, then the server no longer holds it
        button.performClick();
        run(300);
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.btn_ok).performClick();
        run(1500);
        assertEquals("加入收藏", button.getText().toString());
        // The server's collect list is queried directly; it is empty once the only collected title
        // has been removed.
        assertTrue(NetApi.get().getApiService().collectList(new BasePageBean()).blockingFirst().getData().records.isEmpty());
    }
}
