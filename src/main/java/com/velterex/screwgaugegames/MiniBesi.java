/*
 * Image-only actor; its left edge is where Puteran.tutup ends the gap mark.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The gauge's spindle. Puteran and MainHold move it. */
public class MiniBesi extends Actor
{
    public MiniBesi()
    {
        setImage(new GreenfootImage("minibesi.png"));
    }
}
