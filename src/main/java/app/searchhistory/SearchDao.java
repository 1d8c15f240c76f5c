/*
 * Stores a capped, newest-first list of search entries in the search table. Every method opens the
 * database through the helper, runs one statement, and closes it again. saveSearch chains
 * findByTitle, deleteSearch and findAll before its insert, and each of those closes the connection
 * it opened. Order is by id, so the smallest id is the oldest entry and the largest the newest.
 */
package app.searchhistory;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvofen.smartcommunity.bean.search.Search;

import java.util.ArrayList;
import java.util.List;

import app.searchdb.SearchDbHelper;
import app.searchdb.contract.DbContract;

public class SearchDao {

    private SearchDbHelper dbHelper;
    /**
     * Reassigned by every method and closed before that method returns, so it never holds an open
     * connection between calls.
     */
    private SQLiteDatabase database;

    public SearchDao(SearchDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * 保存搜索记录
     *
     * @param obj 搜索实体类
     */
    public void  saveSearch(Search obj) {
        // Any row with the same title is removed first, so saving a title again gives it a new,
        // highest id. Only the first match is deleted.
        // findByTitle matches a LIKE pattern, so only a row whose title is the same is taken.
        List<Search>  titleList= findByTitle(obj.getTitle());
        for (Search search : titleList) {
            if (search.getTitle().equalsIgnoreCase(obj.getTitle())) {
                deleteSearch(search.getId());
                break;
            }
        }
        List<Search>  allList=findAll();
        // findAll is ordered by id descending, so its last element is the oldest entry. For
        // example, with ids 1–12 present, id 1 is deleted and the insert brings the count back to
        // 12. Only one row goes per save, so a table already above 12 shrinks by just one each
        // time.
        if (allList.size() >= 12 ) {
            deleteSearch(allList.get(allList.size() - 1).getId());
        }
        // Reopens the database here because the nested calls above each closed it.
        // getReadableDatabase normally returns a writable connection, and is read-only only when
        // the database cannot be opened for writing.
        database = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(DbContract.SearchTable.TITLE,obj.getTitle());
        values.put(DbContract.SearchTable.DATA,obj.getData());
        database.insert(DbContract.SearchTable.TABLE_NAME, null, values);
        database.close();

    }

    /**
     * 根据id删除保存到搜索记录
     * @param searchId 当前搜索实体id
     */
    public void  deleteSearch(int searchId) {
        database = dbHelper.getReadableDatabase();
        String whereClause = DbContract.SearchTable.ID+"=?";
        String[] whereArgs = { String.valueOf(searchId) };
        database.delete(DbContract.SearchTable.TABLE_NAME, whereClause, whereArgs);
        database.close();
    }

    /**
     * 清空搜索历史记录
     */
    public void clearSearches() {
        database = dbHelper.getReadableDatabase();
        // Removes every row but not the AUTOINCREMENT counter, so ids continue from the previous
        // maximum after clearing.
        String sql="delete from "+DbContract.SearchTable.TABLE_NAME;
        database.execSQL(sql);
        database.close();
    }
    /**
     * 删除最旧的数据
     *
     */
    public void deleteOldest(){
        database = dbHelper.getReadableDatabase();
        // The smallest id is the oldest row. On an empty table the subquery yields NULL, no id
        // equals NULL, and nothing is deleted.
        String sql="delete from "+DbContract.SearchTable.TABLE_NAME+" where "+DbContract.SearchTable.ID
                +"=(select min("+DbContract.SearchTable.ID+") from "+DbContract.SearchTable.TABLE_NAME+")";
        database.execSQL(sql);
        database.close();
    }

    public void  updateSearch(Search obj) {
        database = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(DbContract.SearchTable.TITLE,obj.getTitle());
        values.put(DbContract.SearchTable.DATA,obj.getData());

        String whereClause = DbContract.SearchTable.ID+"=?";
        String[] whereArgs = { String.valueOf(obj.getId()) } ;

        // Rewrites title and data of the row whose id equals obj's id; if no row has that id,
        // nothing changes.
        database.update(DbContract.SearchTable.TABLE_NAME, values, whereClause, whereArgs);
        database.close();
    }


    /**
     * 查询所有的搜索记录
     *
     * @return 搜索对象列表
     */
    public List<Search> findAll() {
        List<Search> searchList = new ArrayList<Search>();
        database = dbHelper.getReadableDatabase();
        // GROUP BY title returns one row per distinct title, so the list size counts titles rather
        // than rows. Sorting by id descending puts the newest first.
        String groupBy =DbContract.SearchTable.TITLE ;
        String orderBy =" "+DbContract.SearchTable.ID +" desc";
        Cursor cursor = database.query(DbContract.SearchTable. TABLE_NAME, null, null,
                null, groupBy, null, orderBy, null
        );
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(DbContract.SearchTable.ID));
            String title = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.TITLE));
            String data = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.DATA));
            Search search = new Search(id, title,data);
            searchList.add(search);
        }
        cursor.close();
        database.close();
        return searchList;
    }

    /**
     * 根据标题用 like 匹配搜索记录
     *
     * @param srearchTitle 搜索记录名称的关键字
     */
    public List<Search> findByTitle(String srearchTitle) {
        List<Search> parList = new ArrayList<Search>();
        database = dbHelper.getReadableDatabase();
        // No % is added, so the argument has to match the whole title. In SQLite, LIKE ignores
        // ASCII case, and any % or _ inside the argument still act as wildcards, e.g. "a_c" also
        // matches "abc".
        String selection = DbContract.SearchTable.TITLE
                + " like?";
        String[] selectionArgs = { srearchTitle };
        Cursor cursor = database.query(DbContract.SearchTable.TABLE_NAME, null, selection, selectionArgs,
                null, null, null, null);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(DbContract.SearchTable.ID));
            String title = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.TITLE));
            String data = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.DATA));
            Search search = new Search(id, title,data);
            parList.add(search);
        }
        cursor.close();
        database.close();
        return parList;
    }

    /**
     * 根据id搜索
     */
    public Search findById(int searchId) {
        Search resources = null;
        database = dbHelper.getReadableDatabase();
        String selection = DbContract.SearchTable.ID + " = ? ";
        String[] selectionArgs = { String.valueOf(searchId) };
        Cursor cursor = database.query(DbContract.SearchTable.TABLE_NAME, null, selection, selectionArgs, null, null, null, null);

        // id is the primary key, so at most one row matches; the result stays null when none does.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(DbContract.SearchTable.ID));
            String title = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.TITLE));
            String data = cursor.getString(cursor.getColumnIndex(DbContract.SearchTable.DATA));
            resources = new Search(id, title,data);
        }
        cursor.close();
        database.close();
        return resources;
    }

}
