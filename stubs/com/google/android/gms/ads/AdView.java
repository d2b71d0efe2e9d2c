// Stand-in for AdMob's banner (not served): a plain grey View that answers loadAd after the call
// returns, loaded unless a test has called setNoFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View
{
    private static boolean noFill=false;
    private AdListener listener;
    public AdView(Context context)
    {
        super(context);
        setBackgroundColor(Color.GRAY);
    }
    /** Test call. */
    public static void setNoFill(boolean none)
    {
        noFill=none;
    }
    public void setAdSize(AdSize size)
    {
        setMinimumHeight((int)(size.height*getResources().getDisplayMetrics().density));
    }
    /**
     * The ID is ignored; AdMob throws from loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId)
    {
    }
    public void setAdListener(AdListener listener)
    {
        this.listener=listener;
    }
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                if(noFill)
                {
                    listener.onAdFailedToLoad(new LoadAdError());
                }
                else
                {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
