package com.pelnotec.healthengage.fw.ui;

import com.pelnotec.healthengage.fw.ui.datepicker.DateModel;
import com.pelnotec.healthengage.fw.ui.datepicker.DatePickerTableCellEditor;
import com.pelnotec.healthengage.fw.ui.datepicker.DatePickerTableCellRenderer;
import com.pelnotec.healthengage.fw.ui.datepicker.DefaultDateModel;
import com.pelnotec.healthengage.fw.ui.datepicker.MonthYearPanel;
import com.pelnotec.healthengage.fw.ui.datepicker.PickerEditor;
import com.pelnotec.healthengage.fw.ui.datepicker.WeekDayPanel;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DateFormatter;

public class DatePicker
    extends javax.swing.JComponent
    implements ChangeListener
{

    /**
     * Constructs a <code>DatePicker</code> with the default date format (DateFormat.SHORT)
     * and the current date value.
     */
    public DatePicker() {
        // Assumes the default date instance is a SimpleDateFormat; otherwise this cast throws.
        this(( SimpleDateFormat )SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT),
             java.util.Calendar.getInstance());
    }

    /**
     * Constructs a <code>DatePicker</code> with the requested date format and the current date
     *
     * @param dateFormat
     */
    public DatePicker( SimpleDateFormat dateFormat) {
        this(dateFormat, java.util.Calendar.getInstance());
    }

    /**
     * Constructs a <code>DatePicker</code> with the default date format and the date specified
     *
     * @param calendar
     */
    public DatePicker(java.util.Calendar calendar) {
        this(( SimpleDateFormat )SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT), calendar);
    }

    /**
     * Constructs a <code>DatePicker</code> with the specified date format and date.
     *
     * @param dateFormat
     * @param calendar
     */
    public DatePicker(SimpleDateFormat dateFormat, java.util.Calendar calendar) {
        // initComponents must run first because setDateFormat uses monthView and formatter; the
        // model is null at that point, so the editor is filled later by the change event from
        // setValue.
        initComponents();
        setDateFormat(dateFormat);
        dateModel = new DefaultDateModel();
        setDateModel(dateModel);
        // Registering before setValue lets the initial value reach the editor through
        // stateChanged.
        dateModel.addChangeListener(this);
        dateModel.setValue(calendar);
    }

    private void initComponents()
    {
        monthView = new com.pelnotec.healthengage.fw.ui.datepicker.MonthView();
        monthView.setBorder(null);

        buttonPop.setFocusable(false);

        popup.setBorder(null);
        popup.setLayout(new BorderLayout());

        popup.add(monthView);

        setLayout(new BorderLayout());
        add(buttonPop, BorderLayout.EAST);
        
        formatter = new DateFormatter();
        editor = new PickerEditor(formatter);

        add(editor);
        // Text that does not parse is reverted to the last valid value when focus is lost.
        editor.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        editor.addFocusListener(new FocusAdapter(){
                                    public void focusLost(FocusEvent e)
                                    {
                                        setModelValueFromEditor();
                                    }
                                });

        popup.addPopupMenuListener(new PopupMenuListener(){
                                       public void popupMenuCanceled(PopupMenuEvent popupmenuevent)
                                       {
                                       }

                                       public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
                                       {
                                           // Hands focus back to the text field after the popup
                                           // closes, or to the picker itself when the field cannot
                                           // take focus.
                                           if (editor.isEditable() && editor.isRequestFocusEnabled())
                                           {
                                               editor.requestFocus();
                                           }
                                           else if (isRequestFocusEnabled())
                                           {
                                               requestFocus();
                                           }
                                       }

                                       public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent)
                                       {
                                       }
                                   });
        popup.setDoubleBuffered(true);
        // The popup must not take focus, or the editor's focus-lost handler would run each time it
        // opens.
        popup.setFocusable(false);
    }

    private void setModelValueFromEditor() {
        boolean error = false;
        // An empty field clears the date instead of trying to parse it.
        if (editor.getText().equals("")) {
            dateModel.setValue((java.util.Calendar)null);
            editor.setValue(null);
            return;
        }
        // The listener is removed so that setting the model here does not loop back through
        // stateChanged and close the popup or reset the editor text.
        dateModel.removeChangeListener(this);
        try {
            editor.commitEdit();
            Date date = ( Date )editor.getValue();
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            dateModel.setValue(calendar);
            // Shows the model's normalized value, so the field reflects what the model actually
            // stored.
            editor.setValue(dateModel.getValue().getTime());
        }
        catch (Exception ex) {
            error = true;
        }
        dateModel.addChangeListener(this);

        // On a parse failure the listener is back in place and a fired change makes stateChanged
        // restore the editor from the model.
        if (error) {
            dateModel.fireValueChanged();
        }
    }

    /**
     * Sets the date format for this date chooser. If this is null, a runtime exception is thrown.
     * @param dateFormat the new SimpleDateFormat format.
     */
    public void setDateFormat(SimpleDateFormat dateFormat) {
        // The format is needed by the month and week-day panels and the editor, so null is
        // rejected at once.
        if (dateFormat == null) {
            throw new RuntimeException("Null Date Format");
        }
        this.dateFormat = dateFormat;
        monthView.getWeekDayPanel().setWeekDayNames(this.dateFormat, WeekDayPanel.SHORT_WEEKDAY_NAME);
        monthView.getMonthYearPanel().setMonthNames(this.dateFormat, MonthYearPanel.SHORT_MONTH_NAME);
        formatter.setFormat(dateFormat);
        // During construction the model is not set yet, so the editor is only refreshed on later
        // format changes.
        if (dateModel != null && dateModel.getValue() != null)
        {
            editor.setValue(dateModel.getValue().getTime());
        }
    }

    /**
     * Returns the current date format for this date chooser.
     * @return Value  the current SimpleDateFormat date format for this date chooser.
     */
    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Sets the date model for this date chooser.
     * @param dateModel the new DateModel model.
     */
    public void setDateModel(DateModel dateModel) {
        if (dateModel == null) {
            throw new NullPointerException("Null Date Model");
        }
        this.dateModel = dateModel;
        monthView.getDatePanel().setDateModel(this.dateModel);
        monthView.getMonthYearPanel().setDateModel(this.dateModel);
    }

    /**
	 * Provides a reference to the current data model being used by the date chooser.
	 * @return the current DateModel model.
     */
    public DateModel getDateModel() {
        return dateModel;
    }

    /**
	 * Provides a reference to the date editor being used by the date chooser.
	 * @return the date editor JFormattedTextField.
     */
	public JFormattedTextField getEditor() {
        return editor;
    }

    public JPopupMenu getPopup()
    {
        return popup;
    }
    public JButton getPopButton()
    {
        return buttonPop;
    }

    /** Responds to change events from the <code>DefaultDateModel</code>
	 * @param e ChangeEvent object.
     */
	public void stateChanged(ChangeEvent e) {
        //is this a dateModel event?
        if (e.getSource() == dateModel) {
            //update date editor and close popup
            if (dateModel.getValue() != null) {
                editor.setValue(dateModel.getValue().getTime());
            }
            else {
                editor.setValue(null);
                // The text is cleared explicitly because setting a null value alone may leave the
                // old text showing.
                editor.setText("");
            }
            // Choosing a date in the month view changes the model, which closes the popup.
            popup.setVisible(false);
        }
        else {
            //this is monthYearPanel event,  update the date view panel
            Calendar calendar = java.util.Calendar.getInstance();
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            calendar.set(java.util.Calendar.MONTH, monthView.getMonthYearPanel().getMonth());
            calendar.set(java.util.Calendar.YEAR, monthView.getMonthYearPanel().getYear());
            monthView.getDatePanel().setView(calendar);
        }
    }

    /**
	 * Adds the <code>ChangeListener</code> to the internal <code>DateModel</code>
	 * @param listener ChangeListener that will listen to changes in this components DateModel
	 */
    public void addChangeListener(ChangeListener listener) {
        dateModel.addChangeListener(listener);
    }

    /**
	 * Removes the <code>ChangeListener</code> to the internal <code>DateModel</code>
	 * @param listener ChangeListener that will no longer listen to changes in this components DateModel
	 */
    public void removeChangeListener(ChangeListener listener) {
        dateModel.removeChangeListener(listener);
    }

	/**
	 * Returns the current <code>Calendar</code> value.
	 * @return the current <code>Calendar</code> value.
	 */
	public Calendar getValue() {
		return dateModel.getValue();
	}

	/**
	 * Sets the current <code>Calendar</code> value.
	 * @param newValue - the new <code>Calendar</code> value.
	 */
	public void setValue(Calendar newValue) {
		dateModel.setValue(newValue);
	}

	/**
	 * Sets the current SQL date value.
	 * @param sqlDate String representation of the new date.
	 */
	public void setValue(String sqlDate) {
		dateModel.setValue(sqlDate);
	}

    /**
	 * Sets the current SQL date value.
	 * @param sqlDate String representation of the new date.
     */
    public void setSQLDate(String sqlDate) {
		dateModel.setSQLDate(sqlDate);
    }

    /**
	 * Sets the current SQL timestamp value.
	 * @param timeStamp String representation of the new date.
     */
    public void setTimestamp(String timeStamp) {
		dateModel.setTimestamp(timeStamp);
    }

	/**
	 * Gets the SQL date String representation of the current date.
	 * @return the String representation of the current date value.
	 */
	public String getSQLDateValue() {
		return dateModel.getSQLDateValue();
	}

	/**
	 * Gets the timestamp String representation of the current date and time.
	 * @return the String representation of the current date and time value.
	 */
	public String getTimestampValue() {
		return dateModel.getTimestampValue();
	}

	/**
	 * Sets the month textual representation for the desired locale.
	 * @param formatter the SimpleDateFormat for the language to be used
	 * @param style Identifies the style type for the Month
	 */
	public void setMonthNames(SimpleDateFormat formatter, int style) {
		monthView.getMonthYearPanel().setMonthNames(formatter, style);
		// The change is fired again so that views redraw with the new names.
		dateModel.fireValueChanged();
	}

	/**
	 * Sets the week day textual representation for the desired locale.
	 * @param formatter the SimpleDateFormat for the language to be used
	 * @param style Identifies the style type for the Week Days.
	 */
	public void setWeekDayNames(SimpleDateFormat formatter, int style) {
		monthView.getWeekDayPanel().setWeekDayNames(formatter, style);
		dateModel.fireValueChanged();
	}

    /**
	 * Provides a reference to the default cell renderer for this date picker.
	 * @return the <code>TableCellRenderer</code> for this <code>DatePicker</code>
	 */
    public TableCellRenderer getCellRenderer() {
        // Created lazily with the format in use at the first call; later setDateFormat calls do
        // not reach it.
        if (cellRenderer == null) {
            cellRenderer = new DatePickerTableCellRenderer(this.getDateFormat());
        }
        return cellRenderer;
    }

    /**
	 * Provides a reference to the default cell editor for this date picker.
	 * @return the <code>TableCellEditor</code> for this <code>DatePicker</code>
	 */
    public TableCellEditor getCellEditor ()
    {
        if (cellEditor == null)
        {
            cellEditor = new DatePickerTableCellEditor(this);
        }
        return cellEditor;
    }

	/**
	 * Sets the font for this <code>DatePicker</code> and its month view.
	 */
	public void setFont(java.awt.Font font) {
		super.setFont(font);
		// Passed on to the month view, which lives in the popup and is not a child of this
		// component.
		monthView.setFont(font);
	}
	
	/**
	 * Sets the foreground color for this <code>DatePicker</code> and its month view.
	 */
	public void setForeground(java.awt.Color foreground) {
		super.setForeground(foreground);
		monthView.setForeground(foreground);
	}
	
	public com.pelnotec.healthengage.fw.ui.datepicker.MonthView getMonthView() {
        return monthView;
    }

	
    /**
	 * Sets the font explicitly for the DatePicker TextField.
	 * @param font Font to apply.
	 */
	public void setEditorFont(java.awt.Font font) {
		 editor.setFont(font);
	}
	
	/**
	 * Gets the font for the DatePicker TextField.
	 * @return the Font for the DatePicker textField.
	 */
	public java.awt.Font getEditorFont() {
		 return  editor.getFont();
	}
	
	public void setEditorForeground(java.awt.Color color ) {
		 editor.setForeground(color);
	}
	
	public java.awt.Color getEditorForeground() {
		 return  editor.getForeground();
	}
	
	public void setEditorBackground(java.awt.Color color ) {
		 editor.setBackground(color);
	}
	
	public java.awt.Color getEditorBackground() {
		 return  editor.getBackground();
	}

    private class ButtonPop
        extends javax.swing.JButton
        implements ActionListener
    {
        /**
         * The button only reacts to clicks while the popup is hidden: its own action listener is
         * removed while the popup shows and added back once otherwise. The remove before add keeps
         * it from being registered twice.
         */
        private void handleClickStuff()
        {
            if (popup.isVisible())
            {
                this.removeActionListener(this);
            }
            else
            {
                this.removeActionListener(this);
                // Mouse enter, exit and click events keep the registration in line with the popup
                // state.
                this.addActionListener(this);
            }
        }

        public ButtonPop()
        {
            super();
            setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/healthengage/fw/image/etc_16.gif"));

            setToolTipText("Pick Date");

            super.setBorder(null);

            addMouseListener(new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    handleClickStuff();
                }

                public void mouseExited(MouseEvent e)
                {
                    handleClickStuff();
                }

                public void mouseClicked(MouseEvent e)
                {
                    handleClickStuff();
                }
            });

        }

        public Dimension getPreferredSize()
        {
            // Fixed width of 20, so the layout does not stretch the button beyond the icon.
            return new Dimension(20, 10);
        }

        public void actionPerformed(ActionEvent e)
        {
            // Opens the popup just below the picker, lined up with its left edge.
            popup.show(DatePicker.this, 0, getHeight());
        }
    }

    private SimpleDateFormat dateFormat;
    private DateModel dateModel;
    private com.pelnotec.healthengage.fw.ui.datepicker.DatePickerTableCellEditor cellEditor;
    private com.pelnotec.healthengage.fw.ui.datepicker.DatePickerTableCellRenderer cellRenderer;
    private com.pelnotec.healthengage.fw.ui.datepicker.MonthView monthView;
    private PickerEditor editor;
    private DateFormatter formatter;
    private javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu() {
		public Dimension getPreferredSize() {
			Dimension temp = super.getPreferredSize();
			// The popup is never smaller than 183 by 142; when its content is wider, the content's
			// own size is used instead.
			if (temp.width > d.width) {
				return super.getPreferredSize();
			} else {
				return d;
			}
		}
		// Initialized after the methods in source order but before the constructor body runs, so d
		// is set before any layout call.
		Dimension d = new Dimension(183, 142);
	};
    private javax.swing.JButton buttonPop = new ButtonPop();
}
