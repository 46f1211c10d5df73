/*
 * Logout panel that asks whether to synchronise the user's data online before logging out. init()
 * picks the question text depending on whether the current user is registered online. "No" hands
 * control straight back through the PanelEvent callback. "Yes" runs a blocking sync on the event
 * thread under a wait cursor and reports the result. Only a successful sync proceeds, so after a
 * failure the user stays on this panel. The panel must be built with the PanelEvent constructor,
 * because both handlers call pe.Proceed and pe is otherwise null.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JPanel;

public class Logout01 extends JPanel {
  /**
   * Overwrites the constructor's default text, so call it each time the panel is shown to reflect
   * the current registration state.
   */
  public void init() {
    boolean registered = UserInfoControl.CurrentUser.getRegisteredOnline();
      if ( registered ) {
      JTextArea1.setText("Would you like make a backup of you data and to synchronize it with your online account before logging out?");
      }
      else {
      JTextArea1.setText("Do you want to create an online account and save all your data online?");
      }
  }
  public Logout01() {
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setForeground(Color.black);
    setFont(new Font("Dialog", Font.PLAIN, 12));
    setSize(600,320);
    JTextArea1.setText("Would you like make a backup of you data and to synchronize it with your online account before logging out?");
    JTextArea1.setSelectionColor(new Color(204, 204, 255));
    JTextArea1.setSelectedTextColor(Color.black);
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setCaretColor(Color.black);
    JTextArea1.setBorder(emptyBorder1);
    JTextArea1.setDisabledTextColor(new Color(153, 153, 153));
    JTextArea1.setEditable(false);
    add(JTextArea1);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(124,90,351,66);
    JButton2.setText("Yes");
    JButton2.setActionCommand("Yes");
    // The Yes button starts disabled, so syncing is unavailable until other code enables it.
    JButton2.setEnabled(false);
    add(JButton2);
    JButton2.setBackground(Color.lightGray);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(184,158,75,20);
    JButton3.setText("No");
    JButton3.setActionCommand("No");
    add(JButton3);
    JButton3.setBackground(new Color(204, 204, 204));
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(340,158,75,20);
    SymAction lSymAction = new SymAction();
    JButton3.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    // These bounds replace the earlier setSize, leaving the panel 700x370 at (0, 80).
    setBounds(0,80,700,370);
    String osName =  System.getProperty("os.name");
    java.awt.Color FLColor =  new Color(224,234,244);
    // On Mac OS the buttons take the panel's near-matching background instead of the grey set
    // above.
    if ( osName.startsWith("Mac") ) {
      JButton2.setBackground(FLColor);
      JButton3.setBackground(FLColor);
    }
  }
  /**
   * Runs the full layout constructor first, then stores the callback that both buttons rely on.
   */
  public Logout01( PanelEvent evt) {
  this();
  pe = evt;
  }

  javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  javax.swing.JButton JButton3 = new javax.swing.JButton();
  EmptyBorder emptyBorder1 = new EmptyBorder();

  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
    }
  }

  /**
   * No skips syncing and lets the owning flow continue immediately.
   */
  void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
    pe.Proceed(this, null);
  }

  private PanelEvent pe;
  void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
    // The wait cursor is set before the blocking network call and reset after it, so it covers the
    // whole sync.
    setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
    // Starts as false so that an exception thrown by syncWithWeb, which the empty catch swallows,
    // is reported as a failed sync.
    boolean b = false;
    try {
    b = NetConnection.syncWithWeb();

    }
    catch (Exception e){}
    setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

    // One Warning instance serves both outcomes; only its label differs.
    Warning W = new Warning();
    if ( b ) {

      W.setLabel("Your data is synchronized with web !");
      W.setVisible(true);
      pe.Proceed(this, null);
      return;
    }

    // On failure the panel does not call Proceed, so the user can retry or press No.
    W.setLabel("Data synchronization failed !");
    W.setVisible(true);

  }
}
