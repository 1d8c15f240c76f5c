/*
 * Holds two shared integer settings: a layout column count and a selection limit.
 */
package config;

public class AppConstants {
  /**
   * LayoutManager 列数
   */
  public static final int COLUMN_COUNT = 6;
  /**
   * 最大选择条目
   */
  public static final int MAX_ITEMS = 20;
}
