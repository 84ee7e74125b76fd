// Stand-in for the Amazon Mobile Ads SDK's AdSize: the size of a banner.
package com.amazon.device.ads;

public final class AdSize {
  public static final AdSize SIZE_AUTO = new AdSize();

  private AdSize() {
  }
}
