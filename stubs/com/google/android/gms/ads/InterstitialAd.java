// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which is not served here. The game only
// declares a field of this type, so it is empty.
package com.google.android.gms.ads;

public class InterstitialAd {
}
