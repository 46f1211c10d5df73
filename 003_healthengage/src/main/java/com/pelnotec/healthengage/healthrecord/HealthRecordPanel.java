/*
 * Builds a fixed-size Swing screen where the user picks one of eleven health record categories,
 * with Back and Next buttons below. The constructor runs jbInit, which places every component at
 * absolute coordinates and wires each button to a small handler method. Every handler ignores its
 * event and reports to the stored PanelEvent. Back calls Back, Next calls Proceed with a null key,
 * and each category button calls Proceed with a lowercase key naming its category. Only the
 * PanelEvent constructor sets that receiver, and the handlers need it set before any click.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import symantec.itools.net.RelativeURL;

public class HealthRecordPanel extends JPanel {
	JButton nextButton = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
	TitledBorder titledBorder3 = new TitledBorder();

	/**
	 * Called from the constructor after all field initializers have run, including those declared
	 * below the constructors, so every component used here already exists.
	 */
	private void jbInit() throws Exception {
		// With no layout manager, a component appears only where setBounds puts it. A component
		// added without bounds keeps a zero size and never shows.
		setLayout(null);
		this.setBackground(new Color(224, 233, 244));
		this.setSize(700, 370);
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder1.setTitle(" Please enter the time of your recording:  ");
		titledBorder1.setTitleColor(Color.black);
		titledBorder3.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder3.setTitle(" What would you like to record?");
		titledBorder3.setTitleColor(Color.black);
		nextButton.setText("Next");
		// Next is wired to JButton1_actionPerformed with a capital J. That is a different method
		// from jButton1_actionPerformed, which serves the Illnesses button, so mixing the two
		// names would send the wrong navigation call.
		nextButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.JButton1_actionPerformed(e);
			}
		});
		nextButton.setActionCommand("Morning");
		// Back sits at the bottom left (x 17) and Next at the bottom right (x 622), both 60 by 20
		// on row y 338. Next ends at 622 + 60 = 682, leaving 18 pixels before the 700-pixel panel
		// edge.
		backButton.setBounds(new Rectangle(17, 338, 60, 20));
		backButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		backButton.setMaximumSize(new Dimension(59, 27));
		backButton.setMinimumSize(new Dimension(59, 27));
		backButton.setText("Back");
		// Back goes to JButton2_actionPerformed with a capital J, not to jButton2_actionPerformed,
		// which belongs to the Contact Information button.
		backButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.JButton2_actionPerformed(e);
			}
		});
		// If the image URL cannot be formed, a message is printed to standard output and building
		// continues. The label below still receives the icon object.
		try {
			imageIcon1.setImageLocation(RelativeURL
					.getURL("Images/healthrecords.gif"));
		} catch (MalformedURLException error) {
			System.out.println("Error Loading!!");
		}
		jLabel1.setBackground(new Color(252, 156, 15));
		jLabel1.setIconTextGap(0);
		jLabel1.setOpaque(false);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		// The label runs from x 17 to 240, left of the first button column at 259. Vertically it
		// runs from y 24 to 315, above the Back and Next row at 338.
		jLabel1.setBounds(new Rectangle(17, 24, 223, 291));
		jLabel1.setIcon(imageIcon1);
		jButton1.setBackground(new Color(224, 233, 244));
		// Category buttons form two columns, at x 259 and x 467, with rows 38 pixels apart: 55,
		// 93, 131, 169, 207, 245. Each button is 170 by 25, so the right column ends at 637.
		// Odd-numbered buttons go in the left column and even-numbered ones in the right, which
		// leaves Family History alone in the sixth row.
		jButton1.setBounds(new Rectangle(259, 55, 170, 25));
		jButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton1.setText("Illnesses");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton1_actionPerformed(e);
			}
		});
		jButton2.setBackground(new Color(224, 233, 244));
		jButton2.setBounds(new Rectangle(467, 55, 170, 25));
		jButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton2.setText("Contact Information");
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton2_actionPerformed(e);
			}
		});
		jButton3.setBackground(new Color(224, 233, 244));
		jButton3.setBounds(new Rectangle(259, 93, 170, 25));
		jButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton3.setText("Hospitalizations");
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton3_actionPerformed(e);
			}
		});
		jButton4.setBackground(new Color(224, 233, 244));
		jButton4.setBounds(new Rectangle(467, 93, 170, 25));
		jButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton4.setText("Lifestyle Information");
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton4_actionPerformed(e);
			}
		});
		jButton5.setBackground(new Color(224, 233, 244));
		jButton5.setBounds(new Rectangle(259, 131, 170, 25));
		jButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton5.setText("Surgeries & Procedures");
		jButton5.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton5_actionPerformed(e);
			}
		});
		jButton6.setBackground(new Color(224, 233, 244));
		jButton6.setBounds(new Rectangle(467, 131, 170, 25));
		jButton6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton6.setText("Emergency Contacts");
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton6_actionPerformed(e);
			}
		});
		jButton7.setBackground(new Color(224, 233, 244));
		jButton7.setBounds(new Rectangle(259, 169, 170, 25));
		jButton7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton7.setText("Immunizations");
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton7_actionPerformed(e);
			}
		});
		jButton8.setBackground(new Color(224, 233, 244));
		jButton8.setBounds(new Rectangle(467, 169, 170, 25));
		jButton8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton8.setText("Healthcare Providers");
		jButton8.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton8_actionPerformed(e);
			}
		});
		jButton9.setBackground(new Color(224, 233, 244));
		jButton9.setBounds(new Rectangle(259, 207, 170, 25));
		jButton9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton9.setText("Allergies & Sensitivities");
		jButton9.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton9_actionPerformed(e);
			}
		});
		jButton10.setBackground(new Color(224, 233, 244));
		jButton10.setBounds(new Rectangle(467, 207, 170, 25));
		jButton10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton10.setText("Insurance");
		jButton10.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton10_actionPerformed(e);
			}
		});
		jButton11.setBackground(new Color(224, 233, 244));
		jButton11.setBounds(new Rectangle(259, 245, 170, 25));
		jButton11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton11.setText("Family History");
		jButton11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HealthRecordPanel.this.jButton11_actionPerformed(e);
			}
		});
		// Next is added before its font and bounds are set. With no layout manager, setting bounds
		// after add is still enough for it to show in place.
		this.add(nextButton);
		nextButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		nextButton.setBounds(622, 338, 60, 20);
		// Keeps the 700 by 370 size from setSize and adds the location (0, 80) inside the parent.
		this.setBounds(0, 80, 700, 370);
		// Only when os.name starts with Mac does Next get an explicit background, one step off the
		// panel color in green (234 against 233). On other systems it keeps the look-and-feel
		// default.
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac")) {
			nextButton.setBackground(FLColor);
		}
		this.add(backButton, null);
		this.add(jLabel1, null);
		this.add(jButton1, null);
		this.add(jButton2, null);
		this.add(jButton3, null);
		this.add(jButton4, null);
		this.add(jButton5, null);
		this.add(jButton6, null);
		this.add(jButton7, null);
		this.add(jButton8, null);
		this.add(jButton9, null);
		this.add(jButton10, null);
		this.add(jButton11, null);
	}

	/**
	 * Empty, because all building happens in the constructor, so calling this changes nothing.
	 */
	public void init() {

	}

	/**
	 * Leaves pe null, so a click on any button then throws NullPointerException from its handler.
	 */
	public HealthRecordPanel() {
		// Any exception from jbInit is printed and swallowed. The caller then gets a panel built
		// only up to the failing step, with no error raised.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chains to the no-arg constructor first, so components and listeners exist before pe is
	 * assigned.
	 */
	public HealthRecordPanel(PanelEvent evt) {
		this();
		pe = evt;
	}

	private JButton backButton = new JButton();
	private JLabel jLabel1 = new JLabel();
	private JButton jButton1 = new JButton();
	private JButton jButton2 = new JButton();
	private JButton jButton3 = new JButton();
	private JButton jButton4 = new JButton();
	private JButton jButton5 = new JButton();
	private JButton jButton6 = new JButton();
	private JButton jButton7 = new JButton();
	private JButton jButton8 = new JButton();
	private JButton jButton9 = new JButton();
	private JButton jButton10 = new JButton();
	private JButton jButton11 = new JButton();
	ImageIcon imageIcon1 = new ImageIcon();
	/**
	 * Receiver of every navigation call. Only the PanelEvent constructor assigns it.
	 */
	private PanelEvent pe;

	/**
	 * Next proceeds with a null key, while every category handler below passes a key naming its
	 * category.
	 */
	void JButton1_actionPerformed(ActionEvent e) {
		pe.Proceed(this, null);
	}

	/**
	 * Back is the only handler that calls Back instead of Proceed.
	 */
	void JButton2_actionPerformed(ActionEvent e) {
		pe.Back(this, null);
	}

	/**
	 * Sends illnesses, equal to TAG_ILLNESSES. Each category key sent below likewise equals the
	 * value of a tag constant in IHealthRecordConstants.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "illnesses");
	}

	/**
	 * Sends contactinfo, the TAG_CONTACT_INFO value.
	 */
	void jButton2_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "contactinfo");

	}

	void jButton3_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "hospitalizations");
	}

	/**
	 * The Lifestyle Information button sends additionalinfo, the TAG_ADDITIONAL_INFO value, not a
	 * word taken from its label.
	 */
	void jButton4_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "additionalinfo");
	}

	void jButton5_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "surgeriesandprocedures");
	}

	/**
	 * Sends emergencycontacts, the TAG_EMERGENCY_CONTACTS value.
	 */
	void jButton6_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "emergencycontacts");

	}

	/**
	 * Sends the singular immunization, equal to TAG_IMMUNIZATION, not the plural
	 * TAG_IMMUNIZATIONS.
	 */
	void jButton7_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "immunization");
	}

	/**
	 * Sends healthcareprovider, the TAG_HEALTH_CARE_PROVIDER value.
	 */
	void jButton8_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "healthcareprovider");
	}

	/**
	 * Sends allergieanddrugsensitivities, spelled exactly as the
	 * TAG_ALLERGIE_AND_DRUGS_SENSITIVITIES value.
	 */
	void jButton9_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "allergieanddrugsensitivities");
	}

	/**
	 * The Insurance button sends insurancecoverage, the TAG_INSURANCE_COVERAGE value.
	 */
	void jButton10_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "insurancecoverage");
	}

	/**
	 * Sends familyhistory, the TAG_FAMILY_HISTORY value.
	 */
	void jButton11_actionPerformed(ActionEvent e) {
		pe.Proceed(this, "familyhistory");
	}

}
