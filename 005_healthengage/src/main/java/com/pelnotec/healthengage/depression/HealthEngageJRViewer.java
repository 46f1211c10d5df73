/*
 * Adapts the JasperReports viewer by taking its built-in toolbar off the viewer panel and
 * restyling the toolbar's controls. The constructor hides the print button, gives the zoom box,
 * status label, page field and buttons a bold 11-point SansSerif font, and sizes each button at
 * 20x20. getToolBar returns the detached toolbar, so a hosting window can place it apart from the
 * page view.
 */
package com.pelnotec.healthengage.depression;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class HealthEngageJRViewer extends JRViewer {

  public HealthEngageJRViewer(JasperPrint jrPrint) {
    super(jrPrint);
    // The toolbar is only removed from this panel, not discarded. The field still holds it, and
    // getToolBar hands it back.
    this.remove(tlbToolBar);
    cmbZoom.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    lblStatus.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    txtGoTo.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    // Print is hidden rather than removed, so the button stays in the toolbar with its listeners
    // attached.
    btnPrint.setVisible(false);

    btnActualSize.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    // Setting both preferred and maximum size keeps the button at 20x20 in layouts that honour
    // maximum sizes, instead of letting it stretch to fill the toolbar.
    btnActualSize.setPreferredSize(new Dimension(20, 20));
    btnActualSize.setMaximumSize(new Dimension(20, 20));

    btnFirst.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnFirst.setPreferredSize(new Dimension(20, 20));
    btnFirst.setMaximumSize(new Dimension(20, 20));

    btnFitPage.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnFitPage.setPreferredSize(new Dimension(20, 20));
    btnFitPage.setMaximumSize(new Dimension(20, 20));

    btnFitWidth.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnFitWidth.setPreferredSize(new Dimension(20, 20));
    btnFitWidth.setMaximumSize(new Dimension(20, 20));

    btnLast.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnLast.setPreferredSize(new Dimension(20, 20));
    btnLast.setMaximumSize(new Dimension(20, 20));

    btnNext.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnNext.setPreferredSize(new Dimension(20, 20));
    btnNext.setMaximumSize(new Dimension(20, 20));

    btnPrevious.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnPrevious.setPreferredSize(new Dimension(20, 20));
    btnPrevious.setMaximumSize(new Dimension(20, 20));

    btnReload.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnReload.setPreferredSize(new Dimension(20, 20));
    btnReload.setMaximumSize(new Dimension(20, 20));

    btnSave.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnSave.setPreferredSize(new Dimension(20, 20));
    btnSave.setMaximumSize(new Dimension(20, 20));

    btnZoomIn.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnZoomIn.setPreferredSize(new Dimension(20, 20));
    btnZoomIn.setMaximumSize(new Dimension(20, 20));

    btnZoomOut.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    btnZoomOut.setPreferredSize(new Dimension(20, 20));
    btnZoomOut.setMaximumSize(new Dimension(20, 20));

    // Repaints once after all the font and size changes so the viewer shows the new styling.
    repaint();
  }

  /**
   * The returned panel has no parent until the caller adds it to a container. Until then the
   * toolbar is not visible anywhere.
   */
  public JPanel getToolBar() {
    return tlbToolBar;
  }
  

}
