// Stand-in for the Google Mobile Ads SDK (not served): result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
