// Stand-in for the Play Billing client (not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener
{
    void onQueryPurchasesResponse(BillingResult result,List<Purchase> purchases);
}
