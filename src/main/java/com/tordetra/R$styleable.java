package com.tordetra;

public final class R$styleable {
	public static final int CustomImageView_borderRadius = 0;
	public static final int CustomImageView_type = 1;
	public static final int CustomImageView_src = 2;
	/**
	 * The index constants are positions in this array. A TypedArray from obtainStyledAttributes
	 * with it reads borderRadius at 0. Keep the order matched and ascending.
	 */
	public static final int[] CustomImageViewAttrs = { 2130771968,
			2130771969, 2130771970 };

	public static final int NumberPicker_normalTextColor = 0;
	public static final int NumberPicker_normalTextSize = 1;
	public static final int NumberPicker_selecredTextColor = 2;
	public static final int NumberPicker_selecredTextSize = 3;
	public static final int NumberPicker_unitHight = 4;
	public static final int NumberPicker_itemNumber = 5;
	public static final int NumberPicker_lineColor = 6;
	public static final int NumberPicker_maskHight = 7;
	public static final int NumberPicker_noEmpty = 8;
	public static final int NumberPicker_isEnable = 9;
	/**
	 * Ten IDs, one per index 0 (normalTextColor) to 9 (isEnable).
	 */
	public static final int[] NumberPickerAttrs = { 2130771971,
			2130771972, 2130771973,
			2130771974, 2130771975, 2130771976,
			2130771977, 2130771978, 2130771979, 2130771980 };
}
