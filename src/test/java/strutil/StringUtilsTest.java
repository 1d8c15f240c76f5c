/*
 * Pins StringUtils and the two matchesInitials implementations by example, each assertion fixing
 * one input and its exact result.
 */
package strutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptinessRules() {
        assertTrue(StringUtils.isNullOrEmpty(null));
        assertTrue(StringUtils.isNullOrEmpty(""));
        // A single space counts as not empty, so no trimming happens.
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }

    @Test
    public void nowIsDateThenTime() {
        // Only the shape is checked: a four-digit year, then month, day, hour, minute and second,
        // two digits each.
        assertTrue(StringUtils.now().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void chineseNamesGetTheirPinyinInitials() {
        assertEquals("zs", StringUtils.toInitials("张三"));
        assertEquals("lw", StringUtils.toInitials("李王"));
        // A lower-case letter is upper-cased and an upper-case one is kept.
        assertEquals('Z', StringUtils.toInitialLetter('z'));
        assertEquals('Q', StringUtils.toInitialLetter('Q'));
    }

    @Test
    public void charactersOutsideTheTableStayAsTheyAre() {
        // Digits and symbols have no pinyin and come back unchanged.
        assertEquals("7#", StringUtils.toInitials("7#"));
    }

    @Test
    public void contactSectionMatchesTheInitialLetterOfAName() {
        // ContactsActivity compares the upper-cased initial of a name's first character with the
        // section letter, and digits with "0".."9".
        String initial = StringUtils.toInitialLetter(StringUtils.toInitials("王").charAt(0)) + "";
        assertTrue(FuzzyHangulMatcher.matchesInitials(initial, "W"));
        assertFalse(FuzzyHangulMatcher.matchesInitials(initial, "Z"));
        assertTrue(FuzzyHangulMatcher.matchesInitials("8", "8"));
    }

    @Test
    public void matcherFindsAQueryInsideAnItemButNotALongerOne() {
        // The first argument is the item and the second the query: bc occurs inside abc, abc is
        // longer than ab and cannot match, and a null item never matches.
        assertTrue(FuzzyHangulMatcher.matchesInitials("abc", "bc"));
        assertFalse(FuzzyHangulMatcher.matchesInitials("ab", "abc"));
        assertFalse(FuzzyHangulMatcher.matchesInitials(null, "a"));
    }

    @Test
    public void matchersTakeAnEmptyQueryAndLookOnAfterAPartialMatch() {
        assertTrue(FuzzyHangulMatcher.matchesInitials("", ""));
        // In aab the match started at index 0 fails on the second a, so the matcher must keep
        // looking and finds ab at index 1.
        assertTrue(FuzzyHangulMatcher.matchesInitials("aab", "ab"));
        assertTrue(hangul.HangulMatcher.matchesInitials("abc", ""));
        assertTrue(hangul.HangulMatcher.matchesInitials("aab", "ab"));
        // abb is a subsequence of abab but never occurs as one run, so false here shows the query
        // must appear contiguously.
        assertFalse(hangul.HangulMatcher.matchesInitials("abab", "abb"));
    }

    @Test
    public void aDateWithLettersIsNotValidAndANameWithoutADotKeepsItsName() {
        // 2024 is a leap year, so 29 February is a real date.
        assertTrue(StringUtils.isValidDate("2024-02-29"));
        assertFalse(StringUtils.isValidDate("2024-0a-01"));
        assertFalse(StringUtils.isValidDate("2024Feb1"));
        assertEquals("photo", StringUtils.stripExtension("photo.jpg"));
        assertEquals("README", StringUtils.stripExtension("README"));
    }
}
