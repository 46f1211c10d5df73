/*
 * Builds a JasperReports view of the current user's test results for a date range, and holds
 * drawing code for printing notes on the panel itself. setDateRange gets the user's events and
 * keeps those whose name matches either session test name. When the session test is Blood
 * Pressure, Heart Rate or Weight it uses MRecord entries instead. Either source becomes EventBean
 * rows for the r_tests.jasper report, which is shown in a HealthEngageJRViewer placed by
 * changeViewer. printPanel sends the filled report to a printer. drawOneNote, drawBHWRecord and
 * paintMultiLineString all move the shared y cursor pos, and getTotalPage derives its page count
 * from that cursor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.beans.EventBean;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Printable is met by painting the panel in page-high slices, while printPanel prints the filled
 * JasperPrint instead.
 */
public class TestNotesPanel extends JPanel implements Printable{
    private boolean toPrinter;

    private int LeftBuffer;
    private int RightBuffer;
    private PageFormat pageFormat;

    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    /**
     * Holds every event returned for the current range; CurrentSelectedEventVector below keeps
     * only the matching ones and is reused across calls.
     */
    private Vector CurrentUserTestEventVector;
    private Vector CurrentSelectedEventVector;
    
    private Vector CurrentUserSelectedMRecordVector;  
    
    private JasperPrint jp;
    private int allRecordsNum;
    private int allBHWNum;
    /**
     * Sized by setDateRange to one slot per calendar day of the range, both ends included.
     */
    int[] NotesInEachDay;
    /**
     * Running y coordinate shared by the drawing methods; each draw call starts where the last one
     * stopped, so a caller must reset it before a fresh pass.
     */
    int pos;
    
    int size;
    
    boolean isBHW;
    
    public Graphics NotesGraph;
    
    private JPanel jasperToolbar;
    
