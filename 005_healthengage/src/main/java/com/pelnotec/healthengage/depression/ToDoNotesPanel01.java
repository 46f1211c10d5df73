package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.depression.beans.ToDoFBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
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
 * Implements Printable so a printer job can call print once for each page index, which repaints
 * the panel shifted for that page.
 */
public class ToDoNotesPanel01 extends javax.swing.JPanel implements Printable
{
    /**
     * When true, paintComponent draws with no left indent; it is set through setToPrinter.
     */
    private boolean toPrinter;
    /**
     * LeftBuffer is the left indent in pixels for on-screen drawing.
     */
    private int LeftBuffer, RightBuffer;
    private PageFormat pageFormat;

    private GregorianCalendar StartDate, EndDate;
    private Vector CurrentUserToDoQuestionVector;   //all records
    private Vector CurrentUserToDoQuestionDefVector;
    private int days;
    private int allRecordsNum;
    private int selectedRecordsNum;
    /**
     * One vector of records per visible definition, filled by calculatePosition; after its sort,
     * slot i holds the i-th largest group rather than the records of definition i.
     */
    Vector [] EachToDoVector;
    /**
     * Shared between paintComponent and drawOneToDo; each drawOneToDo call moves it down past the
     * rows it drew, and getTotalPage reads its final value.
     */
    int pos;  //record the y position
    int size;  //How many TodoDef Vectors
    int sleepHours;
    public Graphics NotesGraph;

    private JPanel jasperToolbar;

    /**
     * Filled report that printPanel prints; set back to null when loading or filling fails.
     */
    private JasperPrint jp;

    HealthEngageJRViewer viewer;

