/*
 * A plain holder read by ItemClickListener, which switches on key; used is the only mutable field,
 * set through setUsed or directly.
 */
package app.items;

/**
 * One config cell of the home grid (add task, browser, share, services, feedback, video guide, or
 * the empty spacer "cfg_null"). The key names the cell; used is false until the cell was used once.
 */
public final class ConfigItem {
    public final int iconRes;
    public final String key;
    public boolean used;

    public ConfigItem(int iconRes, String key, boolean used) {
        this.iconRes = iconRes;
        this.key = key;
        this.used = used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
