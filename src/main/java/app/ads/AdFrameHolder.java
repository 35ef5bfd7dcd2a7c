/*
 * Lets code get the AdSlot behind an object that shows its ad.
 */
package app.ads;

/**
 * Something that shows one ad slot's ad, such as the slot's AdListener.
 */
public interface AdFrameHolder {
    AdSlot getSlot();
}
