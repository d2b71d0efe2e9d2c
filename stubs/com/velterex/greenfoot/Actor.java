// Stand-in for the maker's engine (not served): an object in a World, drawn centred on its location.
package com.velterex.greenfoot;

public class Actor
{
    World world;
    private GreenfootImage image;
    private int x;
    private int y;
    int rotation;
    public void addedToWorld(World world)
    {
    }
    public void act()
    {
    }
    public void setImage(GreenfootImage image)
    {
        this.image=image;
    }
    public GreenfootImage getImage()
    {
        return image;
    }
    public void setLocation(int x,int y)
    {
        this.x=x;
        this.y=y;
    }
    /**
     * Answers even when the actor is in no world, where Greenfoot throws IllegalStateException.
     */
    public int getX()
    {
        return x;
    }
    public int getY()
    {
        return y;
    }
    public void setRotation(int rotation)
    {
        this.rotation=rotation;
    }
    public World getWorld()
    {
        return world;
    }
}
