package com.tordetra.dialog;

import com.tordetra.view.OnValueChangeListener;

class PickerChangeListener implements OnValueChangeListener {
    final NumberPickerDialog dialog;

    PickerChangeListener(NumberPickerDialog numberpickerdialog) {
        this.dialog = numberpickerdialog;
    }

    @Override
    public void onItemChanging(int i, String s) {

    }

    @Override
    public void onItemSelected(int i, String s) {
        this.dialog.selectedIndex = i;
    }
}
