/*
 * Button actor: a tap asks its Latar world to play the rewarded video; in MainActivity's Tugas,
 * earning the reward shows the reading and removes this button.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;

/** Plays the rewarded video that shows the reading. */
public class BtnHide extends Actor
{
    public BtnHide()
    {
        setImage(new GreenfootImage("btnhide.png"));
    }
    public void act()
    {
        if(Greenfoot.mouseClicked(this))
        {
            ((Latar)getWorld()).playVideo();
        }
    }
}
