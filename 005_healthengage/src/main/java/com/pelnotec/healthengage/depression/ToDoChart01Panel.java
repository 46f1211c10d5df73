/*
 * Draws a to-do chart with one row per to-do question given to setDataVector and one column per
 * day set by setDateRange. A cell is filled wherever that day's to-do questions include the row's
 * name. Both setters must run before painting, since drawing reads the dates, totalDays and
 * DataVector. The layout sizes are static and shared by all instances, and setToPrinter switches
 * them together with SessionStore.toPrinter. Printing goes printPanel to print to paint, which
 * calls paintComponent and then drawChart.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public class ToDoChart01Panel
   extends JPanel
   implements Printable
{
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private int totalDays;
    private Vector DataVector;
   
  
   private UserInfo CurrentUser;

   /**
    * Static, so setToPrinter on any instance changes the width and left margin for every instance.
    */
   private static int ChartWidth=600;
   private static int ChartTopBuffer=20;
   private static int LeftBuffer=20;
   private static int LeftColumnWidth=150;
   private static int RowHeight=18;

  
   private static Color Color_DataBlock =new Color(50, 67, 199);


   /**
    * Resets both dates to the current time without recomputing totalDays.
    */
   public void init()
   {
     StartDate=new GregorianCalendar();
     EndDate=new GregorianCalendar();    
   }


   public ToDoChart01Panel()
   {
     setLayout( null );
     setBackground( Color.white);
     getInsets();
     setSize(430, 270);
   }


   public Dimension getPreferredSize()
   {
     int w=ChartWidth;
     int h=50;
     int rows=(DataVector==null)?0:DataVector.size();
     // 50 above, the question rows plus a header row and a repeated date row at 18 each, then 50
     // below; 5 questions give 50+7*18+50 = 226.
     h=h+(rows+2)*RowHeight+50;
     return new Dimension(w, h);
   }
   

   private int getTotalPage()
   {
           
       return 1;
   }

   
   public void paintComponent(Graphics g)
   {
      super.paintComponent(g);
      int buffer=0;
      // On screen the chart is indented by LeftBuffer; when printing it starts at 0 and the page
      // header is drawn first.
      if(SessionStore.toPrinter)
           buffer=0;
       else
           buffer=LeftBuffer;
       
      g.translate(buffer, 0);
      if(SessionStore.toPrinter) HelpTool.drawGraphHeader(g, StartDate, EndDate,SessionStore.toPrinter, "Depression");
      g.setColor(Color.black);
      g.setFont(new Font("SansSerif", Font.BOLD, 11));
     
      g.drawString("To-Do Chart", 0, 10);
      
      
      
      // Leaves room below the title; drawChart shifts down a further 20 after its date-range line.
      g.translate(0, 20);
      drawChart(g);
   }



   /**
    * Renders only the chart, without the title or header, onto a white image 2 pixels larger than
    * the preferred size.
    */
   private BufferedImage drawChartImage()
   {
     BufferedImage BI=new BufferedImage(getPreferredSize().width+2, getPreferredSize().height+2, BufferedImage.TYPE_INT_RGB);
     Graphics g=BI.getGraphics();
     g.setColor(Color.white);
     g.fillRect(0, 0, getPreferredSize().width+2, getPreferredSize().height+2);
     drawChart(g);
     return BI;
   }


   private void drawChart(Graphics g)
   {
     g.setFont(new Font("SansSerif", Font.BOLD, 10));
     
     SimpleDateFormat formatter=new SimpleDateFormat ("MMM dd, yyyy");
     Date D=StartDate.getTime();
     String S01=formatter.format(D);
     D=EndDate.getTime();
     String S02=formatter.format(D);
     String S03=S01+" - "+S02;
     // Starts 60 left of the chart's midpoint: x 240 on screen and 156 when printing.
     g.drawString(S03, ChartWidth/2-60, 0);
     
     g.translate(0, 20);
     // Blocks are filled before the grid so the lines stay visible on top of them.
     drawDataBlock(g);
     drawGrid_and_Labels(g);
   }
   

   private void drawGrid_and_Labels(Graphics g)
   {
     Vector V=DataVector;
     int totalRows= V.size()+1+1;//means:  first row for header of date,
                                  // last row repeats the dates.
     float dataBlockWidth= 1.00F*(ChartWidth-LeftColumnWidth)/this.totalDays;
    

      g.setColor(Color.black);
      int x0=0;
      int x1=ChartWidth;
      int y=0;
      UserQuestion tempQ=null;
      for(int i=0; i<=totalRows; i++)
      {
        y=i*RowHeight;
        // Line i closes row i; rows 2 through totalRows-1 carry question i-2, so question k fills
        // the band from (k+1)*18 to (k+2)*18, the same band drawDataBlock fills.
        if(i>=2 && i<=totalRows-1)
        {
          tempQ=(UserQuestion)V.elementAt(i-2);
          String S=tempQ.getQuestionName();
          // Labels longer than 28 characters are cut to their first 28.
          if(S.length()>28)
            S=S.substring(0, 28);
         
          g.drawString(S, x0+5, y-5);
        }
        g.drawLine(x0, y, x1, y);
      }



      g.setColor(Color.black);
      g.setFont(new Font("SansSerif", Font.PLAIN, 9));
      int y0=0;
      int y1=totalRows*RowHeight;
      int x=0;
      int j, k;
      GregorianCalendar G=null;
      String S="";
      int year=StartDate.get(Calendar.YEAR);
      int month=StartDate.get(Calendar.MONTH);
      int day=StartDate.get(Calendar.DAY_OF_MONTH);
      g.drawLine(x, y0, x, y1);
      for(k=0; k<=totalDays; k++)
      {
              // Each edge is rounded on its own, so columns may differ by a pixel; k equal to
              // totalDays lands on the right edge.
              x=LeftColumnWidth+Math.round(k*dataBlockWidth);
              g.drawLine(x, y0, x, y1);//vertical lines
              if(k<totalDays)
              {
                    // Day numbers past the month end roll into the next month, so day 30 plus 3 in
                    // a 31-day month is the 2nd.
                    G=new GregorianCalendar(year, month, day+k);
                    j=G.get(Calendar.DAY_OF_MONTH);
                    S=""+j;
                    // Pads single-digit days to two characters, as in 05.
                    if(j<10)S="0"+S;
                    g.drawString(S, x+3, RowHeight-5);//dates for 1st row.
                    g.drawString(S, x+3, RowHeight*totalRows-5);//dates for last row.
              }
      }
   }
      
   

   public void drawDataBlock(Graphics g)
   {
       
           GregorianCalendar G=null;
           
           int year=StartDate.get(Calendar.YEAR);
           int month=StartDate.get(Calendar.MONTH);
           int day=StartDate.get(Calendar.DAY_OF_MONTH);
           
         
          
           float dataBlockWidth= 1.00F*(ChartWidth-LeftColumnWidth)/totalDays;
          
           
           Vector ToDoDefV=DataVector;
     
              
           int x=0;
           int y=0;
           // Queries the to-do questions once per day, using a range that starts and ends on the
           // same midnight calendar.
           for(int i=0; i<totalDays; i++)
           {
             G=new GregorianCalendar(year, month, day+i);
             x=LeftColumnWidth+Math.round(i*dataBlockWidth);
            
             //get all the to-do questions for this date.
             Vector V=UserQuestionControl.getCurrentUserSelectedToDoQuestionVector(G, G);
             
             
             //for each to-do question of the i-th day, find its row
             //and draw the block.
             UserQuestion tempQ=null;
             String tempQName = null;
             
             for(int j=0; j<V.size(); j++){
               tempQ =(UserQuestion)V.elementAt(j);
               tempQName=tempQ.getQuestionName();
                 // Each of the day's questions is matched against every definition, trimmed and
                 // ignoring case, so a name listed twice in DataVector gets a block in both rows.
                 for(int k=0; k<ToDoDefV.size(); k++){
                     String S=((UserQuestion)ToDoDefV.elementAt(k)).getQuestionName().trim();                                         
                     if(tempQName.trim().equalsIgnoreCase(S.trim())){
                         y=(k+1)*RowHeight;
                         g.setColor(Color_DataBlock);
                         g.fillRect(x, y, Math.round(dataBlockWidth), RowHeight);
                     }
                 }
               
             }
             
           
           }        
        
    }
    
    
    public void printPanel()
    {        
      PrinterJob printJob=PrinterJob.getPrinterJob();
        
      printJob.setPrintable(this);
      // Prints only when the user confirms the dialog; on failure the cursor is restored and an
      // error dialog shown.
      if(printJob.printDialog())
      {
        
              try 
              {
                  this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                  printJob.print();
                  this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              }catch (PrinterException pe)
              {
                System.out.println("Error printing: " + pe);
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
              }
      }
    }    
 


      public int print(Graphics g, PageFormat pageFormat, int pageIndex) 
      {
    
        // Only page 0 passes this check, since getTotalPage returns 1.
        if(pageIndex>=getTotalPage()) return Printable.NO_SUCH_PAGE;       
        Graphics2D g2 = (Graphics2D) g;
        // Only page 0 is ever drawn, so the shift by the imageable height is always zero and only
        // the imageable origin applies.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()-pageFormat.getImageableHeight()*pageIndex);
        
        RepaintManager currentManager = RepaintManager.currentManager(this);
        currentManager.setDoubleBufferingEnabled( false );
        paint( g2 );
        currentManager.setDoubleBufferingEnabled( true );

        return Printable.PAGE_EXISTS;
      }

    public void setToPrinter(boolean b){
        SessionStore.toPrinter=b;
        if(SessionStore.toPrinter){
            ChartWidth=433;
            LeftBuffer=0;
        }else{
            ChartWidth=600;
            LeftBuffer=20;
        }
    }

    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02)
    {
     StartDate=new GregorianCalendar();
     StartDate.setTime(G01.getTime());
     // Start moves to 00:00:00 and end to 23:59:59; milliseconds keep the values of the passed
     // calendars.
     StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
     StartDate.set(GregorianCalendar.MINUTE, 0);
     StartDate.set(GregorianCalendar.SECOND, 0);
     EndDate=new GregorianCalendar();
     EndDate.setTime(G02.getTime());
     EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
     EndDate.set(GregorianCalendar.MINUTE, 59);
     EndDate.set(GregorianCalendar.SECOND, 59);
     
     // For a single day the difference is 86399000 ms, minus 1000, then integer-divided to 86398
     // s, 1439 min and 23 h; 23/24.00 rounds to 1. Seven days give 167 h, then 6.96, which rounds
     // to 7.
     double d=(EndDate.getTime().getTime()-(StartDate.getTime().getTime()+1000))/1000/60/60/24.00;
     totalDays=(int)Math.round(d);
   }


   public void setUserInfo( UserInfo User )
   {
     CurrentUser=User;
   }


   public void setDataVector(Vector V)
   {
     // Vector.clone copies the list but not the elements, so later changes to the caller's vector
     // do not change the rows, while the same UserQuestion objects are shared.
     DataVector=(Vector)V.clone();
     
   }


}
