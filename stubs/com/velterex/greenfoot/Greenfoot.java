// Stand-in for the maker's engine (not served): input of the running frame.
package com.velterex.greenfoot;

public class Greenfoot
{
    /** The actor tapped since the last frame, set by WorldView. */
    static Actor clicked;
    /**
     * Passing null gives false here, unlike Greenfoot, where null matches a click anywhere.
     */
    public static boolean mouseClicked(Object actor)
    {
        return clicked!=null && clicked==actor;
    }
}
