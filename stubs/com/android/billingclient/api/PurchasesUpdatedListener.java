// Stand-in for the Play Billing client (not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener
{
    void onPurchasesUpdated(BillingResult result,List<Purchase> purchases);
}
