/*
 * Shows a full-width picker at the bottom of the screen listing the names of a Selector list, and
 * reports the chosen item's id and name to an OnSelectListener. PickerChangeListener writes the
 * settled picker index into selectedIndex, and the right button reads it. Any button press closes
 * the dialog.
 */
package com.tordetra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordetra.R;
import com.tordetra.bean.Selector;
import com.tordetra.utils.ApplicationUtils;
import com.tordetra.view.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

public class NumberPickerDialog extends Dialog implements View.OnClickListener {

    private OnSelectListener listener;
    private List<Selector> selectors;
    private ScrollerNumberPicker picker;
    private ArrayList<String> numberNames;

    /**
     * Index into selectors, package-visible so PickerChangeListener can update it. It starts at 0
     * to match the item the picker is first scrolled to.
     */
    int selectedIndex = 0;

    public NumberPickerDialog(Context context, List<Selector> selectors, OnSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.selectors = selectors;
        this.listener = listener;
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ApplicationUtils.getInstance().getScreenWidth();
        window.setAttributes(lp);
    }

    private void bindViews() {
        picker = (ScrollerNumberPicker) findViewById(R.id.picker);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.right_button).setOnClickListener(this);
    }

    private void init() {
        populatePicker();
    }

    private void populatePicker() {
        // Names are added in list order, so a picker index equals the position of the same
        // Selector in selectors.
        numberNames = new ArrayList<>();
        for (int i = 0; i < selectors.size(); i++) {
            numberNames.add(selectors.get(i).getName());
        }
        picker.setData(numberNames);
        picker.scrollToItem(0);
        picker.setOnValueChangeListener(new PickerChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                // Needs a non-empty selectors list, because index 0 is read even when the picker
                // was never moved.
                listener.onSelected(selectors.get(selectedIndex).getId(), selectors.get(selectedIndex).getName());
                break;
        }
        // The left button has no case here, so it closes the dialog without reporting a choice.
        cancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_picker);
        setCanceledOnTouchOutside(true);
        setupWindow();
        bindViews();
        init();
    }
}
