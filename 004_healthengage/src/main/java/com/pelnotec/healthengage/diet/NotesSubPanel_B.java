/*
 * Shows a fixed panel of glucose report format options as four radio buttons under a title and a
 * one-pixel separator. A caller reads the choice through getSelectedSection, which packs the
 * selected radios into a small bit code. The first three radios share one dispatching listener
 * whose per-radio handlers have empty bodies, so a click changes only the radio's own selected
 * state. init, setSessionValue and unCheckAll are available to callers but change nothing.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NotesSubPanel_B extends JPanel
{

	public NotesSubPanel_B()
	{
		setLayout( null );
		setBackground( new Color( 224, 233, 244 ) );
		setFont( new Font( "SansSerif", Font.PLAIN, 11 ) );
		setSize( 278, 171 );
		// The label is opaque, gray on gray and 1 pixel high, so its text is never visible and it
		// draws as a thin horizontal rule under the title.
		separatorLabel.setText( "jlabel" );
		separatorLabel.setOpaque( true );
		add( separatorLabel );
		separatorLabel.setBackground( java.awt.Color.gray );
		separatorLabel.setForeground( java.awt.Color.gray );
		separatorLabel.setBounds(10, 28, 250, 1);
		optionsTitleLabel.setText( "Select glucose report options:" );
		add( optionsTitleLabel );
		optionsTitleLabel.setForeground( java.awt.Color.black );
		optionsTitleLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		optionsTitleLabel.setBounds(10, 5, 214, 20);
		formatLabel.setText( "Create report in the following format:" );
		add( formatLabel );
		formatLabel.setForeground( java.awt.Color.black );
		formatLabel.setFont( new Font( "SansSerif", Font.PLAIN, 11 ) );
		formatLabel.setBounds(10, 32, 225, 18);
		dailyRadio.setText( "Glucose(daily) " );
		// Nothing in this class reads the action commands, so these strings do not affect
		// getSelectedSection.
		dailyRadio.setActionCommand( "Post-Breakfast" );
		add( dailyRadio );
		dailyRadio.setBackground( new Color( 224, 233, 244 ) );
		dailyRadio.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		dailyRadio.setBounds(10, 56, 180, 18);
		dailyZonesRadio.setText( "Glucose(daily) with zones" );
		dailyZonesRadio.setActionCommand( "Pre-Lunch" );
		add( dailyZonesRadio );
		dailyZonesRadio.setBackground( new Color( 224, 233, 244 ) );
		dailyZonesRadio.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		dailyZonesRadio.setBounds(10, 80, 195, 18);		
		dailyAverageRadio.setText( "Glucose(daily) with average" );
		dailyAverageRadio.setActionCommand( "Post-Lunch" );
		add( dailyAverageRadio );
		dailyAverageRadio.setBackground( new Color( 224, 233, 244 ) );
		dailyAverageRadio.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		dailyAverageRadio.setBounds(10, 106, 200, 18);	
		dailyZonesAverageRadio.setText( "Glucose(daily) with zones and average" );
		dailyZonesAverageRadio.setActionCommand( "Pre-Dinner" );
		add( dailyZonesAverageRadio );
		dailyZonesAverageRadio.setBackground( new Color( 224, 233, 244 ) );
		dailyZonesAverageRadio.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		dailyZonesAverageRadio.setBounds(10, 130, 250, 18);
		// Only the first three radios are registered with the listener; dailyZonesAverageRadio
		// still toggles, and getSelectedSection reads its state directly.
		SymAction lSymAction = new SymAction();
		dailyRadio.addActionListener( lSymAction );
		dailyZonesRadio.addActionListener( lSymAction );
		dailyAverageRadio.addActionListener( lSymAction );		
		
	}
	
	public NotesSubPanel_B(PanelEvent pe) {
		this();
		this.pe = pe;
	}
	public void init(){
	}
	
	/**
	 * Returns true unconditionally without writing any session state.
	 */
	public boolean setSessionValue(){
		return true;
	}
	
	/**
	 * Packs the first three radios into bits: daily 4, zones 2, average 1. Daily plus average
	 * gives 5; none gives 0. dailyZonesAverageRadio sets both the zones and average bits.
	 */
	public int getSelectedSection(){
		// The radios are summed independently, so several selected radios combine into one value
		// instead of one overriding another.
		int token = 0;
		if(dailyRadio.isSelected())
			token = token + 4;
		if(dailyZonesRadio.isSelected())
			token= token+2;
		if(dailyAverageRadio.isSelected())
			token++;
		// Uses OR rather than addition, so selecting zones or average together with this radio
		// does not count those bits twice. For example, dailyZonesRadio plus this radio gives 2 |
		// 2 | 1 = 3, not 5.
		if(dailyZonesAverageRadio.isSelected())
			token = token | 2 | 1;
		return token;
	}
	
	public void unCheckAll(){
	}
	private PanelEvent pe;	
	JLabel separatorLabel = new JLabel();
	JLabel optionsTitleLabel = new JLabel();
	JLabel formatLabel = new JLabel();
	JRadioButton dailyRadio = new JRadioButton();
	JRadioButton dailyZonesRadio = new JRadioButton();
	JRadioButton dailyAverageRadio = new JRadioButton();
	JRadioButton dailyZonesAverageRadio = new JRadioButton();
	class SymAction implements ActionListener
	{
	    public void actionPerformed( ActionEvent event ) 
	    {
			// Dispatches by reference to one of the first three radios; an event from any other
			// source does nothing.
			Object object = event.getSource();
			if ( object == dailyRadio ) 
 				dailyRadio_actionPerformed(event);
			else if ( object == dailyZonesRadio ) 
 				dailyZonesRadio_actionPerformed(event);
			else if ( object == dailyAverageRadio )
 				dailyAverageRadio_actionPerformed(event);
	    }
	}
	
	void dailyRadio_actionPerformed(ActionEvent event)
	{
	}
	
	void dailyZonesRadio_actionPerformed(ActionEvent event)
	{
	}
	
	void dailyAverageRadio_actionPerformed(ActionEvent event)
	{
	}
	
	

	
}
