// Stand-in for the consent SDK (not served): the status is stored, UNKNOWN until a choice in the
// ConsentForm.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation
{
    private final SharedPreferences preferences;
    private ConsentInformation(Context context)
    {
        preferences=context.getSharedPreferences("consent",Context.MODE_PRIVATE);
    }
    public static ConsentInformation getInstance(Context context)
    {
        return new ConsentInformation(context.getApplicationContext());
    }
    public void requestConsentInfoUpdate(String[] publisherIds,ConsentInfoUpdateListener listener)
    {
        // Answers at once from storage, ignoring publisherIds; the SDK queries its server and
        // calls back later.
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString("status",ConsentStatus.UNKNOWN.name())));
    }
    public void setConsentStatus(ConsentStatus status)
    {
        preferences.edit().putString("status",status.name()).apply();
    }
    /** The location is not looked up. */
    public boolean isRequestLocationInEeaOrUnknown()
    {
        return true;
    }
}
