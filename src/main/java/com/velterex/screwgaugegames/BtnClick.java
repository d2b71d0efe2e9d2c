/*
 * Button actor that, when tapped, closes the world's first Puteran on the current answer, which
 * moves the thimble and leaves a fading mark.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;

/** The ratchet button: a tap closes the gauge on the object. */
public class BtnClick extends Actor
{
    public BtnClick()
    {
        setImage(new GreenfootImage("btnclick.png"));
    }
    public void act()
    {
        if(Greenfoot.mouseClicked(this))
        {
            Latar latar=(Latar)getWorld();
            // Needs a Puteran already in the world; with none, get(0) throws.
            latar.getObjects(Puteran.class).get(0).tutup(latar.getAnswer());
        }
    }
}
