/*
 * Actor that shows one line of text in a 72-point font on a 300x80 image; setText redraws it on
 * each call.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Title extends Actor
{
    private String judul;
    public Title(String judulp)
    {
        judul=judulp;
    }
    public void addedToWorld(World latar)
    {
        setText(judul);
    }
    public void setText(String txt)
    {
        GreenfootImage image=new GreenfootImage(300,80);
        Font font=image.getFont();
        font.setStyle(1);
        font=font.deriveFont(72.0f);
        image.setFont(font);
        image.setColor(new Color(38,69,61));
        // Drawn from x = 5 with 80 as the y argument; anything beyond the 300-pixel width is cut
        // off.
        image.drawString(txt,5,80);
        this.setImage(image);
    }
}