    public ToDoNotesPanel01() {

        super();

        // With a null layout, changeViewer must place the viewer with explicit bounds.
        setLayout(null);
        setBackground(Color.white);
        setSize(430, 270);

        LeftBuffer=10;
        RightBuffer=0;

        pageFormat = new PageFormat();

        CurrentUserToDoQuestionVector = new Vector();
        CurrentUserToDoQuestionDefVector = new Vector();
    }

    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {

        // The given dates are copied, so later changes to the caller's calendars do not move this
        // range.
        StartDate = new GregorianCalendar();
        StartDate.setTime(G01.getTime());

        EndDate = new GregorianCalendar();
        EndDate.setTime(G02.getTime());

        CurrentUserToDoQuestionVector = com.pelnotec.healthengage.comm.UserQuestionControl.getCurrentUserSelectedToDoQuestionVector(StartDate, EndDate);

        System.out.println("size of CurrentUserToDoQuestionVector: "+CurrentUserToDoQuestionVector.size()+"\n\n\n\n\n\n\n\n");
        allRecordsNum = CurrentUserToDoQuestionVector.size(); //size of stored ToDos

        CurrentUserToDoQuestionDefVector = com.pelnotec.healthengage.comm.UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector();
        int sizeOfToDoDef = CurrentUserToDoQuestionDefVector.size();
        // One empty vector per definition; this allocation must come before calculatePosition,
        // which fills them.
        EachToDoVector = new Vector[sizeOfToDoDef];

        for (int i=0; i<sizeOfToDoDef; i++)
        {
            EachToDoVector[i] = new Vector();
            UserQuestion defQuestion = (UserQuestion)CurrentUserToDoQuestionDefVector.get(i);
            System.out.println("ToDo question #:"+i+defQuestion.toString());
        }

        System.out.println("\n\n==============================================\n\n");
        for (int i=0; i<allRecordsNum; i++)
        {
              UserQuestion question = (UserQuestion)CurrentUserToDoQuestionVector.get(i);
              System.out.println("ToDo question #:"+i+question.toString());
        }


        // Grouping and sorting must happen before the beans are built, because the bean loop
        // relies on groups with equal counts being adjacent.
        calculatePosition();

        selectedRecordsNum=0;
        int size = EachToDoVector.length;
        UserQuestion q = null;

        ArrayList beans = new ArrayList();

        // hs holds to-do names and hs02 holds count labels already written, so each name and each
        // count label appears only on its first row and is blank after that.
        HashSet hs = new HashSet();
        HashSet hs02 = new HashSet();

        for (int i=0; i<size; i++)
        {
            if (EachToDoVector[i].size()>(SessionStore.todoTimes-1)) //only to-dos recorded at least SessionStore.todoTimes times
            {
                  Vector t = EachToDoVector[i];
                  SimpleDateFormat formatY = new SimpleDateFormat("MMM dd, yyyy     EEEEEEEE");
                  SimpleDateFormat formatM = new SimpleDateFormat("MMMMMMMM");

                  int times = t.size();

                  //one bean per recorded to-do---------------------------
                  for (int j=0; j<times; j++)
                  {
                       // The row label always uses the first record's name; the date further down
                       // comes from record j.
                       q = (UserQuestion)t.get(0);  //fetch question name

                       ToDoFBean todoFBean = new ToDoFBean();

                       // FreqGroup keeps the count on every row, while Frequency is blanked after
                       // its first use; for sorted groups of 5, 5 and 3 records, only the first
                       // row of the first group shows "5 times" and only the first row of the
                       // third shows "3 times".
                       todoFBean.setFreqGroup(times+" times");

                       //by Frequency
                       if(!hs02.contains(times+" times")) {
                           todoFBean.setFrequency(times+" times");
                           hs02.add(times+" times");
                       }
                       else {
                           todoFBean.setFrequency("");
                       }

                       //by question name
                       if(!hs.contains(q.getQuestionName())) {
                           todoFBean.setTodo(q.getQuestionName());
                           hs.add(q.getQuestionName());
                       }
                       else {
                           todoFBean.setTodo("");
                       }

                       selectedRecordsNum++;

                      //date of this record
                      q = (UserQuestion)t.get(j);
                      String dateY = formatY.format(q.getCreateDate().getTime());
                      String dateM = formatM.format(q.getCreateDate().getTime());

                      // The row date is the full month name, two spaces, then the short date and
                      // weekday.
                      todoFBean.setDate(dateM + "  " + dateY);

                      beans.add(todoFBean);
                  }
            }
        }

        try {

            HashMap m = new HashMap();

            //pass values
            m.put("UserID", UserInfoControl.CurrentUser.getUserID());
            m.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            m.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
            m.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
            m.put("TotalRecords", String.valueOf(allRecordsNum));

            JasperReport JR02;
            // The relative path is resolved against the process working directory.
            JR02 = (JasperReport) JRLoader.loadObject("./reports/r_todo_f.jasper");

            jp = JasperFillManager.fillReport(JR02, m, new JRBeanCollectionDataSource(beans));
            HealthEngageJRViewer v = new com.pelnotec.healthengage.depression.HealthEngageJRViewer(jp);

            setJasperToolbar(v.getToolBar());

            viewer = v;

            // Puts the new viewer in place of any earlier one at a fixed 699 by 312 size.
            changeViewer(699, 312);


        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the panel is cleared and jp reset to null, so printPanel has no stale
            // report to print.
            jp = null;
            removeAll();
            repaint();
            Warning loadts = new Warning();
            loadts.setLabel("Can't load report : " + e.getMessage());
            loadts.setTitle("Error while loading report.");
            loadts.setVisible(true);
        }
    }

