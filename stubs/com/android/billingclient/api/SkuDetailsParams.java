// Stand-in for the Play Billing client (not served): which products to look up.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams
{
    String skuType;
    List<String> skus;
    public static Builder newBuilder()
    {
        return new Builder();
    }
    public static class Builder
    {
        private final SkuDetailsParams params=new SkuDetailsParams();
        public Builder setSkusList(List<String> skus)
        {
            params.skus=skus;
            return this;
        }
        public Builder setType(String skuType)
        {
            params.skuType=skuType;
            return this;
        }
        /**
         * Unlike Play Billing, build() here checks no unset type or list.
         */
        public SkuDetailsParams build()
        {
            return params;
        }
    }
}
