/*
 * Provides a Swing panel with two lists side by side: the user moves items from the available list
 * on the left to the selected list on the right, and reorders the selected items with up and down
 * buttons. Callers supply both contents through setAvailableListModel and setSelectedListModel.
 * These use a DefaultListModel as it is, copy a StringListModel, and register as data listener on
 * the supplied model so later insertions or content changes are read again. Each button press or
 * double-click rebuilds or edits the internal DefaultListModels and usually reinstalls them
 * through the same setters. It then adjusts which buttons are enabled and notifies every
 * registered ListChooserEventListener with the resulting models.
 */
package com.lanretro.itools.javax.swing;

import com.lanretro.itools.awt.GridBagConstraintsD;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;

/**
 * Registers itself as ListDataListener on each model a caller passes in, so the chooser can read
 * that model again when its contents change.
 */
public class JListChooser extends javax.swing.JPanel implements ListDataListener {
  /**
   * Fixed size reported by getPreferredSize and also set as the initial size in the constructor,
   * whatever the list contents.
   */
  public static final int WIZARDPANEL_WIDTH = 440;
  public static final int WIZARDPANEL_HEIGHT = 240;

  static final Dimension WINDOWS_DIMENSION = new Dimension(20, 20);
  static final Dimension MOTIF_DIMENSION = new Dimension(35, 35);

  Border m_BeanBorder = new TitledBorder();
  Border m_AvailableBorder = new TitledBorder();
  Border m_SelectedBorder = new TitledBorder();
  ImageIcon imageIconUp = new ImageIcon();
  ImageIcon imageIconDown = new ImageIcon();
  /**
   * Models shown by the two JLists and edited by every action. Each is either the caller's own
   * DefaultListModel, shared rather than copied, or a copy made from a StringListModel. Most
   * actions replace them with fresh DefaultListModels through the setters.
   */
  DefaultListModel m_AvailableListModel = new DefaultListModel();
  DefaultListModel m_SelectedListModel = new DefaultListModel();
  /**
   * When true, the matching getter hands back a new StringListModel built from the internal model
   * instead of the internal model itself.
   */
  boolean isAvailableStringListModel;
  boolean isSelectedStringListModel;

  JPanel jPanel1 = new JPanel();
  JPanel jPnlCommandBtns = new JPanel();
  JPanel jPnlUpDownBtns = new JPanel();
  JButton jBtnClear = new JButton();
  JButton jBtnAddAll = new JButton();
  JButton jBtnAdd = new JButton();
  JButton jBtnRemove = new JButton();
  JButton jBtnUp = new JButton();
  JButton jBtnDown = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JList jLstAvailable = new JList();
  JScrollPane jScrollPane2 = new JScrollPane();
  JList jLstSelected = new JList();

  /**
   * ListChooserEventListener instances in the order they were added. A listener added twice is
   * called twice per event, and removeElement drops only its first occurrence.
   */
  Vector listenersListChooserEvent = new Vector();

  /**
   * Last model passed to each setter, the one this chooser is registered on as data listener. It
   * differs from the shown model when a StringListModel was copied, and the data callbacks compare
   * event sources against these two fields.
   */
  ListModel origAvailableListModel;
  ListModel origSelectedListModel;

  Dimension buttonDimension;

  /**
   * Resource lookups through this class resolve relative names such as Up.gif against this class's
   * package.
   */
  protected static final Class m_JListChooserClass = JListChooser.class;

  public Dimension getPreferredSize() {
    return new Dimension(WIZARDPANEL_WIDTH, WIZARDPANEL_HEIGHT);
  }

