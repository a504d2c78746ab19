package com.selmeria.associationorientation;

/**
 * Menu IDs of type 0x0C, meant for MenuInflater. For example, activity_detail is 2131492864 =
 * 0x7F0C0000, and the 21 entries run to 0x14 in name order. A layout ID given to MenuInflater, or
 * a menu ID given to setContentView, does not resolve.
 */
public final class R$menu {
	public static final int activity_detail = 2131492864;
	public static final int activity_manage = 2131492865;
	public static final int activity_manage_detail = 2131492866;
	public static final int association_provision_detail = 2131492867;
	public static final int create_assocation_address = 2131492868;
	public static final int create_assocation_contact_person = 2131492869;
	public static final int create_assocation_intro = 2131492870;
	public static final int create_assocation_par_person = 2131492871;
	public static final int create_assocation_phone = 2131492872;
	public static final int create_association_ = 2131492873;
	public static final int create_association_name = 2131492874;
	public static final int exit_activity_reason = 2131492875;
	public static final int my_activity = 2131492876;
	public static final int my_collection = 2131492877;
	public static final int particpants_detail = 2131492878;
	public static final int second = 2131492879;
	public static final int send_activity_message = 2131492880;
	public static final int startup_web = 2131492881;
	public static final int stop_activity_reason = 2131492882;
	public static final int super_base = 2131492883;
	public static final int test = 2131492884;
}
