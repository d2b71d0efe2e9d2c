/*
 * Robolectric tests of the score screen: it lists one session's rows with their grades, shows the
 * session date as its title, and shows an ad banner. When no ad fills, it falls back to its own
 * banner, which opens a page. Rows are written directly through the DAO before the screen opens.
 */
package com.velterex.screwgaugegames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velterex.databasescore.Score;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ViewScoreActivityTest
{
    /** The game screen builds the database and initialises ads. */
    @Before
    public void startGame()
    {
        MainActivity.appDatabase=null;
        MainActivity.DIBELI=false;
        // Banners fill unless a test says otherwise.
        AdView.setNoFill(false);
        Robolectric.buildActivity(MainActivity.class).setup();
    }
    private static void store(int session,double error) throws Exception
    {
        final Score score=new Score();
        score.session=session;
        score.yourError=error;
        // Inserted on another thread, as Room refuses the main thread; get waits for the insert to
        // finish.
        Executors.newSingleThreadExecutor().submit(() -> MainActivity.appDatabase.scoreDao().insert(score)).get();
    }
    private ViewScoreActivity show() throws InterruptedException
    {
        Intent intent=new Intent(RuntimeEnvironment.getApplication(),ViewScoreActivity.class);
        intent.putExtra("IDSESSION",7).putExtra("TGLSESSION","1 Dec 2026").putExtra("VIEW_ADS",0);
        ViewScoreActivity screen=Robolectric.buildActivity(ViewScoreActivity.class,intent).setup().get();
        // The list's adapter is set once the background read ends, so this polls up to 100 times
        // at 10 ms each, idling the main looper.
        for(int i=0;i<100 && ((ListView)screen.findViewById(R.id.score_list)).getAdapter()==null;i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
    @Test
    public void listsTheSessionsRowsWithGradesUnderABanner() throws Exception
    {
        // Session 7 holds errors 0.2, 0.05 and 0, listed in id order as Poor, Good and Excellent;
        // the session 8 row is left out.
        store(7,0.2);
        store(8,0.07);
        store(7,0.05);
        store(7,0);
        ViewScoreActivity screen=show();
        ListView list=screen.findViewById(R.id.score_list);
        String grades="";
        for(int i=0;i<list.getAdapter().getCount();i++)
        {
            grades+=((TextView)list.getAdapter().getView(i,null,list).findViewById(R.id.score_grd)).getText()+" ";
        }
        assertEquals("Poor Good Excellent ",grades);
        assertEquals("1 Dec 2026",screen.getSupportActionBar().getTitle());
        assertTrue(((RelativeLayout)screen.findViewById(R.id.id_iklan)).getChildAt(0) instanceof AdView);
        // The up button finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
    @Test
    public void withNoAdTheOwnBannerOpensThePage() throws Exception
    {
        AdView.setNoFill(true);
        ViewScoreActivity screen=show();
        RelativeLayout iklan=screen.findViewById(R.id.id_iklan);
        // Tapping the app's own banner opens a view intent and removes the banner.
        iklan.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_VIEW,shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(0,iklan.getChildCount());
    }
}
