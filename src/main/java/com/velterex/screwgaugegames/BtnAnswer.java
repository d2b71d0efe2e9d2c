/*
 * Button actor: a tap on it, seen in its act, asks its world, which must be a Latar, to collect
 * the player's reading.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;

/** Asks for the reading. */
public class BtnAnswer extends Actor
{
    public BtnAnswer()
    {
        setImage(new GreenfootImage("btnanswer.png"));
    }
    public void act()
    {
        if(Greenfoot.mouseClicked(this))
        {
            ((Latar)getWorld()).inputResult();
        }
    }
}
