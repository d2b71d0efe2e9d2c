/*
 * Actor that, once added to a world, draws a fixed question string on an 800x80 image in a
 * 40-point font of style 1 and dark green.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Pertanyaan extends Actor
{
    private String tanya;
    public Pertanyaan(String judul)
    {
        tanya=judul;
    }
    @Override
    public void addedToWorld(World latar)
    {
        GreenfootImage image=new GreenfootImage(800,80);
        Font font=image.getFont();
        font.setStyle(1);
        font=font.deriveFont(40.0f);
        image.setFont(font);
        image.setColor(new Color(38,69,61));
        // Centred on x = 400, half the image width.
        image.drawStringCentered(tanya, (int) (image.getWidth()*0.5), 25);
        this.setImage(image);
    }
}
