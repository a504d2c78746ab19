package com.selmeria.associationorientation;

/**
 * These are color resource IDs of type 0x07, not ARGB values; calendar_active_month_bg is
 * 2131165184 = 0x7F070000. Read as ARGB, that number would be a nearly black color at about half
 * opacity, so resolve it through Resources before painting. The 108 constants fill entries 0
 * through 0x6B.
 */
public final class R$color {
	public static final int about_color = 2131165243;
	public static final int app_management_color = 2131165228;
	public static final int bg = 2131165200;
	public static final int bgColor_overlay = 2131165289;
	public static final int bg_fragment = 2131165252;
	public static final int bg_hotkey_gray = 2131165253;
	public static final int bg_hotkey_orange = 2131165254;
	public static final int black = 2131165207;
	public static final int blue = 2131165209;
	public static final int blue_btn_bg_color = 2131165260;
	public static final int blue_btn_bg_pressed_color = 2131165261;
	public static final int button_color = 2131165238;
	public static final int button_pressed = 2131165195;
	public static final int button_selected = 2131165196;
	public static final int button_text_color = 2131165257;
	/**
	 * Most calendar_ colors take entries 0x00 to 0x0A, while calendar_select_color sits apart at
	 * 0x31. Names and entry numbers do not share one order, so one color ID must not be derived
	 * from another by arithmetic.
	 */
	public static final int calendar_active_month_bg = 2131165184;
	public static final int calendar_bg = 2131165185;
	public static final int calendar_divider = 2131165186;
	public static final int calendar_highlighted_day_bg = 2131165189;
	public static final int calendar_inactive_month_bg = 2131165187;
	public static final int calendar_select_color = 2131165233;
	public static final int calendar_selected_day_bg = 2131165188;
	public static final int calendar_selected_range_bg = 2131165190;
	public static final int calendar_text_active = 2131165192;
	public static final int calendar_text_inactive = 2131165191;
	public static final int calendar_text_selected = 2131165193;
	public static final int calendar_text_unselectable = 2131165194;
	public static final int chartreuse = 2131165213;
	public static final int crimson = 2131165208;
	public static final int deepskyblue = 2131165234;
	public static final int default_color = 2131165248;
	public static final int default_progress_bar_color = 2131165245;
	public static final int desc_color = 2131165241;
	public static final int device_status_color = 2131165227;
	public static final int disabled_button_color = 2131165247;
	public static final int divide = 2131165278;
	public static final int enabled_button_color = 2131165246;
	public static final int error_stroke_color = 2131165264;
	public static final int float_transparent = 2131165255;
	public static final int font_black_6 = 2131165280;
	public static final int font_black_content = 2131165276;
	public static final int font_gray = 2131165281;
	public static final int gold = 2131165217;
	public static final int gray = 2131165201;
	public static final int gray2 = 2131165202;
	public static final int gray3 = 2131165203;
	public static final int gray4 = 2131165204;
	public static final int gray5 = 2131165205;
	public static final int gray6 = 2131165206;
	public static final int gray_btn_bg_color = 2131165258;
	public static final int gray_btn_bg_pressed_color = 2131165259;
	public static final int green = 2131165211;
	public static final int half_transparent = 2131165198;
	public static final int history_color = 2131165230;
	public static final int kprogresshud_default_color = 2131165290;
	public static final int kprogresshud_grey_color = 2131165291;
	public static final int left_tab_color = 2131165240;
	public static final int ligh_black_blue = 2131165210;
	public static final int lightblue = 2131165214;
	public static final int lightsteelblue = 2131165221;
	public static final int linespan_color = 2131165274;
	public static final int map_color = 2131165231;
	public static final int material_blue_grey_80 = 2131165269;
	public static final int material_blue_grey_90 = 2131165270;
	public static final int material_blue_grey_95 = 2131165271;
	public static final int material_deep_teal_20 = 2131165272;
	public static final int material_deep_teal_50 = 2131165273;
	public static final int msg_management_color = 2131165232;
	public static final int navpage = 2131165244;
	public static final int one_key_color = 2131165225;
	public static final int paleGreen = 2131165212;
	/**
	 * The pickerview_ colors occupy entries 0x62 to 0x68, but not in the order they are listed
	 * here.
	 */
	public static final int pickerview_bg_topbar = 2131165284;
	public static final int pickerview_timebtn_nor = 2131165282;
	public static final int pickerview_timebtn_pre = 2131165283;
	public static final int pickerview_topbar_title = 2131165285;
	public static final int pickerview_wheelview_textcolor_center = 2131165287;
	public static final int pickerview_wheelview_textcolor_divider = 2131165288;
	public static final int pickerview_wheelview_textcolor_out = 2131165286;
	public static final int pink = 2131165216;
	public static final int plum = 2131165215;
	public static final int pressed_color = 2131165275;
	public static final int radio_button_selected_color = 2131165223;
	public static final int radio_button_unselected_color = 2131165224;
	public static final int rank_color = 2131165249;
	public static final int red_btn_bg_color = 2131165262;
	public static final int red_btn_bg_pressed_color = 2131165263;
	public static final int right_tab_color = 2131165239;
	public static final int setting_color = 2131165229;
	public static final int slategray = 2131165220;
	public static final int stand_bg = 2131165277;
	public static final int steelblue = 2131165219;
	public static final int steelblue2 = 2131165218;
	public static final int success_stroke_color = 2131165265;
	public static final int sweet_dialog_bg_color = 2131165256;
	public static final int switch_blue = 2131165222;
	public static final int text_color = 2131165268;
	public static final int title = 2131165235;
	public static final int title2 = 2131165236;
	public static final int title_color = 2131165250;
	public static final int titlebar = 2131165237;
	public static final int trans_success_stroke_color = 2131165266;
	public static final int translucent_background = 2131165251;
	public static final int transparent = 2131165197;
	public static final int warning_color = 2131165242;
	public static final int warning_stroke_color = 2131165267;
	public static final int web_management_color = 2131165226;
	public static final int white = 2131165199;
	public static final int white_pressed = 2131165279;
}
