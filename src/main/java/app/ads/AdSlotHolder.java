/*
 * Lets code get the AdSlot that an object such as AdListener belongs to.
 */
package app.ads;

/**
 * Something that belongs to one ad slot, such as the slot's AdListener.
 */
public interface AdSlotHolder {
    AdSlot getSlot();
}
