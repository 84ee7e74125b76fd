// Stand-in for the Amazon Mobile Ads SDK's AdTargetingOptions: an ad request's options, none set.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