  public JListChooser() {
    // ResourceBundle.getBundle and getString throw MissingResourceException if the bundle or any
    // key used below is absent, so construction then fails.
    ResourceBundle rBundle = ResourceBundle.getBundle("com.lanretro.itools.swing.JListChooserResourceBundle");
    this.setLayout(new BorderLayout());
    this.jPanel1.setLayout(new GridBagLayout());
    this.add(jPanel1, BorderLayout.CENTER);

    //setting properties for the bean
    this.setSize(new Dimension(WIZARDPANEL_WIDTH, WIZARDPANEL_HEIGHT));
    setBorderTitle(m_BeanBorder, rBundle.getString("Bean"));
    setBorderTitle(m_AvailableBorder, rBundle.getString("Available"));
    setBorderTitle(m_SelectedBorder, rBundle.getString("Selected"));
    this.jPanel1.setBorder(m_BeanBorder);
    this.jPnlCommandBtns.setLayout(new GridLayout(4, 1, 0, 2));
    this.jPnlUpDownBtns.setLayout(new GridLayout(1, 2, 0, 2));
    this.jPnlCommandBtns.add(jBtnAdd);
    this.jPnlCommandBtns.add(jBtnRemove);
    this.jPnlCommandBtns.add(jBtnAddAll);
    this.jPnlCommandBtns.add(jBtnClear);
    this.jBtnAdd.setText(rBundle.getString("Add"));
    this.jBtnRemove.setText(rBundle.getString("Remove"));
    this.jBtnAddAll.setText(rBundle.getString("AddAll"));
    this.jBtnClear.setText(rBundle.getString("Clear"));
    // Every button starts disabled. The model setters enable Add All and Clear, and the selection
    // handlers enable Add, Remove, Up and Down.
    this.jBtnAdd.setEnabled(false);
    this.jBtnRemove.setEnabled(false);
    this.jBtnAddAll.setEnabled(false);
    this.jBtnClear.setEnabled(false);
    this.jBtnUp.setEnabled(false);
    // getImageResource yields an empty array when the icon cannot be read, which leaves the button
    // with an icon that has no image.
    this.imageIconUp = new ImageIcon ( getImageResource ("Up.gif") );
    this.jBtnUp.setMargin(new Insets(1, 1, 1, 1));
    this.jBtnUp.setIcon(imageIconUp);
    this.jPnlUpDownBtns.add(jBtnUp);
    this.jBtnDown.setEnabled(false);
    this.jBtnDown.setMargin(new Insets(1, 1, 1, 1));
    this.imageIconDown = new ImageIcon ( getImageResource ("Down.gif") );
    this.jBtnDown.setIcon(imageIconDown);
    this.jPnlUpDownBtns.add(jBtnDown);
    this.jScrollPane1.setBorder(m_AvailableBorder);
    this.jPanel1.add(jScrollPane1, new GridBagConstraintsD(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 5, 0, 0), 0, 0));
    this.jScrollPane1.getViewport().add(jLstAvailable);
    // A tiny preferred size keeps the list contents from setting the column widths, so spare width
    // is split by the weights given in the constraints.
    this.jScrollPane1.setPreferredSize(new Dimension(10, 0));
    this.jPanel1.add(jPnlCommandBtns, new GridBagConstraintsD(1, 0, 1, 1, 0.1, 0.5, 15, 0, new Insets(0, 10, 0, 10), 0, 0));
    this.jScrollPane2.setBorder(m_SelectedBorder);
    this.jScrollPane2.setPreferredSize(new Dimension(10, 0));
    this.jPanel1.add(jScrollPane2, new GridBagConstraintsD(2, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 0, 0, 5), 0, 0));
    this.jScrollPane2.getViewport().add(jLstSelected);
    this.jPanel1.add(jPnlUpDownBtns, new GridBagConstraintsD(2, 1, 1, 1, 0.0D, 0.0D, 11, 0, new Insets(5, 0, 5, 0), 0, 0));
    // One shared instance per listener kind; each handler tells the lists or buttons apart by
    // comparing the event source.
    SymListSelection lSymListSelection = new SymListSelection();
    this.jLstSelected.addListSelectionListener(lSymListSelection);
    this.jLstAvailable.addListSelectionListener(lSymListSelection);
    SymMouse aSymMouse = new SymMouse();
    this.jBtnUp.addActionListener(aSymMouse);
    this.jBtnDown.addActionListener(aSymMouse);
    this.jBtnClear.addActionListener(aSymMouse);
    this.jBtnRemove.addActionListener(aSymMouse);
    this.jBtnAdd.addActionListener(aSymMouse);
    this.jBtnAddAll.addActionListener(aSymMouse);
    SymMouseClicked aSymMouseClicked = new SymMouseClicked(this);
    this.jLstSelected.addMouseListener(aSymMouseClicked);
    this.jLstAvailable.addMouseListener(aSymMouseClicked);
  }

  public JButton getAddAllButton() {
    return this.jBtnAddAll;
  }

  public JButton getClearButton() {
    return this.jBtnClear;
  }

  public JButton getAddButton() {
    return this.jBtnAdd;
  }

  public JButton getRemoveButton() {
    return this.jBtnRemove;
  }

  public JList getAvailableList() {
    return this.jLstAvailable;
  }

  public JList getSelectedList() {
    return this.jLstSelected;
  }

  /**
   * Swing can call this override from the JPanel constructor, before this class's field
   * initializers have run, so the lists may still be null and the call is then ignored. The font
   * goes only to the two lists, not to the buttons or borders.
   */
  public void setFont(Font font) {
    if ((this.jLstAvailable == null) || (this.jLstSelected == null)) {
      return;
    }
    this.jLstAvailable.setFont(font);
    this.jLstSelected.setFont(font);
  }

  /**
   * Same early-call guard as setFont; the colour applies only to the lists' text.
   */
  public void setForeground(Color color) {
    if ((this.jLstAvailable == null) || (this.jLstSelected == null)) {
      return;
    }
    this.jLstAvailable.setForeground(color);
    this.jLstSelected.setForeground(color);
  }

  /**
   * Colours only the inner panel and the two scroll panes, with the same guard against calls made
   * before the fields exist.
   */
  public void setBackground(Color color) {
    if ((this.jPanel1 == null) || (this.jScrollPane1 == null) || (this.jScrollPane2 == null)) {
      return;
    }
    this.jPanel1.setBackground(color);
    this.jScrollPane1.setBackground(color);
    this.jScrollPane2.setBackground(color);
  }

  /**
   * Only a TitledBorder gets the title; any other Border is left unchanged.
   */
  private void setBorderTitle(Border border, String title) {
    if (border instanceof TitledBorder) {
      TitledBorder tmpBorder = (TitledBorder) border;
      tmpBorder.setTitle(title);
    }
  }

  private void setButtonsUI(String lookAndFeelClassName) {
  }

  /**
   * Copies the elements in enumeration order into a new DefaultListModel, so later edits to the
   * copy do not reach the StringListModel.
   */
  private DefaultListModel castToDefaultModel(StringListModel stringModel) {
    DefaultListModel rtnListModel = new DefaultListModel();
    for (Enumeration e = stringModel.elements(); e.hasMoreElements(); ) {
      rtnListModel.addElement(e.nextElement());
    }
    return rtnListModel;
  }

  /**
   * With isStringList the caller gets a fresh StringListModel copy. Otherwise it gets the internal
   * DefaultListModel itself, so edits to the returned model change what the list shows.
   */
  private ListModel castToStringListModel(DefaultListModel listModel, boolean isStringList) {
    AbstractListModel rtnListModel;
    if (isStringList) {
      rtnListModel = new StringListModel();
      for (Enumeration e = listModel.elements(); e.hasMoreElements(); ) {
        ((StringListModel) rtnListModel).addElement(e.nextElement());
      }
    } else {
      rtnListModel = listModel;
    }
    return rtnListModel;
  }

  /**
   * A null model throws IllegalArgumentException before anything changes. A DefaultListModel is
   * used directly and a StringListModel is copied with its flag set. Any other type only prints a
   * message, and the list keeps its previous internal model.
   */
  public void setAvailableListModel(ListModel m_AvailableListModel) {
    if (m_AvailableListModel == null) {
      throw new IllegalArgumentException("Cannot set a null ListModel");
    }
    if (m_AvailableListModel instanceof DefaultListModel) {
      this.m_AvailableListModel = (DefaultListModel) m_AvailableListModel;
    } else {
      if (m_AvailableListModel instanceof StringListModel) {
        this.m_AvailableListModel = castToDefaultModel((StringListModel) m_AvailableListModel);
        isAvailableStringListModel = true;
      } else {
        System.out.println("This model is not supported");
      }
    }
    // Listener bookkeeping follows the object passed in, not the copy. When it differs from the
    // previous original, the chooser leaves the old one and listens to the new one, so a model set
    // twice is not registered twice.
    if (origAvailableListModel != m_AvailableListModel) {
      if (origAvailableListModel != null) {
        origAvailableListModel.removeListDataListener(this);
      }
      m_AvailableListModel.addListDataListener(this);
      origAvailableListModel = m_AvailableListModel;
    }
    this.jLstAvailable.setModel(this.m_AvailableListModel);
    // Re-applies the look-and-feel UI to the scroll pane and its list after the model swap.
    SwingUtilities.updateComponentTreeUI(this.jScrollPane1);
    this.jBtnAddAll.setEnabled(!(this.m_AvailableListModel.getSize() == 0));
  }

  /**
   * Returns a StringListModel copy when isAvailableStringListModel is set, and the live internal
   * DefaultListModel otherwise.
   */
  public ListModel getAvailableListModel() {
    return castToStringListModel(this.m_AvailableListModel, isAvailableStringListModel);
  }

  /**
   * Mirror of setAvailableListModel for the right-hand list; here the list's emptiness drives the
   * Clear button instead of Add All.
   */
  public void setSelectedListModel(ListModel m_SelectedListModel) {
    if (m_SelectedListModel == null) {
      throw new IllegalArgumentException("Cannot set a null ListModel");
    }
    if (m_SelectedListModel instanceof DefaultListModel) {
      this.m_SelectedListModel = (DefaultListModel) m_SelectedListModel;
    } else {
      if (m_SelectedListModel instanceof StringListModel) {
        this.m_SelectedListModel = castToDefaultModel((StringListModel) m_SelectedListModel);
        isSelectedStringListModel = true;
      } else {
        System.out.println("This model is not supported");
      }
    }
    if (origSelectedListModel != m_SelectedListModel) {
      if (origSelectedListModel != null) {
        origSelectedListModel.removeListDataListener(this);
      }
      m_SelectedListModel.addListDataListener(this);
      origSelectedListModel = m_SelectedListModel;
    }
    this.jLstSelected.setModel(this.m_SelectedListModel);
    SwingUtilities.updateComponentTreeUI(this.jScrollPane2);
    this.jBtnClear.setEnabled(!(this.m_SelectedListModel.getSize() == 0));
  }

  public ListModel getSelectedListModel() {
    return castToStringListModel(this.m_SelectedListModel, isSelectedStringListModel);
  }

  public void addListChooserEventListener(ListChooserEventListener sc) {
    this.listenersListChooserEvent.addElement(sc);
  }

  public void removeListChooserEventListener(ListChooserEventListener sc) {
    this.listenersListChooserEvent.removeElement(sc);
  }

  /**
   * Calls handleEvent on a snapshot of the listeners taken under the chooser's lock, so a handler
   * that adds or removes listeners does not disturb the loop; such changes apply from the next
   * event. An exception from one handler stops delivery to the rest.
   */
  public synchronized void fireListChooserEvent(ListChooserEvent lce) {
    //copy vector to prevent iteration problems
    Vector targets;
    synchronized (this) {
      targets = (Vector) listenersListChooserEvent.clone();
    }
    int count = targets.size();
    for (int i = 0; i < count; i++) {
      ListChooserEventListener sc2 = (ListChooserEventListener) targets.elementAt(i);
      sc2.handleEvent(lce);
    }
  }

  /**
   * Recomputes the buttons that depend on selections. Up is enabled only if some selected item is
   * outside a block already at the top, and Down likewise for the bottom.
   */
  void jLstSelected_valueChanged(ListSelectionEvent event) {
    int[] selectedIndices = this.jLstSelected.getSelectedIndices();

    // The && short-circuits, so cutSelectionUp and cutSelectionDown only ever see a non-empty
    // index array; they read its first and last element without checking the length.
    this.jBtnUp.setEnabled((this.jLstSelected.getSelectedIndex() != -1) && !((cutSelectionUp(selectedIndices).length == 0)));

    this.jBtnDown.setEnabled((this.jLstSelected.getSelectedIndex() != -1) && !((cutSelectionDown(selectedIndices).length == 0)));
    this.jBtnRemove.setEnabled(this.jLstSelected.getSelectedIndex() != -1);
    this.jBtnAdd.setEnabled(this.jLstAvailable.getSelectedIndex() != -1);
  }

  void jLstAvailable_valueChanged(ListSelectionEvent event) {
    this.jBtnAdd.setEnabled(this.jLstAvailable.getSelectedIndex() != -1);
  }

  /**
   * Moves every selected item that can move up by one place, then re-selects the whole original
   * selection at its new positions. Items in a block already starting at index 0 stay put.
   */
  void jBtnUp_actionPerformed(ActionEvent event) {

    int[] selectedIndicesUp;

    // The full selection is kept for re-selecting, while cutSelectionUp trims the second array to
    // the items that actually move.
    int[] selectedIndicesToReselect = this.jLstSelected.getSelectedIndices();
    int[] selectedIndicesToMove = this.jLstSelected.getSelectedIndices();

    selectedIndicesUp = cutSelectionUp(selectedIndicesToMove);
    moveUp(m_SelectedListModel, selectedIndicesUp);
    this.jLstSelected.setModel(m_SelectedListModel);
    // moveUp has already replaced the model, so the new positions and the scrolled-to element are
    // computed against the reordered list.
    int[] lowerIndices = lowerSelectedIndices(selectedIndicesToReselect);
    this.jLstSelected.setSelectedIndices(lowerIndices);
  }

  /**
   * Mirror of the Up action; items in a block already ending at the last index stay put.
   */
  void jBtnDown_actionPerformed(ActionEvent event) {
    int[] selectedIndicesDown;

    int[] selectedIndicesToReselect = this.jLstSelected.getSelectedIndices();
    int[] selectedIndicesToMove = this.jLstSelected.getSelectedIndices();

    selectedIndicesDown = cutSelectionDown(selectedIndicesToMove);
    moveDown(m_SelectedListModel, selectedIndicesDown);
    this.jLstSelected.setModel(m_SelectedListModel);
    int[] upperIndices = upperSelectedIndices(selectedIndicesToReselect);
    this.jLstSelected.setSelectedIndices(upperIndices);
  }

  /**
   * Appends every available item after the existing selected items, keeping their order, and
   * empties the available list. Nothing happens when the available list is empty.
   */
  void jBtnAddAll_actionPerformed(ActionEvent event) {
    if (this.m_AvailableListModel.getSize() == 0) {
      return;
    }
    Enumeration enu = this.m_AvailableListModel.elements();
    DefaultListModel tmpListModel = new DefaultListModel();

    for (Enumeration enuSelected = this.m_SelectedListModel.elements(); enuSelected.hasMoreElements();) {
      tmpListModel.addElement(enuSelected.nextElement());
    }
    while (enu.hasMoreElements()) {
      tmpListModel.addElement(enu.nextElement());
    }
    // The new DefaultListModel becomes both the shown selected model and the listened-to original,
    // so the chooser stops listening to the caller's previous selected model.
    this.setSelectedListModel(tmpListModel);
    // Clears the internal available model in place; when that is the caller's own
    // DefaultListModel, the caller's model is emptied too. The resulting removal event reaches
    // intervalRemoved, which does nothing.
    this.m_AvailableListModel.clear();
    this.jBtnAddAll.setEnabled(false);
    this.jBtnClear.setEnabled(true);
  }

  /**
   * Moves the selected available items, in ascending index order, to the end of the selected list,
   * then selects them there and scrolls to them. An empty model or empty selection makes it a
   * no-op, which also covers a double-click with nothing selected.
   */
  void jBtnAdd_actionPerformed(ActionEvent event) {
    if ((this.m_AvailableListModel.getSize() == 0) || (this.jLstAvailable.getSelectedValues().length == 0)) {
      return;
    }
    // The count taken before appending gives the first destination index; for example, 3 existing
    // items plus 2 added give destinations 3 and 4.
    int selectedListCount = this.m_SelectedListModel.getSize();
    Object[] selectedAvailableItems = this.jLstAvailable.getSelectedValues();
    int[] selectedAvailableIndices = this.jLstAvailable.getSelectedIndices();
    DefaultListModel tmpListModel = new DefaultListModel();

    for (Enumeration anEnu = this.m_SelectedListModel.elements(); anEnu.hasMoreElements();) {
      tmpListModel.addElement(anEnu.nextElement());
    }
    for (int i = 0; i < selectedAvailableItems.length; i++) {
      tmpListModel.addElement(selectedAvailableItems[i]);
    }
    this.setSelectedListModel(tmpListModel);
    int[] selectedDestIndices = new int[selectedAvailableIndices.length];
    for (int i = 0; i < selectedDestIndices.length; i++) {
      // Each earlier removal shifts later items down one place, hence the minus i: selected
      // indices 1, 3, 4 become removals at 1, 2 and 2.
      this.m_AvailableListModel.removeElementAt(selectedAvailableIndices[i] - i);
      selectedDestIndices[i] = selectedListCount + i;
    }
    // setSelectedValue scrolls the last moved item into view, and the following setSelectedIndices
    // replaces that single selection with all moved items.
    this.jLstSelected.setSelectedValue(
      this.m_SelectedListModel.getElementAt(selectedDestIndices[selectedDestIndices.length - 1]), true);
    this.jLstSelected.setSelectedIndices(selectedDestIndices);
    this.jBtnAddAll.setEnabled(!(this.m_AvailableListModel.getSize() == 0));
    this.jBtnClear.setEnabled(true);
  }

  /**
   * Moves the selected items of the right-hand list to the end of the available list, then selects
   * them there and scrolls to them.
   */
  void jBtnRemove_actionPerformed(ActionEvent event) {

    int i;
    if ((this.m_SelectedListModel.getSize() == 0) || (this.jLstSelected.getSelectedValues().length == 0)) {
      return;
    }
    Object[] selectedItems = this.jLstSelected.getSelectedValues();
    int[] selectedIndices = this.jLstSelected.getSelectedIndices();
    int[] selectedDestIndices = new int[selectedIndices.length];
    Object anItemToDelete;
    DefaultListModel tmpListModel = new DefaultListModel();

    for (Enumeration anEnu = this.m_AvailableListModel.elements(); anEnu.hasMoreElements();) {
      tmpListModel.addElement(anEnu.nextElement());
    }
    for (i = 0; i < selectedItems.length; i++) {
      // Removes in place from the internal selected model, with the same minus-i correction as
      // Add: indices 0, 2 remove at 0 and then 1. A shared caller DefaultListModel loses the items
      // too.
      anItemToDelete = this.m_SelectedListModel.getElementAt(selectedIndices[i] - i);
      this.m_SelectedListModel.removeElementAt(selectedIndices[i] - i);
      tmpListModel.addElement(anItemToDelete);
      // The item was just appended, so its last occurrence is the end of tmpListModel even if an
      // equal item is already available.
      selectedDestIndices[i] = tmpListModel.lastIndexOf(anItemToDelete);
    }
    // Installing the new model moves the data listener off the previous available model.
    setAvailableListModel(tmpListModel);
    this.jLstAvailable.setSelectedValue(
      this.m_AvailableListModel.getElementAt(selectedDestIndices[selectedDestIndices.length - 1]), true);
    this.jLstAvailable.setSelectedIndices(selectedDestIndices);
    this.jBtnAddAll.setEnabled(true);
    this.jBtnClear.setEnabled(!(this.m_SelectedListModel.getSize() == 0));
  }

  /**
   * Returns the strings of originalStringArray, in order, without the rows at the positions in
   * arrayToSubstract. More positions than rows throws NegativeArraySizeException before the try.
   * An error inside the try is printed, and the result comes back with every slot null.
   */
  private String[] extractRows(String[] originalStringArray, int[] arrayToSubstract) {
    Vector tmpVector = new Vector();
    String[] returnStringArray = new String[(originalStringArray.length - arrayToSubstract.length)];

    try {
      for (int i = 0; i < originalStringArray.length; i++) {
        tmpVector.insertElementAt(originalStringArray[i], i);
      }
      for (int i = 0; i < arrayToSubstract.length; i++) {
        // removeElement drops the first equal string, so with duplicates the removed row may not
        // be the one at the given position.
        tmpVector.removeElement(originalStringArray[arrayToSubstract[i]]);
      }
      tmpVector.copyInto(returnStringArray);
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return returnStringArray;
  }

  /**
   * Mirror of Add All: appends all selected items after the available ones and empties the
   * selected model in place. This also empties the caller's model when it is a shared
   * DefaultListModel.
   */
  void jBtnClear_actionPerformed(ActionEvent event) {
    if (this.m_SelectedListModel.getSize() == 0) {
      return;
    }
    Enumeration enu = this.m_SelectedListModel.elements();
    DefaultListModel tmpListModel = new DefaultListModel();

    for (Enumeration enuAvailable = this.m_AvailableListModel.elements(); enuAvailable.hasMoreElements();) {
      tmpListModel.addElement(enuAvailable.nextElement());
    }
    while (enu.hasMoreElements()) {
      tmpListModel.addElement(enu.nextElement());
    }
    this.setAvailableListModel(tmpListModel);
    this.m_SelectedListModel.clear();
    this.jBtnRemove.setEnabled(false);
    this.jBtnClear.setEnabled(false);
    this.jBtnAddAll.setEnabled(true);
  }

  /**
   * Works on a copy of listModel, swapping each given index with the one above it, then installs
   * the copy as the new selected model. Every index must be at least 1, which cutSelectionUp
   * guarantees for the Up button.
   */
  private void moveUp(DefaultListModel listModel, int[] selectedIndices) {
    Object tmpObj;
    DefaultListModel swapListModel = new DefaultListModel();

    for (Enumeration enu = listModel.elements(); enu.hasMoreElements();) {
      swapListModel.addElement(enu.nextElement());
    }
    int l = selectedIndices.length;

    tmpObj = null;
    // Ascending order lets a contiguous block move as a unit. Items A,B,C,D with indices 2,3
    // become A,C,B,D, then A,C,D,B, so C and D rise and B drops below them.
    for (int i = 0; i < l; i++) {
      tmpObj = swapListModel.elementAt(selectedIndices[i] - 1);
      swapListModel.setElementAt(swapListModel.getElementAt(selectedIndices[i]), selectedIndices[i] - 1);
      swapListModel.setElementAt(tmpObj, selectedIndices[i]);
    }
    this.setSelectedListModel(swapListModel);
  }

  /**
   * Swaps each given index with the one below it on a copy and installs the copy. Every index must
   * be below the last position, which cutSelectionDown ensures.
   */
  private void moveDown(DefaultListModel listModel, int[] selectedIndices) {
    Object tmpObj;
    DefaultListModel swapListModel = new DefaultListModel();

    for (Enumeration enu = listModel.elements(); enu.hasMoreElements();) {
      swapListModel.addElement(enu.nextElement());
    }
    int l = selectedIndices.length;

    tmpObj = null;
    // Descending order mirrors moveUp: A,B,C,D with indices 0,1 becomes A,C,B,D, then C,A,B,D.
    for (int i = l - 1; i >= 0; i--) {
      tmpObj = swapListModel.elementAt(selectedIndices[i] + 1);
      swapListModel.setElementAt(swapListModel.getElementAt(selectedIndices[i]), selectedIndices[i] + 1);
      swapListModel.setElementAt(tmpObj, selectedIndices[i]);
    }
    this.setSelectedListModel(swapListModel);
  }

  /**
   * Computes where the originally selected items sit after an Up move: a leading run 0,1,2,...
   * stays, and every other index drops by one, so 0,1,3,4 gives 0,1,2,3. It also scrolls to the
   * first result, so it must run after the model swap.
   */
  private int[] lowerSelectedIndices(int[] selectedIndices) {
    int l = selectedIndices.length;
    int currentIndexOffset = 0;
    int[] resultIndices = new int[l];

    for (int i = 0; i < l; i++) {
      if (selectedIndices[i] != currentIndexOffset) {
        resultIndices[i] = selectedIndices[i] - 1;
      } else {
        resultIndices[i] = selectedIndices[i];
        currentIndexOffset++;
      }
    }
    this.jLstSelected.setSelectedValue(this.m_SelectedListModel.getElementAt(resultIndices[0]), true);
    return resultIndices;
  }

  /**
   * Mirror for a Down move, counting from the end: a trailing run ending at the last index stays,
   * and the others rise by one. With 6 items, 1,4,5 gives 2,4,5. It then scrolls to the last
   * result.
   */
  private int[] upperSelectedIndices(int[] selectedIndices) {
    int l = selectedIndices.length;
    int currentIndexOffset = this.m_SelectedListModel.getSize();
    int[] resultIndices = new int[l];

    for (int i = l - 1; i >= 0; i--) {
      if (selectedIndices[i] != currentIndexOffset - 1) {
        resultIndices[i] = selectedIndices[i] + 1;
      } else {
        resultIndices[i] = selectedIndices[i];
        currentIndexOffset--;
      }
    }
    this.jLstSelected.setSelectedValue(this.m_SelectedListModel.getElementAt(resultIndices[l - 1]), true);
    return resultIndices;
  }

  /**
   * Returns the selected indices that can move up. It expects the ascending, non-empty array that
   * JList.getSelectedIndices gives. A leading block 0..k-1 is dropped, and an empty result means
   * nothing can move.
   */
  private int[] cutSelectionUp(int[] selectedIndices) {
    int[] cuttedIndices = null;
    int l = selectedIndices.length;
    int offset = 0;
    int diff = 0;
    int currentDiff = 0;
    int sumy = 0;

    //if the selection doesn't start at the top, every selected item can move up
    if (selectedIndices[0] != 0) {
      return selectedIndices;
    }
    int i;
    // Indices are distinct and ascending from 0, so the sum of the first i+1 equals 0+1+...+i only
    // while each index equals its position. For 0,1,3,4 the sums compare 0/0, 1/1, then 3/4, so
    // the loop stops at i=2 and 3,4 are returned.
    for (i = 0; i < l; i++) {
      offset += i;
      sumy += selectedIndices[i];
      if (offset != sumy) {
        break;
      }
    }
    if (i == l) {
      cuttedIndices = new int[0];
    } else {
      cuttedIndices = new int[(l - i)];
      System.arraycopy(selectedIndices, i, cuttedIndices, 0, (l - i));
    }
    return cuttedIndices;
  }

  /**
   * Mirror of cutSelectionUp for the bottom of the selected list: a trailing block ending at the
   * last index is dropped, and the indices before it are returned.
   */
  private int[] cutSelectionDown(int[] selectedIndices) {
    int[] cuttedIndices = null;
    int l = selectedIndices.length;
    int offset = 0;
    int diff = 0;
    int currentDiff = this.m_SelectedListModel.getSize() - 1;
    int sumy = 0;

    //if the selection doesn't reach the bottom, every selected item can move down
    if (selectedIndices[l - 1] != this.m_SelectedListModel.getSize() - 1) {
      return selectedIndices;
    }
    int i;
    // The expected sum adds size-1, size-2 and so on from the end. With 6 items and 1,4,5 the sums
    // compare 5/5, 9/9, then 12/10, so the loop stops at i=0 and only 1 is returned.
    for (i = l - 1; i >= 0; i--) {
      offset += currentDiff;
      currentDiff--;
      sumy += selectedIndices[i];
      if (offset != sumy) {
        break;
      }
    }
    if (i == -1) {
      cuttedIndices = new int[0];
    } else {
      cuttedIndices = new int[(i + 1)];
      System.arraycopy(selectedIndices, 0, cuttedIndices, 0, (i + 1));
    }
    return cuttedIndices;
  }

  /**
   * Reads the named resource, resolved against this class, fully into memory in 4 KiB chunks. A
   * missing resource gives a null stream, so the read throws, a message is printed and an empty
   * array is returned.
   */
  public byte[] getImageResource(String StrResourceName) {
    ByteArrayOutputStream bo = null;
    try {
      InputStream ins = m_JListChooserClass.getResourceAsStream(StrResourceName);
      bo = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int bytes_read;
      while ((bytes_read = ins.read(buffer)) != -1) {
        bo.write(buffer, 0, bytes_read);
      }
    } catch (Exception e) {
      System.out.println("Couldnt read button's icon");
    }
    return bo.toByteArray();
  }

  /**
   * Overrides JComponent.setBorder so the border goes on the inner panel, not on this panel. A
   * call Swing makes during the JPanel constructor is later overwritten by the field initializer
   * of m_BeanBorder.
   */
  public void setBorder(Border border) {
    this.m_BeanBorder = border;
    if (this.jPanel1 != null) {
      this.jPanel1.setBorder(this.m_BeanBorder);
    }
  }

  public Border getBeanBorder() {
    return this.m_BeanBorder;
  }

  /**
   * A border set here gets no title from the bundle; only the constructor titles the default
   * TitledBorders.
   */
  public void setAvailableBorder(Border border) {
    this.m_AvailableBorder = border;
    if (this.jScrollPane1 != null) {
      this.jScrollPane1.setBorder(this.m_AvailableBorder);
    }
  }

  public Border getAvailableBorder() {
    return this.m_AvailableBorder;
  }

  public void setSelectedBorder(Border border) {
    this.m_SelectedBorder = border;
    if (this.jScrollPane2 != null) {
      this.jScrollPane2.setBorder(this.m_SelectedBorder);
    }
  }

  public Border getSelectedBorder() {
    return this.m_SelectedBorder;
  }

  /**
   * Label setters overwrite the text loaded from the resource bundle; the getters read each
   * button's current text.
   */
  public void setAddAllLabel(String addAllLabel) {
    this.jBtnAddAll.setText(addAllLabel);
  }

  public void setClearLabel(String clearLabel) {
    this.jBtnClear.setText(clearLabel);
  }

  public void setAddLabel(String addLabel) {
    this.jBtnAdd.setText(addLabel);
  }

  public void setRemoveLabel(String removeLabel) {
    this.jBtnRemove.setText(removeLabel);
  }

  public String getAddAllLabel() {
    return this.jBtnAddAll.getText();
  }

  public String getClearLabel() {
    return this.jBtnClear.getText();
  }

  public String getAddLabel() {
    return this.jBtnAdd.getText();
  }

  public String getRemoveLabel() {
    return this.jBtnRemove.getText();
  }

  /**
   * Routes selection changes by source. The selected list's handler also recomputes Add, so a
   * change in either list keeps Add current.
   */
  class SymListSelection implements javax.swing.event.ListSelectionListener {
    public void valueChanged(javax.swing.event.ListSelectionEvent event) {
      Object object = event.getSource();
      if (object == jLstSelected) {
        jLstSelected_valueChanged(event);
        return;
      }
      if (object == jLstAvailable) {
        jLstAvailable_valueChanged(event);
      }
    }
  }

  class SymMouse implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      // Each button runs only if it is enabled. Every action then notifies listeners with the
      // resulting models. The last argument is ADD_ALL for Add All, ADD for Add and OTHER for the
      // other actions.
      if ((object == jBtnUp) && (jBtnUp.isEnabled())) {
        jBtnUp_actionPerformed(event);
        // Here this is the SymMouse instance, so it, not the chooser, is passed to
        // ListChooserEvent. The models come from the getters and are copies when a StringListModel
        // was set.
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.OTHER));
        return;
      }
      if ((object == jBtnDown) && (jBtnDown.isEnabled())) {
        jBtnDown_actionPerformed(event);
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.OTHER));
        return;
      }
      if ((object == jBtnClear) && (jBtnClear.isEnabled())) {
        jBtnClear_actionPerformed(event);
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.OTHER));
        return;
      }
      if ((object == jBtnRemove) && (jBtnRemove.isEnabled())) {
        jBtnRemove_actionPerformed(event);
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.OTHER));
        return;
      }
      if ((object == jBtnAdd) && (jBtnAdd.isEnabled())) {
        jBtnAdd_actionPerformed(event);
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.ADD));
        return;
      }
      if ((object == jBtnAddAll) && (jBtnAddAll.isEnabled())) {
        jBtnAddAll_actionPerformed(event);
        fireListChooserEvent(new ListChooserEvent(this, getAvailableListModel(), getSelectedListModel(), ListChooserEvent.ADD_ALL));
        return;
      }
    }
  }

  /**
   * Static, so it reaches the chooser through the reference given to its constructor rather than
   * through an enclosing instance.
   */
  static class SymMouseClicked extends java.awt.event.MouseAdapter {
    private JListChooser listChooser;

    public void mouseClicked(java.awt.event.MouseEvent event) {
      int nClicks = event.getClickCount();

      Object object = event.getSource();
      // Only exactly two clicks act. A double-click calls the action method directly without
      // checking the button's enabled state, relying on that method's own empty checks. The event
      // is fired even when the action returned early.
      if ((object == listChooser.jLstSelected) && (nClicks == 2)) {
        listChooser.jBtnRemove_actionPerformed(null);
        listChooser.fireListChooserEvent(new ListChooserEvent(this, listChooser.getAvailableListModel(), listChooser.getSelectedListModel(), ListChooserEvent.OTHER));
        return;
      }
      if ((object == listChooser.jLstAvailable) && (nClicks == 2)) {
        listChooser.jBtnAdd_actionPerformed(null);
        listChooser.fireListChooserEvent(new ListChooserEvent(this, listChooser.getAvailableListModel(), listChooser.getSelectedListModel(), ListChooserEvent.ADD));
        return;
      }
    }

    SymMouseClicked(JListChooser adaptee) {
      this.listChooser = adaptee;
    }
  }

  /**
   * Runs when a model the chooser listens to changes its contents. Re-running the matching setter
   * copies a StringListModel again and refreshes the list and the Add All or Clear button. Events
   * from any other model are ignored.
   */
  public void contentsChanged(ListDataEvent e) {
    ListModel list = (ListModel) e.getSource();
    if (list == origAvailableListModel) {
      setAvailableListModel(list);
    } else {
      if (list == origSelectedListModel) {
        setSelectedListModel(list);
      }
    }
  }

  /**
   * Same refresh for insertions into either listened-to model.
   */
  public void intervalAdded(ListDataEvent e) {
    ListModel list = (ListModel) e.getSource();
    if (list == origAvailableListModel) {
      setAvailableListModel(list);
    } else {
      if (list == origSelectedListModel) {
        setSelectedListModel(list);
      }
    }
  }

  /**
   * Removals cause no refresh, including those the Add, Remove, Add All and Clear actions make on
   * the live internal models.
   */
  public void intervalRemoved(ListDataEvent e) {
  }

}
