package com.tordetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * NumberPicker that shows a list of strings. It blocks keyboard editing of its field and does not
 * wrap past either end. The stored names array also maps a selected index back to its text for the
 * listener.
 */
public class ScrollerNumberPicker extends NumberPicker {

	private String[] names = new String[0];

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setWrapSelectorWheel(false);
	}

	public void setData(List<String> data) {
		names = data.toArray(new String[0]);
		// The old labels are cleared before the range is reset. An empty list returns here with
		// the previous min and max still set.
		setDisplayedValues(null);
		if (names.length == 0) {
			return;
		}
		setMinValue(0);
		setMaxValue(names.length - 1);
		setDisplayedValues(names);
	}

	public void scrollToItem(int index) {
		setValue(index);
	}

	public void setOnValueChangeListener(final com.tordetra.view.OnValueChangeListener listener) {
		setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Only onItemSelected fires, with the new value used as an index into names.
				listener.onItemSelected(newVal, names[newVal]);
			}
		});
	}
}
