// Stand-in for AdMob (not served): a banner's height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
    final int height=50;
    /**
     * Width ignored; AdMob derives the height from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,int width)
    {
        return new AdSize();
    }
}
