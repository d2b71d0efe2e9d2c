/*
 * Startup screen that settles purchase state and ad consent before opening MainActivity. With a
 * network it sets up billing: a paid or subscribed user goes straight on, while a free user or a
 * failed billing setup goes to the consent check. That check sets PERSONALIZED from the stored
 * status or from a consent form. Each step appends a progress line to the screen. Every failure
 * path that cannot continue shows a non-cancelable dialog whose only button ends the process.
 */
package com.velterex.screwgaugegames;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashScreen extends AppCompatActivity
{
    /**
     * Kept in a field because the load listener must show this same form once it has loaded.
     */
    private ConsentForm consentForm;
    private BillingClass mbillingClass;
    
    /**
     * Static, so the consent choice outlives this activity; it stays false unless a personalized
     * status is seen.
     */
    static public boolean PERSONALIZED=false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalshscreen);
        
        // Without any active network the flow stops at the error dialog, and neither billing nor
        // consent is tried.
        if(isNetworkConnected())
        {
            mbillingClass=new BillingClass(this)
            {
                @Override
                public void requestSnackbar(final String messages)
                {
                    // Billing callbacks post to the UI thread because each one touches views
                    // through addLaporan or goes on to start an activity.
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            addLaporan(messages);
                        }
                    });
                }
                @Override
                public void OnCheckPurchaseFinished()
                {
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            checkBuyorSub();
                        }
                    });
                }
                @Override
                public void onSetupFailed()
                {
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            cekConsent();
                        }
                    });
                }
            };
            // Both product IDs are registered before setup, so the purchase check can report on
            // each.
            mbillingClass.addInnAppId(MainActivity.inappid);
            mbillingClass.addSubAppId(MainActivity.subappid);
            addLaporan("Checking purchased!..");
            mbillingClass.setup();
        }
        else
        {
            errorDialog("Sorry. This app need internet connection to debug geography of European Economic Area (EEA) for permission to display ads from our affiliate partners, such as AdMob. To know more about privacy policy of our affiliate partners, you may visit the link that provided in this privacy policy page of this app.",true);
        }
    }
    private void checkBuyorSub()
    {
        // DIBELI is true when either product is owned; the in-app product is checked first, so an
        // owner of both is reported as a paid user.
        MainActivity.DIBELI=mbillingClass.isPurchased(MainActivity.inappid)||mbillingClass.isPurchased(MainActivity.subappid);
        if(mbillingClass.isPurchased(MainActivity.inappid)==false)
        {
            if(mbillingClass.isPurchased(MainActivity.subappid))
            {
                //pelanggan way
                addLaporan("Subcriber");
                maininitialized();
            }
            else
            {
                //bukan pelanggan
                addLaporan("Free user");
                // Free users are shown the subscription price and period, then sent on to the
                // consent check.
                addLaporan("No advertisement only "+mbillingClass.getPrice(MainActivity.subappid)+" for "+mbillingClass.getPeriod(MainActivity.subappid));
                cekConsent();
            }
        }
        else
        {
            addLaporan("Paid user");
            maininitialized();
        }
    }
    private void cekConsent()
    {
        addLaporan("Checking consent!..");
        ConsentInformation consentInformation=ConsentInformation.getInstance(getApplicationContext());
        // Consent is requested for the single publisher ID stored in resources.
        String[] publisherids={getResources().getString(R.string.publisherid)};
        consentInformation.requestConsentInfoUpdate(publisherids, new ConsentInfoUpdateListener()
        {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus)
            {
                // UNKNOWN means no choice is stored yet, so the form is shown; the other two
                // statuses skip the form and continue to the app.
                if(consentStatus==ConsentStatus.UNKNOWN)
                {
                    //disini mulai memastikan
                    displayConsentForm();
                }
                else if(consentStatus==ConsentStatus.PERSONALIZED)
                {
                    //ads fans
                    PERSONALIZED=true;
                    addLaporan("Personalized");
                    maininitialized();
                }
                else if(consentStatus==ConsentStatus.NON_PERSONALIZED)
                {
                    //jangan diganggu
                    PERSONALIZED=false;
                    addLaporan("Non Personalized");
                    maininitialized();
                }
            }
            // A failed update ends at the error dialog, so while online the app is never reached
            // without a consent answer.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription)
            {
                //koneksi bermasalah
                //tolong periksa koneksi anda
                errorDialog(errorDescription);
            }
        });
    }
    private void displayConsentForm()
    {
        // The form links to the privacy URL from resources and offers both personalized and
        // non-personalized ads.
        consentForm=new ConsentForm.Builder(SplashScreen.this, getAppsPrivacyPolicy()).withListener(new ConsentFormListener()
        {
            @Override
            public void onConsentFormLoaded()
            {
                consentForm.show();
            }
            @Override
            public void onConsentFormOpened()
            {
            }
            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus,Boolean userPrefersAdFree)
            {
                addLaporan("Consent Status : "+consentStatus);
                // If the form closes with UNKNOWN, PERSONALIZED keeps its earlier value; the app
                // starts in every case.
                if(consentStatus==ConsentStatus.PERSONALIZED)
                {
                    //ads fans
                    PERSONALIZED=true;
                }
                else if(consentStatus==ConsentStatus.NON_PERSONALIZED)
                {
                    //jangan diganggu
                    PERSONALIZED=false;
                }
                maininitialized();
            }
            @Override
            public void onConsentFormError(String errorDescription)
            {
                // A form error still lets the app start when offline or when the request is known
                // to be outside the EEA; only an online request from the EEA or an unknown
                // location gets the error dialog.
                if(isNetworkConnected()==false)
                {
                    //tanpa koneksi, lanjut ke aplikasi
                    maininitialized();
                }
                else
                {
                    //cek lagi
                    ConsentInformation consentInformation=ConsentInformation.getInstance(getApplicationContext());
                    if(consentInformation.isRequestLocationInEeaOrUnknown()==false)
                    {
                        //selain eusing
                        maininitialized();
                    }
                    else
                    {
                        //ada koneksi tapi masalah
                        errorDialog(errorDescription);
                    }
                }
            }
        }).
        withPersonalizedAdsOption().
        withNonPersonalizedAdsOption().
        build();
        
        // Starts loading; the form only appears once onConsentFormLoaded calls show.
        consentForm.load();
    }
    private URL getAppsPrivacyPolicy()
    {
        // Returns null if the resource string is not a valid URL; the exception is only printed.
        URL privacyUrl=null;
        try
        {
            privacyUrl=new URL(getResources().getString(R.string.privacyurl));
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        return privacyUrl;
    }
    private void maininitialized()
    {
        addLaporan("Go to app..");
        
        //go to main here...
        
        new Handler().postDelayed(new Runnable()
        {
           public void run()
           {
               // After 500 ms MainActivity starts and this activity finishes, so it is not left in
               // the back stack.
               startActivity(new Intent(SplashScreen.this,MainActivity.class));
               finish();
           }
        }, 500);
        
    }
    private void errorDialog(String msg)
    {
        // The one-argument form passes false as the second flag.
        errorDialog(msg, false);
    }
    private void errorDialog(String msg,boolean sertakan)
    {
        AlertDialog alertDialog=new AlertDialog.Builder(SplashScreen.this).create();
        alertDialog.setTitle("EEA Initialization Error");
        // Not cancelable, so Back or an outside tap cannot dismiss it; OK is the only way out, and
        // it kills the whole process.
        alertDialog.setCancelable(false);
        View view=LayoutInflater.from(SplashScreen.this).inflate(R.layout.notification,null);
        TextView pesan=view.findViewById(R.id.note_text);
        pesan.setText(msg);
        alertDialog.setView(view);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // Skipped while the activity is finishing, when its window may no longer accept a dialog.
        if(isFinishing()==false)
        {
            alertDialog.show();
        }
    }
    private boolean isNetworkConnected()
    {
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any active network exists, even one with no working internet.
        return cm.getActiveNetworkInfo()!=null;
    }
    private void addLaporan(String message)
    {
        // Each call appends one white, full-width line to the progress list, so messages stack in
        // call order.
        LinearLayout lineLaporan=findViewById(R.id.lap_progress);
        TextView textView=new TextView(SplashScreen.this);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lineLaporan.addView(textView);
    }
    
}
