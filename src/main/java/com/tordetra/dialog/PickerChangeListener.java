/*
 * Copies the picker's settled index into its NumberPickerDialog and ignores in-progress changes,
 * so only the final position counts when the choice is confirmed.
 */
package com.tordetra.dialog;

import com.tordetra.view.OnValueChangeListener;

class PickerChangeListener implements OnValueChangeListener {
    final NumberPickerDialog dialog;

    PickerChangeListener(NumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChanging(int index, String name) {

    }

    @Override
    public void onItemSelected(int index, String name) {
        this.dialog.selectedIndex = index;
    }
}
