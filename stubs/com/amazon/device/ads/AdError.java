// Stand-in for the Amazon Mobile Ads SDK's AdError: why an ad failed to load.
package com.amazon.device.ads;

public final class AdError {
  private final String code;
  private final String message;

  AdError(String code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
