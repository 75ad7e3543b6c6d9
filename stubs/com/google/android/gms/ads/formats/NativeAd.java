// Stand-in for the ad service's native ad: a type only.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
}
