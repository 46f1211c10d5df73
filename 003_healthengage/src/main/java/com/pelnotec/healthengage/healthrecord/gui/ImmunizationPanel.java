/*
 * Provides the Immunizations tab of the health record. A list of immunization names, a date button
 * and Yes/No reaction radio buttons feed a table of ImmunizationBean rows held in tableData. init
 * restores the table rows and the name list from SessionStore, and the Back handler writes both
 * back before navigating away. Selecting a table row copies its values into the input fields and
 * records its index in oldSelection; Save then either replaces that row or appends a new one, and
 * resets the fields. The name list is edited in a reusable modal dialog, and the dialog's result
 * replaces the list contents.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.CommonListBean;
import com.pelnotec.healthengage.healthrecord.beans.ImmunizationBean;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;

/**
 * This is the panel for the Immunizations tab of the health record.
<br>It has a list of immunizations edited in a dialog window,
<br>a button for editing that list,
<br>2 radio buttons for adverse reaction and a button for choosing date of immunization.
 */


public class ImmunizationPanel extends AbstractPanelWithTable {
    /**
     * Date currently shown on the date button and used by Save. It starts as the construction
     * time, and null means no date. init re-applies whatever value it last held.
     */
    private Date dateOfStartDateButton=new Date();
    	/** Creates new ImmunizationPanel */
    public ImmunizationPanel( PanelEvent pe )
    {
        // The 3 passed up matches the three columns named by getColumnName and read by getValueAt.
        super(pe, 3);
    }
    /** It loads the data kept in the session store */
    public void init(){
        
        // Table rows are replaced only when a saved list exists; otherwise whatever tableData
        // already holds stays.
        if (SessionStore.immunizationsList!=null)
        {
            this.setFormData(SessionStore.immunizationsList);
        }
        
        
        
        if (SessionStore.immunizationsListList!=null)
        {
            // The session keeps names wrapped in CommonListBean, while the JList holds the plain
            // entity values, so each is unwrapped here and wrapped again in the Back handler.
            ArrayList list=new ArrayList();
            Iterator iter=SessionStore.immunizationsListList.iterator();
            while(iter.hasNext()){
                list.add(((CommonListBean)iter.next()).getEntity());
            }
        
            this.setListValues(list);
            
         
        } else {
        
            // With nothing saved, the name list is emptied rather than left with entries from an
            // earlier visit.
            this.setListValues(new ArrayList());
        
        }
        
        // Shows the remembered date on the button; after a save or Back this is the time of that
        // reset.
        setDateButtonDate(this.dateOfStartDateButton);
        
        
 
    }

  
    
    /** Initializes the form components. */
    protected void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup = new javax.swing.ButtonGroup();
        topLabel = new javax.swing.JLabel();
        lineLabel = new javax.swing.JLabel();
        topTextArea = new javax.swing.JTextArea();
        tableScrollPane = new javax.swing.JScrollPane();
        backButton = new javax.swing.JButton();
        deleteItemButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        selectImmunizationsLabel = new javax.swing.JLabel();
        listScrollPane = new javax.swing.JScrollPane();
        immunizationsList = new javax.swing.JList(new DefaultListModel());
        addImmunizationsToListButton = new javax.swing.JButton();
        dateAdministeredLabel = new javax.swing.JLabel();
        adverseReactionLabel = new javax.swing.JLabel();
        dateAdministeredButton = new javax.swing.JButton();
        yesRadioButton = new javax.swing.JRadioButton();
        noRadioButton = new javax.swing.JRadioButton();
        
        setLayout(null);
        
        setBackground(new java.awt.Color(224, 234, 244));
        topLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        topLabel.setText("Immunizations");
        add(topLabel);
        topLabel.setBounds(20, 20, 230, 15);
        
        lineLabel.setBackground(java.awt.Color.gray);
        lineLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        lineLabel.setForeground(java.awt.Color.gray);
        lineLabel.setOpaque(true);
        add(lineLabel);
        lineLabel.setBounds(20, 40, 650, 1);
        
        topTextArea.setEditable(false);
        topTextArea.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        topTextArea.setText("Select an immunization on the left and indicate when you had it administered.");
        topTextArea.setOpaque(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);

