package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/**
 * The thimble. It holds the reading in mm, open at the end of the 0-25 mm range until tutup.
 */
public class Puteran extends Actor
{
    /** Pixels the spindle travels per mm. */
    static public final int SKALA=10;
    private MiniBesi minibesi;
    private Penyangga penyangga;
    private Knob knob;
    private double value=25;
    public Puteran()
    {
        setImage(new GreenfootImage("puteran.png"));
    }
    public void setMiniBesi(MiniBesi minibesi)
    {
        this.minibesi=minibesi;
    }
    public void setPenyangga(Penyangga penyangga)
    {
        this.penyangga=penyangga;
    }
    public void setKnob(Knob knob)
    {
        this.knob=knob;
    }
    public double getValue()
    {
        return value;
    }
    /**
     * Moves this, the spindle and the ratchet by (dx,dy), and the sleeve too when denganPenyangga.
     */
    public void geser(int dx,int dy,boolean denganPenyangga)
    {
        Actor[] bagian=denganPenyangga?new Actor[]{this,minibesi,knob,penyangga}:new Actor[]{this,minibesi,knob};
        for(Actor a:bagian)
        {
            a.setLocation(a.getX()+dx,a.getY()+dy);
        }
    }
    /**
     * Turns the spindle onto an object of the given size, then marks the gap between the anvil
     * and the spindle's tip with a fading Tanda.
     */
    public void tutup(double mm)
    {
        geser((int)Math.round((mm-value)*SKALA),0,false);
        value=mm;
        int ujung=minibesi.getX()-minibesi.getImage().getWidth()/2;
        Tanda tanda=new Tanda(ujung-(int)Math.round(mm*SKALA),ujung,getY(),getY());
        getWorld().addObject(tanda,0,0);
        tanda.hilangkan();
    }
}
