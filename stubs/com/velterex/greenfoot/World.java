// Stand-in for the maker's engine (not served): a world of actors, shown by WorldView.
package com.velterex.greenfoot;

import java.util.ArrayList;
import java.util.List;

public class World
{
    private final int width;
    private final int height;
    int color=0xFFFFFFFF;
    final List<Actor> actors=new ArrayList<>();
    /** Cells are one pixel and actors may leave the world, as the only caller asks. */
    public World(int width,int height,int cellSize,boolean bounded)
    {
        this.width=width;
        this.height=height;
    }
    public void setColor(Color color)
    {
        this.color=color.argb;
    }
    public int getWidth()
    {
        return width;
    }
    public int getHeight()
    {
        return height;
    }
    public void addObject(Actor actor,int x,int y)
    {
        actors.add(actor);
        actor.world=this;
        actor.setLocation(x,y);
        actor.addedToWorld(this);
    }
    public void removeObject(Actor actor)
    {
        actors.remove(actor);
        actor.world=null;
    }
    /**
     * A null class throws here, whereas Greenfoot returns every object.
     */
    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found=new ArrayList<>();
        for(Actor actor:actors)
        {
            if(cls.isInstance(actor))
            {
                found.add(cls.cast(actor));
            }
        }
        return found;
    }
}
