/*
 * Image actor holding the object's true thickness in mm, fixed per level by setLevel.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The object to measure. */
public class Benda extends Actor
{
    private double value;
    public Benda()
    {
        setImage(new GreenfootImage("benda.png"));
    }
    /**
     * Each level adds 7.37 mm, wrapping within 0.50 to 24.49 mm, so neighbouring levels differ.
     */
    public void setLevel(int level)
    {
        // Level 0 gives (321 % 2400 + 50) / 100 = 3.71 mm, and level 1 gives (1058 + 50) / 100 =
        // 11.08 mm.
        value=((level*737+321)%2400+50)/100.0;
    }
    public double getValue()
    {
        return value;
    }
}
