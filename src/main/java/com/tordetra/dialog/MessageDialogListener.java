/*
 * Receives which of MessageDialog's two buttons was pressed, left or right.
 */
package com.tordetra.dialog;

public interface MessageDialogListener {

	public void onLeftClick();
	
	public void onRightClick();
}
