/*
 * Holds the pin-locker cell's key and its two icons, all fixed at construction. An enabled flag
 * stays mutable so callers can flip the cell after it is built.
 */
package app.items;

/**
 * The pin-locker cell. enabled follows ActionRegistry.isEnabled; the cell shows iconOn while a PIN
 * is set and iconOff otherwise.
 */
public final class PinLockerItem {
    public final String key;
    public final int iconOn;
    public final int iconOff;
    /**
     * The only mutable field. getEnabled and setEnabled read and write it without synchronization.
     */
    private boolean enabled;

    public PinLockerItem(String key, boolean enabled, int iconOn, int iconOff) {
        this.key = key;
        this.enabled = enabled;
        this.iconOn = iconOn;
        this.iconOff = iconOff;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