    HealthEngageJRViewer viewer;
    
    

	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}


	public void setJasperToolbar(JPanel jasperToolbar) {
		this.jasperToolbar = jasperToolbar;
	}


	/**
	 * The null layout matters: changeViewer positions the viewer by explicit bounds. Both vectors
	 * are created here so setDateRange can clear the selected one on its first call.
	 */
	public TestNotesPanel() {
        setLayout( null );
        setBackground( Color.white);
        setSize(430, 270);
        LeftBuffer=10;
        RightBuffer=0;
        pageFormat=new PageFormat();
        CurrentSelectedEventVector=new Vector();
        
        CurrentUserSelectedMRecordVector=new Vector();
        
        isBHW=false;
    }


    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        StartDate = new GregorianCalendar();
        StartDate.setTime(G01.getTime());
        EndDate = new GregorianCalendar();
        EndDate.setTime(G02.getTime());
        CurrentUserTestEventVector=TestEventControl.getCurrentUserSelectedTestEventVector(StartDate, EndDate);
        // Cleared before refilling so a second call does not keep events from the previous range.
        CurrentSelectedEventVector.removeAllElements();
        for(int i=0; i<CurrentUserTestEventVector.size(); i++){
            UserEvent userEvent=(UserEvent)CurrentUserTestEventVector.get(i);
            //filter the test name.
            if(userEvent.getEventName().equals(SessionStore.TestName) || userEvent.getEventName().equals(SessionStore.TestName2))
                CurrentSelectedEventVector.add(userEvent);
        }
        
        // Counts only the events whose name matched one of the two session test names. getPreferredSize
        // uses this count, as does the report's TotalRecords for tests other than BHW.
        allRecordsNum=CurrentSelectedEventVector.size();
        // sort the vector in order.
       HelpTool.sortVector(CurrentSelectedEventVector, new UserEvent(), 0);
       //number of days in the range.
       long DAY_IN_MILL=24*60*60*1000;
       // Whole days between the two instants, truncated; for example a start at midnight on one
       // day and an end at noon two days later is 2.5 days, giving 2.
       size = (int)((EndDate.getTime().getTime()-StartDate.getTime().getTime())/DAY_IN_MILL);
    
       // One more than size so both end days get a slot; the example above gives 3 entries.
       NotesInEachDay=new int[size+1];
       
       for(int i=0;i<allRecordsNum; i++){
           UserEvent userEvent=(UserEvent)CurrentSelectedEventVector.get(i);
           
       }
        
       
       // MRecords are fetched for every test name, though they are only used on the isBHW path.
       CurrentUserSelectedMRecordVector=MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);
       // A null result counts as zero records, so the MRecord loop runs no times.
       allBHWNum = CurrentUserSelectedMRecordVector == null ? 0 : CurrentUserSelectedMRecordVector.size();
       // These three test names switch the report source from events to MRecords.
       if(SessionStore.TestName.equals("Blood Pressure") || SessionStore.TestName.equals("Heart Rate") || SessionStore.TestName.equals("Weight"))
    	   isBHW=true;
       else
    	   isBHW=false;
       try {
           
           // Report parameters, all passed as strings; the report's header fields read them by
           // key.
           HashMap map = new HashMap();
           map.put("UserID", UserInfoControl.CurrentUser.getUserID());
           map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
           map.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
           map.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
           // Counts records, not report rows: on the event path one event with three values yields
           // three beans but adds one to this total.
           map.put("TotalRecords", String.valueOf(isBHW ? allBHWNum : allRecordsNum));
           map.put("TestName",SessionStore.TestName);
           
           ArrayList beans = new ArrayList();
  
           if(!isBHW){
            for(int i=0; i<allRecordsNum; i++){
                UserEvent userEvent=(UserEvent)CurrentSelectedEventVector.get(i);
                
                // Only the first event after sorting supplies RecommendedRange; when no event
                // matched, the key is never put.
                if(i==0)
                	map.put("RecommendedRange", userEvent.getOccurenceString());
                Vector testValue=userEvent.getEventValueVector();
                String subTestName="";
                String testValueString="";
                int valueType=0;
                // One bean per value of the event. Type 0 gives number plus unit and type 1 gives
                // the index text. For any other type, testValueString keeps the text of the
                // event's previous value, or stays empty for its first.
                for (int j=0; j<testValue.size(); j++){
                	UserEventValue uev =(UserEventValue)testValue.get(j);
                	
                	EventBean bean = new EventBean();
                	
                	
                    valueType=uev.getValueType();
                    
                    subTestName=uev.getValueName();
                    if(valueType==0)
                        testValueString=uev.getNumericValue()+" "+uev.getNumericValueUnit();
                    else if(valueType==1)
                        testValueString=uev.getIndexValueString();
                 
   
                             
                    // Formats as month abbreviation, two-digit day, four-digit year, two spaces,
                    // then 12-hour time with an AM/PM marker; the event path and the MRecord path
                    // use the same pattern.
                    bean.setTestDateTime((new SimpleDateFormat("MMM dd, yyyy  hh:mm aaa")).format(userEvent.getEventDate().getTime()));   
                    bean.setTestType(subTestName);
                    bean.setTestResult(testValueString);
                    bean.setTestRemark(userEvent.getRemarks());  
                    beans.add(bean);
                }
            }
           }
           else{
        	  
        	   for(int i=0; i<allBHWNum; i++){  
                   
                   MRecord mrecord = (MRecord)CurrentUserSelectedMRecordVector.get(i);
                  
                   
                   String valueString="";
                   // The Heart Rate test below is a separate if, not an else-if. For Blood
                   // Pressure neither later branch matches, so the "high / low" text survives; for
                   // Weight the first two tests fail and the else-if gives the value with " lb".
                   if(SessionStore.TestName.equals("Blood Pressure"))
                	   valueString = mrecord.getBP_High()+" / "+mrecord.getBP_Low();
                       if(SessionStore.TestName.equals("Heart Rate"))
             	   valueString = ""+mrecord.getHeartRate();
                   else if(SessionStore.TestName.equals("Weight"))
              	   valueString = ""+mrecord.getWeight()+" lb";
      
                   
		           // Each MRecord gives exactly one row, typed with the session test name and with
		           // an empty remark.
		           EventBean bean = new EventBean();
                   
		               
		           bean.setTestDateTime((new SimpleDateFormat("MMM dd, yyyy  hh:mm aaa")).format(mrecord.getCreateDate().getTime()));   
		           bean.setTestType(SessionStore.TestName);
		           bean.setTestResult(valueString);
		           bean.setTestRemark("");
		           beans.add(bean);

        	   }
           }
           
           // The path is relative, so it is resolved against the process working directory. A load
           // or fill failure is shown in a warning, and the panel and jp are cleared.
           JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_tests.jasper");
           
           // The beans are the report's detail rows, read through their getters, and the map fills
           // the header parameters.
           jp = JasperFillManager.fillReport(report, map,new JRBeanCollectionDataSource(beans));
           
           // This local shadows the field and is copied into it below, so changeViewer works on
           // the same viewer whose toolbar was taken.
           HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
          
           // Exposed through getJasperToolbar so the caller can place the report toolbar outside
           // this panel.
           jasperToolbar=viewer.getToolBar();
          
           this.viewer=viewer;
           
         
           changeViewer(699,312);
           
         
       }catch (Exception e) {
           e.printStackTrace(); 
           jp = null;
           removeAll();
           repaint();
           Warning loadts = new Warning();
           loadts.setLabel("Can't load report : " + e.getMessage());
           loadts.setTitle("Error while loading report.");
           loadts.setVisible(true);
       }

    }
    
    /**
     * Replaces every child with the viewer at the origin and pins its preferred, minimum and
     * maximum sizes to x by y. It needs a viewer from an earlier setDateRange that got past
     * loading the report.
     */
    public void changeViewer(int x, int y){
    	 removeAll();
    	 add(viewer);
    	 viewer.setBounds(0,0,x,y);
    	 viewer.setSize(x,y);
    	 viewer.setPreferredSize(new Dimension(x,y));
    	 
    	 viewer.setMaximumSize(new Dimension(x,y));
    	 viewer.setMinimumSize(new Dimension(x,y));
    	 
    	 viewer.setOpaque(true);
    	 viewer.repaint();
    	 
        
    }
    
    
    
    /**
     * One page per 500 units of pos plus one: pos 0 gives 1, and pos 1200 gives 1200/500+1 = 3.
     */
    private int getTotalPage()
    {
        return pos/500+1;
    }
    
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {        
        // The test is greater-than, so page indexes 0 through getTotalPage() inclusive are all
        // accepted; with pos 0, pages 0 and 1 both print.
        if(pageIndex>getTotalPage()) return Printable.NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        // Moves the origin up one imageable height per page so page n shows the nth slice; with a
        // height of 648, page 2 is shifted up by 1296.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()-pageFormat.getImageableHeight()*pageIndex);
    RepaintManager currentManager = RepaintManager.currentManager(this);
    // Double buffering is off while painting so output goes straight to the printer graphics, and
    // it is turned back on right after.
    currentManager.setDoubleBufferingEnabled( false );
    paint( g2 );
    currentManager.setDoubleBufferingEnabled( true );
        
        return Printable.PAGE_EXISTS; 

        
    }
    
    public Dimension getPreferredSize() {
        int w=550;
        // 100 plus 300 per matching event, at a fixed 550 wide; 4 events give 550 by 1300.
        int h=100+allRecordsNum*300;
        return new Dimension(w, h);
    }
   
    /**
     * Draws one event at the current pos: the date line, then each recorded value at x 200 and
     * 410, a rule, a bold label and the wrapped remark. It leaves pos at the final rule.
     */
    public void drawOneNote(Graphics g, UserEvent userEvent){
        SimpleDateFormat formatter=new SimpleDateFormat ("MMM dd, yyyy  hh:mm aaa");
        //the columns for the data
        GregorianCalendar Date=userEvent.getEventDate();
        
        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        g.setColor(Color.black);
        pos+=15;
        String dateString=formatter.format(Date.getTime());
        g.drawString(dateString, 0, pos);
       
      
       
        Vector testValue=userEvent.getEventValueVector();
        String subTestName="";
        String testValueString="";
        int valueType=0;
        for (int i=0; i<testValue.size(); i++){
            UserEventValue uev =(UserEventValue)testValue.get(i);
            valueType=uev.getValueType();
            subTestName=uev.getValueName();
            
            if(valueType==0)
                testValueString=uev.getNumericValue()+" "+uev.getNumericValueUnit();
            else if(valueType==1)
                testValueString=uev.getIndexValueString();
            
            // Values not recorded are skipped. pos grows 15 after each recorded value except the
            // last one. If the last value is unrecorded, the 15 added after the previous recorded
            // value is taken back.
            if(uev.getValueRecorded()){
                g.drawString(subTestName, 200, pos);
                g.drawString(testValueString, 410, pos);
                if(i!=(testValue.size()-1))              
                    pos+=15;
            }else if(!uev.getValueRecorded() && i==(testValue.size()-1)){
                pos-=15;
            }
                            
           
        }
       
       
        String remark=userEvent.getRemarks();
        g.setColor(new Color(153, 153, 102));
        pos+=7;
        g.drawLine(0, pos, 560, pos);
        g.setColor(Color.black);
        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        pos+=15;
        g.drawString("Remark:", 0, pos);
        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        pos+=15;
        // The wrapping helper returns the y of its last line, which becomes the new pos.
        pos=paintMultiLineString(g, remark, pos);
        g.setColor(Color.darkGray);
        pos+=7;
        g.drawLine(0, pos, 560, pos);
    }
    
    /*************draw BHW test record here************************/
    
    
    public void drawBHWRecord(Graphics g, MRecord mrecord){
    	
        // Draws one MRecord row with the date at x 0, the time at 200 and the value at 400, then a
        // rule 7 below, advancing pos by 22 in total.
        SimpleDateFormat formatter1=new SimpleDateFormat ("MMM dd, yyyy");
        SimpleDateFormat formatter2=new SimpleDateFormat ("hh:mm aaa");
        //the columns for the data
        GregorianCalendar Date=mrecord.getCreateDate();
        
        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        g.setColor(Color.black);
        pos+=15;
        String dateString=formatter1.format(Date.getTime());
        g.drawString(dateString, 0, pos);
        String timeString=formatter2.format(Date.getTime());
        g.drawString(timeString, 200, pos);
       
      
       
       String valueString="";
       // Same value text as the report rows built in setDateRange.
       if(SessionStore.TestName.equals("Blood Pressure"))
    	   valueString = mrecord.getBP_High()+" / "+mrecord.getBP_Low();
           if(SessionStore.TestName.equals("Heart Rate"))
 	   valueString = ""+mrecord.getHeartRate();
       else if(SessionStore.TestName.equals("Weight"))
  	   valueString = ""+mrecord.getWeight()+" lb";

       g.drawString(valueString,400, pos);
   
        
        g.setColor(new Color(153, 153, 102));
        pos+=7;
        g.drawLine(0, pos, 560, pos);
       
    }
    
     
    /**
     * Draws str word-wrapped from Cursor_Y downward at 12 per line and returns the y of the last
     * line drawn.
     */
    private int paintMultiLineString(Graphics g, String str, int Cursor_Y){
        Font font=new Font("SansSerif", Font.PLAIN, 11);
        g.setFont(font);
        g.setColor(Color.black);
        FontMetrics metrics = getFontMetrics(font);
        // Reset to the default page on each call, so the wrap width comes from a letter page with
        // one-inch margins, whatever page is used to print.
        pageFormat=new PageFormat();
        // Null or empty text prints "None" and leaves the cursor where it was.
        if(str==null || str.equals("")){
            g.drawString("None", LeftBuffer, Cursor_Y);
            return Cursor_Y;
        }
        
        int currentLineWidth=0;
        String currentLineString="";
        for(int t=0; t<str.length(); t++){
            char c=str.charAt(t);
            
            // A tab adds eight spaces and the width of eight hyphens; because it is not a newline,
            // the else branch below then also appends the tab itself.
            if(c=='\t'){
                currentLineString+="        ";
                currentLineWidth+=8*metrics.charWidth('-');
            }
            
            // Lines ended by a newline are drawn at RightBuffer (0), while wrapped lines use
            // LeftBuffer (10).
            if(c=='\n'){
                g.drawString(currentLineString, RightBuffer, Cursor_Y);
                Cursor_Y+=12;
                currentLineString="";
                currentLineWidth=0;
            }else{
                currentLineString+=str.charAt(t);
                currentLineWidth+=metrics.charWidth(str.charAt(t));
                
                // With the default imageable width of 468, the limit is 468*1.2 - 10 - 0 = 551.6,
                // so a line wraps once 10 plus its width reaches 551.6.
                if(LeftBuffer+currentLineWidth>=pageFormat.getImageableWidth()*1.2-LeftBuffer-RightBuffer ){
                    if(Character.isWhitespace(str.charAt(t))){
                        g.drawString(currentLineString, LeftBuffer, Cursor_Y);
                    }else{
                        // Breaks at the last space: text before it is drawn, and t is set back to
                        // the space's index so the loop increment resumes at the next character.
                        // Without a space the accumulated text is not drawn and the line restarts
                        // empty.
                        int f=currentLineString.lastIndexOf(' ');
                        if(f>=0) {
                            g.drawString(currentLineString.substring(0,f), LeftBuffer, Cursor_Y);
                            t=t-currentLineString.length()+f+1;
                        }
                    }                 
                    Cursor_Y+=12;
                    currentLineString="";
                    currentLineWidth=0;
                }  
            }       
            // The final character flushes whatever is left on the current line.
            if(t==str.length()-1) g.drawString(currentLineString, LeftBuffer, Cursor_Y);
        }
        
        
        
        return Cursor_Y;
    }
    
    /**
     * Text of 80 characters or fewer comes back unchanged.
     */
    public String processNoets(String notes){
        String processedNotes="";
        
        //get the length
        int length=notes.length();
        
        if(length>80){
            // The text is cut into 80-character chunks, each ending in a line break, and the
            // remainder after the last full chunk is appended.
            int lines=length/80;
            
            for(int i=0; i<lines; i++){
                 processedNotes+=notes.substring(i*80, (i+1)*80)+"\n";                
            }
            // For 170 characters, lines is 2, so two 80-character chunks with breaks are followed
            // by the last 10; at exactly 160 this remainder is empty.
            processedNotes+=notes.substring(lines*80);
        }else{
            processedNotes=notes;
        }
        
        return processedNotes;
    }
    
    public void printPanel(){
        
        try {
            
            // The true flag shows the print dialog first; any failure is reported in a warning
            // window with the exception message.
            JasperPrintManager.printReport(jp, true);
        }catch(Exception e){
            Warning w=new Warning();
            w.setLabel("Can't print : "+e.getMessage());
            w.setTitle("Error while printing.");
            w.setVisible(true);
        }
    }
        
        
        
        
        
    public void setToPrinter(boolean b){
        toPrinter=b;
    }
}
