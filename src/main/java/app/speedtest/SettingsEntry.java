/*
 * Mutable holder for one settings row: a title, a subtitle, a detail text and an enabled flag,
 * each set by the constructor and changed through its own getter and setter pair. No checks are
 * made, so any text field may be null.
 */
package app.speedtest;

public class SettingsEntry {
    private String title;
    private String subtitle;
    private String detail;
    private boolean enabled;

    public SettingsEntry(String title, String subtitle, String detail, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
