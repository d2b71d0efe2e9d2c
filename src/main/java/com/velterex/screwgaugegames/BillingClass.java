package com.velterex.screwgaugegames;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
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
 * Asks the billing client which of the registered products are bought and what they cost. The
 * callbacks may come on any thread.
 */
public abstract class BillingClass implements PurchasesUpdatedListener
{
    private final BillingClient billingClient;
    private final List<String> inAppIds=new ArrayList<>();
    private final List<String> subAppIds=new ArrayList<>();
    private final Set<String> purchased=new HashSet<>();
    private final Map<String,SkuDetails> details=new HashMap<>();

    public BillingClass(Context context)
    {
        billingClient=BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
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
    /**
     * Checks the in-app products, then the subscriptions, then calls OnCheckPurchaseFinished.
     */
    public void setup()
    {
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult result)
            {
                if(result.getResponseCode()==BillingClient.BillingResponseCode.OK)
                {
                    check(BillingClient.SkuType.INAPP,inAppIds,new Runnable()
                    {
                        public void run()
                        {
                            check(BillingClient.SkuType.SUBS,subAppIds,new Runnable()
                            {
                                public void run()
                                {
                                    OnCheckPurchaseFinished();
                                }
                            });
                        }
                    });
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
        });
    }
    private void check(final String type,final List<String> ids,final Runnable next)
    {
        billingClient.queryPurchasesAsync(type,new PurchasesResponseListener()
        {
            @Override
            public void onQueryPurchasesResponse(BillingResult result,List<Purchase> purchases)
            {
                for(Purchase purchase:purchases)
                {
                    purchased.addAll(purchase.getSkus());
                }
                SkuDetailsParams params=SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build();
                billingClient.querySkuDetailsAsync(params,new SkuDetailsResponseListener()
                {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result,List<SkuDetails> skuDetails)
                    {
                        for(SkuDetails detail:skuDetails)
                        {
                            details.put(detail.getSku(),detail);
                        }
                        next.run();
                    }
                });
            }
        });
    }
    /**
     * Purchases are made outside this app, so updates need no answer here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result,List<Purchase> purchases)
    {
    }
    public boolean isPurchased(String id)
    {
        return purchased.contains(id);
    }
    /**
     * Empty while the product's details are unknown.
     */
    public String getPrice(String id)
    {
        return details.containsKey(id)?details.get(id).getPrice():"";
    }
    public String getPeriod(String id)
    {
        return details.containsKey(id)?details.get(id).getSubscriptionPeriod():"";
    }
}
