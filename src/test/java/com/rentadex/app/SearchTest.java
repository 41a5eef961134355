/*
 * Walks the search flow against the test server: from HomeActivity's search box, through
 * SearchActivity's hint, hot words, suggestions and history, into SearchInputActivity's
 * per-category result tabs. View helpers shared with BrowseTest read labels, names and tabs and
 * tap entries by their text. started() and next() pick up the activity that a click launched. The
 * history lives in prefs as one ";"-joined string in search order, and the tests read it back
 * through SpManager.
 */
package com.rentadex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.SearchActivity;
import com.rentadex.app.activity.SearchInputActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.fragment.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rentadex.app.BrowseTest.names;
import static com.rentadex.app.BrowseTest.resumed;
import static com.rentadex.app.BrowseTest.started;
import static com.rentadex.app.BrowseTest.tabs;
import static com.rentadex.app.BrowseTest.tap;
import static com.rentadex.app.BrowseTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching a title: home's search box, suggestions, results per category, the history. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows are shown, so the hot-word strip runs as on a device
public class SearchTest extends ServerTest {

    @Test
    public void searchFromHomeSuggestsFindsAndRemembers() throws Exception {
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home needs time to fill keyWords with a hot word from the server.
        run(2500);
        String hot = ((TextView) home.findViewById(R.id.keyWords)).getText().toString();
        assertFalse(hot.isEmpty());
        home.findViewById(R.id.search).performClick();
        SearchActivity search = next(home, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_text);
        // Home's hot word becomes the search box's hint.
        assertEquals(hot, box.getHint().toString());
        List<String> hotWords = texts(search.findViewById(R.id.hot_container));
        // Polls up to 50 times in 100 ms steps.
        for (int i = 0; i < 50 && hotWords.isEmpty(); i++) { // the hot words come from the server
            run(100);
            hotWords = texts(search.findViewById(R.id.hot_container));
        }
        // Eight hot words show, and home's is one of them.
        assertEquals(8, hotWords.size());
        assertTrue(hotWords.contains(hot));

        // the user looks a while (past the hot-word strip's 3 s flip) before typing; the screen's
        // first pause in typing is skipped, later ones fetch suggestions
        run(3500);
        // Real sleeps here and in the loop below let wall-clock time pass as well as run()'s.
        Thread.sleep(1500);
        box.setText("星");
        RecyclerView tips = search.findViewById(R.id.recyclerview);
        // Waits until at least two suggestions show, for up to 50 rounds.
        for (int i = 0; i < 50 && tips.getChildCount() < 2; i++) {
            Thread.sleep(100);
            run(100);
        }
        // The single character "星" matches both of these titles.
        assertEquals(asList("星际远航", "星海纪元"), texts(tips));
        tap(tips, "星海纪元");
        SearchInputActivity input = next(search, SearchInputActivity.class);
        // Picking a suggestion already stores it, as the only history word.
        assertEquals("星海纪元", SpManager.getUnionSearchHistory(prefs));
        run(1500);
        View results = resumed(input, SearchFragment.class).getView();
        assertEquals(asList("星海纪元"), names(results));
        tap(results, "星海纪元");
        // The book result opens BookDetailActivity with id 402 and typeId "N1", the same values
        // ReadTest uses for this title.
        Intent book = started(input, BookDetailActivity.class);
        assertEquals(402, book.getIntExtra("id", 0));
        assertEquals("N1", book.getStringExtra("typeId"));
    }

    @Test
    public void anEmptyBoxSearchesTheHintAndHistoryKeepsEachWordOnceNewestFirst() throws Exception {
        // The "key" extra supplies the hint.
        Intent withHint = new Intent(App.instance, SearchActivity.class).putExtra("key", "江湖往事");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, withHint).setup();
        SearchActivity search = screen.get();
        View go = search.findViewById(R.id.tv_search);
        // With an empty box and a hint, the hint itself is searched.
        go.performClick();
        assertEquals("江湖往事", started(search, SearchInputActivity.class).getStringExtra("word"));
        ((EditText) search.findViewById(R.id.et_text)).setText("都市");
        run(600);
        go.performClick();
        assertEquals("都市", started(search, SearchInputActivity.class).getStringExtra("word"));
        run(600);
        // The box still holds "都市", so this third search repeats it, yet the stored history keeps
        // the word only once.
        go.performClick();
        started(search, SearchInputActivity.class);
        // Stored in search order: 江湖往事 first, then 都市.
        assertEquals("江湖往事;都市", SpManager.getUnionSearchHistory(prefs));

        screen.pause().resume();
        View history = search.findViewById(R.id.search_container);
        // The screen lists the stored words reversed, so the newest comes first.
        assertEquals(asList("都市", "江湖往事"), texts(history));
        tap(history, "江湖往事");
        assertEquals("江湖往事", started(search, SearchInputActivity.class).getStringExtra("word"));
        // iv_clear hides the history row and empties the stored string.
        search.findViewById(R.id.iv_clear).performClick();
        assertFalse(search.findViewById(R.id.layout_search_history).isShown());
        assertEquals("", SpManager.getUnionSearchHistory(prefs));

        // no hint: an empty box searches nothing
        SearchActivity plain = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Without the extra there is no hint, so an empty search shows a toast and launches
        // nothing.
        plain.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void resultsNarrowByCategoryAndTheSearchButtonReloadsTheTab() throws Exception {
        Intent word = new Intent(App.instance, SearchInputActivity.class).putExtra("word", "科幻");
        SearchInputActivity input = Robolectric.buildActivity(SearchInputActivity.class, word).setup().get();
        run(1500);
        TabLayout tabs = input.findViewById(R.id.tabLayout);
        // Six category tabs, the first of which shows every match.
        assertEquals(asList("综合", "电影", "电视剧", "短剧", "小说", "漫画"), tabs(tabs));
        assertEquals(asList("星际远航", "星海纪元"), names(resumed(input, SearchFragment.class).getView()));
        // Tab 4 is the novel category, so only the novel remains.
        tabs.getTabAt(4).select();
        run(1500);
        assertEquals(asList("星海纪元"), names(resumed(input, SearchFragment.class).getView()));
        ((EditText) input.findViewById(R.id.et_content)).setText("剑来");
        input.findViewById(R.id.tv_search).performClick();
        run(1500);
        assertEquals(asList("剑来风雪"), names(resumed(input, SearchFragment.class).getView()));
        assertEquals("剑来", SpManager.getUnionSearchHistory(prefs));
    }
}
