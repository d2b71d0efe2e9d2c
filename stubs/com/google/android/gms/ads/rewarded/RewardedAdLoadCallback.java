// Stand-in for AdMob (not served).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback
{
    public void onAdLoaded(RewardedAd rewardedAd)
    {
    }
}
