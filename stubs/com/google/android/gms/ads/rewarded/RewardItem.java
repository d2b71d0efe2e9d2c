// Stand-in for AdMob (not served): the reward of a watched video.
package com.google.android.gms.ads.rewarded;

/**
 * No type or amount, unlike AdMob's.
 */
public class RewardItem
{
}
