/*
 * Actor that draws a red 10-pixel bar between two points with a Panah at each end, and fades
 * itself out after hilangkan is called.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Tanda extends Actor
{
    private Panah depan;
    private Panah belakang;
    private int x1;
    private int x2;
    private int y1;
    private int y2;
    private int jeda;
    public Tanda()
    {
        super();
        x1=0;
        x2=0;
        y1=0;
        y2=0;
        jeda=0;
    }
    public Tanda(int xx1,int xx2,int yy1,int yy2)
    {
        super();
        jeda=0;
        x1=xx1;
        x2=xx2;
        y1=yy1;
        y2=yy2;
    }
    public void hilangkan()
    {
        // The Panah objects are created only in addedToWorld, so this must be called after the
        // Tanda is in a world.
        depan.hilangkan();
        belakang.hilangkan();
        jeda++;
    }
    public void addedToWorld(World latar)
    {
        depan=new Panah();
        belakang=new Panah();
        double dx=x2-x1;
        double dy=y2-y1;
        // Example: from (0, 0) to (30, 40) the angle is about 53 degrees, the bar is 50 long and
        // centred at (15, 20), and the back arrow turns to 233 degrees.
        double rotasi=Math.atan2(dy, dx);
        rotasi=rotasi*180/Math.PI;
        latar.addObject(depan,x2,y2);
        depan.setRotation((int)rotasi);
        latar.addObject(belakang,x1,y1);
        belakang.setRotation((int)rotasi+180);
        // Width is the line's length. It is at least 1, because an image needs a
        // positive width.
        int panjang=(int)Math.round(Math.hypot(dx,dy));
        if(panjang<1)
        {
            panjang=1;
        }
        GreenfootImage gambar=new GreenfootImage(panjang, 10);
        gambar.setColor(Color.RED);
        gambar.fill();
        this.setImage(gambar);
        this.setLocation((int)(x1+dx*0.5),(int)(y1+dy*0.5));
        this.setRotation((int)rotasi);
    }
    public void act() 
    {
        if(jeda>0)
        {
            // Transparency drops by one per act, starting at 254; at jeda 251 the Tanda removes
            // itself, so the fade lasts 250 act calls.
            getImage().setTransparency(255-jeda);
            jeda++;
            if(jeda>250)
            {
                getWorld().removeObject(this);
            }
        }
    }    
}
