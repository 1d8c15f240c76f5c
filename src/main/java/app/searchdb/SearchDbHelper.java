/*
 * Opens the search-history SQLite database and creates its single table on first open. getInstance
 * shares one helper built from the application context, while newInstance makes a fresh helper on
 * every call.
 */
package app.searchdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "MyDBHelper";
    private static SearchDbHelper instance = null;

    private SearchDbHelper(Context context) {
        super(context, DbConfig.DB_NAME, null, DbConfig.DB_VERSION);
    }

    public static SearchDbHelper newInstance(Context context) {
        return new SearchDbHelper(context);
    }

    /**
     * The one helper of the app, made on first use from the application context.
     */
    public static synchronized SearchDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SearchDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Only title has a declared type; data has none, so SQLite stores whatever value is bound.
        // AUTOINCREMENT never reuses ids, so a newer row always has a larger id than every earlier
        // one, which the DAO relies on to find the oldest row.
        sqLiteDatabase.execSQL("create table search (id integer primary key autoincrement,title text,data)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Empty, so raising DB_VERSION runs no migration on an existing database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
