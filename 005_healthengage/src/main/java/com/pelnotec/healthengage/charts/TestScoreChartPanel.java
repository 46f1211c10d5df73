/*
 * Draws a line-and-dot chart of one numeric test score over a date range, both on screen and to a
 * printer. The setters store the date range, Y scale, ticker lists, reference values and events.
 * configChart then pushes these into three drawing helpers: the Y scale, the X time scale and the
 * data area. It also turns the events into [time, value] points. setChartDim splits the chart into
 * three rectangles, and drawChart translates into each one to draw. The static
 * SessionStore.toPrinter flag switches size, left offset and header between screen and printing.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public class TestScoreChartPanel extends JPanel implements Printable
{
  /**
   * Bounds of the charted period. setDateRange moves StartDate to 00:00:00 and EndDate to 23:59:59
   * of their days. configChart passes both to the time scale and to the data chart's X scale.
   */
  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;
  private int totalDays;
  private Vector DataVector;
  private UserInfo CurrentUser;
  /**
   * Horizontal pixel offset that paintComponent applies on screen: 20 for the screen and 0 when
   * printing.
   */
  private int LeftBuffer;
  /**
   * Yscale is the span scaleHigh - scaleLow and divides the reference-line positions in drawChart.
   * init sets 0..300, a span of 300.
   */
  private float scaleLow;
  private float scaleHigh;
  private float Yscale;
  private String TestName;

  /**
   * Score values where horizontal reference lines are drawn, but only while the matching draw flag
   * is true.
   */
  private float MaxValue;
  private float OptimalValue;
  private float MinValue;

  /**
   * Whole chart area including both scales; setChartDim divides it into the three rectangles
   * below.
   */
  private Dimension ChartDim;
  private int ChartDotRadius = 3;
  private int ChartTickerLength = 3;
  private int ChartTopBuffer = 20;
  Color Color_Dot = new Color( 0, 53, 89 );
  Color Color_Line = new Color( 0, 53, 89 );
  Color Color_Bar = new Color( 0, 141, 207 );
  Color Color_HScale = Color.lightGray;
  Color Color_BackGround = new Color( 224, 233, 244 );

  private Rectangle Rec_LeftYScale;
  private Rectangle Rec_DataSection;
  private Rectangle Rec_UnderXScale;

  ChartDraw_Scale_XTime	xScaleChart;
  ChartDraw_Scale_YNumeric yScaleChart;
  ChartDraw_Data_LineDotBar dataChart;

  /**
   * Handed to the Y scale by configChart; these stay null until their setters receive non-null
   * arrays.
   */
  float YScale_TickerValueList[];
  String YScale_TickerLabelList[];

  boolean drawMaxLine;
  boolean drawOptimalLine;
  boolean drawMinLine;

  /**
   * Creates the helpers and calls setChartDim, so it must run before setToPrinter, configChart or
   * any painting. The constructor does not call it, and drawChart dereferences the rectangles it
   * sets.
   */
  public void init()
  {
    StartDate = new GregorianCalendar();
    EndDate = new GregorianCalendar();
    DataVector = new Vector();
    CurrentUser = new UserInfo();

    xScaleChart = new ChartDraw_Scale_XTime();
    yScaleChart = new ChartDraw_Scale_YNumeric();
    dataChart = new ChartDraw_Data_LineDotBar();

    this.LeftBuffer =20;
    this.setChartDim( new Dimension( 525,250 ) );
    this.scaleLow = 0;
    this.scaleHigh = 300;
    this.Yscale = 300;
    this.TestName = "";
  }

  public TestScoreChartPanel()
  {
    super();
    setLayout( null );
    this.setBackground( Color.white );
    this.setSize( 430,270 );
  }


  /**
   * i is always 0, so the preferred size is 500 by 100 + 0 + 285 = 385.
   */
  public Dimension getPreferredSize()
  {
    int w = 500;
    int h = 100;
    int i = 0;

    h = h + (i * 150) + 285;

    return new Dimension( w,h );
  }



  /**
   * The chart always fits on one page, so print reports no page after index 0.
   */
  private int getTotalPage()
  {
    return 1;
  }


  /**
   * The header is drawn only when printing. The title sits at y=10, and the extra 15-pixel shift
   * keeps the chart below it.
   */
  public void paintComponent( Graphics g )
  {
    super.paintComponent(g);
    int buffer = 0;
    if( SessionStore.toPrinter )
    {
      buffer = 0;
    }
    else
    {
      buffer = LeftBuffer;
    }
    g.translate( buffer,0 );
    g.setFont( new Font( "SansSerif",Font.BOLD,11 ) );
    g.setColor( Color.black );
    
    if( SessionStore.toPrinter )
      HelpTool.drawGraphHeader( g,StartDate,EndDate,SessionStore.toPrinter,"Depression" );

    g.setColor( Color.black );
    g.drawString( TestName + " Chart",0,10 );

    g.translate( 0,15 );
    
    drawChart( g );
  }


    /**
     * Builds an image 2 pixels larger than ChartDim, fills it with the chart background, then
     * draws the same chart into it.
     */
    private BufferedImage drawChartImage()
    {
        BufferedImage BI = new BufferedImage( (int)ChartDim.getWidth() + 2,(int)ChartDim.getHeight() + 2,BufferedImage.TYPE_INT_RGB );
        Graphics g = BI.getGraphics();
        g.setColor( Color_BackGround );
        g.fillRect( 0,0,(int)ChartDim.getWidth() + 2,(int)ChartDim.getHeight() + 2 );
        drawChart( g );

        return BI;
    }


    /**
     * Each helper draws in its own local coordinates, so the graphics origin is moved to its
     * rectangle and restored afterwards. The order is Y scale, X scale, data, then reference lines
     * on top, then the border.
     */
    private void drawChart( Graphics g )
    {
        int x = Rec_LeftYScale.x;
    int y = Rec_LeftYScale.y;
        g.translate( x,y );
        yScaleChart.draw( g );
        g.translate( -x,-y );

        x = Rec_UnderXScale.x;
        y = Rec_UnderXScale.y;
        g.translate( x,y );
        xScaleChart.draw( g );
        g.translate( -x,-y );

        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.translate( x,y );
        dataChart.draw( g );
        g.translate( -x,-y );

    //draw max/optimal/min lines
        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.translate( x,y );
        if( drawMaxLine )
        {
          g.setColor( Color.red );
          // Maps a score to pixels down from the data area's top. For example, with scaleHigh 300,
          // Yscale 300, MaxValue 240 and ChartHeight 225, the line falls at 225 * 60 / 300 = 45.
          // Values above scaleHigh give a negative Y.
          int Y = Math.round( (float)dataChart.ChartHeight * (scaleHigh-MaxValue)/Yscale );
          g.drawLine( 0,Y,dataChart.ChartWidth,Y );
        }
        if( drawOptimalLine )
        {
          g.setColor( SessionStore.Color_App_Default );
          int Y = Math.round( (float)dataChart.ChartHeight * (scaleHigh-OptimalValue)/Yscale );
          g.drawLine( 0,Y,dataChart.ChartWidth,Y );
        }
        if( drawMinLine )
        {
          g.setColor( Color.red );
          int Y = Math.round( (float)dataChart.ChartHeight * (scaleHigh-MinValue)/Yscale );
          g.drawLine( 0,Y,dataChart.ChartWidth,Y );
        }
        g.translate( -x,-y );


        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.setColor( Color.black );
        g.translate( x,y );
        // Only the top and right edges of the data area are outlined here.
        g.drawLine( 0,0,Rec_DataSection.width,0 );                                  //top left to top right
        g.drawLine( Rec_DataSection.width,0,Rec_DataSection.width,Rec_DataSection.height );    //top right to bottom right
        g.translate( -x,-y );

        if( !SessionStore.toPrinter )
        {
        }
    }



  /**
   * Prints only if the user confirms the dialog. The wait cursor is reset on both success and
   * PrinterException, and a failure is also shown in a message box.
   */
  public void printPanel()
  {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    printJob.setPrintable( this );

    if ( printJob.printDialog() )
    {
      try
      {
        this.setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );
        printJob.print();
        this.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
      }
      catch( PrinterException pe )
      {
        System.out.println( "Error printing: " + pe );
        this.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
        JOptionPane.showMessageDialog( this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE );
      }
    }
  }


  /**
   * Printer callback. Any index from getTotalPage upward returns NO_SUCH_PAGE, which ends the job
   * after page 0. The origin moves to the imageable area, and the pageIndex term is zero for that
   * page.
   */
  public int print( Graphics g,PageFormat pageFormat,
                    int pageIndex )
  {
    if ( pageIndex >= getTotalPage() )
    {
      return Printable.NO_SUCH_PAGE;
    }

    Graphics2D g2 = (Graphics2D)g;

    g2.translate( pageFormat.getImageableX(),
     pageFormat.getImageableY() -
     pageFormat.getImageableHeight() * (pageIndex) );

    // Double buffering is switched off while paint runs so drawing goes straight to the printer
    // graphics, then switched back on.
    RepaintManager currentManager = RepaintManager.currentManager( this );
    currentManager.setDoubleBufferingEnabled( false );
    paint( g2 );
    currentManager.setDoubleBufferingEnabled( true );

    return Printable.PAGE_EXISTS; // from interface Printable
  }


  /**
   * Writes the static SessionStore.toPrinter flag, which paintComponent, drawChart and
   * getDataPointVector all read. It then re-lays out and reconfigures the chart. For printing at
   * 455x215, the data area starts at x=46 and is 410 wide and 194 high.
   */
  public void setToPrinter( boolean toPrinter )
  {
    SessionStore.toPrinter = toPrinter;
    if( SessionStore.toPrinter )
    {
      this.setChartDim( new Dimension( 455,215 ) );
      LeftBuffer = 0;
    }
    else
    {
      this.setChartDim( new Dimension( 525,250 ) );
      LeftBuffer = 20;
    }
    configChart();
  }

  /**
   * A null dimension is ignored and the old layout kept. The split is 10%/90% across and 90%/10%
   * down, rounded half up. For 525x250 that gives a Y scale 53x225, a data area at x=53 sized
   * 473x225, and an X scale at (53,225) sized 473x25. The grid lengths let each scale draw grid
   * lines across the data area.
   */
  private void setChartDim( Dimension dim )
  {
    if( dim == null )
      return;

    ChartDim = dim;

    Rec_LeftYScale = new Rectangle( 0, 0, (int)Math.round( ChartDim.getWidth() * 0.10 ), (int)Math.round( ChartDim.getHeight() * 0.9 ) );
    Rec_DataSection = new Rectangle( (int)Math.round( ChartDim.getWidth() * 0.10 ), 0, (int)Math.round( ChartDim.getWidth() * 0.9 ), (int)Math.round( ChartDim.getHeight() * 0.9 ) );
    Rec_UnderXScale = new Rectangle( (int)Math.round( ChartDim.getWidth() * 0.10 ), (int)Math.round( ChartDim.getHeight() * 0.9 ), (int)Math.round( ChartDim.getWidth() * 0.9 ), (int)Math.round( ChartDim.getHeight() * 0.10 ) );

    xScaleChart.setChartSize( Rec_UnderXScale.width, Rec_UnderXScale.height );
    xScaleChart.setYGridLength( Rec_DataSection.height );
    xScaleChart.setTickerLength( ChartTickerLength );

    yScaleChart.setChartSize( Rec_LeftYScale.width, Rec_LeftYScale.height );
    yScaleChart.setXGridLength( Rec_DataSection.width );
    yScaleChart.setTickerLength( ChartTickerLength );

    dataChart.setChartSize( Rec_DataSection.width, Rec_DataSection.height );
  }



  /**
   * The given calendars are stored and changed in place, so the caller's objects see the new
   * times. For start and end on the same day, totalDays is about (86399000 - 1000) / 86400000 ≈
   * 0.99998, which rounds to 1.
   */
  public void setDateRange( GregorianCalendar start, GregorianCalendar end )
  {
    this.StartDate = start;
    StartDate.set( GregorianCalendar.HOUR_OF_DAY,0 );
    StartDate.set( GregorianCalendar.MINUTE,0 );
    StartDate.set( GregorianCalendar.SECOND,0 );
    this.EndDate = end;
    EndDate.set( GregorianCalendar.HOUR_OF_DAY,23 );
    EndDate.set( GregorianCalendar.MINUTE,59 );
    EndDate.set( GregorianCalendar.SECOND,59 );

    totalDays = (int)Math.round( (EndDate.getTime().getTime()-(StartDate.getTime().getTime()+1000))/1000/60/60/24.0 );
  }

  public void setUserInfo( UserInfo user )
  {
    this.CurrentUser = user;
  }


  /**
   * Vector.clone is shallow: later adds or removes on the caller's vector do not affect the chart,
   * but the event objects are shared.
   */
  public void setDataVector( Vector data )
  {
    this.DataVector = (Vector)data.clone();
  }


  /**
   * Takes effect in the helpers only at the next configChart call. If high equals low, Yscale is
   * zero and the reference-line division yields a non-finite value.
   */
  public void setScale( float low,float high )
  {
    this.scaleLow = low;
    this.scaleHigh = high;
    this.Yscale = scaleHigh - scaleLow;
  }

  /**
   * A null array is ignored and the previous list is kept.
   */
  public void setYScale_TickerValueList( float[] values )
  {
    if( values != null )
      YScale_TickerValueList = values;
  }

  public void setYScale_TickerLabelList( String[] labels )
  {
    if( labels != null )
      YScale_TickerLabelList = labels;
  }

  public void setDrawMaxLine( boolean flag )
  {
    drawMaxLine = flag;
  }

  public void setDrawOptimalLine( boolean flag )
  {
    drawOptimalLine = flag;
  }

  public void setDrawMinLine( boolean flag )
  {
    drawMinLine = flag;
  }

  public void setMaxValue( float value )
  {
    MaxValue = value;
  }

  public void setOptimalValue( float value )
  {
    OptimalValue = value;
  }

  public void setMinValue( float value )
  {
    MinValue = value;
  }

  public void setTestName( String name )
  {
    if( name != null )
    {
      this.TestName = name;
    }
  }

  /**
   * Must be called after the setters and after init, because changes reach the helpers only here.
   * It rebuilds the data points from DataVector on every call.
   */
  public void configChart()
  {
        xScaleChart.setColor_BackGround( Color_BackGround );
        xScaleChart.setDateRange( this.StartDate,this.EndDate );

        yScaleChart.setColor_BackGround( Color_BackGround );
        yScaleChart.setScaleRange( scaleLow,scaleHigh );
        yScaleChart.setTickerValueList( YScale_TickerValueList );
        yScaleChart.setTickerLabelList( YScale_TickerLabelList );

        dataChart.setColor_BackGround( Color_BackGround );
        dataChart.setColor_Bar( Color_Bar );
        dataChart.setScale_X( this.StartDate.getTime().getTime(),this.EndDate.getTime().getTime() );
        dataChart.setScale_Y( scaleLow, scaleHigh);
        dataChart.setDrawBar( false );
        dataChart.setDrawDot( true );
        dataChart.setDrawLine( true );


        //Extract the numbers from the EventVector
        dataChart.setDataSource(getDataPointVector( DataVector ));
    }






    /**
     * Uses only the first value of each event and skips scores of exactly 0. A point is kept only
     * if it lies strictly between SessionStore.ScaleLow and ScaleHigh, not this panel's scaleLow
     * and scaleHigh. With bounds 0 and 300, 150 is kept and 300 is dropped. An event with an empty
     * value vector makes elementAt throw.
     */
    private Vector getDataPointVector( Vector events )
    {
        Vector DataPointVector = new Vector();
        double tempArray[] = null;
        UserEvent tempEvent = null;
        UserEventValue tempEventValue = null;

        for( int i = 0; i < events.size(); i++ )
        {
          tempEvent = (UserEvent)events.elementAt( i );
          tempEventValue = (UserEventValue)tempEvent.getEventValueVector().elementAt( 0 );

          tempArray = new double[2];
          // The X value is the event time in epoch milliseconds stored as a double, matching the
          // millisecond X scale that configChart sets.
          tempArray[0] = 0 + tempEvent.getEventDate().getTime().getTime();
          tempArray[1] = 0 + tempEventValue.getNumericValue();
          if( tempArray[1] != 0 )
          {
            if( !(SessionStore.ScaleLow>=tempArray[1]) && !(SessionStore.ScaleHigh<=tempArray[1]) )
              DataPointVector.addElement( tempArray );
          }
        }

        return DataPointVector;
    }

}
