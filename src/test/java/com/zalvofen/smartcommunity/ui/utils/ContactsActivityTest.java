/*
 * Robolectric tests of ContactsActivity against a fixed address book. setUp registers AddressBook
 * under the contacts authority, so the activity's contact queries are answered from ROWS.
 * openWithPermission grants the read permission before opening the screen. The tests check these
 * cases: the short number is left out of the list; dashes, spaces and the country code are
 * stripped from numbers; a tap returns name and mobile to the caller; touching a letter in the
 * index bar scrolls to the first name under that letter; and a refused permission leaves an empty
 * list with its message.
 */
package com.zalvofen.smartcommunity.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.widget.ListView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.ContactEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;
import testsupport.MainTaps;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The phone's address book, sorted by sort key as the contacts provider answers. */
    public static class AddressBook extends ContentProvider {
        /**
         * Each row holds display name, sort key and number. The short number, the dashed and
         * spaced numbers and the one with a country prefix exercise the activity's filtering and
         * number cleanup.
         */
        public static String[][] ROWS = {
                {"Alice", "A", "13500000001"}, {"Amy", "A", "13500000002"},
                {"白雪", "BAI XUE", "13500000003"}, {"陈晨", "CHEN CHEN", "135-0000-0004"},
                {"丁一", "DING YI", "13500000005"}, {"方芳", "FANG FANG", "13500000006"},
                {"高山", "GAO SHAN", "13500000007"}, {"何华", "HE HUA", "13500000008"},
                {"金杰", "JIN JIE", "13500000009"}, {"孔可", "KONG KE", "13500000010"},
                {"短号", "DUAN HAO", "10086"},
                {"李娜", "LI NA", "139-0000 0000"}, {"刘洋", "LIU YANG", "13500000012"},
                {"马明", "MA MING", "13500000013"}, {"牛牛", "NIU NIU", "13500000014"},
                {"潘鹏", "PAN PENG", "13500000015"}, {"钱琴", "QIAN QIN", "13500000016"},
                {"任然", "REN RAN", "13500000017"}, {"孙松", "SUN SONG", "13500000018"},
                {"唐涛", "TANG TAO", "13500000019"}, {"王伟", "WANG WEI", "13500000020"},
                {"谢霞", "XIE XIA", "13500000021"}, {"杨洋", "YANG YANG", "13500000022"},
                {"张伟", "ZHANG WEI", "13800000000"}, {"周舟", "ZHOU ZHOU", "13500000024"},
                {"朱珠", "ZHU ZHU", "+86 135 0000 0025"},
        };

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Builds a cursor with exactly the requested columns. The name and sort key are
            // matched by column name, and the contact id is the row's 1-based position. Any other
            // column gets the number. For example, index 3 with a projection of display name and
            // number yields the fourth row's name and its dashed number. Selection, arguments and
            // sortOrder are ignored, so rows come back in array order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    row[c] = column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? ROWS[i][0]
                            : column.equals("sort_key") ? ROWS[i][1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? (Object) (i + 1)
                            : ROWS[i][2];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AppRun.startApi();
        // Queries to ContactsContract.AUTHORITY now reach AddressBook instead of the system
        // provider.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static ContactsActivity openWithPermission() {
        // The permission is granted before the activity opens, so the list is filled as the screen
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return AppRun.open(ContactsActivity.class);
    }

    @Test
    public void tappingAContactHandsItsNameAndMobileBack() {
        ContactsActivity contacts = openWithPermission();
        ListView list = contacts.findViewById(R.id.contact_list);
        // The list is one entry shorter than ROWS because the short number is not listed.
        assertEquals(AddressBook.ROWS.length - 1, list.getAdapter().getCount());
        assertFalse(AppRun.shows(contacts, "短号"));

        MainTaps.tap(contacts, "陈晨");
        assertEquals(1003, Shadows.shadowOf(contacts).getResultCode());
        // The returned number has its dashes removed.
        assertEquals("13500000004", Shadows.shadowOf(contacts).getResultIntent().getStringExtra("userPhoneNum"));
        assertEquals("陈晨", Shadows.shadowOf(contacts).getResultIntent().getStringExtra("userName"));
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void aNumberWithTheCountryCodeIsListedWithoutIt() {
        ListView list = openWithPermission().findViewById(R.id.contact_list);
        // The last entry comes from the last row; its country prefix and spaces are removed.
        ContactEntity last = (ContactEntity) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("13500000025", last.getPhone());
    }

    @Test
    public void touchingALetterOfTheIndexJumpsToItsFirstName() {
        ContactsActivity contacts = openWithPermission();
        ListView list = contacts.findViewById(R.id.contact_list);
        float density = contacts.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // a scroll of the list brings up the index bar along its right edge
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 100, 280, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_MOVE, 100, 260, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 48, MotionEvent.ACTION_UP, 100, 260, 0));
        AppRun.settle();

        // the bar lists "#A…Z" between 10dp margins; touch the middle of "L"
        float top = 20 * density;
        // The bar is split into 27 equal rows, for "#" and A to Z. L is index 12, so 12.5 rows
        // below the top lands in its middle. x is 20dp in from the right edge, inside the bar.
        float row = (list.getHeight() - 40 * density) / 27;
        float x = list.getWidth() - 20 * density;
        float y = top + row * 12.5f;
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle();
        // The listed names before the first L name are two under A and one each under B, C, D, F,
        // G, H, J and K, ten in all, so that name is at position 10.
        assertEquals(10, list.getFirstVisiblePosition());
    }

    @Test
    public void aRefusedPermissionLeavesTheListEmpty() {
        ContactsActivity contacts = AppRun.open(ContactsActivity.class);
        // The permission callback is called directly with a denial, and the permission was never
        // granted. This must give the failure toast, an empty adapter and the empty-list message.
        contacts.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败,请手动打开该权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) contacts.findViewById(R.id.contact_list)).getAdapter().getCount());
        assertTrue(AppRun.shows(contacts, "通讯录未添加号码"));
    }
}
