/*
 * Image actor for the frame, with a link to the Puteran it carries; setPuteran must be called
 * before getValue or updateLocation.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The gauge's frame. It carries Puteran and its parts. */
public class MainHold extends Actor
{
    private Puteran puteran;
    public MainHold()
    {
        setImage(new GreenfootImage("mainhold.png"));
    }
    public void setPuteran(Puteran puteran)
    {
        this.puteran=puteran;
    }
    public double getValue()
    {
        return puteran.getValue();
    }
    /**
     * Moves the frame to (x,y) and the parts by the same offset, so their layout stays.
     */
    public void updateLocation(int x,int y)
    {
        // The offset is taken from the frame's old position, so setLocation must come after this
        // call; moving from (100, 200) to (130, 200) shifts every part 30 px to the right.
        puteran.geser(x-getX(),y-getY(),true);
        setLocation(x,y);
    }
}
