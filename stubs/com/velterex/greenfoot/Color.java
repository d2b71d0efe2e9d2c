// Stand-in for the maker's engine (not served): an opaque colour.
package com.velterex.greenfoot;

public class Color
{
    public static final Color RED=new Color(255,0,0);
    final int argb;
    public Color(int r,int g,int b)
    {
        argb=android.graphics.Color.rgb(r,g,b);
    }
}
