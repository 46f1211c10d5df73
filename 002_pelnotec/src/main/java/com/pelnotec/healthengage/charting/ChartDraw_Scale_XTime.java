/*
 * Draws a horizontal time axis under a chart: a baseline, black tick marks, light gray grid lines
 * reaching up into the plot, plain time labels and bold date labels. setDateRange snaps the two
 * calendars to the start and end of their days and derives a whole day count. draw uses that count
 * to pick one of nine labelling schemes, from 4-hour steps for a single day up to yearly marks
 * beyond 1460 days. Coordinates are relative to the axis: y=0 is the baseline, negative y reaches
 * upward into the plot, and labels sit at y=10 and y=25 below it. setChartSize, setDateRange and
 * the two length setters must run before draw, which reads their fields directly.
 */
package com.pelnotec.healthengage.charting;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ChartDraw_Scale_XTime {
    private int ChartWidth;
    private int ChartHeight;
    private Color Color_BackGround;
    /**
     * Stored by reference in setDateRange, so later changes to the caller's calendar also move the
     * axis; the stepping loops in draw work on a clone instead.
     */
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    /**
     * Whole days covered by the range, set in setDateRange; it alone selects the branch in draw,
     * and a count of zero or less draws only the baseline.
     */
    private int totalDays;
    /**
     * Height in pixels of the black tick drawn upward from each mark; setTickerLength ignores
     * values under 1, so it stays 0 until a positive one is set.
     */
    private int TickerLength;
    /**
     * Height of the light gray grid line drawn upward from each mark into the plot; like
     * TickerLength it stays 0 until set to a positive value.
     */
    private int YGridLength;
    
    public void setChartSize(int width, int height){
        ChartWidth=width;
        ChartHeight=height;
    }
    
    public void setColor_BackGround(Color C){
        if (C!=null){Color_BackGround=C;}
    }
    /**
     * Changes the caller's calendars in place: the start moves to 00:00:00 and the end to 23:59:59
     * of their days, with milliseconds left as they were. Both objects are kept by reference.
     */
    public void setDateRange(GregorianCalendar StartDay, GregorianCalendar EndDay){
        StartDate = StartDay;
        StartDate.set(Calendar.HOUR_OF_DAY, 0);
        StartDate.set(Calendar.MINUTE, 0);
        StartDate.set(Calendar.SECOND, 0);
        
        EndDate = EndDay;
        EndDate.set(Calendar.HOUR_OF_DAY, 23);
        EndDate.set(Calendar.MINUTE, 59);
        EndDate.set(Calendar.SECOND, 59);
        
           
        
        // The span less one second is reduced with integer division to whole hours, then divided
        // by 24.0 and rounded. With zero milliseconds, Jan 1 00:00:00 to Jan 2 23:59:59 gives
        // 172798000 ms, 172798 s, 2879 min, 47 h, and 47/24.0 = 1.958, which rounds to 2. The same
        // day at both ends gives 23 h and a count of 1. An end before the start gives a negative
        // count.
        totalDays = (int) Math.round((EndDate.getTime().getTime()-(StartDate.getTime().getTime()+1000))/1000/60/60/24.0);
        
        
    }
    public void setTickerLength(int t){
        if (t>0){TickerLength=t;}
    }
    public void setYGridLength(int t){
        if (t>0){YGridLength=t;}
    }
        
    /**
     * Draws the baseline, then runs at most one of the branches below, since their totalDays
     * ranges do not overlap.
     */
    public void draw(Graphics g){
        Graphics2D g2 = (Graphics2D) g;
        
        g2.setColor(Color.black);
        g2.drawLine(0, 0, ChartWidth, 0);
        
        // One day in six 4-hour steps. Step i sits at i*ChartWidth/6, so with ChartWidth 600 the
        // marks fall at 100, 200, and so on up to 600. The sixth mark, on the right edge at the
        // end of the day, gets a tick and a grid line but no label.
        if (0<totalDays && totalDays<=1){
            for (int i=1;i<=6;i++){
                
                g2.setColor(Color.lightGray);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/6.0),0 ,(int) Math.round(1.0*i*ChartWidth/6.0), 0-YGridLength);
                
                g2.setColor(Color.black);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/6.0),0 ,(int) Math.round(1.0*i*ChartWidth/6.0), 0-TickerLength);
            }
                g2.setColor(Color.black);
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                // Each label starts 10 px left of its mark so that short text spans it.
                g2.drawString("4 am",( (int) Math.round(1.0*ChartWidth/6.0-10)), 10);
                g2.drawString("8 am",( (int) Math.round(2.0*ChartWidth/6.0-10)), 10);
                g2.drawString("12 pm",( (int) Math.round(3.0*ChartWidth/6.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(4.0*ChartWidth/6.0-10)), 10);
                g2.drawString("8 pm",( (int) Math.round(5.0*ChartWidth/6.0-10)), 10);
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                Date date = StartDate.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                String DateString = formatter.format(date);
                // The single date goes under the middle of the axis, starting 25 px left of
                // center.
                g2.drawString(DateString,( (int) Math.round(1.0*ChartWidth/2.0-25)), 25);
        }
        
        // Two days in six 8-hour steps. The loop stops at i=5, so no mark is drawn on the right
        // edge. Mark 3 is the midnight between the days, and its grid line is drawn black to
        // separate them.
        if (1<totalDays && totalDays<=2){
            for (int i=1;i<6;i++){
                
                 if (i==3){
                        g2.setColor(Color.black);
                    }else{
                        g2.setColor(Color.lightGray);
                    }
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/6.0),0 ,(int) Math.round(1.0*i*ChartWidth/6.0), 0-YGridLength);
                
                g2.setColor(Color.black);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/6.0),0 ,(int) Math.round(1.0*i*ChartWidth/6.0), 0-TickerLength);
            }
                g2.setColor(Color.black);
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                g2.drawString("8 am",( (int) Math.round(1.0*ChartWidth/6.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(2.0*ChartWidth/6.0-10)), 10);
                
                g2.drawString("8 am",( (int) Math.round(4.0*ChartWidth/6.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(5.0*ChartWidth/6.0-10)), 10);
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                Date date = StartDate.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                String DateString = formatter.format(date);
                // Each date is placed under its own day, around one quarter and three quarters of
                // the width.
                g2.drawString(DateString,( (int) Math.round(1.0*ChartWidth/4.0-25)), 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ( (int) Math.round(1.0*ChartWidth*3.0/4.0-25)), 25);
        }
        
        // Three days in nine 8-hour steps. Marks 3, 6 and 9 are the midnights ending each day and
        // get black grid lines.
        if (2<totalDays && totalDays<=3){
            for (int i=1;i<=9;i++){
                if (i==3 || i==6 || i==9){
                        g2.setColor(Color.black);
                    }else{
                        g2.setColor(Color.lightGray);
                    }
                
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/9.0),0 ,(int) Math.round(1.0*i*ChartWidth/9.0), 0-YGridLength);
                
                g2.setColor(Color.black);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/9.0),0 ,(int) Math.round(1.0*i*ChartWidth/9.0), 0-TickerLength);
            }
                g2.setColor(Color.black);
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                g2.drawString("8 am",( (int) Math.round(1.0*ChartWidth/9.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(2.0*ChartWidth/9.0-10)), 10);
                
                g2.drawString("8 am",( (int) Math.round(4.0*ChartWidth/9.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(5.0*ChartWidth/9.0-10)), 10);
                
                g2.drawString("8 am",( (int) Math.round(7.0*ChartWidth/9.0-10)), 10);
                g2.drawString("4 pm",( (int) Math.round(8.0*ChartWidth/9.0-10)), 10);
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                // The three dates start at marks 1, 4 and 7, the first mark of each day, with no
                // left shift.
                g2.drawString(DateString,( (int) Math.round(1.0*ChartWidth/9.0)), 25);
                
                // The middle date is the start date plus one day, built with the deprecated
                // Date(year, month, day) constructor. It rolls a day past the month's end into the
                // next month, and the result falls at local midnight.
                date = new Date(date.getYear(),date.getMonth(),date.getDate()+1);
                DateString = formatter.format(date);
                g2.drawString(DateString, ( (int) Math.round(4.0*ChartWidth/9.0)), 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ( (int) Math.round(7.0*ChartWidth/9.0)), 25);
        }
        
        // Four or five days in half-day steps, totalDays*2 marks in all. Odd marks are noon and
        // get a "12 pm" label; even marks up to 8 are midnights and get a gray grid line. With 5
        // days the tenth mark, on the right edge, gets only a tick because 10 is not listed.
        if (3<totalDays && totalDays<=5){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                
            for (int i=1;i<=totalDays*2;i++){
                if (i==2 || i==4 || i==6 || i==8 ){
                    g2.setColor(Color.lightGray);
                    g2.drawLine((int) Math.round(1.0*i*ChartWidth/(totalDays*2)),0 ,(int) Math.round(1.0*i*ChartWidth/(totalDays*2)), 0-YGridLength);
                }
                if (i==1 || i==3 || i==5 || i==7 || i==9 ){
                    g2.setColor(Color.black);
                    g2.drawString("12 pm",((int) Math.round(1.0*i*ChartWidth/(totalDays*2)))-10, 10);
                }
                g2.setColor(Color.black);
                    g2.drawLine((int) Math.round(1.0*i*ChartWidth/(totalDays*2)),0 ,(int) Math.round(1.0*i*ChartWidth/(totalDays*2)), 0-TickerLength);
            }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                String DateString="";
                Date date = StartDate.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                // One date per day, starting 20 px left of the center of that day's slot at
                // (i-0.5)/totalDays of the width. With 4 days and ChartWidth 800 the dates start
                // at 80, 280, 480 and 680. Each pass moves the date forward one day through the
                // same lenient Date constructor.
                for (int i=1;i<=totalDays;i++){
                    DateString = formatter.format(date);
                    g2.drawString(DateString,( (int) Math.round(((i-0.5)*ChartWidth/totalDays)-20)), 25);
                    
                    date = new Date(date.getYear(),date.getMonth(),date.getDate()+1);
                }
        }
        
        // Six to fourteen days: one mark per day boundary at i*ChartWidth/totalDays, the last on
        // the right edge. Only the first and last dates are printed.
        if (5<totalDays && totalDays<=14){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
            for (int i=1;i<=totalDays;i++){
                
                g2.setColor(Color.lightGray);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/totalDays),0 ,(int) Math.round(1.0*i*ChartWidth/totalDays), 0-YGridLength);
                
                g2.setColor(Color.black);
                g2.drawLine((int) Math.round(1.0*i*ChartWidth/totalDays),0 ,(int) Math.round(1.0*i*ChartWidth/totalDays), 0-TickerLength);
            }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                // The end date starts 60 px in from the right edge, a fixed allowance for a
                // 10-point bold "MMM dd, yyyy" string.
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
        // 15 to 60 days: weekly marks on Mondays, placed by the time elapsed since the start
        // rather than by day index.
        if (14<totalDays && totalDays<=60){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                GregorianCalendar GC = (GregorianCalendar) StartDate.clone();
                
                int weekday;
                // Moves GC forward at most six days to the first Monday on or after the start;
                // seven checks cover every weekday.
                for (int i=0;i<7;i++){
                    weekday = GC.get(Calendar.DAY_OF_WEEK);
                    if (weekday==Calendar.MONDAY){
                        break;
                    }
                    GC.add(Calendar.DAY_OF_MONTH,1);
                }
                
                for (int i=1;;i++){
                    if (GC.before(EndDate)){}                              // stop once the end date is reached
                    else{break;}
                    
                    long a,b,c;
                    a=GC.getTime().getTime();                            // ms
                    b=StartDate.getTime().getTime();                     // ms
                    c=EndDate.getTime().getTime();                       // ms
                    // x is the fraction of the range's milliseconds elapsed at GC, times the
                    // width, rounded. For ChartWidth 600 over a 30-day range with the first Monday
                    // 3 days in, x is about 60.
                    int x = (int) Math.round(1.0*ChartWidth*(a-b)/(c-b));
                    
                    g2.setColor(Color.lightGray);
                    g2.drawLine(x,0,x,0-YGridLength);
                    
                    g2.setColor(Color.black);
                    g2.drawLine(x,0,x,0-TickerLength);
                    
                    // The "Mon" label starts at the mark itself rather than 10 px to its left.
                    g2.drawString("Mon", x, 10);
                    GC.add(Calendar.DATE,7);                                    // go to next week
                }
                
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
        // 61 to 555 days: a mark and a three-letter month name on the first of every month.
        if (60<totalDays && totalDays<=555){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                GregorianCalendar GC = (GregorianCalendar) StartDate.clone();
                
                int day;
                // Moves GC forward until the day of month is 1. The 59 checks exceed any month's
                // length, so the next first of a month is always reached.
                for (int i=1;i<60;i++){
                    day= GC.get(Calendar.DAY_OF_MONTH);
                    if (day==1){break;}
                    
                    GC.add(Calendar.DAY_OF_MONTH,1);            // go to next day
                               
                }
                
                for (int i=1;;i++){
                    if (GC.before(EndDate)){}                              // stop once the end date is reached
                    else{break;}
                    
                    long a,b,c;
                    a=GC.getTime().getTime();                            // ms
                    b=StartDate.getTime().getTime();                     // ms
                    c=EndDate.getTime().getTime();                       // ms
                    int x = (int) Math.round(1.0*ChartWidth*(a-b)/(c-b));
                    g2.setColor(Color.lightGray);
                    g2.drawLine(x,0,x,0-YGridLength);
                    
                    g2.setColor(Color.black);
                    g.drawLine(x,0,x,0-TickerLength);
                    
                    
                    String S="";
                    // Turns the zero-based Calendar.MONTH value into a three-letter English name.
                    switch (GC.get(Calendar.MONTH)){
                        case Calendar.JANUARY:{
                            S="Jan";
                            break;
                        }
                        case Calendar.FEBRUARY:{
                            S="Feb";
                            break;
                        }
                        case Calendar.MARCH: {
                            S="Mar";
                            break;
                        }
                        case Calendar.APRIL: {
                            S="Apr";
                            break;
                        }
                        case Calendar.MAY: {
                            S="May";
                            break;
                        }
                        case Calendar.JUNE: {
                            S="Jun";
                            break;
                        }
                        case Calendar.JULY: {
                            S="Jul";
                            break;
                        }
                        case Calendar.AUGUST: {
                            S="Aug";
                            break;
                        }
                        case Calendar.SEPTEMBER: {
                            S="Sep";
                            break;
                        }
                        case Calendar.OCTOBER: {
                            S="Oct";
                            break;
                        }
                        case Calendar.NOVEMBER: {
                            S="Nov";
                            break;
                        }
                        case Calendar.DECEMBER: {
                            S="Dec";
                            break;
                        }
                        
                    }
                    
                    g2.drawString(S, x-10, 10);
                    
                    // Adding a month to a date on day 1 lands on day 1 of the next month, so GC
                    // stays on month starts.
                    GC.add(Calendar.MONTH,1);                                    // go to next month
                }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
        // 556 to 730 days: the same month marks, but every second month, counted from the first
        // 1st on or after the start.
        if (555<totalDays && totalDays<=730){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                GregorianCalendar GC = (GregorianCalendar) StartDate.clone();
                
                int day;
                // 32 checks are enough to reach the next first of a month from any starting day.
                for (int i=0;i<=31;i++){
                    day= GC.get(Calendar.DAY_OF_MONTH);
                    if (day==1){break;}
                    
                    GC.add(Calendar.DAY_OF_MONTH,1);
                }
                
                for (int i=1;;i++){
                    if (GC.before(EndDate)){}                              // stop once the end date is reached
                    else{break;}
                    
                    long a,b,c;
                    a=GC.getTime().getTime();                            // ms
                    b=StartDate.getTime().getTime();                     // ms
                    c=EndDate.getTime().getTime();                       // ms
                    // Here the product and quotient use long integer arithmetic, so x is truncated
                    // toward zero before Math.round, which then only converts it. A mark 31 days
                    // into a roughly 730-day range on a 600-px axis lands at 25, where the exact
                    // ratio is about 25.48.
                    int x = Math.round(ChartWidth*(a-b)/(c-b));
                    g2.setColor(Color.lightGray);
                    g2.drawLine(x,0,x,0-YGridLength);
                    
                    g2.setColor(Color.black);
                    g2.drawLine(x,0,x,0-TickerLength);
                    
                    
                    String S="";
                    switch (GC.get(Calendar.MONTH)){
                        case Calendar.JANUARY:{
                            S="Jan";
                            break;
                        }
                        case Calendar.FEBRUARY:{
                            S="Feb";
                            break;
                        }
                        case Calendar.MARCH: {
                            S="Mar";
                            break;
                        }
                        case Calendar.APRIL: {
                            S="Apr";
                            break;
                        }
                        case Calendar.MAY: {
                            S="May";
                            break;
                        }
                        case Calendar.JUNE: {
                            S="Jun";
                            break;
                        }
                        case Calendar.JULY: {
                            S="Jul";
                            break;
                        }
                        case Calendar.AUGUST: {
                            S="Aug";
                            break;
                        }
                        case Calendar.SEPTEMBER: {
                            S="Sep";
                            break;
                        }
                        case Calendar.OCTOBER: {
                            S="Oct";
                            break;
                        }
                        case Calendar.NOVEMBER: {
                            S="Nov";
                            break;
                        }
                        case Calendar.DECEMBER: {
                            S="Dec";
                            break;
                        }
                        
                    }
                    
                    g2.drawString(S, x-10, 10);
                    
                    // Stepping two months from a 1st keeps GC on the first of a month.
                    GC.add(Calendar.MONTH,2);
                }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
        // 731 to 1460 days: month marks every fourth month, with labels starting at the mark and
        // no 10 px shift.
        if (730<totalDays && totalDays<=1460){
                g2.setFont(new Font("SansSerif",Font.PLAIN,10));
                GregorianCalendar GC = (GregorianCalendar) StartDate.clone();
                
                int day;
                for (int i=0;i<=31;i++){
                    day= GC.get(Calendar.DAY_OF_MONTH);
                    if (day==1){break;}
                    
                    GC.add(Calendar.DAY_OF_MONTH,1);
                }
                
                for (int i=1;;i++){
                    if (GC.before(EndDate)){}                              // stop once the end date is reached
                    else{break;}
                    
                    long a,b,c;
                    a=GC.getTime().getTime();                            // ms
                    b=StartDate.getTime().getTime();                     // ms
                    c=EndDate.getTime().getTime();                       // ms
                    int x = Math.round(ChartWidth*(a-b)/(c-b));
                    
                    g2.setColor(Color.lightGray);
                    g2.drawLine(x,0,x,0-YGridLength);
                    
                    g2.setColor(Color.black);
                    g2.drawLine(x,0,x,0-TickerLength);
                    
                    
                    String S="";
                    switch (GC.get(Calendar.MONTH)){
                        case Calendar.JANUARY:{
                            S="Jan";
                            break;
                        }
                        case Calendar.FEBRUARY:{
                            S="Feb";
                            break;
                        }
                        case Calendar.MARCH: {
                            S="Mar";
                            break;
                        }
                        case Calendar.APRIL: {
                            S="Apr";
                            break;
                        }
                        case Calendar.MAY: {
                            S="May";
                            break;
                        }
                        case Calendar.JUNE: {
                            S="Jun";
                            break;
                        }
                        case Calendar.JULY: {
                            S="Jul";
                            break;
                        }
                        case Calendar.AUGUST: {
                            S="Aug";
                            break;
                        }
                        case Calendar.SEPTEMBER: {
                            S="Sep";
                            break;
                        }
                        case Calendar.OCTOBER: {
                            S="Oct";
                            break;
                        }
                        case Calendar.NOVEMBER: {
                            S="Nov";
                            break;
                        }
                        case Calendar.DECEMBER: {
                            S="Dec";
                            break;
                        }
                        
                    }
                    
                    g2.drawString(S, x, 10);
                    
                    GC.add(Calendar.MONTH,4);
                }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
        // More than 1460 days: yearly marks on January 1, labelled with the year number in a
        // 9-point font.
        if (1460<totalDays){
                g2.setFont(new Font("SansSerif",Font.PLAIN,9));
                GregorianCalendar GC = (GregorianCalendar) StartDate.clone();
                
                int day;
                // Up to 366 checks move GC forward to day 1 of the next year, which is enough even
                // from January 2 of a leap year.
                for (int i=0;i<=365;i++){
                    day= GC.get(Calendar.DAY_OF_YEAR);
                    if (day==1){break;}
                    
                    GC.add(Calendar.DAY_OF_MONTH,1);
                }
                
                for (int i=1;;i++){
                    if (GC.before(EndDate)){}                              // stop once the end date is reached
                    else{break;}
                    
                    long a,b,c;
                    a=GC.getTime().getTime();                            // ms
                    b=StartDate.getTime().getTime();                     // ms
                    c=EndDate.getTime().getTime();                       // ms
                    // Uses the same truncating long arithmetic as the two-month and four-month
                    // scales.
                    int x = Math.round(ChartWidth*(a-b)/(c-b));
                    
                    g2.setColor(Color.lightGray);
                    g2.drawLine(x,0,x,0-YGridLength);
                    
                    g2.setColor(Color.black);
                    g2.drawLine(x,0,x,0-TickerLength);
                    
                    int year = GC.get(Calendar.YEAR);
                    g2.drawString(""+year, x, 10);
                    
                    // Adding a year to January 1 stays on January 1, so every later mark is also a
                    // year start.
                    GC.add(Calendar.YEAR,1);
                }
                
                g2.setFont(new Font("SansSerif",Font.BOLD,10));
                
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                
                Date date = StartDate.getTime();
                String DateString = formatter.format(date);
                g2.drawString(DateString,0, 25);
                
                date = EndDate.getTime();
                DateString = formatter.format(date);
                g2.drawString(DateString, ChartWidth-60, 25);
        }
        
    }
    
}
