/*
 * Thimble actor that owns the gauge's moving parts and the reading; the setters must wire in the
 * spindle, sleeve and ratchet before geser or tutup is called. tutup slides the parts to the
 * object's thickness, keeps that thickness as the reading, and draws a fading Tanda over the gap.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The thimble. Its reading in mm is open at 25 until tutup. */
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
    /** Moves this, the spindle, the ratchet and, denganPenyangga, the sleeve. */
    public void geser(int dx,int dy,boolean denganPenyangga)
    {
        Actor[] bagian=denganPenyangga?new Actor[]{this,minibesi,knob,penyangga}:new Actor[]{this,minibesi,knob};
        for(Actor a:bagian)
        {
            a.setLocation(a.getX()+dx,a.getY()+dy);
        }
    }
    /** Closes on an object mm thick, and marks the gap with a fading Tanda. */
    public void tutup(double mm)
    {
        // From 25 to 3.71 mm: (3.71 - 25) × 10 = -212.9, rounded to -213 px, so the parts move
        // left while the sleeve stays put.
        geser((int)Math.round((mm-value)*SKALA),0,false);
        value=mm;
        // The spindle's left edge, taken after the move.
        int ujung=minibesi.getX()-minibesi.getImage().getWidth()/2;
        // The mark spans mm × SKALA px to the left of that edge, at the thimble's height; that is
        // 37 px for 3.71 mm.
        Tanda tanda=new Tanda(ujung-(int)Math.round(mm*SKALA),ujung,getY(),getY());
        getWorld().addObject(tanda,0,0);
        tanda.hilangkan();
    }
}
