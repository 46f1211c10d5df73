package com.pelnotec.healthengage.healthrecord.food.settings.form;

import com.pelnotec.healthengage.healthrecord.InfoHelp20;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class is required to host all forms in the Settings dialog and allow form navigation.
 */

public class SettingsMainForm extends ActionEventForm implements ActionListener
{
	private JPanel         content;		// Panel contains content of this form
	private InfoHelp20 parent = null;   // Frame housing this form

	// Store a "shortened" reference to Settings forms
	FoodSettingsForm1 settingsForm1;
	FoodSettingsForm2 settingsForm2;
	FoodSettingsForm3 settingsForm3;
	/**
	 * Updated on every call to show, before the frame is resized.
	 */
	private ActionEventForm form;

	/**
	 * Constructs this Settings dialog and the forms it holds.
	 *
	 * @param parent InfoHelp20 object.
	 * @param diet Diet object required to preview Diet targets in Form 1.
	 */
	public SettingsMainForm(	InfoHelp20 parent, Diet diet )
	{
		// The parent must be set before init, because init calls show, which calls
		// parent.changeSize; a null parent fails there.
		this.parent = parent;		// Pointer to this form's frame

		// Calling init again later builds fresh forms and a fresh panel, so state held in the old
		// forms is lost and any caller holding the old panel keeps showing stale content.
		init( diet );
	}

	/**
	 * Initializes the three forms and sets first form to be displayed.
	 *
	 * @param diet Diet object required to preview Diet targets.
	 */
	public void init( Diet diet )
	{
		// Construct all forms
		settingsForm1 = new FoodSettingsForm1();
		// The forms are built once and reused, so going back and forward keeps each form's state.
		settingsForm2 = new FoodSettingsForm2();
		settingsForm3 = new FoodSettingsForm3();

		// Since Form 1 allows a preview of nutrient targets, a diet may be set
		settingsForm1.setDiet( diet );

		// Build settings panel to hold content
		content = new JPanel();
		// BorderLayout lets the single child added at CENTER fill the whole panel, which
		// setContent relies on.
		content.setLayout( new BorderLayout() );
		content.setBorder( BorderFactory.createEmptyBorder() );

		// Indiciate interest in receiving ID = 1 and ID = 2 actions
		settingsForm1.addActionListener( this );
		// All three forms report to this one listener, which tells them apart by the source's
		// toString value ("form1", "form2", "form3").
		settingsForm2.addActionListener( this );
		// Without this listener, Form 3's ACTION_NEXT would never reach parent.next and the wizard
		// could not finish; its ACTION_BACK would not return to Form 2.
		settingsForm3.addActionListener( this );

		// Show first form to start off...
		show( settingsForm1 );
	}

	//-----------------------------------------------------------------------
	// Following methods change forms removing one and adding another ...
	//-----------------------------------------------------------------------

	/**
	 * Sets this dialog to display the specified form.  Also, to make room for nutrient
	 * tables, make the dialog slightly wider if First form is displayed.
	 *
	 * @param form ActionEventForm to display.
	 */
	public void show( ActionEventForm form )
	{
		// Remember form last displayed
		this.form = form;
		// The first form is drawn 30 wider (710 against 680) to fit the nutrient target tables;
		// every other form uses 680.
		if( form instanceof FoodSettingsForm1 )
			parent.changeSize( 710 );
		else
			parent.changeSize( 680 );

		// Show form's content
		setContent( form.getContent() );
	}

	/**
	 * Removes anything displayed in the center of the content panel and shows the content
	 * that was passed as parameter.
	 *
	 * @param c Container to display in the center of the dialog.
	 */
	private void setContent( Container c )
	{
		// The panel holds only one child, the current form's content, so removing index 0 clears
		// the previous form before the new one is added.
		if( content.getComponentCount() > 0 )
			content.remove( 0 );

		// A form with no content gets an empty Container, so the centre is cleared instead of add
		// receiving null.
		if( c == null )
			c = new Container();

		// Display passed content and update GUI
		content.add( c, BorderLayout.CENTER );
		// After the component tree changes, revalidate and repaint are needed, or the old form
		// stays on screen until the next layout pass.
		content.revalidate();
		content.repaint();
	}

	/**
	 * Returns visual representation of this Settings dialog.
	 *
	 * @return Panel that represents this dialog.
	 */
	public JComponent getContent()
	{
		// The same panel is returned until init runs again; forms are swapped inside it, so a
		// caller can add it to the frame once.
		return( content );
	}

	/**
	 * Intercepts navigation events (ACTION_BACK and ACTION_NEXT) from all forms and handles
	 * them accordingly.
	 *
	 * @param e Action event captured from form buttons
	 */
	public void actionPerformed( ActionEvent e )
	{
		// Test for Form 1
		if( e.getSource().toString().equals( "form1") )
		{
			// If Form 1 sent ACTION_BACK...
			if( e.getID() == FoodSettingsForm1.ACTION_BACK )
				// Return to parent frame
				parent.back();

			// If Form 1 sent ACTION_NEXT...
			if( e.getID() == FoodSettingsForm1.ACTION_NEXT )
				// Show Form 2
				show( settingsForm2 );
		}

		// Test for Form 2
		if( e.getSource().toString().equals( "form2" ) )
		{
			// If Form 2 sent ACTION_BACK...
			if( e.getID() == FoodSettingsForm2.ACTION_BACK )
				// Show Form 1
				show( settingsForm1 );

			// If Form 2 sent ACTION_NEXT...
			if( e.getID() == FoodSettingsForm2.ACTION_NEXT )
				// Show Form 3
				show( settingsForm3 );
		}
		
		// Test for Form 3
		if( e.getSource().toString().equals( "form3" ) )
		{
			// If Form 3 sent ACTION_BACK...
			if( e.getID() == FoodSettingsForm3.ACTION_BACK )
				// Show Form 2
				show( settingsForm2 );

			// If Form 3 sent ACTION_NEXT...
			if( e.getID() == FoodSettingsForm3.ACTION_NEXT )
				// Complete Settings wizard
				parent.next();
		}
	}
}
