// Stand-in for the consent SDK's form (not served): a dialog offering the options given to its
// builder; a choice stores the status and closes the form with it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm
{
    private final Builder builder;
    private ConsentForm(Builder builder)
    {
        this.builder=builder;
    }
    public void load()
    {
        if(builder.privacyUrl==null)
        {
            builder.listener.onConsentFormError("No privacy policy URL");
        }
        else
        {
            builder.listener.onConsentFormLoaded();
        }
    }
    public void show()
    {
        final ConsentStatus[] choices=builder.options.toArray(new ConsentStatus[0]);
        String[] labels=new String[choices.length];
        for(int i=0;i<choices.length;i++)
        {
            labels[i]=choices[i].name();
        }
        // Shows a plain list dialog titled with the privacy URL, where the consent SDK loads its
        // HTML form in a WebView.
        new AlertDialog.Builder(builder.context).setTitle(builder.privacyUrl.toString()).setCancelable(false)
            .setItems(labels,new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog,int which)
                {
                    ConsentInformation.getInstance(builder.context).setConsentStatus(choices[which]);
                    // userPrefersAdFree is always false here, as no ad-free option can be offered.
                    builder.listener.onConsentFormClosed(choices[which],false);
                }
            }).show();
        builder.listener.onConsentFormOpened();
    }
    public static class Builder
    {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private final List<ConsentStatus> options=new ArrayList<>();
        public Builder(Context context,URL privacyUrl)
        {
            this.context=context;
            this.privacyUrl=privacyUrl;
        }
        public Builder withListener(ConsentFormListener listener)
        {
            this.listener=listener;
            return this;
        }
        public Builder withPersonalizedAdsOption()
        {
            options.add(ConsentStatus.PERSONALIZED);
            return this;
        }
        public Builder withNonPersonalizedAdsOption()
        {
            options.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }
        public ConsentForm build()
        {
            return new ConsentForm(this);
        }
    }
}