    public void changeViewer(int x, int y) {

        // Removing earlier children means repeated calls leave only the current viewer.
        removeAll();

        add(viewer);
        viewer.setBounds(0, 0, x, y);

        viewer.setSize(x, y);
        viewer.setPreferredSize(new Dimension(x,y));
        viewer.setMaximumSize(new Dimension(x,y));
        viewer.setMinimumSize(new Dimension(x,y));

        viewer.setOpaque(true);

        viewer.repaint();
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        // Reset on every paint because drawOneToDo counts rows as it draws them; the total is
        // written after the loop.
        selectedRecordsNum=0; //initial

        NotesGraph = g;

        int buffer;
        int start=80, h=55;

        // Printed output is positioned by the translation in print, so the screen indent is
        // skipped.
        if (toPrinter) {
                      buffer = 0;
        }
        else {
                      buffer = LeftBuffer;
        }

        g.translate(buffer, 0);

        g.setFont (new Font ("SansSerif", Font.PLAIN, 11));
        g.setColor(Color.black);

        GregorianCalendar today = new GregorianCalendar();
        Date dday = today.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");

        g.drawString("Generated on:"+formatter.format(dday), 0, 20);
        g.drawString("UserID: "+UserInfoControl.CurrentUser.getUserID(), 380, 20);

        g.drawLine(0, 25, 560, 25);

        g.setFont (new Font ("SansSerif", Font.BOLD, 14));
        g.setColor(new Color(8, 72, 196));

        g.setFont (new Font ("SansSerif", Font.BOLD, 11));
        g.setColor(new Color(8, 72, 196));

        //display record name
        g.drawString("HealthEngage Depression: To Do Report (by To Do Frequency)", 0, 40);

        g.setColor(Color.black);
        g.drawLine(0, 60, 560, 60);

        //display dates user selected
        g.drawString("Date range : "+formatter.format(StartDate.getTime())+ " -- "+formatter.format(EndDate.getTime()), 0, h);


        g.setColor(new Color(8, 72, 196));
        g.fillRect(0, h+15, 560, 20);
        g.setColor(Color.white);
        g.drawString("Recorded ToDos:", 10, h+30);

        pos = h+30;

        int Year = StartDate.get(Calendar.YEAR);
        int Month = StartDate.get(Calendar.MONTH);
        int Day = StartDate.get(Calendar.DAY_OF_MONTH);

        // Rows start at y 80; each qualifying group adds 20 before drawOneToDo draws it.
        pos = start;

        //number of to-do groups--------------------------------
        int size = EachToDoVector.length;

        System.out.println("paintComponent: size: "+size);
        System.out.println("SessionStore.todoTimes-1: "+(SessionStore.todoTimes-1));

        for (int i=0; i<size; i++)
        {
            System.out.println("EachToDoVector[i].size() = "+EachToDoVector[i].size());

            // Same threshold as in setDateRange, so the drawn groups match the report's groups.
            if (EachToDoVector[i].size()>(SessionStore.todoTimes-1)) //only to-dos recorded at least SessionStore.todoTimes times
            {
                  //Display--------------------------------
                  pos = pos+20;
                  drawOneToDo(g, EachToDoVector[i]);  //pos is GLOBAL defined
            }
        }

        g.setColor(Color.black);
        // Drawn after the loop because the count is known only once every group has been drawn.
        g.drawString("Records located: "+selectedRecordsNum, 380, h);
    }

    private int getTotalPage() {
         // Assumes 500 pixels per page; for example, pos 1230 gives 3.
         return((pos/500)+1);
    }


    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
            if (pageIndex>getTotalPage())
                return Printable.NO_SUCH_PAGE;

            Graphics2D g2d = (Graphics2D)g;

