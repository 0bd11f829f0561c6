package com.google.android.gms;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837587;
        public static final int common_ic_googleplayservices = 2130837588;
    }

    public static final class fraction {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int accept = 2131296258;
        public static final int common_android_wear_notification_needs_update_text = 2131296265;
        public static final int common_android_wear_update_text = 2131296278;
        public static final int common_android_wear_update_title = 2131296276;
        public static final int common_google_play_services_enable_button = 2131296274;
        public static final int common_google_play_services_enable_text = 2131296273;
        public static final int common_google_play_services_enable_title = 2131296272;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131296267;
        public static final int common_google_play_services_install_button = 2131296271;
        public static final int common_google_play_services_install_text_phone = 2131296269;
        public static final int common_google_play_services_install_text_tablet = 2131296270;
        public static final int common_google_play_services_install_title = 2131296268;
        public static final int common_google_play_services_invalid_account_text = 2131296282;
        public static final int common_google_play_services_invalid_account_title = 2131296281;
        public static final int common_google_play_services_needs_enabling_title = 2131296266;
        public static final int common_google_play_services_network_error_text = 2131296280;
        public static final int common_google_play_services_network_error_title = 2131296279;
        public static final int common_google_play_services_notification_needs_installation_title = 2131296263;
        public static final int common_google_play_services_notification_needs_update_title = 2131296264;
        public static final int common_google_play_services_notification_ticker = 2131296262;
        public static final int common_google_play_services_unknown_issue = 2131296283;
        public static final int common_google_play_services_unsupported_text = 2131296285;
        public static final int common_google_play_services_unsupported_title = 2131296284;
        public static final int common_google_play_services_update_button = 2131296286;
        public static final int common_google_play_services_update_text = 2131296277;
        public static final int common_google_play_services_update_title = 2131296275;
        public static final int common_open_on_phone = 2131296289;
        public static final int create_calendar_message = 2131296261;
        public static final int create_calendar_title = 2131296260;
        public static final int decline = 2131296259;
        public static final int store_picture_message = 2131296257;
        public static final int store_picture_title = 2131296256;
        public static final int wallet_buy_button_place_holder = 2131296290;
    }

    public static final class style {
        public static final int WalletFragmentDefaultStyle = 2131230724;
    }

    public static final class styleable {
        public static final int[] ActionBar = {2130772089, 2130772090, 2130772139, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230};
        public static final int[] ActionBarLayout = {16842931};
        public static final int[] ActionMenuItemView = {16843071};
        public static final int[] ActionMenuView = new int[0];
        public static final int[] ActionMode = {2130772090, 2130772208, 2130772209, 2130772213, 2130772215, 2130772231};
        public static final int[] ActivityChooserView = {2130772256, 2130772257};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] AlertDialog = {16842994, 2130772303, 2130772304, 2130772305, 2130772306, 2130772307};
        public static final int[] AppCompatImageView = {16843033, 2130772310};
        public static final int[] AppCompatSeekBar = {16843074, 2130772311, 2130772312, 2130772313};
        public static final int[] AppCompatTextView = {16842804, 2130772258};
        public static final int[] AppCompatTheme = {16842839, 16842926, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204};
        public static final int[] AppDataSearch = new int[0];
        public static final int[] AutoScaleImageView = {2130772346};
        public static final int[] BackgroundStyle = {16843534, 2130772143};
        public static final int[] ButtonBarLayout = {2130772308};
        public static final int[] CheckBoxPreference = {16843247, 16843248, 16843249, 2130772070, 2130772071, 2130772072};
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130772309};
        public static final int[] CompoundButton = {16843015, 2130772290, 2130772291};
        public static final int[] ConstrainedLinearLayout = {2130772347, 2130772348};
        public static final int[] Corpus = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
        public static final int[] DialogPreference = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078};
        public static final int[] DrawerArrowToggle = {2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288};
        public static final int[] FeatureParam = {2130771987, 2130771988};
        public static final int[] FrameLayoutWithShadows = {2130772349, 2130772350};
        public static final int[] GlobalSearch = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994};
        public static final int[] GlobalSearchCorpus = {2130771995};
        public static final int[] GlobalSearchSection = {2130772002, 2130772003};
        public static final int[] IMECorpus = {2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
        public static final int[] InlineKeyboard = {2130772351, 2130772352};
        public static final int[] LeanbackGuidedStepTheme = {2130772492, 2130772493, 2130772494, 2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501, 2130772502, 2130772503, 2130772504, 2130772505, 2130772506, 2130772507, 2130772508, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519, 2130772520, 2130772521, 2130772522, 2130772523, 2130772524, 2130772525, 2130772526, 2130772527, 2130772528, 2130772529, 2130772530, 2130772531, 2130772532, 2130772533, 2130772534, 2130772535, 2130772536, 2130772537, 2130772538, 2130772539, 2130772540, 2130772541};
        public static final int[] LeanbackOnboardingTheme = {2130772543, 2130772544, 2130772545, 2130772546, 2130772547, 2130772548, 2130772549, 2130772550};
        public static final int[] LeanbackTheme = {2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436, 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443, 2130772444, 2130772445, 2130772446, 2130772447, 2130772448, 2130772449, 2130772450, 2130772451, 2130772452, 2130772453, 2130772454, 2130772455, 2130772456, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463, 2130772464, 2130772465, 2130772466, 2130772467, 2130772468, 2130772469, 2130772470, 2130772471, 2130772472, 2130772473, 2130772474, 2130772475, 2130772476, 2130772477, 2130772478, 2130772479, 2130772480, 2130772481, 2130772482, 2130772483, 2130772484, 2130772485, 2130772486, 2130772487, 2130772488, 2130772489, 2130772490, 2130772491};
        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130772212, 2130772259, 2130772260, 2130772261};
        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
        public static final int[] ListPopupWindow = {16843436, 16843437};
        public static final int[] ListPreference = {16842930, 16843256, 2130772079, 2130772080};
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int[] MapAttrs = {2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019};
        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772239, 2130772240, 2130772241, 2130772242};
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772237, 2130772238};
        public static final int[] MultiSelectListPreference = {16842930, 16843256, 2130772079, 2130772080};
        public static final int[] PagingIndicator = {2130772551, 2130772552, 2130772553, 2130772554, 2130772555, 2130772556};
        public static final int[] PlaybackControllerView = {2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361, 2130772362, 2130772363, 2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370};
        public static final int[] PlaybackOverlay = {2130772379, 2130772380, 2130772381, 2130772382};
        public static final int[] PopupWindow = {16843126, 16843465, 2130772280};
        public static final int[] PopupWindowBackgroundState = {2130772279};
        public static final int[] Preference = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772089, 2130772210, 2130772243};
        public static final int[] PreferenceFragment = {16842994, 16843049, 16843050};
        public static final int[] PreferenceFragmentCompat = {16842994, 16843049, 16843050};
        public static final int[] PreferenceGroup = {16843239, 2130772058};
        public static final int[] PreferenceImageView = {16843039, 16843040, 2130772083, 2130772084};
        public static final int[] PreferenceTheme = {2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
        public static final int[] RecyclerView = {16842948, 16842993, 2130772085, 2130772086, 2130772087, 2130772088};
        public static final int[] RefcountImageView = {2130772383};
        public static final int[] ScrollAdapterView = {2130772318, 2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345};
        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255};
        public static final int[] Section = {2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
        public static final int[] SectionFeature = {2130771986};
        public static final int[] SeekButton = {2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378};
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130772230};
        public static final int[] SteppedProgressBar = {2130772314, 2130772315, 2130772316, 2130772317};
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772292, 2130772293, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298, 2130772299, 2130772300, 2130772301, 2130772302};
        public static final int[] SwitchPreference = {16843247, 16843248, 16843249, 16843627, 16843628, 2130772070, 2130772071, 2130772072, 2130772081, 2130772082};
        public static final int[] SwitchPreferenceCompat = {16843247, 16843248, 16843249, 16843627, 16843628, 2130772070, 2130772071, 2130772072, 2130772081, 2130772082};
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16843105, 16843106, 16843107, 16843108, 2130772258};
        public static final int[] TextAppearanceAlias = {16842901, 16842902, 16842903, 16842904, 16843660, 16843692};
        public static final int[] Toolbar = {16842927, 16843072, 2130772089, 2130772207, 2130772211, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772230, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278};
        public static final int[] View = {16842752, 16842970, 2130772232, 2130772233, 2130772234};
        public static final int[] ViewBackgroundHelper = {16842964, 2130772235, 2130772236};
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int[] WalletFragmentOptions = {2130772020, 2130772021, 2130772022, 2130772023};
        public static final int[] WalletFragmentStyle = {2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034};
        public static final int[] lbBaseCardView = {2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399, 2130772400, 2130772401};
        public static final int[] lbBaseCardView_Layout = {2130772402};
        public static final int[] lbBaseGridView = {16842927, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389};
        public static final int[] lbDatePicker = {16843583, 16843584, 2130772542};
        public static final int[] lbHorizontalGridView = {2130772390, 2130772391};
        public static final int[] lbImageCardView = {2130772403, 2130772404};
        public static final int[] lbPlaybackControlsActionIcons = {2130772409, 2130772410, 2130772411, 2130772412, 2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422, 2130772423, 2130772424};
        public static final int[] lbResizingTextView = {2130772426, 2130772427, 2130772428, 2130772429, 2130772430};
        public static final int[] lbSearchOrbView = {2130772405, 2130772406, 2130772407, 2130772408};
        public static final int[] lbSlide = {16843073, 16843160, 16843746, 2130772425};
        public static final int[] lbVerticalGridView = {2130772392, 2130772393};
    }

    public static final class transition {
    }
}
