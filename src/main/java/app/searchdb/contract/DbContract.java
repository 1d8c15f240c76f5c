/*
 * Table and column names that match the create statement in SearchDbHelper; SearchDao builds its
 * queries from these constants.
 */
package app.searchdb.contract;

/**
 * 数据库表结构定义
 */

public class DbContract {

    public DbContract() {}

    public static final class SearchTable {
        // 定义数据库表名常量 Search
        public static final String TABLE_NAME = "search";
        // 定义数据库表的id字段常量
        public static final String ID = "id";
        // 定义数据库表的title字段常量
        public static final String TITLE = "title";
        // 定义数据库表的data字段常量
        public static final String DATA = "data";
    }
}
