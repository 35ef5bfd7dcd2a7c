/*
 * Abstract native slot whose constructor passes a null key to NativeAd.
 */
package app.ads;

public abstract class NativeAdBase extends NativeAd {

  /** Native 实现 */
  protected NativeAdBase() {
    super(null);
  }

}
