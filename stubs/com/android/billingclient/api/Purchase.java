// Stand-in for the Play Billing client (not served): a purchase of one product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase
{
    final String skuType;
    private final String sku;
    Purchase(String skuType,String sku)
    {
        this.skuType=skuType;
        this.sku=sku;
    }
    public ArrayList<String> getSkus()
    {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
