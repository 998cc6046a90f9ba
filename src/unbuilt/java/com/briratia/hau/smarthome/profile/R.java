package com.briratia.hau.smarthome.profile;

public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static final int bg_circle = 2080440320;
		public static final int ic_accept = 2080440321;
		public static final int ic_delete = 2080440322;
		public static final int ic_drag = 2080440323;
		public static final int ic_edit = 2080440324;
		public static final int ic_fridge = 2080440325;
		public static final int ic_help = 2080440326;
		public static final int ic_legal = 2080440327;
		public static final int ic_logout = 2080440328;
		public static final int ic_maximize_icon = 2080440329;
		public static final int ic_products = 2080440330;
		public static final int ic_report = 2080440331;
		public static final int ic_storage = 2080440332;
	}

	public static final class id {
		private id() {}

		public static final int actionButton = 2080505856;
		public static final int arrow = 2080505857;
		public static final int bottom_text = 2080505858;
		public static final int collapsed = 2080505859;
		public static final int consentSwitch = 2080505860;
		public static final int content = 2080505861;
		public static final int description = 2080505862;
		public static final int drag = 2080505863;
		public static final int edit = 2080505864;
		public static final int expanded = 2080505865;
		public static final int guideline_toolbar_end = 2080505866;
		public static final int guideline_toolbar_start = 2080505867;
		public static final int icon = 2080505868;
		public static final int image = 2080505869;
		public static final int item_layout = 2080505870;
		public static final int layout = 2080505871;
		public static final int list = 2080505872;
		public static final int name_input = 2080505873;
		public static final int name_inputHint = 2080505874;
		public static final int name_inputHintError = 2080505875;
		public static final int name_saveButton = 2080505876;
		public static final int nickname = 2080505877;
		public static final int progressBar = 2080505878;
		public static final int scrollView = 2080505879;
		public static final int serialnumber = 2080505880;
		public static final int subtitle = 2080505881;
		public static final int text = 2080505882;
		public static final int title = 2080505883;
		public static final int toolbar_background = 2080505884;
		public static final int verticalBarrier = 2080505885;
	}

	public static final class layout {
		private layout() {}

		public static final int fragment_appliance_details = 2080571392;
		public static final int fragment_appliance_setting = 2080571393;
		public static final int fragment_appliances = 2080571394;
		public static final int fragment_changename = 2080571395;
		public static final int fragment_help = 2080571396;
		public static final int fragment_legal = 2080571397;
		public static final int fragment_legal_document = 2080571398;
		public static final int fragment_settings = 2080571399;
		public static final int item_detail_option = 2080571400;
		public static final int item_setting = 2080571401;
		public static final int item_setting_appliance = 2080571402;
		public static final int item_setting_appliance_edit = 2080571403;
		public static final int item_setting_help = 2080571404;
		public static final int item_setting_legal = 2080571405;
	}

	public static final class string {
		private string() {}

		public static final int feature_name = 2080636928;
		public static final int settings_appliancedetail_button_changewifi = 2080636929;
		public static final int settings_appliancedetail_button_delete = 2080636930;
		public static final int settings_appliancedetail_button_nickname = 2080636931;
		public static final int settings_appliancedetail_button_notifications = 2080636932;
		public static final int settings_appliancedetail_button_reordercontrols = 2080636933;
		public static final int settings_appliancedetail_button_usermanual = 2080636934;
		public static final int settings_appliancedetail_deletedialog_description = 2080636935;
		public static final int settings_appliancedetail_deletedialog_failure = 2080636936;
		public static final int settings_appliancedetail_deletedialog_title = 2080636937;
		public static final int settings_appliancedetails_button_manage = 2080636938;
		public static final int settings_appliancenickname_description = 2080636939;
		public static final int settings_appliancenickname_successmessage = 2080636940;
		public static final int settings_appliancenickname_title = 2080636941;
		public static final int settings_appliances_button_edit = 2080636942;
		public static final int settings_appliances_editmode_hint = 2080636943;
		public static final int settings_appliances_failure_sorting = 2080636944;
		public static final int settings_appliances_handle_deletion = 2080636945;
		public static final int settings_appliances_handle_drag = 2080636946;
		public static final int settings_appliances_label_editmodeactive = 2080636947;
		public static final int settings_appliances_screen_description = 2080636948;
		public static final int settings_appliances_screen_title = 2080636949;
		public static final int settings_help_button_oss = 2080636950;
		public static final int settings_help_description = 2080636951;
		public static final int settings_help_oss_description = 2080636952;
		public static final int settings_help_title = 2080636953;
		public static final int settings_help_version_title = 2080636954;
		public static final int settings_legal_imprint = 2080636955;
		public static final int settings_legal_privacy = 2080636956;
		public static final int settings_legal_screen_title = 2080636957;
		public static final int settings_legal_show = 2080636958;
		public static final int settings_legal_subtitle = 2080636959;
		public static final int settings_legal_terms_of_use = 2080636960;
		public static final int settings_legal_tracking_description = 2080636961;
		public static final int settings_legal_tracking_title = 2080636962;
		public static final int settings_main_button_appliances = 2080636963;
		public static final int settings_main_button_back = 2080636964;
		public static final int settings_main_button_bugreport = 2080636965;
		public static final int settings_main_button_help = 2080636966;
		public static final int settings_main_button_knowledge = 2080636967;
		public static final int settings_main_button_legal = 2080636968;
		public static final int settings_main_button_logout = 2080636969;
		public static final int settings_main_button_storageinformation = 2080636970;
		public static final int settings_main_editprofile_link = 2080636971;
		public static final int settings_oss_description = 2080636972;
		public static final int settings_oss_title = 2080636973;
		public static final int settings_report_mail_body = 2080636974;
		public static final int settings_report_mail_subject = 2080636975;
	}

	public static final class style {
		private style() {}

		public static final int Setting_Name_InputHint = 2080702464;
		public static final int Setting_Name_SaveButton = 2080702465;
		public static final int Settings = 2080702466;
		public static final int Settings_ApplianceList = 2080702467;
		public static final int Settings_ApplianceList_Item = 2080702468;
		public static final int Settings_ApplianceList_Item_Button = 2080702469;
		public static final int Settings_ApplianceList_Item_Button_Arrow = 2080702470;
		public static final int Settings_ApplianceList_Item_Button_Delete = 2080702471;
		public static final int Settings_ApplianceList_Item_Button_Drag = 2080702472;
		public static final int Settings_ApplianceList_Item_Icon = 2080702473;
		public static final int Settings_ApplianceList_Item_Layout = 2080702474;
		public static final int Settings_ApplianceList_Item_Name = 2080702475;
		public static final int Settings_ApplianceList_Item_SerialNumber = 2080702476;
		public static final int Settings_BottomText = 2080702477;
		public static final int Settings_BottomText_Actionable = 2080702478;
		public static final int Settings_Button = 2080702479;
		public static final int Settings_Button_Back = 2080702480;
		public static final int Settings_Button_Edit = 2080702481;
		public static final int Settings_Content = 2080702482;
		public static final int Settings_Description = 2080702483;
		public static final int Settings_HelpOptionItem = 2080702484;
		public static final int Settings_HelpOptionItem_Subtitle = 2080702485;
		public static final int Settings_HelpOptionItem_Title = 2080702486;
		public static final int Settings_TextAppearance_LegalItem = 2080702487;
		public static final int Settings_Title = 2080702488;
	}

	public static final class xml {
		private xml() {}

		public static final int scene_appliance_details = 2080768000;
		public static final int scene_appliances = 2080768001;
		public static final int scene_help = 2080768002;
		public static final int scene_legal = 2080768003;
		public static final int scene_settings = 2080768004;
	}
}
