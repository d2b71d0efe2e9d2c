/*
 * Checks a fixed list of products with Play Billing and caches which ones are owned and what they
 * cost, for the subclass to read. Register the product ids, then call setup. Once connected, four
 * queries go out: owned in-app products, owned subscriptions, in-app details and subscription
 * details. Each answer is merged under this object's lock. The fourth answer calls
 * OnCheckPurchaseFinished, after which isPurchased, getPrice and getPeriod hold their final
 * values. A failed connection calls requestSnackbar and onSetupFailed instead, and the finished
 * hook then never comes.
 */
package com.velterex.screwgaugegames;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asks which registered products are bought and what they cost. Answers may come on any thread.
 */
public abstract class BillingClass implements BillingClientStateListener,PurchasesResponseListener,SkuDetailsResponseListener
{
    private final BillingClient billingClient;
    /**
     * Ids must be added before setup, because these lists are read once, when the connection
     * succeeds, to build the two detail queries.
     */
    private final List<String> inAppIds=new ArrayList<>();
    private final List<String> subAppIds=new ArrayList<>();
    private final Set<String> purchased=new HashSet<>();
    private final Map<String,SkuDetails> details=new HashMap<>();
    /**
     * Counts the query answers; only the step from 3 to 4 fires the finished hook, so that hook
     * fires at most once per object.
     */
    private int answers=0;

    public BillingClass(Context context)
    {
        billingClient=BillingClient.newBuilder(context).enablePendingPurchases().build();
    }
    public abstract void requestSnackbar(String messages);
    public abstract void OnCheckPurchaseFinished();
    public abstract void onSetupFailed();

    public void addInnAppId(String id)
    {
        inAppIds.add(id);
    }
    public void addSubAppId(String id)
    {
        subAppIds.add(id);
    }
    public void setup()
    {
        billingClient.startConnection(this);
    }
    /**
     * OnCheckPurchaseFinished follows the last of the four answers.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result)
    {
        if(result.getResponseCode()==BillingClient.BillingResponseCode.OK)
        {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,this);
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,this);
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(inAppIds).setType(BillingClient.SkuType.INAPP).build(),this);
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(subAppIds).setType(BillingClient.SkuType.SUBS).build(),this);
        }
        else
        {
            requestSnackbar(result.getDebugMessage());
            onSetupFailed();
        }
    }
    @Override
    public void onBillingServiceDisconnected()
    {
    }
    @Override
    public synchronized void onQueryPurchasesResponse(BillingResult result,List<Purchase> purchases)
    {
        // A purchase can hold several product ids; all of them are added, and the set is never
        // cleared.
        for(Purchase purchase:purchases)
        {
            purchased.addAll(purchase.getSkus());
        }
        answered();
    }
    @Override
    public synchronized void onSkuDetailsResponse(BillingResult result,List<SkuDetails> skuDetails)
    {
        for(SkuDetails detail:skuDetails)
        {
            // Keyed by product id, so a later answer for the same id replaces the earlier one.
            details.put(detail.getSku(),detail);
        }
        answered();
    }
    /**
     * Called only from the two synchronized callbacks, so the increment and the test run under the
     * lock even when answers arrive on different threads.
     */
    private void answered()
    {
        if(++answers==4)
        {
            OnCheckPurchaseFinished();
        }
    }
    public synchronized boolean isPurchased(String id)
    {
        return purchased.contains(id);
    }
    /**
     * Empty while the product's details are unknown.
     */
    public synchronized String getPrice(String id)
    {
        return details.containsKey(id)?details.get(id).getPrice():"";
    }
    public synchronized String getPeriod(String id)
    {
        return details.containsKey(id)?details.get(id).getSubscriptionPeriod():"";
    }
}
