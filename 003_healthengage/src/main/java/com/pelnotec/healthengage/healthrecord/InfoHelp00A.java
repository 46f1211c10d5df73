/*
 * Confirmation panel shown after a restore, telling the user that the profile and data were
 * downloaded, with a single Start button. Pressing the button hands a panel name to the PanelEvent
 * from the constructor: "Welcome" while the button text is "Start !", as the constructor sets it,
 * and "InfoHelp00" for any other text.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoHelp00A extends JPanel {
  /**
   * Has nothing to prepare, because the panel shows only fixed text.
   */
  public void init() {

  }

  public InfoHelp00A() {

    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(700, 370);
    JTextArea1.setText("  Your profile and data have been downloaded successfully !");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setBorder(emptyBorder1);
    add(JTextArea1);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setForeground(new Color(0, 53, 89));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(182, 152, 438, 24);
    JButton1.setText("Start !");
    JButton1.setActionCommand("Start !");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(300, 197, 100, 20);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    //}}
    setBounds(0, 80, 700, 370);

    String osName = System.getProperty("os.name");
    Color FLColor = new Color(224, 234, 244);
    if (osName.startsWith("Mac")) {
      JButton1.setBackground(FLColor);
    }

  }

  /**
   * Needed before Start is pressed, because the handler calls pe.Proceed.
   */
  public InfoHelp00A(PanelEvent evt) {
    this();
    pe = evt;
  }

  //{{DECLARE_CONTROLS
  EtchedBorder etchedBorder1 = new EtchedBorder();
  JTextArea JTextArea1 = new JTextArea();
  JButton JButton1 = new JButton();
  EmptyBorder emptyBorder1 = new EmptyBorder();
  //}}


  private PanelEvent pe;

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
    }
  }

  /**
   * With the text set in the constructor, "Start !" matches, so S becomes "Welcome".
   */
  void JButton1_actionPerformed(ActionEvent event) {
    String S = "";
    if (JButton1.getText().equals("Start !"))
      S = "Welcome";
    else
      S = "InfoHelp00";
    pe.Proceed(this, S);
  }


}
