/*
 * Checks the search screen and its on-device history store. A keyword submitted with the search
 * action, or a hot tag that is tapped, starts SearchListActivity with a keywords extra and adds a
 * history row. Blank input is refused, and a repeated keyword adds no second row. History rows can
 * be tapped to search again, deleted one at a time, or cleared. These tests start no local API;
 * setUp only empties the history so counts begin at zero.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.searchdb.SearchDbHelper;
import app.searchhistory.SearchDao;

import testsupport.AppRun;

/** Searching nearby places by keyword or hot tag, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // the history store outlives a test here, so each starts from an empty history
        new SearchDao(SearchDbHelper.getInstance(RuntimeEnvironment.getApplication())).clearSearches();
    }

    private static void search(SearchActivity screen, String keyword) {
        EditText box = (EditText) screen.findViewById(R.id.search_act_search_et);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    private static int historyRows(SearchActivity screen) {
        // This counts adapter items rather than child views, so rows not yet laid out are still
        // counted.
        return ((ListView) screen.findViewById(R.id.search_history_list)).getAdapter().getCount();
    }

    @Test
    public void aTypedKeywordOpensTheResultsAndStaysInTheHistory() {
        SearchActivity screen = AppRun.open(SearchActivity.class);
        search(screen, "银行");
        Intent results = AppRun.nextStarted(screen);
        assertEquals(SearchListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("银行", results.getStringExtra("keywords"));
        assertEquals(1, historyRows(screen));
        assertTrue(BizRun.texts(screen), AppRun.shows(screen, "银行"));
    }

    @Test
    public void aHotTagSearchesItsWord() {
        SearchActivity screen = AppRun.open(SearchActivity.class);
        BizRun.tap(screen, "超市");
        // The tag's own word becomes the keywords extra, and it is saved in the history like a
        // typed search.
        assertEquals("超市", AppRun.nextStarted(screen).getStringExtra("keywords"));
        assertEquals(1, historyRows(screen));
    }

    @Test
    public void blankInputIsRefused() {
        SearchActivity screen = AppRun.open(SearchActivity.class);
        // Input of only spaces counts as blank: a toast shows, no results screen starts, and no
        // history row is added.
        search(screen, "   ");
        assertEquals("输入关键字有误", AppRun.toast());
        assertNull(AppRun.nextStarted(screen));
        assertEquals(0, historyRows(screen));
    }

    @Test
    public void historyRowsSearchAgainAndCanBeDeletedOrCleared() {
        SearchActivity screen = AppRun.open(SearchActivity.class);
        search(screen, "药房");
        search(screen, "餐厅");
        search(screen, "药房");
        // Three searches with one keyword repeated leave two rows, so a repeat adds no duplicate.
        assertEquals(2, historyRows(screen));
        // Draining the intents those searches started means the next nextStarted returns only what
        // the history tap starts.
        while (AppRun.nextStarted(screen) != null) {
            // the results screens the searches opened
        }
        BizRun.tap(screen, "餐厅");
        assertEquals("餐厅", AppRun.nextStarted(screen).getStringExtra("keywords"));

        ListView history = (ListView) screen.findViewById(R.id.search_history_list);
        // After 药房, 餐厅 and 药房, row 0 is 餐厅. Rows are newest first, and the repeated 药房 kept its
        // older place, so deleting row 0 leaves only 药房.
        history.getChildAt(0).findViewById(R.id.search_history_item_delete).performClick();
        AppRun.settle();
        assertEquals(1, historyRows(screen));
        assertEquals("药房", ((com.zalvofen.smartcommunity.bean.search.Search) history.getAdapter().getItem(0)).getTitle());
        // Clearing empties the whole list in one tap.
        AppRun.click(screen, R.id.search_act_clearhis_tv);
        assertEquals(0, historyRows(screen));
    }
}
