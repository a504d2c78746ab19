package com.selmeria.associationorientation;

/**
 * Style IDs of type 0x0B, from translucent at 0x7F0B0000 to MyTheme at entry 0x0E. Pass them where
 * a theme or style resource ID is expected.
 */
public final class R$style {
	public static final int Anim_scale = 2131427329;
	public static final int AppBaseTheme = 2131427333;
	public static final int AppTheme = 2131427334;
	public static final int Dialog = 2131427341;
	public static final int MyTheme = 2131427342;
	public static final int alert_dialog = 2131427331;
	public static final int dialog_blue_button = 2131427332;
	public static final int myDialogTheme = 2131427330;
	public static final int sdw_79351b = 2131427338;
	public static final int sdw_white = 2131427337;
	public static final int text_15_666666_sdw = 2131427340;
	public static final int text_15_ffffff_sdw = 2131427339;
	public static final int text_16_666666 = 2131427336;
	public static final int text_18_ffffff = 2131427335;
	public static final int translucent = 2131427328;
}
