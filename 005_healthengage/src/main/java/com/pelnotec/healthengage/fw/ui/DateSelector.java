package com.pelnotec.healthengage.fw.ui;

import com.pelnotec.healthengage.fw.ui.selector.DateComboBoxModel;
import com.pelnotec.healthengage.fw.ui.selector.MonthCellRenderer;
import com.pelnotec.healthengage.fw.ui.selector.MonthComboBoxModel;
import com.pelnotec.healthengage.fw.ui.selector.YearComboBoxModel;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DateSelector implements ActionListener, ChangeListener{

	private JPanel content;
	private JComboBox cmbMonth;
	private JButton btnPickDate;
	private JComboBox cmbYear;
	private JButton btnDatePlus;
	private JButton btnDateMinus;
	private JComboBox cmbDate;
	private JButton btnMonthPlus;
	private JButton btnMonthMinus;
	private ComboBoxModel modelMonth;
	private DefaultComboBoxModel modelDate;
	private DefaultComboBoxModel modelYear;
	private DatePicker datePicker;

	private Calendar cal;
	private List calendarChangeListeners;
	private JLabel labelDate;
	
	public DateSelector(Calendar cal){
		setupUI();
		this.cal = cal; 
		modelMonth = new MonthComboBoxModel(cal);
		cmbMonth.setModel(modelMonth);
		cmbMonth.setRenderer(new MonthCellRenderer());
		modelDate = new DateComboBoxModel(cal);
		cmbDate.setModel(modelDate);
		
		modelYear = new YearComboBoxModel(cal);
		cmbYear.setModel(modelYear);
		
		btnDateMinus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/left-arrow-firecat.gif"));
		btnDatePlus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/right-arrow-firecat.gif"));
		
		btnMonthMinus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/left-arrow-firecat.gif"));
		btnMonthPlus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/right-arrow-firecat.gif"));
		
		btnPickDate.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/calendar-for-firecat.gif"));
		
		btnMonthMinus.setBorderPainted(false);
		btnDateMinus.setBorderPainted(false);
		btnDatePlus.setBorderPainted(false);
		btnMonthPlus.setBorderPainted(false);
		btnPickDate.setBorderPainted(false);
		
		btnPickDate.setFocusPainted(false);
		btnMonthMinus.setFocusPainted(false);
		btnDateMinus.setFocusPainted(false);
		btnDatePlus.setFocusPainted(false);
		btnMonthPlus.setFocusPainted(false);
		
		btnPickDate.setContentAreaFilled(false);
		btnMonthMinus.setContentAreaFilled(false);
		btnDateMinus.setContentAreaFilled(false);
		btnDatePlus.setContentAreaFilled(false);
		btnMonthPlus.setContentAreaFilled(false);

		datePicker = new DatePicker(cal);
		datePicker.getDateModel().setValue(cal);
		datePicker.addChangeListener(this);
		
		btnDateMinus.addActionListener(this);
		btnDatePlus.addActionListener(this);
		btnMonthMinus.addActionListener(this);
		btnMonthPlus.addActionListener(this);
		btnPickDate.addActionListener(this);
		
		setDateButtonsVisible(true);
		setDateComboVisible(true);
		setDateLabelVisible(true);
		setMonthButtonsVisible(true);
		setPickDateButtonVisible(true);
		setMonthComboVisible(true);
		setYearComboVisible(true);
	}
	
	public JPanel getContent() {
		return content;
	}
		
	public void addMonth(int count){
		cal.add(cal.MONTH, count);
		fireCalendarChanged();
	}
	
	public void addDate(int count){
		cal.add(cal.DATE, count);
		fireCalendarChanged();
	}
	
	private void getDateFromPicker(){
		cal.setTime(datePicker.getDateModel().getValue().getTime());		
		fireCalendarChanged();
	}
	
	private void updateElements(){
		cmbMonth.updateUI();
		cmbYear.updateUI();
		cmbDate.updateUI();
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnMonthMinus) addMonth(-1);
		if (e.getSource() == btnMonthPlus) addMonth(+1);
		
		if (e.getSource() == btnDateMinus) addDate(-1);
		if (e.getSource() == btnDatePlus) addDate(+1);
		
		if (e.getSource() == btnPickDate) datePicker.getPopup().show(btnPickDate, 0, 0);
		
		if (e.getSource() != this) updateElements();
	}
	
	public void addActionListener(ActionListener l){
		if (calendarChangeListeners == null) calendarChangeListeners = new LinkedList();
		calendarChangeListeners.add(l);
	}
	
	public void fireCalendarChanged(){
		if (calendarChangeListeners != null) {
			ActionEvent aEvt = new ActionEvent(this, 0, "Updated");
			Iterator it = calendarChangeListeners.iterator();
			while (it.hasNext()){
				ActionListener l = (ActionListener) it.next();
				l.actionPerformed(aEvt);
			}
		}		
	}

	public void stateChanged(ChangeEvent e) {
		if (e.getSource() == datePicker.getDateModel()) {
			getDateFromPicker();
			updateElements();
			fireCalendarChanged();
		}
	}

	public void setDateLabelVisible(boolean flag) {
		labelDate.setVisible(flag);		
	}
	
	public void setMonthComboVisible(boolean flag){
		cmbMonth.setVisible(flag);
	}
	
	public void setMonthButtonsVisible(boolean flag){
		btnMonthMinus.setVisible(flag);
		btnMonthPlus.setVisible(flag);
	}
	
	public void setDateComboVisible(boolean flag){
		cmbDate.setVisible(flag);
	}
	
	public void setDateButtonsVisible(boolean flag){
		btnDateMinus.setVisible(flag);
		btnDatePlus.setVisible(flag);
	}
	
	public void setYearComboVisible(boolean flag){
		cmbYear.setVisible(flag);
	}
	
	public void setPickDateButtonVisible(boolean flag){
		btnPickDate.setVisible(flag);
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer
	 * >>> IMPORTANT!! <<<
	 * DO NOT edit this method OR call it in your code!
	 * @noinspection ALL
	 */
	private void setupUI() {
		final JPanel panel1 = new JPanel();
		content = panel1;
		panel1.setLayout(new GridLayoutManager(1, 12, new Insets(0, 0, 0, 0), 0, 0, false, false));
		panel1.setOpaque(false);
		final JComboBox comboBox1 = new JComboBox();
		cmbMonth = comboBox1;
		panel1.add(comboBox1, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
		final JButton button1 = new JButton();
		btnMonthMinus = button1;
		button1.setMargin(new Insets(0, 0, 0, 0));
		button1.setBorderPainted(false);
		button1.setIconTextGap(4);
		button1.setOpaque(true);
		button1.setText("");
		panel1.add(button1, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
		final JButton button2 = new JButton();
		btnMonthPlus = button2;
		button2.setMargin(new Insets(0, 0, 0, 0));
		button2.setBorderPainted(false);
		button2.setOpaque(true);
		button2.setText("");
		panel1.add(button2, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
		final JComboBox comboBox2 = new JComboBox();
		cmbDate = comboBox2;
		panel1.add(comboBox2, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JButton button3 = new JButton();
		btnDateMinus = button3;
		button3.setMargin(new Insets(0, 0, 0, 0));
		button3.setBorderPainted(false);
		button3.setText("");
		panel1.add(button3, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_SOUTH, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
		final JButton button4 = new JButton();
		btnDatePlus = button4;
		button4.setMargin(new Insets(0, 0, 0, 0));
		button4.setBorderPainted(false);
		button4.setText("");
		panel1.add(button4, new GridConstraints(0, 7, 1, 1, GridConstraints.ANCHOR_SOUTH, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
		final JComboBox comboBox3 = new JComboBox();
		cmbYear = comboBox3;
		panel1.add(comboBox3, new GridConstraints(0, 9, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JLabel label1 = new JLabel();
		labelDate = label1;
		label1.setText("Date:");
		panel1.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
		final Spacer spacer1 = new Spacer();
		panel1.add(spacer1, new GridConstraints(0, 8, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(5, -1), null));
		final Spacer spacer2 = new Spacer();
		panel1.add(spacer2, new GridConstraints(0, 10, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(3, -1), null));
		final JButton button5 = new JButton();
		btnPickDate = button5;
		button5.setMargin(new Insets(0, 0, 0, 0));
		button5.setBorderPainted(true);
		button5.setText("");
		panel1.add(button5, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_SOUTH, GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		return content;
	}	
	
}
