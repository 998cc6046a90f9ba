package com.briratia.hau.smarthome.home;

public final class R {

    public static final class array {
        public static final int tile_icons = 2097217536;
        private array() {
        }
    }

    public static final class color {
        public static final int alarmItem_activeAlarmColor = 2097283072;
        public static final int alarmItem_doneAlarmColor = 2097283073;
        public static final int alarmItem_doneAlarmTextColor = 2097283074;
        public static final int alarmItem_infoAlarmColor = 2097283075;
        public static final int dashboardTile_activeTextColor = 2097283076;
        public static final int dashboardTile_activeTextColor_disabled = 2097283077;
        public static final int dashboardTile_primaryTextColor = 2097283078;
        public static final int dashboardTile_primaryTextColor_disabled = 2097283079;
        public static final int dashboardTile_secondaryTextColor = 2097283080;
        public static final int dashboardTile_secondaryTextColor_disabled = 2097283081;
        public static final int dashboardTile_tertiaryTextColor = 2097283082;
        public static final int dashboardTile_tertiaryTextColor_disabled = 2097283083;
        public static final int dashboardToggle_ActiveIconColor = 2097283084;
        public static final int dashboardToggle_ActiveIconColor_disabled = 2097283085;
        public static final int dashboardToggle_InactiveIconColor = 2097283086;
        public static final int dashboardToggle_InactiveIconColor_disabled = 2097283087;
        public static final int home_addApplianceButtonColor = 2097283088;
        public static final int home_iconColor = 2097283089;
        public static final int home_selected_applianceItemColor = 2097283090;
        public static final int home_selected_applianceItemTextColor = 2097283091;
        public static final int home_unselected_applianceItemColor = 2097283092;
        public static final int home_unselected_applianceItemTextColor = 2097283093;
        public static final int modal_current_color = 2097283094;
        public static final int modal_descriptionColor = 2097283095;
        public static final int modal_messageErrorColor = 2097283096;
        public static final int modal_seekBar_arcColor = 2097283097;
        public static final int modal_seekBar_progressColor = 2097283098;
        public static final int modal_titleColor = 2097283099;
        public static final int primaryTextColor = 2097283100;
        public static final int primaryTextColor_disabled = 2097283101;
        private color() {
        }
    }

    public static final class dimen {
        public static final int dashboard_addApplianceButton_height = 2097348608;
        public static final int dashboard_addApplianceButton_width = 2097348609;
        public static final int dashboard_applianceItem_height = 2097348610;
        public static final int dashboard_applianceItem_iconSize = 2097348611;
        public static final int dashboard_applianceItem_margin = 2097348612;
        public static final int dashboard_applianceItem_textSize = 2097348613;
        public static final int dashboard_appliances_marginTop = 2097348614;
        public static final int dashboard_control_unit_textSize = 2097348615;
        public static final int dashboard_iconSize = 2097348616;
        public static final int dashboard_icon_marginSide = 2097348617;
        public static final int dashboard_title_marginTop = 2097348618;
        public static final int dashboard_title_textSize = 2097348619;
        public static final int modal_closeButton_size = 2097348620;
        public static final int modal_controlButton_size = 2097348621;
        public static final int modal_tip_height = 2097348622;
        public static final int modal_tip_width = 2097348623;
        public static final int registration_registerLater_bottomPadding = 2097348624;
        public static final int registration_serialInput_horizontalMargin = 2097348625;
        public static final int registration_serialInput_textSize = 2097348626;
        public static final int registration_title_topMargin = 2097348627;
        public static final int tile_cornerRadius = 2097348628;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_alarm_item_active = 2097414144;
        public static final int bg_alarm_item_done = 2097414145;
        public static final int bg_alarm_item_info = 2097414146;
        public static final int bg_control_button = 2097414147;
        public static final int bg_control_button_disabled = 2097414148;
        public static final int bg_control_button_enabled = 2097414149;
        public static final int bg_round_corners_primary = 2097414150;
        public static final int bg_round_corners_primary_semi_disabled = 2097414151;
        public static final int ic_alarms_active = 2097414152;
        public static final int ic_alarms_inactive = 2097414153;
        public static final int ic_back = 2097414154;
        public static final int ic_device_placeholder = 2097414155;
        public static final int ic_icemaker_full = 2097414156;
        public static final int ic_icemaker_maxice = 2097414157;
        public static final int ic_icemaker_missing = 2097414158;
        public static final int ic_icemaker_normal = 2097414159;
        public static final int ic_icemaker_tank_empty = 2097414160;
        public static final int ic_minus = 2097414161;
        public static final int ic_nightmode = 2097414162;
        public static final int ic_plus = 2097414163;
        public static final int ic_refresh = 2097414164;
        public static final int ic_settings = 2097414165;
        public static final int ic_supercool = 2097414166;
        public static final int ic_superfrost = 2097414167;
        public static final int ic_type_fridge = 2097414168;
        public static final int serial_number = 2097414169;
        public static final int tip = 2097414170;
        private drawable() {
        }
    }

