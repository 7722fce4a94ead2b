package com.tordetra.dialog;

/**
 * Receives the left or right choice from ConfirmDialog's two buttons.
 */
public interface TwoButtonListener {

    public void onLeftClick();

    public void onRightClick();

}
