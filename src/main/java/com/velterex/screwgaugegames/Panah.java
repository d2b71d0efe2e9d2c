/*
 * Image actor that, once hilangkan is called, lowers its transparency one step per act and then
 * removes itself from the world.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

/** An arrowhead of Tanda. After hilangkan it fades as Tanda does, then removes itself. */
public class Panah extends Actor
{
    private int jeda=0;
    public Panah()
    {
        setImage(new GreenfootImage("panah.png"));
    }
    public void hilangkan()
    {
        jeda++;
    }
    public void act()
    {
        if(jeda>0)
        {
            getImage().setTransparency(255-jeda);
            jeda++;
            // The first act sets the transparency to 254; the act that sets it to 5 raises jeda to
            // 251, so the arrow goes after 250 acts.
            if(jeda>250)
            {
                getWorld().removeObject(this);
            }
        }
    }
}
