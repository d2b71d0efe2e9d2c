// Stand-in for the maker's engine (not served): an image drawn with android.graphics.
package com.velterex.greenfoot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class GreenfootImage
{
    final Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    private Font font=new Font(0,24);
    int transparency=255;
    public GreenfootImage(int width,int height)
    {
        bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        canvas=new Canvas(bitmap);
    }
    /** Art files are read from images/ on the class path, as the engine keeps them. */
    public GreenfootImage(String file)
    {
        bitmap=BitmapFactory.decodeStream(GreenfootImage.class.getResourceAsStream("/images/"+file));
    }
    public Font getFont()
    {
        return font;
    }
    public void setFont(Font font)
    {
        this.font=font;
        paint.setTypeface(Typeface.defaultFromStyle(font.style));
        paint.setTextSize(font.size);
    }
    public void setColor(Color color)
    {
        paint.setColor(color.argb);
    }
    /** y is the baseline. */
    public void drawString(String text,int x,int y)
    {
        canvas.drawText(text,x,y,paint);
    }
    /** Centred on x; y is the top of the text. */
    public void drawStringCentered(String text,int x,int y)
    {
        canvas.drawText(text,x-paint.measureText(text)/2,y-paint.ascent(),paint);
    }
    public void fill()
    {
        canvas.drawColor(paint.getColor());
    }
    public void setTransparency(int transparency)
    {
        this.transparency=transparency;
    }
    public int getWidth()
    {
        return bitmap.getWidth();
    }
    public int getHeight()
    {
        return bitmap.getHeight();
    }
}