        dataTable.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        tableScrollPane.setViewportView(dataTable);
        
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 210, 650, 110);
        
        backButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        backButton.setText("Back");
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        
        add(backButton);
        backButton.setBounds(17, 338, 60, 20);
        
        deleteItemButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        deleteItemButton.setText("Delete Item");
        deleteItemButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });
        
        add(deleteItemButton);
        deleteItemButton.setBounds(275, 338, 150, 20);
        
        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        
        add(saveButton);
        saveButton.setBounds(600, 180, 70, 20);
        
        selectImmunizationsLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        selectImmunizationsLabel.setText("Select Immunizations:");
        add(selectImmunizationsLabel);
        selectImmunizationsLabel.setBounds(20, 70, 150, 15);
        
        immunizationsList.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        listScrollPane.setViewportView(immunizationsList);
        
        add(listScrollPane);
        listScrollPane.setBounds(20, 90, 290, 80);
        
        addImmunizationsToListButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        addImmunizationsToListButton.setText("Add Immunization to List");
        addImmunizationsToListButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addImmunizationsToListButtonActionPerformed(evt);
            }
        });
        
        add(addImmunizationsToListButton);
        addImmunizationsToListButton.setBounds(20, 180, 290, 20);
        
        dateAdministeredLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        dateAdministeredLabel.setText("Date administered:");
        add(dateAdministeredLabel);
        dateAdministeredLabel.setBounds(350, 90, 120, 20);
        
        adverseReactionLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        adverseReactionLabel.setText("Adverse Reaction:");
        add(adverseReactionLabel);
        adverseReactionLabel.setBounds(350, 120, 120, 20);
        
        dateAdministeredButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        dateAdministeredButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dateAdministeredButtonActionPerformed(evt);
            }
        });
        
        add(dateAdministeredButton);
        dateAdministeredButton.setBounds(470, 90, 139, 20);
        
        yesRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        yesRadioButton.setSelected(true);
        yesRadioButton.setText("Yes");
        buttonGroup.add(yesRadioButton);
        yesRadioButton.setOpaque(false);
        add(yesRadioButton);
        yesRadioButton.setBounds(470, 120, 46, 20);
        
        noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        noRadioButton.setText("No");
        buttonGroup.add(noRadioButton);
        noRadioButton.setOpaque(false);
        add(noRadioButton);
        noRadioButton.setBounds(520, 120, 50, 20);
        
    }//GEN-END:initComponents
    
    protected void backButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backButtonActionPerformed
        // Stores the table list by reference, so SessionStore.immunizationsList and tableData are
        // the same list object until either is replaced.
        SessionStore.immunizationsList=(List)this.getFormData();
        ArrayList list=new ArrayList();
        Iterator iter=this.getListValues().iterator();
        while (iter.hasNext()){
            // Each list entry is cast to String, so a non-string entry would throw
            // ClassCastException here.
            list.add(new CommonListBean((String)iter.next()));
        }
        SessionStore.immunizationsListList=list;
        
        
        // Fields are reset before navigating, which also sets oldSelection to -1 and the date to
        // now.
        this.clearFieldsValues();
        pe.Back(this,null);
    }//GEN-LAST:event_backButtonActionPerformed
    /**
     * Created on first use by getListDialog and reused afterwards, so its size and position are
     * computed only once.
     */
    EditListDialog listDialog=null;
    EditListDialog getListDialog(){
        if (listDialog==null)
            listDialog=new EditListDialog();
        return listDialog;
        
    }
    /**
     * The dialog is modal, so show() blocks until it closes. The list therefore has to be copied
     * in before show and read back after it, in that order.
     */
    private void addImmunizationsToListButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addImmunizationsToListButtonActionPerformed
        EditListDialog dialog=getListDialog();
        
        dialog.setList(this.getListValues());
        dialog.show();
        
        this.setListValues(dialog.getList());
        
    }//GEN-LAST:event_addImmunizationsToListButtonActionPerformed
    /**
     * Copies the list model into a new ArrayList, so callers can change the result without
     * touching the displayed list.
     */
    List getListValues(){
        ArrayList items=new ArrayList();
        DefaultListModel model=(DefaultListModel)this.immunizationsList.getModel();
        for (int i=0;i<model.getSize();i++){
            items.add(model.get(i));
            
        }
        return items;
    } 
    /**
     * Replaces all entries with the given list while trying to keep the selection. The selected
     * value is captured first, and after refilling it is selected again and scrolled into view if
     * an equal entry is present.
     */
    public void setListValues(List listToEdit){
        Object value=this.immunizationsList.getSelectedValue();
        
        // removeAll is the Container method and removes child components; the entries themselves
        // are emptied by model.clear below.
        this.immunizationsList.removeAll();
        DefaultListModel model=(DefaultListModel)this.immunizationsList.getModel();
        
        model.clear();
        
        Iterator iter=listToEdit.iterator();
        while (iter.hasNext()){
            
            model.addElement(iter.next());
        }
        
        this.immunizationsList.setSelectedValue(value,true);
    }  
    
     /**
      * An empty or null name clears the selection. Putting the literal first in the equals check
      * handles null without throwing.
      */
     void setSelectedItemInList(String item){
        if (!"".equals(item)&&(item!=null))
            this.immunizationsList.setSelectedValue(item,true);
        else 
            this.immunizationsList.getSelectionModel().clearSelection();
     }
  
    
    /**
     * Builds an ImmunizationBean from the selected name, the button date and the reaction choice.
     * If the table row selected now is the one whose values were loaded into the fields, that row
     * is replaced; otherwise a new row is appended. For example, after clicking row 2,
     * oldSelection is 2, so saving while row 2 is still selected updates it. After
     * clearFieldsValues, oldSelection is -1 and the save adds a row.
     */
    protected void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        
        
        Calendar calendar=null;
        // A name is required; without one a warning is shown and nothing is saved.
        if (this.immunizationsList.getSelectedValue()==null){
            Warning warning=new Warning();
            warning.setLabel("Please select immunization item");
            warning.setVisible(true);
            return;
        }
        // A null button date gives a null Calendar, which the table shows as an empty Date cell.
        if ((this.dateOfStartDateButton!=null)){
            
            calendar=Calendar.getInstance();
            calendar.setTime(this.dateOfStartDateButton);
        }
        
        // Reaction is true when getSelectedType returns 0, which includes the case where neither
        // radio button is selected.
        ImmunizationBean bean=new ImmunizationBean(this.immunizationsList.getSelectedValue()==null?"":this.immunizationsList.getSelectedValue().toString(),
        calendar,this.getSelectedType()==0);
        if (oldSelection==dataTable.getSelectedRow()&&oldSelection!=-1)
            this.updateRow(oldSelection,bean);
        else
            addRow(bean);
       
        this.clearFieldsValues();
        
        // Notifies the table that its whole model changed, so the added or updated row is
        // repainted.
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
        

    }//GEN-LAST:event_saveButtonActionPerformed
    
    /**
     * The picker is handed the shared SessionStore.CurrentDate calendar. Once it closes, the date
     * is read back from that same calendar and shown on the button.
     */
    private void dateAdministeredButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dateAdministeredButtonActionPerformed
        DatePickDialog datePicker=new DatePickDialog(SessionStore.CurrentDate , true);
        
        datePicker.setVisible(true);
        Date selectedDate=SessionStore.CurrentDate.getTime();
        setDateButtonDate(selectedDate);
    }//GEN-LAST:event_dateAdministeredButtonActionPerformed
    
    
    /**
     * Takes the row list as is, so anything other than an ArrayList fails the cast. The table is
     * then told that its data changed.
     */
    public void  setFormData(Object data) {
        tableData=(ArrayList)data;
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }
    public Object getFormData() { 
        return tableData;
    }    
    
    /**
     * Maps the radio buttons to 0 for Yes and 1 for No; with neither selected it falls back to 0.
     */
    private int getSelectedType(){
        if (yesRadioButton.isSelected())
            return 0;
        if (noRadioButton.isSelected())
            return 1;
        return 0;
    }
 
  
    /**
     * Keeps the stored date and the button text in step; null blanks both.
     */
    void setDateButtonDate(Date date){
 
        if (date==null) {
            dateOfStartDateButton =null;
            dateAdministeredButton.setText("");
        }
        else {
            dateOfStartDateButton =date;
            dateAdministeredButton.setText(dateToString(date));
        }
    }    
    
    /**
     * Formats with the pattern MMM dd, yyyy, giving a short month name, a two-digit day and a
     * four-digit year. A new formatter is made on each call, so no SimpleDateFormat instance is
     * shared between calls.
     */
    String dateToString(Date date){
        if (date==null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
        return formatter.format(date);
    }
      // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton addImmunizationsToListButton;
    private javax.swing.JLabel adverseReactionLabel;
    private javax.swing.JButton backButton;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton dateAdministeredButton;
    private javax.swing.JLabel dateAdministeredLabel;
    private javax.swing.JButton deleteItemButton;
    private javax.swing.JList immunizationsList;
    private javax.swing.JLabel lineLabel;
    private javax.swing.JScrollPane listScrollPane;
    private javax.swing.JRadioButton noRadioButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel selectImmunizationsLabel;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JLabel topLabel;
    private javax.swing.JTextArea topTextArea;
    private javax.swing.JRadioButton yesRadioButton;
    // End of variables declaration//GEN-END:variables
    
    class EditListDialog extends JDialog {
        
        
        EditorOfImmunizationList editorPanel;
        /**
         * Modal and fixed at 300 by 370 pixels, centred by subtracting the dialog size from the
         * screen size and halving each difference. For a 1024 by 768 screen this gives
         * (1024-300)/2 = 362 and (768-370)/2 = 199.
         */
        public EditListDialog(){
            
            this.setResizable(false);
            this.setModal(true);
            // The editor panel receives this dialog as its last argument, along with the prompt
            // texts it displays.
            editorPanel=new EditorOfImmunizationList("Select immunization to remove:","Bfore adding a new immunization, please make shure it is not already on the list.",
            "New immunization:",this);
            
            getContentPane().setLayout( null);

            getContentPane().add(editorPanel);
            editorPanel.setBounds(0,0,300,370);
            
            this.setSize(300,370);
            Dimension screenDim =Toolkit.getDefaultToolkit().getScreenSize();
            setLocation( (screenDim.width-getSize().width )/2,
            (screenDim.height-getSize().height)/2);            
            
        }
        /**
         * Both accessors delegate to the editor panel, which holds the list being edited.
         */
        public List getList(){
            return editorPanel.getListValues();
        }
        public void setList(List list){
            this.editorPanel.setListValues(list);
        }
    }
    /**
     * Headers for the three table columns; any other index gets an empty name.
     */
    public String getColumnName(int col){
        switch (col){
            case 0:
                return "Immunization";
            case 1:
                return "Date";
            case 2:
                return "Reaction";
            default : return "";
        }
    }    
    
    /**
     * Reads the bean at the given row. Column 0 is the name, column 1 is the administered date
     * formatted like the date button (or empty when there is none), and column 2 is Yes or No for
     * the reaction. Other columns give an empty string.
     */
    public Object getValueAt( int row,  int col){
        ImmunizationBean bean=(ImmunizationBean)tableData.get(row);
        switch(col){
            case 0:return bean.getImmunization();
            case 1:return bean.getAdministratedDate()==null?"":dateToString(bean.getAdministratedDate().getTime());
            case 2:return bean.getAdverseReaction()?"Yes":"No";
        }
        return "";
    }    
    /**
     * Ignores events while the selection is still changing and when no row is selected. Otherwise
     * it records the row in oldSelection, so the next Save updates it, and loads that row's values
     * into the fields.
     */
    public void valueChanged(ListSelectionEvent e){
        int selectedRow=dataTable.getSelectedRow();
        if ((selectedRow!=-1)&&(!e.getValueIsAdjusting())){
            oldSelection=selectedRow;
            fillFieldsValues((FireObject)tableData.get(selectedRow));
        }
        
    }    
    /**
     * Sets the date button from the bean's calendar (or blanks it when there is none), sets both
     * radio buttons explicitly from the reaction flag, and selects the matching name in the list.
     */
    protected void fillFieldsValues(FireObject object) {
        ImmunizationBean bean=(ImmunizationBean)object;
        this.setDateButtonDate(
            (bean.getAdministratedDate()==null)?null:bean.getAdministratedDate().getTime());
        if (bean.getAdverseReaction()){
            yesRadioButton.setSelected(true);
              noRadioButton.setSelected(false);
          } else {
              yesRadioButton.setSelected(false);
              noRadioButton.setSelected(true);
          }
        this.setSelectedItemInList(bean.getImmunization());
          
    }     
    
    /**
     * Resets the inputs for a fresh entry: the date is set to now, no reaction is chosen, no name
     * is selected, and oldSelection is -1 so the next Save appends.
     */
    protected void clearFieldsValues(){
        this.setDateButtonDate(new Date());
        yesRadioButton.setSelected(false);
        noRadioButton.setSelected(false);
        this.setSelectedItemInList("");
        oldSelection=-1;
    }    
    
    
    /**
     * Passes the table's row list and the current user's ID to the immunization report.
     */
    protected void printButtonActionPerformed( ActionEvent actionEvent )
    {
        ReportViewer.showReport(
                "./iReports/r-immunizations.jasper",
                (ArrayList)getFormData(),
                UserInfoControl.CurrentUser.getUserID()
                );
    }
}
