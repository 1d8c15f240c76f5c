/*
 * Holds one permission name constant inside a nested PushPermission class.
 */
package app.build;

public final class PushConfig {
  public static final class PushPermission {
    public static final String GETUI_PERMISSION = "getui.permission.GetuiService.com.example.community";
  }
}
