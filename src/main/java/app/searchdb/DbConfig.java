/*
 * Name and schema version that SearchDbHelper passes when opening the search-history database.
 */
package app.searchdb;

public class DbConfig {

    public static final String DB_NAME = "HDZH.db";

    /**
     * DB_VERSION需要加1，
     * 不然无法执行onUpgrade()方法
     */
    public static final int DB_VERSION = 1;
}
