/*
 * Image-only actor; Puteran.geser moves it with the thimble whenever the gauge closes or moves.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** The gauge's ratchet. Puteran and MainHold move it. */
public class Knob extends Actor
{
    public Knob()
    {
        setImage(new GreenfootImage("knob.png"));
    }
}