    public static final class id {
        public static final int accept_button = 2097479680;
        public static final int alarmDate = 2097479681;
        public static final int alarmDateWithoutNickname = 2097479682;
        public static final int alarmList = 2097479683;
        public static final int alarmMessage = 2097479684;
        public static final int alarmNickname = 2097479685;
        public static final int alarmTitle = 2097479686;
        public static final int alarmTitleWithoutNickname = 2097479687;
        public static final int alarm_all_button = 2097479688;
        public static final int alarm_back_icon = 2097479689;
        public static final int alarm_title_text = 2097479690;
        public static final int applianceImage = 2097479691;
        public static final int applianceModel = 2097479692;
        public static final int backgroundView = 2097479693;
        public static final int biofreshTile_current = 2097479694;
        public static final int biofreshTile_description = 2097479695;
        public static final int cancelButton = 2097479696;
        public static final int checkbox = 2097479697;
        public static final int clear_all_button = 2097479698;
        public static final int container = 2097479699;
        public static final int cornerRealtimeBlurView = 2097479700;
        public static final int decline_button = 2097479701;
        public static final int description = 2097479702;
        public static final int document_content = 2097479703;
        public static final int document_title = 2097479704;
        public static final int error_message = 2097479705;
        public static final int grid = 2097479706;
        public static final int guideline_content_end = 2097479707;
        public static final int guideline_content_start = 2097479708;
        public static final int home_addApplianceButton = 2097479709;
        public static final int home_alarm_icon = 2097479710;
        public static final int home_appliances_dashboard = 2097479711;
        public static final int home_appliances_list = 2097479712;
        public static final int home_appliances_loadError = 2097479713;
        public static final int home_offline_error = 2097479714;
        public static final int home_onboarding_button = 2097479715;
        public static final int home_refresh_button = 2097479716;
        public static final int home_settings_icon = 2097479717;
        public static final int home_title_text = 2097479718;
        public static final int imageView = 2097479719;
        public static final int item_appliance_icon = 2097479720;
        public static final int item_appliance_nickname = 2097479721;
        public static final int logout_button = 2097479722;
        public static final int modal_control = 2097479723;
        public static final int modal_control_minus = 2097479724;
        public static final int modal_control_plus = 2097479725;
        public static final int modal_control_save = 2097479726;
        public static final int modal_control_target = 2097479727;
        public static final int modal_control_unit = 2097479728;
        public static final int modal_description = 2097479729;
        public static final int modal_error_message = 2097479730;
        public static final int modal_title = 2097479731;
        public static final int nicknames_list = 2097479732;
        public static final int oldSdbDescription = 2097479733;
        public static final int oldSdbTitle = 2097479734;
        public static final int playStoreButton = 2097479735;
        public static final int realtimeBlurView = 2097479736;
        public static final int registrationTitle = 2097479737;
        public static final int registration_description = 2097479738;
        public static final int registration_name_applianceImage = 2097479739;
        public static final int registration_name_applianceModel = 2097479740;
        public static final int registration_name_description = 2097479741;
        public static final int registration_name_input = 2097479742;
        public static final int registration_name_inputHint = 2097479743;
        public static final int registration_name_inputHintError = 2097479744;
        public static final int registration_name_saveButton = 2097479745;
        public static final int registration_name_title = 2097479746;
        public static final int registration_progressBar = 2097479747;
        public static final int registration_registerLater = 2097479748;
        public static final int registration_serialInput = 2097479749;
        public static final int registration_serialInputError = 2097479750;
        public static final int registration_serialInputHint = 2097479751;
        public static final int registration_serialLocation_image = 2097479752;
        public static final int registration_serialLocation_link = 2097479753;
        public static final int registration_title = 2097479754;
        public static final int save = 2097479755;
        public static final int scroll_view = 2097479756;
        public static final int state_max_ice = 2097479757;
        public static final int state_off = 2097479758;
        public static final int state_on = 2097479759;
        public static final int temperatureTile_current = 2097479760;
        public static final int temperatureTile_extraInfo = 2097479761;
        public static final int temperatureTile_tile = 2097479762;
        public static final int temperatureTile_zone = 2097479763;
        public static final int textViewActive = 2097479764;
        public static final int textViewIdentifier = 2097479765;
        public static final int title = 2097479766;
        public static final int toggleTile = 2097479767;
        private id() {
        }
    }

