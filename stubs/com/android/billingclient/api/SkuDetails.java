// Stand-in for the Play Billing client (not served): a product's price and, for a subscription, its period.
package com.android.billingclient.api;

public class SkuDetails
{
    final String skuType;
    private final String sku;
    private final String price;
    private final String period;
    SkuDetails(String skuType,String sku,String price,String period)
    {
        this.skuType=skuType;
        this.sku=sku;
        this.price=price;
        this.period=period;
    }
    public String getSku()
    {
        return sku;
    }
    public String getPrice()
    {
        return price;
    }
    public String getSubscriptionPeriod()
    {
        return period;
    }
}
