/*
 * Reads phone-number rows from the contacts provider and turns the usable ones into ContactEntity
 * objects with a name, a digits-only phone, a sort letter and a contact id. getContacts runs the
 * query, cleans each number and filters the rows, calling getSortLetter on each row's sort key.
 * getCurrentTimeMillis is a separate clock helper.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalvofen.smartcommunity.bean.manager.ContactEntity;

import java.util.ArrayList;

public class ContactsUtil {
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Any exception, including a null cursor from the query or a null number, ends the scan, and
     * the entities collected so far are returned. The finally block closes the cursor either way.
     */
    public static ArrayList<ContactEntity> getContacts(Context context) {
        ArrayList<ContactEntity> contacts = new ArrayList<>();

        Cursor cursor = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // Name and sort_key are later read by position 0 and 1, so their order in this array
            // must not change.
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "sort_key",
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};

            cursor = context.getContentResolver().query(uri, projection, null, null, "sort_key");
            if (cursor.moveToFirst()) {
                do {
                    ContactEntity contactEntity = new ContactEntity();

                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = cursor.getString(0);
                    String sortLetter = getSortLetter(cursor.getString(1));
                    int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    contactEntity.setName(name);
                    String input = "";
                    // Keeps only the digits, so "+86 138-0000-0000" becomes "8613800000000".
                    if (phoneNumber.length() > 0) {
                        for (int i = 0; i < phoneNumber.length(); i++) {
                            String t = phoneNumber.charAt(i) + "";
                            if (t.matches("[0-9]")) {
                                input += t;
                            }
                        }
                    }

                    // A leading 86 is dropped, so "8613800000000" (13 digits) becomes
                    // "13800000000" (11 digits).
                    if (input.startsWith("86")) {
                        contactEntity.setPhone(input.substring(2, input.length()));
                    } else {
                        contactEntity.setPhone(input);
                    }

                    contactEntity.setSort_key(sortLetter);
                    contactEntity.setId(contactId);
                    // Rows with no name, or whose cleaned number is not exactly 11 digits, are
                    // skipped.
                    if (name != null && contactEntity.getPhone().length() == 11) {
                        contacts.add(contactEntity);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    private static String getSortLetter(String name) {
        String letter = "#";
        // Takes the upper-cased first character. An empty or null sort key throws here, and
        // getContacts catches it.
        String str = name.substring(0, 1).toUpperCase();
        if (str.matches("")) {
            letter = str;
        }
        return letter;
    }
}
