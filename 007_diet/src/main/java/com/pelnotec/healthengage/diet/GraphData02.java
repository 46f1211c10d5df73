/*
 * Shows one chart at a time for the current user inside a scroll pane, with From/To date buttons
 * and Update, Print and Back buttons below it. Every setting is read from static fields of
 * SessionStore: the chart type, the date range, scale and tick lists, draw flags and test names.
 * init uses SessionStore.CurrentChartType to pick one of twenty-five pre-built chart panels. It
 * loads the matching records for StartDate to EndDate, passes them and the display options to that
 * panel, sizes the panel and places it in the viewport. The date buttons write new calendars back
 * to SessionStore without redrawing, so Update has to run init again. Print and Update both finish
 * by rebuilding through init, and Back passes control to the PanelEvent given at construction.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Implements PanelEvent so it can be handed to code that notifies panels, but its own Proceed and
 * Back do nothing; navigation away from this screen goes out through the stored pe instead.
 */
public class GraphData02 extends JPanel implements PanelEvent{

    private static Logger logger = Logger.getLogger(GraphData02.class);
    /**
     * Receiver for the Back button, set only by the one-argument constructor, so that constructor
     * is the one to use wherever the Back button can be clicked.
     */
    private PanelEvent pe;

	/**
	 * Rebuilds the displayed chart from SessionStore and leaves exactly one chart panel in the
	 * viewport. CurrentChartType values 0 to 24 each select one block below; the tests are
	 * separate ifs, but only one can match, and any other value leaves the viewport empty. Most
	 * blocks follow the same order: init the panel, give it the date range, fetch and usually sort
	 * the data, set the data and options, then run processDataSource and/or configChart. After
	 * that the panel is resized to its preferred size and added to the viewport. It is called by
	 * the Update handler after the range check, and by the print handler through that same path.
	 */
	public void init(){
		logger.debug("\nGraphData02.init() >>>>>>>>>>>>>>>>>>>>>>");
	    System.out.println("\nGraphData02.init() >>>>>>>>>>>>>>>>>>>>>>");		
	    System.out.println(SessionStore.CurrentChartType);
	    // All five date controls are made visible first because chart type 11 hides them; without
	    // this reset they would stay hidden after leaving that chart for any other type.
	    JLabel1.setVisible(true);
	    JLabel2.setVisible(true);
	    JButton3.setVisible(true);
	    JButton4.setVisible(true);
	    JButton6.setVisible(true);
	    
        // Both labels use the pattern "MMM dd, yyyy", which gives a short month name, a two-digit
        // day and a four-digit year in the default locale. setLabel is the older AbstractButton
        // call and sets the same text as setText, so these labels replace the "Start Date" and
        // "End Date" captions set in the constructor.
        java.util.Date D = SessionStore.StartDate.getTime();                  
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String DateString = formatter.format(D);                                                                            
        JButton3.setLabel(DateString);
        D = SessionStore.EndDate.getTime();                  
        formatter = new SimpleDateFormat("MMM dd, yyyy");
        DateString = formatter.format(D);                                                                            
        JButton4.setLabel(DateString); 	    	    	            

        // Clears the previous chart out of the viewport before a new panel is added. Adding a
        // panel to the viewport also takes it out of this panel, where the constructor parked it
        // with zero bounds.
        JScrollPane1.getViewport().removeAll();                                    	
        logger.debug("SessionStore.CurrentChartType="+SessionStore.CurrentChartType);       
    	// Type 0, the pie chart, uses the user's MRecords unsorted. Its nine draw flags, from
    	// pre-breakfast through overnight, are set before processDataSource so that processing
    	// sees the selection the user made.
    	if(SessionStore.CurrentChartType==0 ){
    	  JPanel1.init();	
          JPanel1.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          // Fetched fresh on every init, so a changed StartDate or EndDate takes effect without
          // any cached data in this class.
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);          
          JPanel1.setDataVector(V);  
          JPanel1.setUserInfo(UserInfoControl.CurrentUser);       
          JPanel1.setDrawPreBreakfast(SessionStore.PreBreakfast);
          JPanel1.setDrawPostBreakfast(SessionStore.PostBreakfast);
          JPanel1.setDrawPreLunch(SessionStore.PreLunch);
          JPanel1.setDrawPostLunch(SessionStore.PostLunch);
          JPanel1.setDrawPreDinner(SessionStore.PreDinner);
          JPanel1.setDrawPostDinner(SessionStore.PostDinner);
          JPanel1.setDrawBedtime(SessionStore.Bedtime);
          JPanel1.setDrawEntireDay(SessionStore.EntireDay);
          JPanel1.setDrawOvernight(SessionStore.Overnight);
          JPanel1.processDataSource(); 
          // resize is the older Component call equivalent to setSize. Sizing the panel to its
          // preferred size lets the scroll pane's scroll bars match the chart's full extent
          // instead of the viewport size.
          Dimension Dim = JPanel1.getPreferredSize();
          JPanel1.resize(Dim.width, Dim.height);                
		  JScrollPane1.getViewport().add(JPanel1);
    	}
    	// Type 1, the line chart, uses the same MRecord source and nine draw flags as the pie
    	// chart. It also takes the Y scale range, the color-zone flag and the paired tick label
    	// and value lists. processDataSource runs before configChart, so the chart is configured
    	// from data that has already been processed.
    	if(SessionStore.CurrentChartType==1 ){
    	  JPanel2.init();	
          JPanel2.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          // The sort result is not kept, so the ordering takes effect on V itself; the arguments
          // are a fresh MRecord as the template and key 0. Every sorted data set in this method
          // uses this same call shape with its own element type.
          HelpTool.sortVector(V,new MRecord(),0);
          JPanel2.setDataVector(V);  
          JPanel2.setUserInfo(UserInfoControl.CurrentUser);       
          JPanel2.setDrawPreBreakfast(SessionStore.PreBreakfast);
          JPanel2.setDrawPostBreakfast(SessionStore.PostBreakfast);
          JPanel2.setDrawPreLunch(SessionStore.PreLunch);
          JPanel2.setDrawPostLunch(SessionStore.PostLunch);
          JPanel2.setDrawPreDinner(SessionStore.PreDinner);
          JPanel2.setDrawPostDinner(SessionStore.PostDinner);
          JPanel2.setDrawBedtime(SessionStore.Bedtime);
          JPanel2.setDrawEntireDay(SessionStore.EntireDay);
          JPanel2.setDrawOvernight(SessionStore.Overnight);
          JPanel2.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);
          JPanel2.setDrawColorZone(SessionStore.drawColorZone);	       
          JPanel2.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel2.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                 
          JPanel2.processDataSource(); 
          JPanel2.configChart();  
          Dimension Dim = JPanel2.getPreferredSize();
          JPanel2.resize(Dim.width, Dim.height);    		                     
    	  JScrollPane1.getViewport().add(JPanel2);		
    	}
    	// Type 2, the histogram, takes no Y scale or tick lists; instead it takes the bucket width
    	// Histogram_X_Interval and the Y ceiling Histogram_Y_Max from SessionStore before
    	// processing.
    	if(SessionStore.CurrentChartType==2 ){
    	  JPanel3.init();	
          JPanel3.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          JPanel3.setDataVector(V);  
          JPanel3.setUserInfo(UserInfoControl.CurrentUser);                        
          JPanel3.setDrawPreBreakfast(SessionStore.PreBreakfast);
          JPanel3.setDrawPostBreakfast(SessionStore.PostBreakfast);
          JPanel3.setDrawPreLunch(SessionStore.PreLunch);
          JPanel3.setDrawPostLunch(SessionStore.PostLunch);
          JPanel3.setDrawPreDinner(SessionStore.PreDinner);
          JPanel3.setDrawPostDinner(SessionStore.PostDinner);
          JPanel3.setDrawBedtime(SessionStore.Bedtime);
          JPanel3.setDrawEntireDay(SessionStore.EntireDay);
          JPanel3.setDrawOvernight(SessionStore.Overnight);
          // X interval and Y maximum are set before processDataSource, so the data is processed
          // with the current bucket settings rather than the ones from the previous build.
          JPanel3.setX_Interval(SessionStore.Histogram_X_Interval);					 
          JPanel3.setY_Max(SessionStore.Histogram_Y_Max);	                     	                     
          JPanel3.processDataSource(); 
          Dimension Dim = JPanel3.getPreferredSize();
          JPanel3.resize(Dim.width, Dim.height);                     
    	  JScrollPane1.getViewport().add(JPanel3);		
    	}    	
    	// Type 3, the scatter chart, sets neither user info nor the nine draw flags; only the
    	// range, data, scale and tick lists are set before processing and configuring.
    	if(SessionStore.CurrentChartType==3 ){
    	  JPanel4.init();	                      
          JPanel4.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          JPanel4.setDataVector(V);  
          JPanel4.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel4.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel4.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);           
          JPanel4.processDataSource();                    
          JPanel4.configChart();  
          Dimension Dim = JPanel4.getPreferredSize();  
          JPanel4.resize(Dim.width, Dim.height);                               
    	  JScrollPane1.getViewport().add(JPanel4);		
    	}    	
    	// Type 4 is set up exactly like type 3, with scale and tick lists but no user info or draw
    	// flags.
    	if(SessionStore.CurrentChartType==4 ){
    	  JPanel5.init();	                            
          JPanel5.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          JPanel5.setDataVector(V);  
          JPanel5.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel5.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel5.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                      
          JPanel5.processDataSource();                               
          JPanel5.configChart();      
          Dimension Dim = JPanel5.getPreferredSize();
          JPanel5.resize(Dim.width, Dim.height);          
    	  JScrollPane1.getViewport().add(JPanel5);		
    	}    	
    	// Type 5 combines both option sets: user info and the nine draw flags as in types 0 to 2,
    	// plus the scale and tick lists as in types 3 and 4.
    	if(SessionStore.CurrentChartType==5 ){
    	  JPanel6.init();	                                
          JPanel6.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          JPanel6.setDataVector(V);  
          JPanel6.setUserInfo(UserInfoControl.CurrentUser);      
          JPanel6.setDrawPreBreakfast(SessionStore.PreBreakfast);
          JPanel6.setDrawPostBreakfast(SessionStore.PostBreakfast);
          JPanel6.setDrawPreLunch(SessionStore.PreLunch);
          JPanel6.setDrawPostLunch(SessionStore.PostLunch);
          JPanel6.setDrawPreDinner(SessionStore.PreDinner);
          JPanel6.setDrawPostDinner(SessionStore.PostDinner);
          JPanel6.setDrawBedtime(SessionStore.Bedtime);
          JPanel6.setDrawEntireDay(SessionStore.EntireDay);
          JPanel6.setDrawOvernight(SessionStore.Overnight);		                     
          JPanel6.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel6.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel6.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                      
          JPanel6.processDataSource();                               
          JPanel6.configChart();      
          Dimension Dim = JPanel6.getPreferredSize();
          JPanel6.resize(Dim.width, Dim.height);          
    	  JScrollPane1.getViewport().add(JPanel6);		
    	}    	
        // Type 6 charts medications, not MRecords. The Medication list is sorted with a Medication
        // template, and this block calls only configChart, with no processDataSource step.
        if(SessionStore.CurrentChartType==6 ){
          JPanel7.init();                                                      
          JPanel7.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MedicationControl.getCurrentUserSelectedMedicationVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Medication(),0);                                        
          JPanel7.setDataVector(V);  
          JPanel7.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel7.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel7.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel7.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel7.configChart();           
          Dimension Dim = JPanel7.getPreferredSize();          
          JPanel7.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel7);                      
        }
        // Types 7 to 10 share one setup: sorted MRecords, user info, scale and tick lists, then
        // configChart only. This block also logs the size of the selected list next to
        // MRecordControl.CurrentUserMRecordVector for comparison.
        if(SessionStore.CurrentChartType==7 ){
          JPanel8.init();                                                      
          JPanel8.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          // V.size() here assumes the control call returned a list; both debug lines only log and
          // do not affect the chart.
          logger.debug("\nCurrentUserSelectedMRecordVector size="+V.size());
          logger.debug("MRecordControl.CurrentUserMRecordVector.size="+MRecordControl.CurrentUserMRecordVector.size());
          HelpTool.sortVector(V,new MRecord(),0);                        
          JPanel8.setDataVector(V);  
          JPanel8.setUserInfo(UserInfoControl.CurrentUser);  
          JPanel8.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel8.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel8.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                           
          JPanel8.configChart();            
          Dimension Dim = JPanel8.getPreferredSize();
          JPanel8.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel8);                
        }               
        // Type 8, set up identically to type 7 but drawn by JPanel9.
        if(SessionStore.CurrentChartType==8 ){
          JPanel9.init();                                                      
          JPanel9.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new MRecord(),0);                        
          JPanel9.setDataVector(V);  
          JPanel9.setUserInfo(UserInfoControl.CurrentUser);  
          JPanel9.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel9.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel9.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                           
          JPanel9.configChart();            
          Dimension Dim = JPanel9.getPreferredSize();
          JPanel9.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel9);                
        }         
        // Type 9, set up identically to type 7 but drawn by JPanel10.
        if(SessionStore.CurrentChartType==9 ){
          JPanel10.init();                                                      
          JPanel10.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new MRecord(),0);                        
          JPanel10.setDataVector(V);  
          JPanel10.setUserInfo(UserInfoControl.CurrentUser);  
          JPanel10.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel10.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel10.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                           
          JPanel10.configChart();            
          Dimension Dim = JPanel10.getPreferredSize();
          JPanel10.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel10);                
        }
        // Type 10, set up identically to type 7 but drawn by JPanel11.
        if(SessionStore.CurrentChartType==10 ){
          JPanel11.init();                                                      
          JPanel11.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new MRecord(),0);                        
          JPanel11.setDataVector(V);  
          JPanel11.setUserInfo(UserInfoControl.CurrentUser);  
          JPanel11.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel11.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel11.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                           
          JPanel11.configChart();            
          Dimension Dim = JPanel11.getPreferredSize();
          JPanel11.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel11);                
        }        
        if(SessionStore.CurrentChartType==11 ){
          // the symptom chart has no date range controls
          JLabel1.setVisible(false);
          JLabel2.setVisible(false);
          JButton3.setVisible(false);
          JButton4.setVisible(false);
          JButton6.setVisible(false);    	    	                               
          
          // Unlike the other MRecord charts, type 11 gets no scale, tick lists, processDataSource
          // or configChart. It receives the range, the sorted records and the user, and is sized
          // straight from its preferred size.
          JPanel12.init();                                                      
          JPanel12.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new MRecord(),0);                        
          JPanel12.setDataVector(V);  
          JPanel12.setUserInfo(UserInfoControl.CurrentUser); 
          Dimension Dim = JPanel12.getPreferredSize();
          JPanel12.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel12);                
        }  
        
        // Type 12 charts only the test events whose name matches SessionStore.CurrentTestName. The
        // events for the range are fetched, filtered into V02, sorted with a UserEvent template,
        // and passed in with the reference-line settings.
        if(SessionStore.CurrentChartType==12 ){
          JPanel13.init();                                                      
          JPanel13.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V01=TestEventControl.getCurrentUserSelectedTestEventVector(SessionStore.StartDate,SessionStore.EndDate);    
          Vector V02 =  new Vector();          
          // With a null CurrentTestName, equalsIgnoreCase returns false for every event, so V02
          // stays empty and the chart is drawn with no data.
          String TestName = SessionStore.CurrentTestName;
          UserEvent tempEvent = null;
          for(int i=0;i<V01.size();i++){
          	tempEvent = (UserEvent)V01.elementAt(i);          	
          	String eventName = tempEvent.getEventName();
          	// Only the event's name is trimmed before the case-insensitive compare. For example,
          	// an event named " Glucose " matches a test name "glucose", but a test name with a
          	// trailing space matches nothing.
          	if(eventName.trim().equalsIgnoreCase(TestName)){
          		V02.addElement(tempEvent);
          	}
          }
                  
          HelpTool.sortVector(V02,new UserEvent(),0);                                          
          JPanel13.setDataVector(V02);              	        
          // The test name is passed separately from the already-filtered data, so the panel
          // receives both the matched events and the name they matched on.
          JPanel13.setTestName(SessionStore.CurrentTestName);                    
      	  // drawMaxLine, drawOptimalLine and drawMinLine switch the max, optimal and min reference lines. The three
      	  // values below give their heights.
      	  JPanel13.setDrawMaxLine(SessionStore.drawMaxLine);
          JPanel13.setDrawOptimalLine(SessionStore.drawOptimalLine);
          JPanel13.setDrawMinLine(SessionStore.drawMinLine);
          JPanel13.setMaxValue(SessionStore.MaxValue);
       	  JPanel13.setOptimalValue(SessionStore.OptimalValue);
       	  JPanel13.setMinValue(SessionStore.MinValue);         
          // User info is set after the reference lines and before the scale and configChart, so
          // configChart sees every option in place.
          JPanel13.setUserInfo(UserInfoControl.CurrentUser);           

          JPanel13.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                     
          JPanel13.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel13.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);                                           
          JPanel13.configChart();                          
          Dimension Dim = JPanel13.getPreferredSize();
          JPanel13.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel13);                
        }                        	

        // Type 13 charts insulin entries, sorted with an Insulin template and otherwise set up
        // like the medication chart of type 6.
        if(SessionStore.CurrentChartType==13 ){
          JPanel14.init();                                                      
          JPanel14.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=InsulinControl.getCurrentUserSelectedInsulinVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Insulin(),0);                                        
          JPanel14.setDataVector(V);  
          JPanel14.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel14.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel14.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel14.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel14.configChart();           
          Dimension Dim = JPanel14.getPreferredSize();          
          JPanel14.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel14);                      
        }
        // Types 14 to 19 and 21 chart meals. Each checks the LoadFoodThread singleton's isLoaded
        // flag, builds and initialises a FoodModule, and then reads meals for the range from the
        // XMLDB singleton's meals table. The data is sorted with a Meal template before it is set
        // on the panel.
        if(SessionStore.CurrentChartType==14 ){
          JPanel15.init();                                                      
          JPanel15.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          // A new FoodModule is built and initialised on every visit, always ahead of the
          // meals-table lookup that follows.
          FoodModule fm = new FoodModule();
          fm.init();      
          
          // getTable is looked up by TableMeals.NAME and cast to TableMeals; the cast throws
          // ClassCastException if that name maps to a table of another type.
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          // Sorted like every other data set here, with a fresh Meal as the template and key 0.
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel15.setDataVector(V);  
          JPanel15.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel15.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel15.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel15.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel15.configChart();           
          Dimension Dim = JPanel2.getPreferredSize();          
          JPanel15.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel15);                                      
        }
        // Type 15 repeats the meal setup of type 14 but draws with JPanel16.
        if(SessionStore.CurrentChartType==15 ){
          JPanel16.init();                                                      
          JPanel16.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
          
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel16.setDataVector(V);  
          JPanel16.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel16.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel16.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel16.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel16.configChart();           
          Dimension Dim = JPanel2.getPreferredSize();          
          JPanel16.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel16);                                      
        }   
        
        // Type 16 repeats the meal setup of type 14 but draws with JPanel17.
        if(SessionStore.CurrentChartType==16 ){
          JPanel17.init();                                                      
          JPanel17.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
          
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel17.setDataVector(V);  
          JPanel17.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel17.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel17.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel17.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel17.configChart();           
          Dimension Dim = JPanel7.getPreferredSize();          
          JPanel17.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel17);                                      
        }
        
        // Type 17 repeats the meal setup of type 14 but draws with JPanel18.
        if(SessionStore.CurrentChartType==17 ){
          JPanel18.init();                                                      
          JPanel18.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
          
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel18.setDataVector(V);  
          JPanel18.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel18.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel18.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel18.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel18.configChart();           
          Dimension Dim = JPanel8.getPreferredSize();          
          JPanel18.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel18);                                      
        }

        // Type 18 repeats the meal setup of type 14 but draws with JPanel19.
        if(SessionStore.CurrentChartType==18 ){
          JPanel19.init();                                                      
          JPanel19.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
          
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel19.setDataVector(V);  
          JPanel19.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel19.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel19.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel19.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel19.configChart();           
          Dimension Dim = JPanel9.getPreferredSize();          
          JPanel19.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel19);                                      
        }         
 
        // Type 19 repeats the meal setup of type 14 and sizes JPanel20 from its own preferred
        // size.
        if(SessionStore.CurrentChartType==19 ){
          JPanel20.init();                                                      
          JPanel20.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
          
          Vector V = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);          
          
          HelpTool.sortVector(V,new Meal(),0);                                        
          JPanel20.setDataVector(V);  
          JPanel20.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel20.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel20.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel20.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel20.configChart();           
          Dimension Dim = JPanel20.getPreferredSize();          
          JPanel20.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel20);                                      
        }
        
        // Type 20 charts activities, fetched through ActivityControl and sorted with an Activity
        // template, then configured with the user, scale and tick lists.
        if(SessionStore.CurrentChartType==20 ){
          JPanel21.init();                                                      
          JPanel21.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Activity(),0);                                        
          JPanel21.setDataVector(V);  
          JPanel21.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel21.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel21.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel21.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel21.configChart();           
          Dimension Dim = JPanel21.getPreferredSize();          
          JPanel21.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel21);                      
        }     
        // Type 21 gives one panel two data sets. Meals go in through setDataVector01 and
        // activities through setDataVector02, each sorted with its own template, so the panel can
        // draw both on the same range.
        if(SessionStore.CurrentChartType==21){
          JPanel22.init();                                                      
          JPanel22.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          
          LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
          if(foodTh.isLoaded() == false){
            LoginProgressDialog loading = new LoginProgressDialog();
          }          
          FoodModule fm = new FoodModule();
          fm.init();      
       
          Vector V = ( (TableMeals)(XMLDB.getInstance().getTable(TableMeals.NAME)) ).getSelectedMealVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Meal(),0);    			
          JPanel22.setDataVector01(V);  
          
          // V is reused for the activity list. The meal list has already been handed to the panel,
          // so reassigning V leaves the panel's first data set in place.
          V = ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Activity(),0);   
          JPanel22.setDataVector02(V);  
             
          JPanel22.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel22.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel22.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel22.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel22.configChart();           
          Dimension Dim = JPanel22.getPreferredSize();          
          JPanel22.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel22);                                      
     		
        }
        // Type 22 is set up like type 20 with the same sorted activity list, drawn by JPanel23.
        if(SessionStore.CurrentChartType==22){
          JPanel23.init();                                                      
          JPanel23.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Activity(),0);                                        
          JPanel23.setDataVector(V);  
          JPanel23.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel23.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel23.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel23.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel23.configChart();           
          Dimension Dim = JPanel23.getPreferredSize();          
          JPanel23.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel23);                             	
        }        
        // Type 23 is set up like type 20 with the same sorted activity list, drawn by JPanel24.
        if(SessionStore.CurrentChartType==23){
          JPanel24.init();                                                      
          JPanel24.setDateRange(SessionStore.StartDate, SessionStore.EndDate); 
          Vector V=ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,SessionStore.EndDate);
          HelpTool.sortVector(V,new Activity(),0);                                        
          JPanel24.setDataVector(V);  
          JPanel24.setUserInfo(UserInfoControl.CurrentUser);   
          JPanel24.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);                                                                                              
          JPanel24.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel24.setYScale_TickerValueList(SessionStore.YScale_TickerValueList); 			       		                                          
          JPanel24.configChart();           
          Dimension Dim = JPanel24.getPreferredSize();          
          JPanel24.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel24);                             	
        }        
        // Type 24 plots one measurement of one test over time. The test name comes from
        // SessionStore.CurrentUserEventDef and the measurement name from CurrentUserEventValueDef.
        // This panel gets no user info, and scale and tick lists are set before any data.
        if(SessionStore.CurrentChartType==24){
          JPanel25.init(); 
          JPanel25.setDateRange(SessionStore.StartDate, SessionStore.EndDate);                                                                
          JPanel25.setScale(SessionStore.ScaleLow,SessionStore.ScaleHigh);  
          JPanel25.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList); 
          JPanel25.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);             
          String TestName = SessionStore.CurrentUserEventDef.getEventName(); 
          // Only MeasurementName is trimmed here, while the value names it is compared against are
          // trimmed in the loop. That lets " Systolic " on either side match "systolic", since the
          // compare also ignores case.
          String MeasurementName = SessionStore.CurrentUserEventValueDef.getValueName().trim();
          
          UserEvent tempEvent = null;
          String eventName = "";
          
          // Events are fetched for the whole range and filtered in memory, like type 12.
          Vector V = TestEventControl.getCurrentUserSelectedTestEventVector(SessionStore.StartDate,SessionStore.EndDate);
          Vector DataVector = new Vector();
          // For every event whose name matches, the value whose name matches MeasurementName gets
          // the parent event's date copied onto it, which ties it to a time on the chart, and is
          // added to DataVector.
          for(int i=0;i<V.size();i++){
          	tempEvent = (UserEvent)V.elementAt(i);
          	eventName = tempEvent.getEventName();
          	// The event name is trimmed but TestName is not, so a test name with surrounding
          	// spaces matches no events and leaves DataVector empty.
          	if(eventName.trim().equalsIgnoreCase(TestName)){
          		Vector tempV = tempEvent.getEventValueVector();
          		for(int j=0;j<tempV.size();j++){
          			UserEventValue tempEventValue = (UserEventValue)tempV.elementAt(j);
          			if(tempEventValue.getValueName().trim().equalsIgnoreCase(MeasurementName)){
          				tempEventValue.setEventDate(tempEvent.getEventDate());
          				DataVector.addElement(tempEventValue);
          			}
          		}
          	}
          }
          // Sorted after collection with a UserEventValue template. This works only because each
          // value has just been given its event's date, since values from different events arrive
          // grouped by event rather than in time order.
          HelpTool.sortVector(DataVector,new UserEventValue(),0);
          
          JPanel25.setDataVector(DataVector);                                                                                                                                                         
          JPanel25.configChart();           
          // Reset after configChart runs, so any drawAverageLine value set earlier is unchanged
          // while the chart is configured. Later code starts from -1 unless something sets it
          // again.
          SessionStore.drawAverageLine=-1;
          Dimension Dim = JPanel25.getPreferredSize();          
          JPanel25.resize(Dim.width, Dim.height);          
          JScrollPane1.getViewport().add(JPanel25);                             	
        }        
        
        
        
		// Closing marker for the debug log, pairing with the opening line logged at the start of
		// init.
		logger.debug("GraphData02.init() <<<<<<<<<<<<<<<<<<<<<<<<\n");                                                		    
	}

  /**
   * The Update button. Its click reruns the range check and init, and the print handler also calls
   * its handler to redraw after printing.
   */
  JButton JButton6 = new JButton();
    
  EtchedBorder etchedBorder1 = new EtchedBorder();
  /**
   * The Print button, placed at the right end of the control row.
   */
  JButton JButton2 = new JButton();
  /**
   * Caption for the start date button, hidden together with the date buttons on chart type 11.
   */
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  /**
   * Start and end date buttons. Their labels show the current range and a click opens a date
   * picker; a new date updates only SessionStore and the label until Update is pressed.
   */
  JButton JButton3 = new JButton();
  JButton JButton4 = new JButton();
  /**
   * Holds the one chart panel being shown. init swaps its view on every rebuild, and the
   * constructor puts JPanel1 there first.
   */
  JScrollPane JScrollPane1 = new JScrollPane();
  /**
   * The Back button, which forwards to pe.Back with this panel as the source.
   */
  JButton JButton5 = new JButton();
    
  /**
   * One chart panel per chart type, where JPanelN serves CurrentChartType N-1. All twenty-five are
   * created with this panel and reused across rebuilds; init calls each panel's own init before
   * loading new data into it.
   */
  PieChartPanel JPanel1 = new PieChartPanel();
  LineChartPanel JPanel2 = new LineChartPanel();
  HistogramChartPanel JPanel3 = new HistogramChartPanel();
  ScatterChartPanel JPanel4 = new ScatterChartPanel();
  BarChart_APanel JPanel5 = new BarChart_APanel();
  BarChart_BPanel JPanel6 = new BarChart_BPanel();    
  MedicationChartPanel JPanel7 = new MedicationChartPanel(); 
  WeightChartPanel JPanel8 = new WeightChartPanel();
  BloodPressureChartPanel JPanel9 = new BloodPressureChartPanel();
  PhysicalScoreChartPanel JPanel10 = new PhysicalScoreChartPanel();
  EmotionalScoreChartPanel JPanel11 = new EmotionalScoreChartPanel();
  SymptomChartPanel JPanel12 = new SymptomChartPanel();  
  TestScoreChartPanel JPanel13 = new TestScoreChartPanel();  
  InsulinChartPanel JPanel14 = new InsulinChartPanel();   
  CaloriesChart01Panel JPanel15 = new CaloriesChart01Panel();     
  CaloriesChart02Panel JPanel16 = new CaloriesChart02Panel();       
  SugarChartPanel JPanel17 = new SugarChartPanel();      
  CarbsChartPanel JPanel18 = new CarbsChartPanel();      
  FatChartPanel JPanel19 = new FatChartPanel();      
  ProteinChartPanel JPanel20 = new ProteinChartPanel();  
  ActivityChart01Panel JPanel21 = new ActivityChart01Panel();  
  CaloriesChart03Panel JPanel22 = new CaloriesChart03Panel();
  ActivityChart02Panel JPanel23 = new ActivityChart02Panel();
  ActivityChart03Panel JPanel24 = new ActivityChart03Panel();
  TestResultChart01Panel JPanel25 = new TestResultChart01Panel();  
  
  /**
   * Lays out the screen with absolute positioning on a 700 by 370 area. The scroll pane fills the
   * top 700 by 312, and the buttons and labels sit in two rows at y 318 and y 342. JPanel1 starts
   * as the viewport's view. Every other chart panel is added directly to this panel with zero
   * bounds, so none shows until init moves it into the viewport.
   */
  public GraphData02() {
    
    // A null layout means every child's setBounds call below decides its position; without it the
    // fixed coordinates would be ignored.
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setSize(700, 370);
    // Action command strings on these buttons do not affect routing, because SymAction picks the
    // handler by comparing the event source, not the command.
    JButton6.setText("Update");
    JButton6.setActionCommand("Show BP Zone");
    JButton6.setToolTipText("Click to update chart !");    
    add(JButton6);
    JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton6.setBounds(412, 318, 90, 20);
    JButton2.setText("Print");
    JButton2.setActionCommand("Print");
    add(JButton2);
    JButton2.setForeground(Color.black);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(594, 318, 90, 20);
    JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel1.setText("From:");
    add(JLabel1);
    JLabel1.setForeground(new Color(0, 53, 89));
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(198, 318, 40, 20);
    JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel2.setText("To:");
    add(JLabel2);
    JLabel2.setForeground(new Color(0, 53, 89));
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(198, 342, 40, 20);
    JButton3.setText("Start Date");
    JButton3.setActionCommand("Start Date");
    JButton3.setToolTipText("Click to pick a date !");
    add(JButton3);
    JButton3.setFont(new Font("Dialog", Font.BOLD, 11));
    JButton3.setBounds(248, 318, 150, 20);
    JButton4.setText("End Date");
    JButton4.setActionCommand("End Date");
    JButton4.setToolTipText("Click to pick a date !");
    add(JButton4);
    JButton4.setFont(new Font("Dialog", Font.BOLD, 11));
    JButton4.setBounds(248, 342, 150, 20);    
    JScrollPane1.setAutoscrolls(true);
    // Keeping the vertical scroll bar always on keeps the viewport width the same whichever chart
    // is shown.
    JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(0, 0, 700, 312);
    JPanel1.setAutoscrolls(true);
    JPanel1.setLayout(null);
    // JPanel1 is shown before the first init so the scroll pane is not empty; its white background
    // and 680 by 308 bounds apply until init resizes it.
    JScrollPane1.getViewport().add(JPanel1);
    JPanel1.setBackground(Color.white);
    JPanel1.setBounds(0, 0, 680, 308);
    JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    // Parking JPanel2 with zero size keeps it hidden here. Adding it to the viewport later takes
    // it out of this panel, since an AWT component can have only one parent.
    add(JPanel2);
    JPanel2.setBounds(0, 0, 0, 0);
    JButton5.setText("Back");
    JButton5.setActionCommand("Back");
    add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(16, 318, 90, 20);
    JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel3);
    JPanel3.setBounds(0, 0, 0, 0);
    JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel4);
    JPanel4.setBounds(0, 0, 0, 0);
    JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel5);
    JPanel5.setBounds(0, 0, 0, 0);
    JPanel6.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel6);
    JPanel6.setBounds(0, 0, 0, 0);
    JPanel7.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel7);
    JPanel7.setBounds(0, 0, 0, 0);
    JPanel8.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel8);
    JPanel8.setBounds(0, 0, 0, 0);
    JPanel9.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel9);
    JPanel9.setBounds(0, 0, 0, 0);
    JPanel10.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel10);
    JPanel10.setBounds(0, 0, 0, 0);
    JPanel11.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel11);
    JPanel11.setBounds(0, 0, 0, 0);
    JPanel12.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel12);
    JPanel12.setBounds(0, 0, 0, 0);
    JPanel13.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel13);
    JPanel13.setBounds(0, 0, 0, 0);
    JPanel14.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel14);
    JPanel14.setBounds(0, 0, 0, 0);
    JPanel15.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel15);
    JPanel15.setBounds(0, 0, 0, 0);
    JPanel16.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel16);
    JPanel16.setBounds(0, 0, 0, 0);
    JPanel17.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel17);
    JPanel17.setBounds(0, 0, 0, 0);
    JPanel18.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel18);
    JPanel18.setBounds(0, 0, 0, 0);
    JPanel19.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel19);
    JPanel19.setBounds(0, 0, 0, 0);
    JPanel20.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel20);
    JPanel20.setBounds(0, 0, 0, 0);
    JPanel21.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel21);
    JPanel21.setBounds(0, 0, 0, 0);
    JPanel22.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel22);
    JPanel22.setBounds(0, 0, 0, 0);
    JPanel23.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel23);
    JPanel23.setBounds(0, 0, 0, 0);    
    JPanel24.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel24);
    JPanel24.setBounds(0, 0, 0, 0);    
    JPanel25.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel25);
    JPanel25.setBounds(0, 0, 0, 0);
    // A single SymAction instance handles all five buttons and dispatches on the source.
    SymAction lSymAction = new SymAction();
    JButton3.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton6.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    
    // Overrides the earlier setSize by placing the panel at x 0, y 80 in its parent's coordinates
    // at the same 700 by 370 size; a parent with a layout manager may reposition it.
    setBounds(0,80,700,370);
      
    String osName = System.getProperty("os.name");     
    Color D = new Color(224, 234, 244);
    if (osName.startsWith("Mac") ){  
    }
  
  }

  
  /**
   * Runs the full layout first and only then stores the receiver, so pe is set before any button
   * can be clicked.
   */
  public GraphData02(PanelEvent _pe) {
    this();
    pe = _pe;
  }
  /**
   * PanelEvent callbacks; this panel takes no action when notified through them.
   */
  public void Proceed(Object obj, Object Message){
        
  }
  public void Back(Object obj, Object message){
    
  }
  
  /**
   * Shows a DatePickDialog seeded with SessionStore.CurrentDate and then reads that shared
   * calendar back. The time is set to 00:00:00 so the start is the beginning of the picked day.
   * The chart is not redrawn here; Update must be pressed.
   */
  void JButton3_actionPerformed(ActionEvent event)
  {
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
    DatePicker.setVisible(true);
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,0);
    SessionStore.CurrentDate.set(Calendar.MINUTE,0);
    SessionStore.CurrentDate.set(Calendar.SECOND,0);

    java.util.Date D = SessionStore.CurrentDate.getTime();
                    
    // StartDate gets its own GregorianCalendar copied from CurrentDate's time. Without the copy,
    // the end-date picker's later changes to CurrentDate, such as setting it to 23:59:59, would
    // also move the start.
    GregorianCalendar StartDate = new GregorianCalendar();
    StartDate.setTime(D);
    SessionStore.StartDate = StartDate;
        
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateString = formatter.format(D);                                                                                    
    JButton3.setLabel(DateString);
  }

  /**
   * Uses the same shared CurrentDate as the start picker, so the dialog opens on whichever date
   * was picked last. The time is set to 23:59:59 so the picked day is included. Picking the same
   * day for both ends therefore gives a range from 00:00:00 to 23:59:59 of that day.
   */
  void JButton4_actionPerformed(ActionEvent event)
  {
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
    DatePicker.setVisible(true);    
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,23);
    SessionStore.CurrentDate.set(Calendar.MINUTE,59);
    SessionStore.CurrentDate.set(Calendar.SECOND,59);
      
    java.util.Date D = SessionStore.CurrentDate.getTime();
                          
    // A separate calendar for the same reason as the start date: StartDate and EndDate must not
    // share one object with CurrentDate.
    GregorianCalendar EndDate = new GregorianCalendar();
    EndDate.setTime(D);  
    SessionStore.EndDate = EndDate;

    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateString = formatter.format(D);    
    logger.debug("Button Label = "+DateString);                                                                                
    JButton4.setLabel(DateString);
  }
  
  /**
   * Prints the panel for the current chart type. The panel is switched into printer mode, printed,
   * and switched back, then the screen is rebuilt through the Update handler. The null event is
   * never read by that handler. The rebuild runs the range check again and then init.
   */
  void JButton2_actionPerformed(ActionEvent event)
  {
        
    // Printer mode is turned on just for the printPanel call and turned off right after, so the
    // rebuild that follows draws the chart in screen mode again.
    if(SessionStore.CurrentChartType==0 ){
      JPanel1.setToPrinter(true); 
      JPanel1.printPanel();
      JPanel1.setToPrinter(false);
      JButton6_actionPerformed(null);       
    }
    if(SessionStore.CurrentChartType==1 ){
      JPanel2.setToPrinter(true);     
      JPanel2.printPanel(); 
      JPanel2.setToPrinter(false);       
      JButton6_actionPerformed(null);                   
    }
    if(SessionStore.CurrentChartType==2 ){
      JPanel3.setToPrinter(true);     
      JPanel3.printPanel();     
      JPanel3.setToPrinter(false);     
      JButton6_actionPerformed(null);         
    }
    if(SessionStore.CurrentChartType==3 ){
 	  JPanel4.setToPrinter(true);    
      JPanel4.printPanel();    
      JPanel4.setToPrinter(false);      
      JButton6_actionPerformed(null);        
    }
    if(SessionStore.CurrentChartType==4 ){
        JPanel5.setToPrinter(true);  
        JPanel5.printPanel();  
        JPanel5.setToPrinter(false);       
        JButton6_actionPerformed(null);            
      }
    if(SessionStore.CurrentChartType==5 ){
        JPanel6.setToPrinter(true);   
        JPanel6.printPanel();   
        JPanel6.setToPrinter(false);      
        JButton6_actionPerformed(null);             
      }
    if(SessionStore.CurrentChartType==6 ){
        JPanel7.setToPrinter(true);      
        JPanel7.printPanel();      
        JPanel7.setToPrinter(false);   
        JButton6_actionPerformed(null);             
      }
    if(SessionStore.CurrentChartType==7 ){
        JPanel8.setToPrinter(true);     
        JPanel8.printPanel();     
        JPanel8.setToPrinter(false);     
        JButton6_actionPerformed(null);             
      }
    if(SessionStore.CurrentChartType==8 ){
        JPanel9.setToPrinter(true);     
        JPanel9.printPanel();     
        JPanel9.setToPrinter(false);     
        JButton6_actionPerformed(null);
      }
    if(SessionStore.CurrentChartType==9 ){
        JPanel10.setToPrinter(true);          
        JPanel10.printPanel();          
        JPanel10.setToPrinter(false);     
        JButton6_actionPerformed(null);
      }
    if(SessionStore.CurrentChartType==10 ){
        JPanel11.setToPrinter(true);           
        JPanel11.printPanel();           
        JPanel11.setToPrinter(false);     
        JButton6_actionPerformed(null);
      }
    if(SessionStore.CurrentChartType==11 ){
        JPanel12.setToPrinter(true);          
        JPanel12.printPanel();         
        JPanel12.setToPrinter(false);       
        JButton6_actionPerformed(null);  
      }  
    if(SessionStore.CurrentChartType==12 ){
        JPanel13.setToPrinter(true);   
        JPanel13.printPanel();        
        JPanel13.setToPrinter(false);        
        JButton6_actionPerformed(null);  
      }                    
    if(SessionStore.CurrentChartType==13 ){
        JPanel14.setToPrinter(true);   
        JPanel14.printPanel();        
        JPanel14.setToPrinter(false);        
        JButton6_actionPerformed(null);  
      }
    if(SessionStore.CurrentChartType==14 ){
        JPanel15.setToPrinter(true);      
        JPanel15.printPanel();      
        JPanel15.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }
    if(SessionStore.CurrentChartType==15 ){
        JPanel16.setToPrinter(true);      
        JPanel16.printPanel();      
        JPanel16.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }
    if(SessionStore.CurrentChartType==16 ){
        JPanel17.setToPrinter(true);      
        JPanel17.printPanel();      
        JPanel17.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }      
    if(SessionStore.CurrentChartType==17 ){
        JPanel18.setToPrinter(true);      
        JPanel18.printPanel();      
        JPanel18.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }           
    if(SessionStore.CurrentChartType==18 ){
        JPanel19.setToPrinter(true);      
        JPanel19.printPanel();      
        JPanel19.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }           
    if(SessionStore.CurrentChartType==19 ){
        JPanel20.setToPrinter(true);      
        JPanel20.printPanel();      
        JPanel20.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }           
    if(SessionStore.CurrentChartType==20 ){
        JPanel21.setToPrinter(true);      
        JPanel21.printPanel();      
        JPanel21.setToPrinter(false);      
        JButton6_actionPerformed(null);  
     }    
    if(SessionStore.CurrentChartType==21 ){
        JPanel22.setToPrinter(true);      
        JPanel22.printPanel();      
        JPanel22.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }    
    if(SessionStore.CurrentChartType==22 ){
        JPanel23.setToPrinter(true);      
        JPanel23.printPanel();      
        JPanel23.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }               
    if(SessionStore.CurrentChartType==23 ){
        JPanel24.setToPrinter(true);      
        JPanel24.printPanel();      
        JPanel24.setToPrinter(false);      
        JButton6_actionPerformed(null);  
      }               
  }
  
  /**
   * Routes each click by comparing the event source against the five buttons by identity; a source
   * that is none of them is ignored.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton4)
        JButton4_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JButton6)
        JButton6_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);
    }
  }
  
  /**
   * Checks the range before rebuilding by comparing the two dates in milliseconds. A start later
   * than the end shows an "Invalid time range !" warning and returns, leaving the previous chart
   * on screen. Equal times are allowed. For example, a start at 00:00:00 on one day and an end at
   * 23:59:59 on the day before is rejected, while the same day for both passes.
   */
  void JButton6_actionPerformed(ActionEvent event)
  {
    long L01,L02;
    L01 = SessionStore.StartDate.getTime().getTime();            
    L02 = SessionStore.EndDate.getTime().getTime();        
    if(L01 > L02){
    	    Warning W = new Warning();      	    	    
    	    W.setLabel("Invalid time range !");         	    
     	    W.setVisible(true);
    	    return;        	    	        
    }     
    init();
  }
  /**
   * Passes this panel as the source to the stored receiver so that it can switch away from this
   * screen; nothing here is reset before leaving.
   */
  void JButton5_actionPerformed(ActionEvent event){
		pe.Back(this, null);
  }
}
