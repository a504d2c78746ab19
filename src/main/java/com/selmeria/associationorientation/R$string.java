package com.selmeria.associationorientation;

/**
 * String IDs of type 0x0A. For example, multi_app_name is 2131361792 = 0x7F0A0000, and the 90
 * entries fill 0 to 0x59, not in name order. The text comes from Resources.getString or
 * Context.getString; concatenating the constant into a string yields its decimal digits instead.
 */
public final class R$string {
	/**
	 * DATABASE_NAME and HISTORY_RECORD hold resource IDs, not the names themselves. Code that
	 * needs the actual text has to resolve it with getString, and the result follows whatever
	 * resource variant is active.
	 */
	public static final int DATABASE_NAME = 2131361827;
	public static final int DialogWarning = 2131361834;
	public static final int HISTORY_RECORD = 2131361828;
	public static final int LOADING = 2131361848;
	public static final int Modify = 2131361820;
	public static final int Phone_number = 2131361817;
	public static final int action_settings = 2131361851;
	public static final int activity = 2131361825;
	public static final int app_name = 2131361805;
	public static final int app_tip = 2131361804;
	public static final int assication = 2131361823;
	public static final int assication_manage = 2131361824;
	public static final int association_provision_text = 2131361863;
	public static final int btn_cancel = 2131361832;
	public static final int btn_confirm = 2131361831;
	public static final int btn_login = 2131361806;
	public static final int btn_register = 2131361807;
	public static final int cancel = 2131361837;
	public static final int default_progressbar = 2131361844;
	public static final int dialog_cancel = 2131361847;
	public static final int dialog_default_title = 2131361845;
	public static final int dialog_ok = 2131361846;
	public static final int discard = 2131361796;
	public static final int done = 2131361797;
	public static final int email = 2131361818;
	public static final int error_database = 2131361794;
	public static final int free_version_label = 2131361793;
	public static final int headportrait = 2131361812;
	public static final int hello_world = 2131361850;
	public static final int hobbies = 2131361819;
	public static final int home = 2131361822;
	public static final int login_password_hi = 2131361809;
	public static final int login_user_hi = 2131361808;
	public static final int msg_close = 2131361833;
	public static final int multi_app_name = 2131361792;
	public static final int myinfo = 2131361826;
	public static final int network_check = 2131361838;
	public static final int network_load_data = 2131361830;
	public static final int nickname = 2131361815;
	public static final int number = 2131361816;
	public static final int ok = 2131361836;
	public static final int password = 2131361821;
	/**
	 * The pickerview_ strings occupy entries 0x51 to 0x58 in this order: cancel, submit, year,
	 * month, day, hours, minutes, seconds.
	 */
	public static final int pickerview_cancel = 2131361873;
	public static final int pickerview_day = 2131361877;
	public static final int pickerview_hours = 2131361878;
	public static final int pickerview_minutes = 2131361879;
	public static final int pickerview_month = 2131361876;
	public static final int pickerview_seconds = 2131361880;
	public static final int pickerview_submit = 2131361874;
	public static final int pickerview_year = 2131361875;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131361798;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131361800;
	public static final int pull_to_refresh_from_bottom_release_label = 2131361799;
	public static final int pull_to_refresh_pull_label = 2131361801;
	public static final int pull_to_refresh_refreshing_label = 2131361803;
	public static final int pull_to_refresh_release_label = 2131361802;
	public static final int requesting_thumbnails = 2131361795;
	public static final int school = 2131361814;
	public static final int splash_check = 2131361839;
	public static final int splash_download = 2131361842;
	public static final int splash_if_update = 2131361841;
	public static final int splash_update = 2131361840;
	public static final int splash_wait = 2131361843;
	public static final int title_activity_activity_detail = 2131361855;
	public static final int title_activity_activity_manage = 2131361849;
	public static final int title_activity_activity_manage_detail = 2131361856;
	public static final int title_activity_association_provision_detail = 2131361862;
	public static final int title_activity_create_assocation_address = 2131361868;
	public static final int title_activity_create_assocation_contact_person = 2131361871;
	public static final int title_activity_create_assocation_intro = 2131361870;
	public static final int title_activity_create_assocation_par_person = 2131361869;
	public static final int title_activity_create_assocation_phone = 2131361872;
	public static final int title_activity_create_association_ = 2131361852;
	public static final int title_activity_create_association_address = 2131361866;
	public static final int title_activity_create_association_name = 2131361864;
	public static final int title_activity_exit_activity_reason = 2131361865;
	public static final int title_activity_my_activity = 2131361860;
	public static final int title_activity_my_collection = 2131361861;
	public static final int title_activity_particpants_detail = 2131361858;
	public static final int title_activity_second = 2131361867;
	public static final int title_activity_send_activity_message = 2131361853;
	public static final int title_activity_startup_web = 2131361857;
	public static final int title_activity_stop_activity_reason = 2131361854;
	/**
	 * This is the highest string entry, 0x59.
	 */
	public static final int title_activity_super_base = 2131361881;
	public static final int title_activity_test = 2131361859;
	public static final int title_alert = 2131361835;
	public static final int title_forgetpw = 2131361810;
	public static final int title_person = 2131361811;
	public static final int tools_loading = 2131361829;
	public static final int username = 2131361813;
}
