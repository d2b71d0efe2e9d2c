// Stand-in for AdMob (not served).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback
{
    public abstract void onAdLoaded(RewardedAd rewardedAd);
}
