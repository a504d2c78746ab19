package com.selmeria.associationorientation;

/**
 * Animation resource IDs. Each value packs package 0x7F, type 0x04 and an entry number:
 * dropdown_in is 0x7F040000, entry 0. The 19 entries run from 0 to 0x12 in name order with no
 * gaps.
 */
public final class R$anim {
	public static final int dropdown_in = 2130968576;
	public static final int dropdown_mask_out = 2130968577;
	public static final int dropdown_out = 2130968578;
	public static final int error_frame_in = 2130968579;
	public static final int error_x_in = 2130968580;
	public static final int image_pop_in = 2130968581;
	public static final int loadanimation = 2130968582;
	public static final int modal_in = 2130968583;
	public static final int modal_out = 2130968584;
	public static final int scale_in = 2130968585;
	public static final int scale_out = 2130968586;
	public static final int slide_in_bottom = 2130968587;
	public static final int slide_in_from_bottom = 2130968588;
	public static final int slide_in_from_top = 2130968589;
	public static final int slide_out_bottom = 2130968590;
	public static final int slide_out_to_bottom = 2130968591;
	public static final int slide_out_to_top = 2130968592;
	public static final int success_bow_roate = 2130968593;
	public static final int success_mask_layout = 2130968594;
}
