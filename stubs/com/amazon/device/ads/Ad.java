// Stand-in for the Amazon Mobile Ads SDK's Ad: the ad whose events reach a listener.
package com.amazon.device.ads;

public interface Ad {
}
