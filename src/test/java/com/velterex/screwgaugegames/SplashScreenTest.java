/*
 * Robolectric tests of the splash screen's start-up path: its progress lines, the consent chooser
 * for free users, the shortcut for subscribers, and the no-network dialog. BillingClient's test
 * calls load purchases or product details for each test. Most tests check that the splash starts
 * the game screen and finishes.
 */
package com.velterex.screwgaugegames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest
{
    @Before
    public void reset()
    {
        // BillingClient keeps its purchases and details in static lists, so they are cleared
        // before each test.
        BillingClient.reset();
        MainActivity.DIBELI=false;
        MainActivity.appDatabase=null;
    }
    /** The splash's lines once MainActivity is due. */
    private String run(SplashScreen splash)
    {
        // Advances the main looper by 500 ms so the splash's posted steps run before its lines are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LinearLayout lines=splash.findViewById(R.id.lap_progress);
        StringBuilder text=new StringBuilder();
        for(int i=0;i<lines.getChildCount();i++)
        {
            text.append(((TextView)lines.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }
    /** Starts the game as the splash asks. */
    private void assertMainStarted(SplashScreen splash)
    {
        Intent next=shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(),next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds MainActivity from the splash's own intent, showing that the intent is enough to
        // start a task.
        assertNotNull(Robolectric.buildActivity(MainActivity.class,next).setup().get().latar);
    }
    @Test
    public void freeUserChoosesInFormThenMainStartsAndTheChoiceIsKept()
    {
        // A priced monthly subscription makes the free-user line quote "$1.99 for P1M".
        BillingClient.addSkuDetails(BillingClient.SkuType.SUBS,MainActivity.subappid,"$1.99","P1M");
        SplashScreen splash=Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Picks the chooser's second item, which the expected lines report as NON_PERSONALIZED.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Checking purchased!..\nFree user\nNo advertisement only $1.99 for P1M\nChecking consent!..\n"
            +"Consent Status : NON_PERSONALIZED\nGo to app..\n",run(splash));
        assertMainStarted(splash);

        // Forgets the first run's dialog, so the null check below sees only the second run.
        ShadowAlertDialog.reset();
        SplashScreen again=Robolectric.buildActivity(SplashScreen.class).setup().get();
        // On a second start, the stored choice is reported and no chooser is shown.
        assertTrue(run(again).endsWith("Checking consent!..\nNon Personalized\nGo to app..\n"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertMainStarted(again);
    }
    @Test
    public void subscriberGoesStraightToMain()
    {
        // An owned subscription skips consent entirely and marks the game as bought.
        BillingClient.addPurchase(BillingClient.SkuType.SUBS,MainActivity.subappid);
        SplashScreen splash=Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Checking purchased!..\nSubcriber\nGo to app..\n",run(splash));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertMainStarted(splash);
        assertTrue(MainActivity.DIBELI);
    }
    @Test
    public void billingSetupFailureGoesOnToConsent()
    {
        // Setup fails, yet the splash still reaches the consent chooser.
        BillingClient.setUnavailable(true);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
    @Test
    public void noNetworkShowsTheErrorDialog()
    {
        ConnectivityManager manager=(ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows its note dialog instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog dialog=ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView)dialog.findViewById(R.id.note_text)).getText().toString().startsWith("Sorry. This app need internet"));
    }
}
