package com.tordetra;

/**
 * Style and theme IDs for setTheme, Dialog constructors or XML. Type is 0x0a, so AppBaseTheme,
 * 2131361792, is 0x7f0a0000, entry 0. mydialog and my_dialog are distinct styles.
 */
public final class R$style {
	public static final int AppBaseTheme = 2131361792;
	public static final int AppTheme = 2131361793;
	public static final int CustomProgressDialog = 2131361803;
	public static final int LinearLayout = 2131361797;
	public static final int Theme_BackgroundTranslucent = 2131361801;
	public static final int customDialog = 2131361802;
	public static final int left = 2131361799;
	public static final int maxView = 2131361796;
	public static final int mydialog = 2131361805;
	public static final int photo_dialog = 2131361804;
	public static final int right = 2131361800;
	public static final int submit = 2131361798;
	public static final int viewHeight = 2131361794;
	public static final int viewWidth = 2131361795;
	/*Dialog的样式*/

	public static final int my_dialog = 2131361806;

}
