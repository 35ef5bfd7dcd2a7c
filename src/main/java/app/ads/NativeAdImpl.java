/*
 * Concrete native slot that AdController.createAd builds for a placement key.
 */
package app.ads;

public final class NativeAdImpl extends NativeAd {

  /** Native 实现 */
  public NativeAdImpl(String key) {
    super(key);
  }
}
