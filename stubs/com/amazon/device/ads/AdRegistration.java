// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: the settings are taken and not used, as
// no ad network can be reached.
package com.amazon.device.ads;

public final class AdRegistration {
  private AdRegistration() {
  }

  public static void setAppKey(String appKey) {
  }

  public static void enableLogging(boolean enable) {
  }

  public static void enableTesting(boolean enable) {
  }
}