    public static final class integer {
        public static final int dashboard_spanCount = 2097545216;
        private integer() {
        }
    }

    public static final class layout {
        public static final int dialog_modal_ice_maker_control = 2097610752;
        public static final int dialog_modal_temperature = 2097610753;
        public static final int fragment_alarm_list = 2097610754;
        public static final int fragment_analytics_consent = 2097610755;
        public static final int fragment_approve_legal = 2097610756;
        public static final int fragment_home = 2097610757;
        public static final int fragment_register_name = 2097610758;
        public static final int fragment_register_old_sdb = 2097610759;
        public static final int fragment_register_serial = 2097610760;
        public static final int item_alarm = 2097610761;
        public static final int item_alarm_empty = 2097610762;
        public static final int item_alarm_header = 2097610763;
        public static final int item_alarm_inactive = 2097610764;
        public static final int item_alarm_no_notifications = 2097610765;
        public static final int item_appliance = 2097610766;
        public static final int item_tile_biofresh = 2097610767;
        public static final int item_tile_ice_maker = 2097610768;
        public static final int item_tile_temperature = 2097610769;
        public static final int item_tile_toggle = 2097610770;
        private layout() {
        }
    }

    public static final class string {
        public static final int dashboard_control_icemaker_button_save = 2097676288;
        public static final int dashboard_control_icemaker_description = 2097676289;
        public static final int dashboard_control_icemaker_drawer_full = 2097676290;
        public static final int dashboard_control_icemaker_drawer_full_description = 2097676291;
        public static final int dashboard_control_icemaker_drawer_missing = 2097676292;
        public static final int dashboard_control_icemaker_drawer_missing_description = 2097676293;
        public static final int dashboard_control_icemaker_max_ice = 2097676294;
        public static final int dashboard_control_icemaker_off = 2097676295;
        public static final int dashboard_control_icemaker_on = 2097676296;
        public static final int dashboard_control_icemaker_tank_empty = 2097676297;
        public static final int dashboard_control_icemaker_title = 2097676298;
        public static final int dashboard_control_icemaker_water_tank_empty_description = 2097676299;
        public static final int dashboard_control_temperature_button_decrease_description = 2097676300;
        public static final int dashboard_control_temperature_button_increase_description = 2097676301;
        public static final int dashboard_control_temperature_button_save = 2097676302;
        public static final int dashboard_control_temperature_description = 2097676303;
        public static final int dashboard_control_temperature_error_description = 2097676304;
        public static final int dashboard_control_temperature_error_title = 2097676305;
        public static final int dashboard_control_temperature_title = 2097676306;
        public static final int dashboard_main_button_alarms_description = 2097676307;
        public static final int dashboard_main_button_refresh = 2097676308;
        public static final int dashboard_main_button_register_description = 2097676309;
        public static final int dashboard_main_button_settings_description = 2097676310;
        public static final int dashboard_main_button_startonboarding = 2097676311;
        public static final int dashboard_main_error_internet = 2097676312;
        public static final int dashboard_main_message_offline = 2097676313;
        public static final int dashboard_main_title = 2097676314;
        public static final int dashboard_tile_biofresh_zone = 2097676315;
        public static final int dashboard_tile_icemaker_drawer_full = 2097676316;
        public static final int dashboard_tile_icemaker_drawer_missing = 2097676317;
        public static final int dashboard_tile_icemaker_max_ice = 2097676318;
        public static final int dashboard_tile_icemaker_off = 2097676319;
        public static final int dashboard_tile_icemaker_on = 2097676320;
        public static final int dashboard_tile_icemaker_tank_empty = 2097676321;
        public static final int dashboard_tile_icemaker_title = 2097676322;
        public static final int dashboard_tile_icemaker_undefined = 2097676323;
        public static final int dashboard_tile_temperature_target = 2097676324;
        public static final int dashboard_tile_temperature_title = 2097676325;
        public static final int dashboard_tile_temperature_zone = 2097676326;
        public static final int dashboard_tile_toggle_imagedescription = 2097676327;
        public static final int dashboard_tile_toggle_on = 2097676328;
        public static final int dashboard_toggle_tile_off = 2097676329;
        public static final int feature_name = 2097676330;
        public static final int notification_center_alarm_done = 2097676331;
        public static final int notification_center_alarm_door_description = 2097676332;
        public static final int notification_center_alarm_door_title = 2097676333;
        public static final int notification_center_alarm_open = 2097676334;
        public static final int notification_center_button_back_label = 2097676335;
        public static final int notification_center_button_clearall = 2097676336;
        public static final int notification_center_filter_button_all = 2097676337;
        public static final int notification_center_noopenalarms_label = 2097676338;
        public static final int notification_center_title = 2097676339;
        public static final int notification_center_zero_label = 2097676340;
        public static final int registration_button_later = 2097676341;
        public static final int registration_serial_appliance_modelname = 2097676342;
        public static final int registration_serial_description = 2097676343;
        public static final int registration_serial_error_api = 2097676344;
        public static final int registration_serial_error_validation = 2097676345;
        public static final int registration_serial_input_hint = 2097676346;
        public static final int registration_serial_numberlocation = 2097676347;
        public static final int registration_serial_success_title = 2097676348;
        public static final int registration_serial_title = 2097676349;
        public static final int registration_unsupportedSdb_button_cancel = 2097676350;
        public static final int registration_unsupportedSdb_button_showAppStore = 2097676351;
        public static final int registration_unsupportedSdb_description = 2097676352;
        public static final int registration_unsupportedSdb_titleDescription = 2097676353;
        private string() {
        }
    }

