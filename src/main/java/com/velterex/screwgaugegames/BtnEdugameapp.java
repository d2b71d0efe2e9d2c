/*
 * Button actor: a tap asks its Latar world to open the learning-apps page, which MainActivity's
 * Tugas does with a view intent.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;

/** Opens the learning-apps page. */
public class BtnEdugameapp extends Actor
{
    public BtnEdugameapp()
    {
        setImage(new GreenfootImage("btnedugameapp.png"));
    }
    public void act()
    {
        if(Greenfoot.mouseClicked(this))
        {
            ((Latar)getWorld()).callEdugameapp();
        }
    }
}
