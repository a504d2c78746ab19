package com.selmeria.associationorientation;

/**
 * Dimension IDs of type 0x08, not pixel or dp sizes; read them with Resources.getDimension or
 * getDimensionPixelSize. indicator_right_padding is 0x7F080000, entry 0, and the 17 entries end at
 * 0x10.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 2131230725;
	public static final int activity_vertical_margin = 2131230726;
	public static final int alert_width = 2131230728;
	public static final int common_circle_width = 2131230729;
	public static final int header_footer_left_right_padding = 2131230723;
	public static final int header_footer_top_bottom_padding = 2131230724;
	public static final int indicator_corner_radius = 2131230721;
	public static final int indicator_internal_padding = 2131230722;
	public static final int indicator_right_padding = 2131230720;
	public static final int pickerview_textsize = 2131230736;
	public static final int pickerview_topbar_btn_textsize = 2131230734;
	public static final int pickerview_topbar_height = 2131230731;
	public static final int pickerview_topbar_paddingleft = 2131230732;
	public static final int pickerview_topbar_paddingright = 2131230733;
	public static final int pickerview_topbar_title_textsize = 2131230735;
	public static final int progress_circle_radius = 2131230730;
	public static final int time_picker_size = 2131230727;
}
