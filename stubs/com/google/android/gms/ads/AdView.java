// Stand-in for the Google Mobile Ads SDK's AdView, which is not served here. The game only
// declares fields of this type, so it is empty.
package com.google.android.gms.ads;

public class AdView {
}
