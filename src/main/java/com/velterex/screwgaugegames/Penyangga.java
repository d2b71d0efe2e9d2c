/*
 * Image-only actor; Puteran.geser moves it only when the whole gauge moves, not when the gauge
 * closes.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The gauge's sleeve. Puteran and MainHold move it. */
public class Penyangga extends Actor
{
    public Penyangga()
    {
        setImage(new GreenfootImage("penyangga.png"));
    }
}
