package com.tordetra.view;

/**
 * Callback pair that reports a picker item's index and display name.
 */
public interface OnValueChangeListener {

	void onItemChanging(int index, String name);

	void onItemSelected(int index, String name);
}