    public static final class style {
        public static final int Alarm = 2097741824;
        public static final int Alarm_All = 2097741825;
        public static final int Alarm_All_Layout = 2097741826;
        public static final int Alarm_AppliancesList = 2097741827;
        public static final int Alarm_ListItem = 2097741828;
        public static final int Alarm_ListItem_Checkbox = 2097741829;
        public static final int Alarm_ListItem_Text = 2097741830;
        public static final int Alarm_ListItem_Text_Dark = 2097741831;
        public static final int Alarm_ListItem_Text_Dark_Medium = 2097741832;
        public static final int Alarm_ListItem_Text_Dark_Regular = 2097741833;
        public static final int Alarm_ListItem_Text_White = 2097741834;
        public static final int Alarm_ListItem_Text_White_Medium = 2097741835;
        public static final int Alarm_ListItem_Text_White_Regular = 2097741836;
        public static final int Alarm_Title = 2097741837;
        public static final int Alarm_Title_Back = 2097741838;
        public static final int ControlModal_SaveButton = 2097741839;
        public static final int Home = 2097741840;
        public static final int Home_Appliances = 2097741841;
        public static final int Home_Appliances_Button = 2097741842;
        public static final int Home_Appliances_Button_Add = 2097741843;
        public static final int Home_Appliances_List = 2097741844;
        public static final int Home_Appliances_ListItem = 2097741845;
        public static final int Home_Appliances_ListItem_Icon = 2097741846;
        public static final int Home_Appliances_ListItem_Layout = 2097741847;
        public static final int Home_Appliances_ListItem_Name = 2097741848;
        public static final int Home_ControlButton = 2097741849;
        public static final int Home_ControlButton_Onboarding = 2097741850;
        public static final int Home_ControlButton_Refresh = 2097741851;
        public static final int Home_Dashboard = 2097741852;
        public static final int Home_Dashboard_BiofreshTile = 2097741853;
        public static final int Home_Dashboard_BiofreshTile_Extra = 2097741854;
        public static final int Home_Dashboard_BiofreshTile_Temperature = 2097741855;
        public static final int Home_Dashboard_Grid = 2097741856;
        public static final int Home_Dashboard_TemperatureTile = 2097741857;
        public static final int Home_Dashboard_TemperatureTile_Extra = 2097741858;
        public static final int Home_Dashboard_TemperatureTile_Temperature = 2097741859;
        public static final int Home_Dashboard_TemperatureTile_Title = 2097741860;
        public static final int Home_Dashboard_TemperatureTile_Zone = 2097741861;
        public static final int Home_Dashboard_Tile = 2097741862;
        public static final int Home_Dashboard_ToggleTile = 2097741863;
        public static final int Home_Dashboard_ToggleTile_Active = 2097741864;
        public static final int Home_Dashboard_ToggleTile_Extra = 2097741865;
        public static final int Home_Dashboard_ToggleTile_Identifier = 2097741866;
        public static final int Home_Message = 2097741867;
        public static final int Home_Title = 2097741868;
        public static final int Home_Title_Icon = 2097741869;
        public static final int Home_Title_Icon_Alarms = 2097741870;
        public static final int Home_Title_Icon_Settings = 2097741871;
        public static final int Home_Title_Text = 2097741872;
        public static final int Legal = 2097741873;
        public static final int Legal_Button = 2097741874;
        public static final int Legal_Button_Negative = 2097741875;
        public static final int Legal_Content = 2097741876;
        public static final int Legal_Content_Scroll = 2097741877;
        public static final int Legal_Content_Text = 2097741878;
        public static final int Legal_Title = 2097741879;
        public static final int Legal_ViewBackground = 2097741880;
        public static final int Modal = 2097741881;
        public static final int Modal_ControlButton = 2097741882;
        public static final int Modal_Description = 2097741883;
        public static final int Modal_Message = 2097741884;
        public static final int Modal_Tip = 2097741885;
        public static final int Modal_Title = 2097741886;
        public static final int Registration_BlurBackground = 2097741887;
        public static final int Registration_Description = 2097741888;
        public static final int Registration_Image = 2097741889;
        public static final int Registration_Link_SerialLocation = 2097741890;
        public static final int Registration_LoadingProgressBar = 2097741891;
        public static final int Registration_Name_ApplianceModel = 2097741892;
        public static final int Registration_Name_Button_AppStore = 2097741893;
        public static final int Registration_Name_Button_Cancel = 2097741894;
        public static final int Registration_Name_ModelImage = 2097741895;
        public static final int Registration_Name_OldSdbDescription = 2097741896;
        public static final int Registration_Name_OldSdbTitle = 2097741897;
        public static final int Registration_Name_Title = 2097741898;
        public static final int Registration_SerialInput = 2097741899;
        public static final int Registration_SerialInputHint = 2097741900;
        public static final int Registration_SerialInputHint_Error = 2097741901;
        public static final int Registration_SerialLocationImage = 2097741902;
        public static final int Registration_Tile = 2097741903;
        public static final int Registration_Title = 2097741904;
        public static final int TemperatureBottomSheetDialogTheme = 2097741905;
        public static final int TemperatureModal = 2097741906;
        public static final int TemperatureModal_ControlButton = 2097741907;
        public static final int TemperatureModal_ControlButton_Minus = 2097741908;
        public static final int TemperatureModal_ControlButton_Plus = 2097741909;
        public static final int TemperatureModal_CurrentValue = 2097741910;
        public static final int TemperatureModal_CurrentValue_Unit = 2097741911;
        public static final int TemperatureModal_Description = 2097741912;
        public static final int TemperatureModal_Message = 2097741913;
        public static final int TemperatureModal_Message_Error = 2097741914;
        public static final int TemperatureModal_SeekBar = 2097741915;
        public static final int TemperatureModal_Tip = 2097741916;
        public static final int TemperatureModal_Title = 2097741917;
        public static final int Tracking = 2097741918;
        public static final int Tracking_Button = 2097741919;
        public static final int Tracking_TextAppearance = 2097741920;
        public static final int Tracking_TextAppearance_Content = 2097741921;
        public static final int Tracking_TextAppearance_Title = 2097741922;
        private style() {
        }
    }

    private R() {
    }
}
