/*
 * Exercises SearchDao's search history against the SearchDbHelper database under Robolectric. It
 * checks that saves come back newest first, that a repeated title moves to the top, and that
 * titles holding the wildcard characters _ and % leave other titles alone. It also checks that the
 * list stops at twelve and that single rows can be deleted, updated and found by id. titles()
 * joins findAll's order into one comma string, so a single assertion checks both order and
 * content.
 */
package app.searchhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.zalvofen.smartcommunity.bean.search.Search;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.searchdb.SearchDbHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchDaoTest {
    private SearchDao dao;

    @Before
    public void setUp() {
        dao = new SearchDao(SearchDbHelper.getInstance(RuntimeEnvironment.getApplication()));
        // The table is emptied before every test, so counts and order depend only on that test's
        // own saves.
        dao.clearSearches();
    }

    private void save(String title) {
        // Each save passes id 0; tests that need a real id read it back from findAll.
        dao.saveSearch(new Search(0, title, "1"));
    }

    private String titles() {
        StringBuilder sb = new StringBuilder();
        for (Search s : dao.findAll()) {
            // A comma follows every title: two saves give "shop,park,", and an empty history gives
            // "".
            sb.append(s.getTitle()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void savedSearchesComeBackNewestFirst() {
        save("park");
        save("shop");
        assertEquals("shop,park,", titles());
    }

    @Test
    public void savingATitleAgainMovesItToTheTop() {
        save("park");
        save("shop");
        // "park" saved again is not stored twice: the list goes from "shop,park," to "park,shop,".
        save("park");
        assertEquals("park,shop,", titles());
    }

    @Test
    public void savingATitleWithWildcardsKeepsTheTitlesThatItWouldMatch() {
        save("abc");
        save("a_c");
        save("50元");
        save("50%");
        // Saving "a_c" must not drop "abc", and "50%" must not drop "50元", though _ and % are
        // pattern characters; all four stay, newest first.
        assertEquals("50%,50元,a_c,abc,", titles());
    }

    @Test
    public void historyKeepsTwelveTitlesDroppingTheOldest() {
        // Thirteen saves against a cap of twelve: t0 is dropped, leaving t12 at index 0 down to t1
        // at index 11.
        for (int i = 0; i < 13; i++) {
            save("t" + i);
        }
        List<Search> all = dao.findAll();
        assertEquals(12, all.size());
        assertEquals("t12", all.get(0).getTitle());
        assertEquals("t1", all.get(11).getTitle());
    }

    @Test
    public void deleteOldestRemovesTheFirstSaved() {
        save("a");
        save("b");
        // deleteOldest goes by save order, so "a", saved first, is removed and "b" stays.
        dao.deleteOldest();
        assertEquals("b,", titles());
    }

    @Test
    public void deleteUpdateAndFindById() {
        save("a");
        Search a = dao.findAll().get(0);
        dao.updateSearch(new Search(a.getId(), "z", "2"));
        assertEquals("z", dao.findById(a.getId()).getTitle());
        dao.deleteSearch(a.getId());
        assertNull(dao.findById(a.getId()));
    }
}
