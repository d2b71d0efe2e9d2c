// Stand-in for the maker's engine view: shows a World scaled to fit, calls act() of every actor
// each frame and routes a tap to the top actor under it (Greenfoot.mouseClicked).
package com.velterex.greenfoot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class WorldView extends View implements Runnable
{
    private final Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
    private World world;
    public WorldView(Context context)
    {
        super(context);
    }
    public void setWorld(World world)
    {
        this.world=world;
    }
    private float scale()
    {
        return Math.min(getWidth()/(float)world.getWidth(),getHeight()/(float)world.getHeight());
    }
    @Override
    public void run()
    {
        World current=world;
        if(current!=null)
        {
            for(Actor actor:new ArrayList<>(current.actors))
            {
                if(actor.world==current)
                {
                    actor.act();
                }
            }
            Greenfoot.clicked=null;
            invalidate();
        }
        postDelayed(this,20);
    }
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        post(this);
    }
    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        if(world==null)
        {
            return;
        }
        float scale=scale();
        canvas.scale(scale,scale);
        paint.setColor(world.color);
        canvas.drawRect(0,0,world.getWidth(),world.getHeight(),paint);
        for(Actor actor:world.actors)
        {
            GreenfootImage image=actor.getImage();
            if(image!=null)
            {
                canvas.save();
                canvas.rotate(actor.rotation,actor.getX(),actor.getY());
                paint.setAlpha(image.transparency);
                canvas.drawBitmap(image.bitmap,actor.getX()-image.getWidth()/2f,actor.getY()-image.getHeight()/2f,paint);
                canvas.restore();
            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(world!=null && event.getAction()==MotionEvent.ACTION_UP)
        {
            float scale=scale();
            float x=event.getX()/scale;
            float y=event.getY()/scale;
            for(int i=world.actors.size()-1;i>=0;i--)
            {
                Actor actor=world.actors.get(i);
                GreenfootImage image=actor.getImage();
                if(image!=null && Math.abs(x-actor.getX())*2<=image.getWidth() && Math.abs(y-actor.getY())*2<=image.getHeight())
                {
                    Greenfoot.clicked=actor;
                    break;
                }
            }
        }
        return true;
    }
}
