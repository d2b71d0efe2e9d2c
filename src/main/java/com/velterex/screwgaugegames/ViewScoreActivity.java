/*
 * Shows the scores of one saved session in a list. The session ID, the title and an ads flag come
 * from the intent extras. Rows are loaded from the score database on a background task and passed
 * to pasteToList, whose adapter shows level, real answer, user answer, error and a grade. For
 * users who have not bought the app a banner ad is requested; if it fails to load, a local image
 * banner that opens a web page takes its place.
 */
package com.velterex.screwgaugegames;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velterex.databasescore.AppDatabase;
import com.velterex.databasescore.Score;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ViewScoreActivity extends AppCompatActivity
{
    /**
     * -1 means no session; in that case nothing is queried and the list stays empty.
     */
    private int IDSESSION=-1;
    private AdView adView=null;
    private boolean ADAIKLANBANNER=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewscorelayout);
        
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle bundle=this.getIntent().getExtras();
        if(bundle!=null)
        {
            // Missing extras fall back to -1, the title "Session" and an ads flag of 0, which
            // turns ads on; with no extras bundle at all, no ad is set up.
            IDSESSION=bundle.getInt("IDSESSION",-1);
            String tgl=bundle.getString("TGLSESSION","Session");
            if(getSupportActionBar()!=null)
            {
                getSupportActionBar().setTitle(tgl);
            }
        
            int viewiklan=bundle.getInt("VIEW_ADS",0);
            if(viewiklan==0)
            {
                setIklan();
            }
        }
        if(IDSESSION>=0)
        {
            new GettingScore(ViewScoreActivity.this,MainActivity.appDatabase,IDSESSION).execute();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow just closes this screen.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs the session query off the main thread and hands the result to pasteToList on it in
     * onPostExecute; being static, it reaches the activity only through the reference passed in.
     */
    private static class GettingScore extends AsyncTask<Void,Void,List<Score>>
    {
        private ViewScoreActivity mActivity;
        private AppDatabase appDatabase;
        private int idsession;
        GettingScore(ViewScoreActivity activity,AppDatabase database,int session)
        {
            mActivity=activity;
            appDatabase=database;
            idsession=session;
        }
        @Override
        protected List<Score> doInBackground(Void... voids)
        {
            List<Score> scores=new ArrayList<>();
            // A null database yields an empty list, so the screen shows an empty ListView rather
            // than failing.
            if(appDatabase!=null)
            {
                scores=appDatabase.scoreDao().getAtSession(idsession); 
            }
            return scores;
        }
        @Override
        protected void onPostExecute(List<Score> scores)
        {
            mActivity.pasteToList(scores);
        }
    }
    private void pasteToList(List<Score> slist)
    {
        ListView alllist=findViewById(R.id.score_list);
        // A new adapter is built on each call, replacing any earlier list.
        MyScoreAdapter adapter=new MyScoreAdapter(ViewScoreActivity.this, slist);
        alllist.setAdapter(adapter);
    }
    public class MyScoreAdapter extends ArrayAdapter<Score>
    {
        private final Context context;
        private final List<Score> values;
        public MyScoreAdapter(Context context,List<Score> scores)
        {
            super(context, R.layout.itemscorelayout, scores);
            this.context=context;
            values=scores;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each row is inflated fresh, and convertView is not reused.
            View rowView=inflater.inflate(R.layout.itemscorelayout, parent, false);
            TextView scoreLevel=rowView.findViewById(R.id.score_level);
            scoreLevel.setText(""+values.get(position).level);
            TextView scoreReal=rowView.findViewById(R.id.score_real);
            scoreReal.setText(""+values.get(position).realAnswer);
            TextView scoreYour=rowView.findViewById(R.id.score_your);
            scoreYour.setText(""+values.get(position).yourAnswer);
            TextView scoreErrorRate=rowView.findViewById(R.id.score_err);
            // "#.###" keeps at most three decimals, so 1.23456 shows as 1.235.
            DecimalFormat decimalFormat=new DecimalFormat("#.###");
            scoreErrorRate.setText(decimalFormat.format(values.get(position).yourError));
            double errRate=values.get(position).yourError;
            // Grades by error: above 0.1 is Poor, above 0.05 is Average, above 0.01 is Good, and
            // anything else is Excellent, so 0.03 is Good; a NaN error matches no branch and the
            // grade keeps the layout's text.
            if(errRate>0.1)
            {
                TextView scoreGrade=rowView.findViewById(R.id.score_grd);
                scoreGrade.setText("Poor");
            }
            else if(errRate>0.05 && errRate<=0.1)
            {
                TextView scoreGrade=rowView.findViewById(R.id.score_grd);
                scoreGrade.setText("Average");
            }
            else if(errRate>0.01 && errRate<=0.05)
            {
                TextView scoreGrade=rowView.findViewById(R.id.score_grd);
                scoreGrade.setText("Good");
            }
            else if(errRate<=0.01)
            {
                TextView scoreGrade=rowView.findViewById(R.id.score_grd);
                scoreGrade.setText("Excellent");
            }
            return rowView;
        }
    }
    private void setIklan()
    {
        // A banner is only requested when MainActivity.INITIALIZE is set and nothing has been
        // bought.
        if(MainActivity.INITIALIZE && !MainActivity.DIBELI)
        {
            adView=new AdView(ViewScoreActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(getResources().getString(R.string.admobsidsubgrade));
            AdRequest areq=new AdRequest.Builder().build();
            adView.loadAd(areq);
            // On failure the banner is hidden and replaced by the local image banner; on success
            // it is attached to the screen.
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError e)
                {
                    ADAIKLANBANNER=false;
                    adView.setVisibility(View.GONE);
                    setIklanSendiri();
                }
                @Override
                public void onAdLoaded()
                {
                    ADAIKLANBANNER=true;
                    tempelAdview();
                }
            });
        }
    }
    /**
     * Converts the screen width to dp for an anchored adaptive banner; a 1080-pixel screen at
     * density 3 asks for a 360-dp banner.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        int adWidthPixels=outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ViewScoreActivity.this,adWidth);
    }
    public void tempelAdview()
    {
        if(MainActivity.INITIALIZE && adView!=null && ADAIKLANBANNER)
        {
            // A view can have only one parent, so adView is detached from any earlier parent
            // before being added again.
            if (adView.getParent() != null)
            {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if(adView.isShown()==false)
            {
                adView.setVisibility(View.VISIBLE);
            }
            RelativeLayout relativeLayout=findViewById(R.id.id_iklan);
            // The container is emptied first, so only this banner shows, aligned to its bottom.
            relativeLayout.removeAllViews();
            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            boxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(adView, boxParams);
        }
    }
    private void setIklanSendiri()
    {
        if(MainActivity.INITIALIZE && !MainActivity.DIBELI)
        {
            RelativeLayout relativeLayout=findViewById(R.id.id_iklan);
            relativeLayout.removeAllViews();
            // The fallback image keeps its own size, unlike the full-width ad.
            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            boxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            View viewiklan=LayoutInflater.from(ViewScoreActivity.this).inflate(R.layout.iklanbannerimg,null);
            viewiklan.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A tap opens the page in a viewing app and then removes the image banner from
                    // the screen.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://learning-apps.example"));
                    startActivity(intent);
                    if (view.getParent() != null)
                    {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
            relativeLayout.addView(viewiklan, boxParams);
        }
    }
}
