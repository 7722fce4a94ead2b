package com.tordetra.dialog;

/**
 * Receives which of ThreeButtonDialog's three buttons was pressed: first, second or third.
 */
public interface ThreeButtonListener {

	public void onFirstClick();

	public void onSecondClick();

	public void onThirdClick();
}
