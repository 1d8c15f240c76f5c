// Stand-in for JDAddressSelector (chihane.jdaddressselector, not served by any registry).
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * A working, simple picker: a row of tabs with the levels chosen so far over a list of the
 * current level. It asks the provider for each level in turn; choosing an entry asks for the
 * next level, and a level that comes back empty (or the street level) ends the selection, which
 * is reported to the listener. Tapping a tab goes back to that level.
 */
public class AddressSelector {
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LinearLayout root;
    private final LinearLayout tabs;
    private final ListView listView;
    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    /** The entries shown for each level, and the entry chosen on each level. */
    private final List<List<?>> levels = new ArrayList<>();
    private final Object[] chosen = new Object[4];
    private int level;
    /** Bumped on every request, so that answers to a superseded request are dropped. */
    private int request;
    private boolean done;

    public AddressSelector(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        for (int i = 0; i < 4; i++) {
            levels.add(new ArrayList<>());
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    public View getView() {
        return root;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        done = false;
        showLevel(PROVINCE);
        final int ticket = ++request;
        addressProvider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
            @Override
            public void send(List<Province> data) {
                receive(ticket, PROVINCE, data);
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void choose(int position) {
        Object item = levels.get(level).get(position);
        chosen[level] = item;
        for (int i = level + 1; i < chosen.length; i++) {
            chosen[i] = null;
        }
        if (level == STREET) {
            finish();
            return;
        }
        final int next = level + 1;
        final int ticket = ++request;
        if (next == CITY) {
            addressProvider.provideCitiesWith(((Province) item).id, new AddressProvider.AddressReceiver<City>() {
                @Override
                public void send(List<City> data) {
                    receive(ticket, CITY, data);
                }
            });
        } else if (next == COUNTY) {
            addressProvider.provideCountiesWith(((City) item).id, new AddressProvider.AddressReceiver<County>() {
                @Override
                public void send(List<County> data) {
                    receive(ticket, COUNTY, data);
                }
            });
        } else {
            addressProvider.provideStreetsWith(((County) item).id, new AddressProvider.AddressReceiver<Street>() {
                @Override
                public void send(List<Street> data) {
                    receive(ticket, STREET, data);
                }
            });
        }
    }

    private void receive(final int ticket, final int forLevel, final List<?> data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (done || ticket != request) {
                    return;
                }
                if ((data == null || data.isEmpty()) && forLevel != PROVINCE) {
                    finish();
                    return;
                }
                levels.set(forLevel, data == null ? new ArrayList<>() : data);
                showLevel(forLevel);
            }
        });
    }

    private void finish() {
        done = true;
        if (listener != null) {
            listener.onAddressSelected((Province) chosen[PROVINCE], (City) chosen[CITY],
                    (County) chosen[COUNTY], (Street) chosen[STREET]);
        }
    }

    private void showLevel(int shown) {
        level = shown;
        List<String> names = new ArrayList<>();
        for (Object item : levels.get(shown)) {
            names.add(nameOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        tabs.removeAllViews();
        for (int i = 0; i <= shown; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setText(i < shown && chosen[i] != null ? nameOf(chosen[i]) : "请选择");
            tab.setTextColor(i == shown ? Color.RED : Color.BLACK);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabLevel != level) {
                        ++request;
                        showLevel(tabLevel);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }
}
