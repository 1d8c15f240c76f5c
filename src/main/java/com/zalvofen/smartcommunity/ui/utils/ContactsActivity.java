/*
 * Shows the device's contacts in a fast-scrolling indexed list and returns the tapped contact's
 * phone and name to the caller. loadData() asks for the contacts-read permission and passes this
 * activity as the callback. Its execute() appends all contacts into the list the adapter is built
 * on and then refreshes the view. A tap sets result code 1003 with the two extras and closes with
 * a fade and slide-out animation. The inner adapter also maps the index entries "#" and A–Z to
 * list positions.
 */
package com.zalvofen.smartcommunity.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.ContactEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.IndexableListView;

import app.dialog.ListEmptyHelper;
import app.util.ContactsUtil;
import strutil.FuzzyHangulMatcher;
import strutil.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseMyActivity implements BaseMyActivity.PermissionOperate {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.contact_list)
    IndexableListView contactListView;
    /**
     * Shared backing list: the adapter is constructed on this same instance, and getView and the
     * item click read it directly, so positions in the view and in this list match.
     */
    private List<ContactEntity> contacts = new ArrayList<>();
    private ContactsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("通讯录");
        // The resource ID 0 is never used, because getView inflates its own two-line row.
        adapter = new ContactsAdapter(this, 0, contacts);
        contactListView.setAdapter(adapter);
        contactListView.setFastScrollEnabled(true);
        new ListEmptyHelper(contactListView, "通讯录未添加号码",
                R.drawable.empty_no_orders, (FrameLayout) this.findViewById(R.id.parent));
    }

    @Override
    protected void loadData() {
        // contacts is filled only in execute(), which this call receives as its PermissionOperate
        // callback.
        checkPermission("android.permission.READ_CONTACTS", this);
    }

    @Override
    protected void setViewListener() {
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String phone = contacts.get(position).getPhone();
                String name = contacts.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("userPhoneNum", phone);
                intent.putExtra("userName", name);
                // The caller receives code 1003 with the "userPhoneNum" and "userName" extras, and
                // onBackPressed then closes this screen.
                setResult(1003, intent);
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish() so this closing animation replaces the default one.
        overridePendingTransition(android.R.anim.fade_in,
                R.anim.push_bottom_out);
    }

    @Override
    public void execute() {
        // Appends rather than replaces, so each call adds the full contact set again after any
        // entries already present.
        contacts.addAll(ContactsUtil.getContacts(ContactsActivity.this));
        adapter.notifyDataSetChanged();
    }

    private class ContactsAdapter extends ArrayAdapter<ContactEntity> implements SectionIndexer {

        /**
         * Section 0 is "#" for names that start with a digit, and sections 1 to 26 are the letters
         * A to Z. getSections() builds its array from this string.
         */
        private String indexChars = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        public ContactsAdapter(Context context,
                               int textViewResourceId, List<ContactEntity> objects) {
            super(context, textViewResourceId, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        android.R.layout.simple_list_item_2, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(contacts.get(position).getName());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(contacts.get(position).getPhone());
            return convertView;
        }

        @Override
        public int getPositionForSection(int section) {
            // If there is no item for current section, previous section will be selected
            for (int i = section; i >= 0; i--) {
                // Scans from the requested section downward and returns the first item that
                // matches. Example: asking for "C" when no name maps to C tries "B", then "A",
                // then "#", and falls back to position 0. Each name must be non-empty because its
                // first character is read.
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        // For numeric section
                        for (int k = 0; k <= 9; k++) {
                            if (FuzzyHangulMatcher.matchesInitials(
                                    String.valueOf(getItem(j).getName().charAt(0)),
                                    String.valueOf(k)))
                                return j;
                        }
                    } else {
                        // For letter sections, the first character is reduced to an initial letter
                        // through StringUtils and compared with the section's letter.
                        if (FuzzyHangulMatcher.matchesInitials(
                                StringUtils.toInitialLetter(StringUtils.toInitials("" +
                                        getItem(j).getName().charAt(0)).charAt(0)) + "",
                                String.valueOf(indexChars.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Always returns 0, so every position reports the "#" section.
            return 0;
        }

        @Override
        public Object[] getSections() {
            String[] sections = new String[indexChars.length()];
            for (int i = 0; i < indexChars.length(); i++)
                sections[i] = String.valueOf(indexChars.charAt(i));
            return sections;
        }
    }


}
