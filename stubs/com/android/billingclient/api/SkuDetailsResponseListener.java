// Stand-in for the Play Billing client (not served).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener
{
    void onSkuDetailsResponse(BillingResult result,List<SkuDetails> skuDetails);
}
