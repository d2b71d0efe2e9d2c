// Stand-in for AdMob (not served).
package com.google.android.gms.ads;

public abstract class AdListener
{
    /**
     * Abstract here, so subclasses must override both; AdMob's methods have empty defaults.
     */
    public abstract void onAdLoaded();
    public abstract void onAdFailedToLoad(LoadAdError error);
}
