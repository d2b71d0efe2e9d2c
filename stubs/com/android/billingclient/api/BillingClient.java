// Stand-in for the Play Billing client (not served): it answers unpaid, with no purchases and no
// product details, unless a test's own call adds them or makes setup fail.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient
{
    public interface SkuType
    {
        String INAPP="inapp";
        String SUBS="subs";
    }
    public interface BillingResponseCode
    {
        int OK=0;
    }
    private static final List<Purchase> purchases=new ArrayList<>();
    private static final List<SkuDetails> skuDetails=new ArrayList<>();
    private static boolean unavailable=false;
    // Test calls.
    public static void addPurchase(String skuType,String sku)
    {
        purchases.add(new Purchase(skuType,sku));
    }
    public static void addSkuDetails(String skuType,String sku,String price,String period)
    {
        skuDetails.add(new SkuDetails(skuType,sku,price,period));
    }
    public static void setUnavailable(boolean none)
    {
        unavailable=none;
    }
    public static void reset()
    {
        purchases.clear();
        skuDetails.clear();
        unavailable=false;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }
    public static class Builder
    {
        public Builder enablePendingPurchases()
        {
            return this;
        }
        public BillingClient build()
        {
            return new BillingClient();
        }
    }
    /**
     * startConnection and both query methods answer at once, on the calling thread, unlike the
     * Play Billing client, which calls back later; so BillingClass's whole check finishes inside
     * setup.
     */
    public void startConnection(BillingClientStateListener listener)
    {
        listener.onBillingSetupFinished(new BillingResult(unavailable?3:BillingResponseCode.OK,unavailable?"Billing is unavailable":""));
    }
    public void queryPurchasesAsync(String skuType,PurchasesResponseListener listener)
    {
        List<Purchase> found=new ArrayList<>();
        for(Purchase purchase:purchases)
        {
            if(purchase.skuType.equals(skuType))
            {
                found.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK,""),found);
    }
    public void querySkuDetailsAsync(SkuDetailsParams params,SkuDetailsResponseListener listener)
    {
        List<SkuDetails> found=new ArrayList<>();
        for(SkuDetails details:skuDetails)
        {
            if(details.skuType.equals(params.skuType) && params.skus.contains(details.getSku()))
            {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK,""),found);
    }
}