            // Shifts the drawing up by one imageable height per page index, so each page shows the
            // next vertical slice of the full panel drawing.
            g2d.translate(pageFormat.getImageableX(),
                 pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));

            RepaintManager currentManager = RepaintManager.currentManager(this);
            // Double buffering is off while painting so output goes straight to the printer
            // graphics; it is turned back on afterwards for screen painting.
            currentManager.setDoubleBufferingEnabled(false);

            this.paint(g2d);

            currentManager.setDoubleBufferingEnabled(true);

            return Printable.PAGE_EXISTS;
    }


    public Dimension getPreferredSize() {

      int w = 550;
      // Height grows by 300 pixels per record in the range; for example, 4 records give 1300.
      int h = 100+ allRecordsNum*300;

      System.out.println("============= getPreferredSize: "+h);


      return new Dimension(w, h);
    }

    /**
     * Draws one group starting at pos: a shaded header band with column titles, then the count and
     * name on the first row beside the first date, with each further date 15 pixels lower. t must
     * hold at least one record because its first element supplies the name. pos is left on the
     * last row, not below it, so the caller's 20-pixel step makes the gap before the next group.
     */
    public void drawOneToDo(Graphics g, Vector t)
    {
        int times;
        UserQuestion q;
        SimpleDateFormat formatY = new SimpleDateFormat("MMM dd, yyyy     EEEEEEEE");
        SimpleDateFormat formatM = new SimpleDateFormat("MMMMMMMM");

        g.setFont (new Font ("SansSerif", Font.BOLD, 12));
        g.setColor(new Color(8, 72, 196));

        pos = pos+5;
        g.setColor(new Color(230, 230, 195));
        g.fillRect(0, pos, 560, 22);

        g.setColor(new Color(153, 153, 102));
        g.drawLine(0, pos, 560, pos);

        //------------------------------------------------------------------------------------
        pos = pos+15;

        g.setColor(Color.black);
        g.setFont (new Font ("SansSerif", Font.BOLD, 11));
        g.drawString("Frequency:", 10, pos); //frequency
        g.drawString("To Do", 130, pos); //todo name

        g.drawString("Month(s) and Date(s) To Do Occured", 310, pos); //date

        g.setColor(new Color(153, 153, 102));

        pos = pos+7;
        g.drawLine(0, pos, 560, pos); //separator below the header

        //how many times to do occured in certain time period
        times = t.size();
        System.out.println("times = "+times);

        g.setColor(Color.black);
        pos = pos +15;
        g.drawString(times+" times", 10, pos);

        q = (UserQuestion)t.get(0);
        g.drawString(q.getQuestionName(), 130, pos);  //question name

        //display every detailed record---------------------------
        for (int j=0; j<times; j++)
        {
              //when this to do was recorded
              selectedRecordsNum++;

              q = (UserQuestion)t.get(j);
              String dateY = formatY.format(q.getCreateDate().getTime());
              String dateM = formatM.format(q.getCreateDate().getTime());

              g.drawString(dateM, 310, pos);
              g.drawString(dateY, 380, pos);

              if (j<times-1) pos = pos +15;
        }
    }

    /**
     * Fills EachToDoVector by comparing each record's question name with each definition's name. A
     * record matching no definition is left out, and one whose name matches several definitions is
     * added to each. The groups are then ordered by size, largest first: for each slot i, any
     * later group larger than the current one is swapped in, so slot i ends with the largest
     * remaining group.
     */
    private void calculatePosition() {

      System.out.println("calculatePosition >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");

      int Year = StartDate.get(Calendar.YEAR);
      int Month = StartDate.get(Calendar.MONTH);
      int Day = StartDate.get(Calendar.DAY_OF_MONTH);

      int i, j;
      int sizeOfToDoDef = CurrentUserToDoQuestionDefVector.size();
      int sizeOfToDo = CurrentUserToDoQuestionVector.size();
      UserQuestion toDoDef = null;
      UserQuestion toDo = null;

      System.out.println("sizeOfToDoDef: "+sizeOfToDoDef);
      System.out.println("sizeOfToDo: "+sizeOfToDo);

      //group the recorded to-dos by their definition-------------------------------------------------
      for (i=0; i<sizeOfToDoDef; i++)
      {
            toDoDef = (UserQuestion)CurrentUserToDoQuestionDefVector.get(i);

            System.out.println("i = "+i);
            System.out.println("todoDef # "+i+": "+toDoDef.toString());

            for (j=0; j<sizeOfToDo; j++) //fetch every to do in the vector
            {
                  System.out.println("j = " + j);

                  toDo = (UserQuestion) CurrentUserToDoQuestionVector.get(j);

                  if (toDo.getQuestionName().equals(toDoDef.getQuestionName()))
                  {
                       EachToDoVector[i].add(toDo);
                  }
            }
      }

      Vector temVector;

      //organize each toDoDef by size from big to small----
      for (i=0; i<EachToDoVector.length-1; i++)
      {
          int size01 = EachToDoVector[i].size();

          for (j=i+1; j<EachToDoVector.length; j++)
          {
              int size02 = EachToDoVector[j].size();

              if (size02>size01)
              {
                  //swap
                  temVector = EachToDoVector[i];
                  EachToDoVector[i] = EachToDoVector[j];
                  EachToDoVector[j] = temVector;

                  size01 = EachToDoVector[i].size();
              }
          }
      }
    }

    public void printPanel() {

          try {

              // Passing true shows the print dialog first; any failure is reported in a warning
              // window instead of being thrown.
              JasperPrintManager.printReport(jp, true);

          }
          catch (Exception e) {
              Warning savets = new Warning();
              savets.setLabel("Can't print : " + e.getMessage());
              savets.setTitle("Error while printing.");
              savets.setVisible(true);
          }
    }

    public void setToPrinter(boolean b) {
         toPrinter=b;
    }

    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }

    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }
}
