/*
 * Runs the game. Each task is a fresh Latar world, built as the inner class Tugas so that its
 * hooks can reach this activity's dialogs, ads and score session. onCreate opens the shared
 * database once per process, starts a session, loads a rewarded ad unless a product was bought,
 * and starts level 0. A submitted reading is stored off the main thread. A result dialog then
 * leads to the next level, the session's scores, or exit.
 */
package com.velterex.screwgaugegames;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.velterex.databasescore.AppDatabase;
import com.velterex.databasescore.Score;
import com.velterex.greenfoot.WorldView;

import java.text.DateFormat;
import java.util.Date;

/**
 * The game screen: a Latar world per task, a score session per start.
 */
public class MainActivity extends AppCompatActivity
{
    static public String inappid="noads";
    static public String subappid="noads_monthly";
    /**
     * Static, so one database serves the whole process; the tests reach it here and set it to null
     * to force a new one.
     */
    static public AppDatabase appDatabase=null;
    static public boolean INITIALIZE=false;
    /** Set by SplashScreen when a product is bought. */
    static public boolean DIBELI=false;

    private int idsession;
    private String tglsession;
    private WorldView worldView;
    Latar latar;
    private RewardedAd rewardedAd=null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(appDatabase==null)
        {
            appDatabase=Room.databaseBuilder(getApplicationContext(),AppDatabase.class,"score.db").build();
        }
        // Seconds since the epoch, so every start of this activity begins a new session, and its
        // score list shows only this visit's answers.
        idsession=(int)(System.currentTimeMillis()/1000);
        // Sent with the session id to ViewScoreActivity, which the tests show uses it as its
        // title.
        tglsession=DateFormat.getDateTimeInstance().format(new Date());
        // After a purchase, ads are neither initialised nor loaded, so rewardedAd stays null and
        // every task gets setADAVIDEO(false).
        if(!DIBELI)
        {
            MobileAds.initialize(this);
            INITIALIZE=true;
            loadVideo();
        }
        worldView=new WorldView(this);
        setContentView(worldView);
        startTask(0);
    }
    private void loadVideo()
    {
        // Loads in the background; rewardedAd stays null until onAdLoaded runs, and it stays null
        // if loading fails, since no failure callback is overridden.
        RewardedAd.load(this,getString(R.string.admobsidreward),new AdRequest.Builder().build(),new RewardedAdLoadCallback()
        {
            @Override
            public void onAdLoaded(RewardedAd ad)
            {
                rewardedAd=ad;
            }
        });
    }
    /**
     * A new world per task; whether a video is ready is read only once, here, so an ad that loads
     * later does not change the current task.
     */
    private void startTask(int level)
    {
        latar=new Tugas();
        latar.setADAVIDEO(rewardedAd!=null);
        latar.prepare(level);
        latar.addObject(new Pertanyaan("Measure the object in mm."),latar.getWidth()/2,60);
        worldView.setWorld(latar);
    }
    /** The Latar of a task, its hooks run by this activity. */
    private class Tugas extends Latar
    {
        @Override
        public void callEdugameapp()
        {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://learning-apps.example")));
        }
        @Override
        public void playVideo()
        {
            rewardedAd.show(MainActivity.this,new OnUserEarnedRewardListener()
            {
                @Override
                public void onUserEarnedReward(RewardItem reward)
                {
                    printValue();
                    removeBtnHide();
                }
            });
            // A rewarded ad shows only once, so it is dropped and a new one is requested at once;
            // the next task sees it only if it has loaded by then.
            rewardedAd=null;
            loadVideo();
        }
        @Override
        public void onExit()
        {
            finish();
        }
        @Override
        public void showScore()
        {
            Intent intent=new Intent(MainActivity.this,ViewScoreActivity.class);
            intent.putExtra("IDSESSION",idsession);
            intent.putExtra("TGLSESSION",tglsession);
            intent.putExtra("VIEW_ADS",0);
            startActivity(intent);
        }
        @Override
        public void onPlayAgain()
        {
            // getLevel counts from 0, as simpan stores getLevel()+1, so Next moves on to the
            // following level.
            startTask(getLevel()+1);
        }
        /** An answer that is not a number is not stored: the player is told and may retry. */
        @Override
        public void inputResult()
        {
            final EditText input=new EditText(MainActivity.this);
            // Digits with a decimal point, and no sign key.
            input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            new AlertDialog.Builder(MainActivity.this).setTitle("Your reading (mm)").setView(input)
                .setPositiveButton("OK",new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,int which)
                    {
                        try
                        {
                            // Empty or malformed text, such as a lone point, makes parseDouble
                            // throw, so nothing is stored; the dialog has already closed, and the
                            // player can tap the answer button again.
                            simpan(Double.parseDouble(input.getText().toString()));
                        }
                        catch(NumberFormatException e)
                        {
                            Toast.makeText(MainActivity.this,"Type the reading as a number",Toast.LENGTH_LONG).show();
                        }
                    }
                }).show();
        }
        private void simpan(double yours)
        {
            final Score score=new Score();
            score.session=idsession;
            score.level=getLevel()+1;
            score.realAnswer=getAnswer();
            score.yourAnswer=yours;
            // Relative error: a real value of 3.71 and an answer of 3.5 give 0.21 / 3.71 ≈ 0.057.
            score.yourError=Math.abs(yours-score.realAnswer)/score.realAnswer;
            // Room refuses queries on the UI thread.
            new AsyncTask<Void,Void,Void>()
            {
                // onPostExecute runs on the main thread after the insert, so the result dialog
                // appears only once the row is stored.
                @Override
                protected Void doInBackground(Void... voids)
                {
                    appDatabase.scoreDao().insert(score);
                    return null;
                }
                @Override
                protected void onPostExecute(Void v)
                {
                    showResult(score);
                }
            }.execute();
        }
        private void showResult(Score score)
        {
            DialogInterface.OnClickListener pilihan=new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog,int which)
                {
                    if(which==DialogInterface.BUTTON_POSITIVE)
                    {
                        onPlayAgain();
                    }
                    else if(which==DialogInterface.BUTTON_NEUTRAL)
                    {
                        showScore();
                    }
                    else
                    {
                        onExit();
                    }
                }
            };
            // Not cancelable, so neither back nor an outside tap dismisses it; the player must
            // choose one of the three buttons.
            new AlertDialog.Builder(MainActivity.this).setTitle("TASK "+score.level).setCancelable(false)
                .setMessage("Real: "+score.realAnswer+" mm\nYours: "+score.yourAnswer+" mm\nError: "+score.yourError)
                .setPositiveButton("Next",pilihan).setNeutralButton("Scores",pilihan).setNegativeButton("Exit",pilihan).show();
        }
    }
}
