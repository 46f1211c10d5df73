package com.pelnotec.healthengage.depression.food.collect.forms;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The search part of the food list: three cards (keyword search, browse, power search) chosen
 * with the buttons above them. The card that searches sets the found items here and fires id 1
 * to the listeners (the food list).
 */
public class SearchFoodForm extends ActionEventForm implements ActionListener {
	private static final String CARD_SEARCH = "search";
	private static final String CARD_BROWSE = "browse";
	private static final String CARD_POWER_SEARCH = "powerSearch";

	private JPanel content;
	private JPanel cards;
	private JToggleButton btnSearchCard;
	private JToggleButton btnBrowseCard;
	private JToggleButton btnPowerSearchCard;

	SearchCardForm panelSearch;
	BrowseCardForm panelBrowse;
	PowerSearchCardForm panelPowerSearch;

	private List items;
	/**
	 * Starts at 100, so nutrients are shown per 100 g or ml until setWeight changes it.
	 */
	private double weight = 100;

	/**
	 * The search part of the given food list; the list adds itself as a listener.
	 */
	public SearchFoodForm(ListFoodsForm parent) {
		// The cards get this form so that a searching card can set the items and fire the event
		// here.
		panelSearch = new SearchCardForm(this);
		panelBrowse = new BrowseCardForm(this);
		panelPowerSearch = new PowerSearchCardForm(this);

		btnSearchCard = new JToggleButton("Search");
		btnBrowseCard = new JToggleButton("Browse");
		btnPowerSearchCard = new JToggleButton("PowerSearch");
		// The group keeps exactly one card button selected at a time.
		ButtonGroup group = new ButtonGroup();
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		buttons.setBackground(Constants.BACKGROUND_COLOR);
		JToggleButton[] all = {btnSearchCard, btnBrowseCard, btnPowerSearchCard};
		for (int i = 0; i < all.length; i++) {
			all[i].setFont(all[i].getFont().deriveFont(Font.BOLD));
			all[i].setBackground(Constants.BACKGROUND_COLOR);
			// This form listens to its own buttons; actionPerformed turns the pressed button into
			// its card.
			all[i].addActionListener(this);
			group.add(all[i]);
			buttons.add(all[i]);
		}

		cards = new JPanel(new CardLayout());
		cards.setBackground(Constants.BACKGROUND_COLOR);
		// These names are the ones actionPerformed passes to show. A card added under another name
		// would never be shown.
		cards.add(panelSearch.getContent(), CARD_SEARCH);
		cards.add(panelBrowse.getContent(), CARD_BROWSE);
		cards.add(panelPowerSearch.getContent(), CARD_POWER_SEARCH);

		content = new JPanel(new BorderLayout());
		content.setBackground(Constants.BACKGROUND_COLOR);
		content.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		content.add(buttons, BorderLayout.NORTH);
		content.add(cards, BorderLayout.CENTER);

		// setSelected fires no action event, so no card is switched here. The search card shows
		// because CardLayout shows the first card added.
		btnSearchCard.setSelected(true);
	}

	public JComponent getContent() {
		return content;
	}

	/**
	 * A card button (or an event whose source is one) shows that card.
	 */
	public void actionPerformed(ActionEvent e) {
		// The ifs are not chained, but the three buttons are distinct, so at most one matches.
		String card = null;
		if (e.getSource() == btnSearchCard) card = CARD_SEARCH;
		if (e.getSource() == btnBrowseCard) card = CARD_BROWSE;
		if (e.getSource() == btnPowerSearchCard) card = CARD_POWER_SEARCH;
		// Any other source leaves the current card as it is.
		if (card != null) {
			((JToggleButton) e.getSource()).setSelected(true);
			((CardLayout) cards.getLayout()).show(cards, card);
		}
	}

	public JToggleButton getBtnSearchCard() {
		return btnSearchCard;
	}

	public SearchCardForm getPanelSearch() {
		return panelSearch;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * The amount (g or ml) the found items' nutrients are shown for.
	 */
	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}
