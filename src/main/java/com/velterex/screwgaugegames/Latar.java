/*
 * Builds the measuring-game scene on a World. prepare(startlevel) places the buttons, a "TASK n"
 * title and a Benda set to the level. It also places the gauge parts (MiniBesi, Penyangga, Knob,
 * Puteran) at fixed offsets from a MainHold and links them to one Puteran. getAnswer reads the
 * Benda's value, and printValue writes the MainHold's value into the title. The empty hooks are
 * left for subclasses to fill, and the screen size is static, so every instance shares the last
 * size set.
 */
package com.velterex.screwgaugegames;

import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.World;

public class Latar extends World {
    static public int WIDTHSCREEN=1600;
    static public int HEIGHTSCREEN=1000;
    
    private MainHold mainhold=new MainHold();
    private int Level=0;
    private Benda benda=null;
    static public  double Score=0;
    private Title judulMain=new Title("Task");
    
    /**
     * ADAVIDEO must be set before prepare for the hide button to be added there; SUDAHADA records
     * that the button has been added.
     */
    public boolean ADAVIDEO=false;
    public boolean SUDAHADA=false;
    private BtnHide btnhide=new BtnHide();
    
    /**
     * Constructor for objects of class Latar.
     * 
     */
    public Latar()
    {    
        super(WIDTHSCREEN, HEIGHTSCREEN, 1, false);
        this.setColor(new Color(194, 184, 175));
    }
    public Latar(int lebar,int tinggi)
    {    
        super(lebar, tinggi, 1, false);
        // Overwrites the shared static size, so Latar objects made later with the default
        // constructor also use this size.
        WIDTHSCREEN=lebar;
        HEIGHTSCREEN=tinggi;
        this.setColor(new Color(194, 184, 175));
    }
    public void setLevel(int level)
    {
        this.Level=level;
    }
    public int getLevel()
    {
        return Level;
    }
    public double getAnswer()
    {
        // Before prepare runs there is no Benda, so the answer is 0.
        if(benda!=null)
        {
            return benda.getValue();
        }
        else
        {
            return 0;
        }
    }
    public void callEdugameapp()
    {
        //implement by child
    }
    public void playVideo()
    {
        //implement by child
    }
    public void onExit()
    {
        //implement by child
    }
    public void showScore()
    {
        //implement by child
    }
    public void onPlayAgain()
    {
        //implement by child
    }
    public void inputResult()
    {
        //implement by child
    }
    public void prepare(int startlevel) 
    {
        this.Level=startlevel;
        addObject(new BtnEdugameapp(),150,getHeight()-150);
        // Level is zero-based, so level 0 shows "TASK 1".
        judulMain=new Title("TASK "+(Level+1));
        addObject(judulMain,(int)(getWidth()*0.5*0.5),150);
        benda=new Benda();
        benda.setLevel(Level);
        // On the default 1600x1000 world, Benda lands at (1136, 703) and the title at (400, 150).
        int bendaX=(int)(getWidth()*0.5+336);
        int bendaY=(int)(getHeight()*0.5+203);
        addObject(benda,bendaX,bendaY);   
        addObject(new BtnClick(),getWidth()-353,150);
        addObject(new BtnAnswer(),getWidth()-576,150);
        if(ADAVIDEO)
        {
                addBtnHide();
        }
        Penyangga penyangga=new Penyangga();
        // Parts are first added off-screen and then moved relative to the MainHold's position, so
        // their offsets from it stay fixed; for example, the MiniBesi sits 12 to the right of it
        // and 165 above it.
        addObject(penyangga, -1000, 0);
        MiniBesi minibesi=new MiniBesi();
        addObject(minibesi,-1000,0);
        Knob knob=new Knob();
        addObject(knob,-1000,0);
        addObject(mainhold,-2000,0);
        minibesi.setLocation(mainhold.getX()+12,mainhold.getY()-165);
        penyangga.setLocation(mainhold.getX()+575,mainhold.getY()-165);
        knob.setLocation(mainhold.getX()+631,mainhold.getY()-165);
        Puteran puteran=new Puteran();
        addObject(puteran,mainhold.getX()+287,mainhold.getY()-165);
        mainhold.setPuteran(puteran);
        puteran.setMiniBesi(minibesi);
        puteran.setPenyangga(penyangga);
        puteran.setKnob(knob);
        // On a 1600x1000 world this target is (700, 500).
        int mainholdX=(int)(getWidth()*0.5-100);
        int mainholdY=(int)(getHeight()*0.5);
        mainhold.updateLocation(mainholdX,mainholdY);
    }
    public void addBtnHide()
    {
        if(SUDAHADA==false)
        {
            addObject(btnhide,550,getHeight()-150);
        }
        // Set even when nothing was added, so the button is added at most once.
        SUDAHADA=true;
    }
    public void removeBtnHide()
    {
        // SUDAHADA stays true, so a later addBtnHide does not add the button back.
        this.removeObject(btnhide);
    }
    public void printValue()
    {
        // Replaces the "TASK n" text with the MainHold's raw value, redrawn through Title.setText.
        judulMain.setText(""+mainhold.getValue());
    }
    public boolean isADAVIDEO() {
        return ADAVIDEO;
    }

    public void setADAVIDEO(boolean ADAVIDEO) {
        this.ADAVIDEO = ADAVIDEO;
    }
}
