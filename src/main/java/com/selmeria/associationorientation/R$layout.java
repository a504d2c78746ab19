package com.selmeria.associationorientation;

/**
 * Layout IDs of type 0x03. For example, about_layout is 2130903040 = 0x7F030000, entry 0, and the
 * 103 entries end at 0x66 in name order. Because numbering follows names, a layout added under a
 * name that sorts earlier moves every later constant. Only these IDs can be given to
 * setContentView or an inflater; same-named R$id constants are different numbers.
 */
public final class R$layout {
	public static final int about_layout = 2130903040;
	public static final int actionbar_custom_view_done_discard = 2130903041;
	public static final int actionbar_discard_button = 2130903042;
	public static final int actionbar_done_button = 2130903043;
	public static final int activity_activity_detail = 2130903044;
	public static final int activity_activity_manage = 2130903045;
	public static final int activity_activity_manage_detail = 2130903046;
	public static final int activity_association_provision_detail = 2130903047;
	public static final int activity_create_assocation_address = 2130903048;
	public static final int activity_create_assocation_contact_person = 2130903049;
	public static final int activity_create_assocation_intro = 2130903050;
	public static final int activity_create_assocation_par_person = 2130903051;
	public static final int activity_create_assocation_phone = 2130903052;
	public static final int activity_create_association_ = 2130903053;
	public static final int activity_create_association_name = 2130903054;
	public static final int activity_exit_activity_reason = 2130903055;
	public static final int activity_fragment = 2130903056;
	public static final int activity_manage_detail_more_fragment = 2130903057;
	public static final int activity_manage_detail_person_fragment = 2130903058;
	public static final int activity_manage_detail_tab = 2130903059;
	public static final int activity_manage_list_item = 2130903060;
	public static final int activity_my_activity = 2130903061;
	public static final int activity_my_collection = 2130903062;
	public static final int activity_particpants_detail = 2130903063;
	public static final int activity_photo = 2130903064;
	public static final int activity_second = 2130903065;
	public static final int activity_send_activity_message = 2130903066;
	public static final int activity_startup_web = 2130903067;
	public static final int activity_stop_activity_reason = 2130903068;
	public static final int activity_super_base = 2130903069;
	public static final int activity_test = 2130903070;
	public static final int activitydetail_layout = 2130903071;
	public static final int alert_dialog = 2130903072;
	public static final int app_stting = 2130903073;
	public static final int articlemanager_item_layout = 2130903074;
	public static final int articlemanager_layout = 2130903075;
	public static final int assocation_fragment = 2130903076;
	public static final int assocation_manage_popup = 2130903077;
	public static final int associationinfo_layout = 2130903078;
	public static final int associationmanage_layout = 2130903079;
	public static final int associationzone_layout = 2130903080;
	public static final int auditing_layout = 2130903081;
	public static final int club_activity = 2130903082;
	public static final int collect_item = 2130903083;
	public static final int collect_layout = 2130903084;
	public static final int common_datetime = 2130903085;
	public static final int create_assocationactivity_layout = 2130903086;
	public static final int createassocation_layout = 2130903087;
	public static final int dialog_normal_layout = 2130903088;
	public static final int dropdown_tab_button = 2130903089;
	public static final int dropdown_tab_list = 2130903090;
	public static final int dropdown_tab_list_divider = 2130903091;
	public static final int dropdown_tab_list_item = 2130903092;
	public static final int editarticle = 2130903093;
	public static final int forget_password = 2130903094;
	public static final int hobbies_layout = 2130903095;
	public static final int homepage_fragment = 2130903096;
	public static final int homepage_listview_item = 2130903097;
	public static final int homepage_notice_layout = 2130903098;
	public static final int idea_layout = 2130903099;
	public static final int image_grid = 2130903100;
	public static final int imagebucket_layout = 2130903101;
	public static final int include_pickerview_topbar = 2130903102;
	public static final int item_image_grid = 2130903103;
	public static final int item_list_app = 2130903104;
	public static final int item_published_grida = 2130903105;
	public static final int itemimage_layout = 2130903106;
	public static final int kprogresshud_hud = 2130903107;
	public static final int layout_basepickerview = 2130903108;
	public static final int login_layout = 2130903109;
	public static final int maintab_layout = 2130903110;
	public static final int multiselectorgrid = 2130903111;
	public static final int my_activity_item = 2130903112;
	public static final int my_fragment = 2130903113;
	public static final int newemail = 2130903114;
	public static final int newpassword = 2130903115;
	public static final int newphone = 2130903116;
	public static final int newpopup = 2130903117;
	public static final int nickname_layout = 2130903118;
	public static final int number_layout = 2130903119;
	public static final int page_guide_layout = 2130903120;
	/**
	 * page_guide_layout (0x50) and pageguide (0x51) are two separate layouts.
	 */
	public static final int pageguide = 2130903121;
	public static final int particpants_item = 2130903122;
	public static final int personal_center = 2130903123;
	public static final int personal_information = 2130903124;
	public static final int pickerview_options = 2130903125;
	public static final int pickerview_time = 2130903126;
	public static final int popup = 2130903127;
	public static final int popup_item = 2130903128;
	public static final int popupwindow_item = 2130903129;
	public static final int pull_to_refresh_header_horizontal = 2130903130;
	public static final int pull_to_refresh_header_vertical = 2130903131;
	/**
	 * pupup_item (0x5C) is distinct from popup_item (0x58), so a one-letter slip picks a different
	 * layout without any error.
	 */
	public static final int pupup_item = 2130903132;
	public static final int search_bubble_popup = 2130903133;
	public static final int search_layout = 2130903134;
	public static final int search_listview_item = 2130903135;
	public static final int search_popup = 2130903136;
	public static final int searchresult_listview_item = 2130903137;
	public static final int splash_layout = 2130903138;
	public static final int tv = 2130903139;
	public static final int webview_layout = 2130903140;
	public static final int yes_no_dialog = 2130903141;
	public static final int zonemanage_layout = 2130903142;
}
