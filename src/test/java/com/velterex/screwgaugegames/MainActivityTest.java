/*
 * Robolectric tests that drive the game screen through taps on the world view and through dialog
 * buttons, then check the stored Score rows, the fading mark and the hint button. Each test starts
 * with a new database and with ads enabled.
 */
package com.velterex.screwgaugegames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.velterex.databasescore.Score;
import com.velterex.greenfoot.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity main;
    @Before
    public void start()
    {
        // Static state lives on across tests in the JVM, so it is reset before the activity is
        // built.
        MainActivity.appDatabase=null;
        MainActivity.DIBELI=false;
        main=Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    private static void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
    /** Taps the actor through the world's view, then lets one frame run. */
    private void tap(Class<? extends Actor> type)
    {
        Actor actor=main.latar.getObjects(type).get(0);
        View view=((ViewGroup)main.findViewById(android.R.id.content)).getChildAt(0);
        // The tap assumes the view fits a 1600 × 1000 world, so world coordinates times this
        // factor give view pixels; an 800 × 600 view gives min(0.5, 0.6) = 0.5.
        float scale=Math.min(view.getWidth()/1600f,view.getHeight()/1000f);
        view.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,actor.getX()*scale,actor.getY()*scale,0));
        // 20 ms of main-looper time lets the world run its act and see the tap.
        idle(20);
    }
    /** Types the answer, taps OK and returns the dialog that follows once the score is saved. */
    private Dialog answer(String text) throws InterruptedException
    {
        tap(BtnAnswer.class);
        AlertDialog input=(AlertDialog)ShadowDialog.getLatestDialog();
        ((EditText)((ViewGroup)input.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The insert runs on an AsyncTask thread, so this polls up to 100 times at 10 ms each,
        // idling the main looper so that onPostExecute can show the result dialog. On bad input no
        // new dialog comes, and the input dialog itself is returned.
        for(int i=0;i<100 && ShadowDialog.getLatestDialog()==input;i++)
        {
            Thread.sleep(10);
            idle(0);
        }
        return ShadowDialog.getLatestDialog();
    }
    @Test
    public void clickThenAnswerStoresTheScoreAndTheMarkFades() throws Exception
    {
        tap(BtnClick.class);
        // Level 0 sets the object to 3.71 mm, and the click closes the gauge on it.
        assertEquals(3.71,main.latar.getObjects(Puteran.class).get(0).getValue(),0);
        assertEquals(1,main.latar.getObjects(Tanda.class).size());
        ((AlertDialog)answer("3.5")).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        final int session=shadowOf(main).getNextStartedActivity().getIntExtra("IDSESSION",-1);
        // Read on another thread, because Room refuses queries on the main thread.
        List<Score> scores=Executors.newSingleThreadExecutor().submit(() -> MainActivity.appDatabase.scoreDao().getAtSession(session)).get();
        assertEquals(1,scores.size());
        assertEquals(1,scores.get(0).level);
        assertEquals(3.71,scores.get(0).realAnswer,0);
        assertEquals(0.21/3.71,scores.get(0).yourError,1e-9);

        // Six seconds of looper time lets the mark and its arrowheads fade out and remove
        // themselves.
        idle(6000);
        assertTrue(main.latar.getObjects(Tanda.class).isEmpty() && main.latar.getObjects(Panah.class).isEmpty());
        Tanda tegak=new Tanda(0,0,0,40);
        main.latar.addObject(tegak,0,0);
        assertEquals(40,tegak.getImage().getWidth());
    }
    @Test
    public void emptyAnswerStoresNothing() throws Exception
    {
        answer("");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Type the reading"));
        // Counts the rows directly through Room's open helper; an empty table shows that the
        // failed parse stored nothing.
        assertEquals(0,MainActivity.appDatabase.getOpenHelper().getReadableDatabase().query("SELECT * FROM Score").getCount());
    }
    @Test
    public void hintRemovesItsButton()
    {
        tap(BtnHide.class);
        assertTrue(main.latar.getObjects(BtnHide.class).isEmpty());
    }
}
