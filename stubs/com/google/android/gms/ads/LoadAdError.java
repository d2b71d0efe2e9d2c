// Stand-in for AdMob (not served): the error of a request that got no ad.
package com.google.android.gms.ads;

/**
 * No code or message, unlike AdMob's.
 */
public class LoadAdError
{
}
