package com.ucweb.db.xlib;

public final class R {
    public static final class attr {
        public static final int rcAutoTextChange = 2130771984;
        public static final int rcBackgroundColor = 2130771977;
        public static final int rcBackgroundPadding = 2130771969;
        public static final int rcBackgroundRadius = 2130771970;
        public static final int rcHeaderColor = 2130771975;
        public static final int rcIconPadding = 2130771974;
        public static final int rcIconSize = 2130771973;
        public static final int rcIconSrc = 2130771972;
        public static final int rcMax = 2130771971;
        public static final int rcProgress = 2130771968;
        public static final int rcProgressColor = 2130771976;
        public static final int rcSecondaryProgress = 2130771985;
        public static final int rcSecondaryProgressColor = 2130771986;
        public static final int rcTextProgress = 2130771979;
        public static final int rcTextProgressColor = 2130771978;
        public static final int rcTextProgressPadding = 2130771983;
        public static final int rcTextProgressSize = 2130771981;
        public static final int rcTextProgressUnit = 2130771980;
        public static final int rcTextProgressWidth = 2130771982;
    }

    public static final class color {
        public static final int transparent_background = 2131034112;
        public static final int x3_laucher_background = 2131034113;
    }

    public static final class drawable {
        public static final int btn_1 = 2130837504;
        public static final int dialog_bg = 2130837505;
        public static final int frame_2 = 2130837507;
        public static final int frame_4 = 2130837508;
        public static final int ic_launcher = 2130837509;
        public static final int init_bg = 2130837511;
        public static final int launcher_icon = 2130837512;
        public static final int loading1 = 2130837513;
        public static final int loading1_1 = 2130837514;
        public static final int loading_bg = 2130837515;
        public static final int loading_bg_repeat = 2130837516;
        public static final int loading_empty = 2130837517;
        public static final int loading_full = 2130837518;
        public static final int loading_progress_bar = 2130837519;
        public static final int progress_bar_top = 2130837520;
        public static final int ssdk_auth_title_back = 2130837521;
        public static final int ssdk_back_arr = 2130837522;
        public static final int ssdk_logo = 2130837523;
        public static final int ssdk_oks_classic_alipay = 2130837524;
        public static final int ssdk_oks_classic_bluetooth = 2130837525;
        public static final int ssdk_oks_classic_check_checked = 2130837526;
        public static final int ssdk_oks_classic_check_default = 2130837527;
        public static final int ssdk_oks_classic_douban = 2130837528;
        public static final int ssdk_oks_classic_dropbox = 2130837529;
        public static final int ssdk_oks_classic_email = 2130837530;
        public static final int ssdk_oks_classic_evernote = 2130837531;
        public static final int ssdk_oks_classic_facebook = 2130837532;
        public static final int ssdk_oks_classic_facebookmessenger = 2130837533;
        public static final int ssdk_oks_classic_flickr = 2130837534;
        public static final int ssdk_oks_classic_foursquare = 2130837535;
        public static final int ssdk_oks_classic_googleplus = 2130837536;
        public static final int ssdk_oks_classic_instagram = 2130837537;
        public static final int ssdk_oks_classic_instapaper = 2130837538;
        public static final int ssdk_oks_classic_kaixin = 2130837539;
        public static final int ssdk_oks_classic_kakaostory = 2130837540;
        public static final int ssdk_oks_classic_kakaotalk = 2130837541;
        public static final int ssdk_oks_classic_laiwang = 2130837542;
        public static final int ssdk_oks_classic_laiwangmoments = 2130837543;
        public static final int ssdk_oks_classic_line = 2130837544;
        public static final int ssdk_oks_classic_linkedin = 2130837545;
        public static final int ssdk_oks_classic_mingdao = 2130837546;
        public static final int ssdk_oks_classic_pinterest = 2130837547;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837569;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837570;
        public static final int ssdk_oks_classic_platform_cell_back = 2130837548;
        public static final int ssdk_oks_classic_pocket = 2130837549;
        public static final int ssdk_oks_classic_progressbar = 2130837550;
        public static final int ssdk_oks_classic_qq = 2130837551;
        public static final int ssdk_oks_classic_qzone = 2130837552;
        public static final int ssdk_oks_classic_renren = 2130837553;
        public static final int ssdk_oks_classic_shortmessage = 2130837554;
        public static final int ssdk_oks_classic_sinaweibo = 2130837555;
        public static final int ssdk_oks_classic_tencentweibo = 2130837556;
        public static final int ssdk_oks_classic_tumblr = 2130837557;
        public static final int ssdk_oks_classic_twitter = 2130837558;
        public static final int ssdk_oks_classic_vkontakte = 2130837559;
        public static final int ssdk_oks_classic_wechat = 2130837560;
        public static final int ssdk_oks_classic_wechatfavorite = 2130837561;
        public static final int ssdk_oks_classic_wechatmoments = 2130837562;
        public static final int ssdk_oks_classic_whatsapp = 2130837563;
        public static final int ssdk_oks_classic_yixin = 2130837564;
        public static final int ssdk_oks_classic_yixinmoments = 2130837565;
        public static final int ssdk_oks_classic_youdao = 2130837566;
        public static final int ssdk_oks_ptr_ptr = 2130837567;
        public static final int ssdk_title_div = 2130837568;
    }

    public static final class id {
        public static final int bgImageView = 2131165184;
        public static final int dialogTextView = 2131165202;
        public static final int dialog_bg_image = 2131165200;
        public static final int imageView1 = 2131165195;
        public static final int leftBtnView = 2131165203;
        public static final int loading = 2131165187;
        public static final int localVersionMsg = 2131165192;
        public static final int localVersionMsg_before = 2131165194;
        public static final int netSpeedView = 2131165190;
        public static final int netVersionMsg = 2131165191;
        public static final int netVersionMsg_before = 2131165193;
        public static final int notificationIcon = 2131165196;
        public static final int notificationPercent = 2131165198;
        public static final int notificationProgress = 2131165199;
        public static final int notificationTitle = 2131165197;
        public static final int percentage = 2131165185;
        public static final int progressBar = 2131165189;
        public static final int progressBg = 2131165188;
        public static final int rightBtnView = 2131165204;
        public static final int state_msg_text_view = 2131165186;
        public static final int textView2 = 2131165201;
    }

    public static final class layout {
        public static final int activity_init = 2130903040;
        public static final int db_dialog_layout = 2130903041;
        public static final int launcher_dialog_layout = 2130903042;
        public static final int notification_progressbar_layout = 2130903043;
        public static final int x3_dialog = 2130903046;
    }

    public static final class string {
        public static final int app_name = 2130968661;
        public static final int dialog_height_db = 2130968663;
        public static final int dialog_width_db = 2130968662;
        public static final int ssdk_alipay = 2130968651;
        public static final int ssdk_alipay_client_inavailable = 2130968603;
        public static final int ssdk_bluetooth = 2130968639;
        public static final int ssdk_douban = 2130968620;
        public static final int ssdk_dropbox = 2130968630;
        public static final int ssdk_email = 2130968615;
        public static final int ssdk_evernote = 2130968622;
        public static final int ssdk_facebook = 2130968611;
        public static final int ssdk_facebookmessenger = 2130968648;
        public static final int ssdk_facebookmessenger_client_inavailable = 2130968604;
        public static final int ssdk_flickr = 2130968628;
        public static final int ssdk_foursquare = 2130968625;
        public static final int ssdk_google_plus_client_inavailable = 2130968593;
        public static final int ssdk_googleplus = 2130968624;
        public static final int ssdk_instagram = 2130968632;
        public static final int ssdk_instagram_client_inavailable = 2130968596;
        public static final int ssdk_instapager_email_or_password_incorrect = 2130968647;
        public static final int ssdk_instapager_login_html = 2130968576;
        public static final int ssdk_instapaper = 2130968642;
        public static final int ssdk_instapaper_email = 2130968643;
        public static final int ssdk_instapaper_login = 2130968645;
        public static final int ssdk_instapaper_logining = 2130968646;
        public static final int ssdk_instapaper_pwd = 2130968644;
        public static final int ssdk_kaixin = 2130968614;
        public static final int ssdk_kakaostory = 2130968637;
        public static final int ssdk_kakaostory_client_inavailable = 2130968600;
        public static final int ssdk_kakaotalk = 2130968636;
        public static final int ssdk_kakaotalk_client_inavailable = 2130968599;
        public static final int ssdk_laiwang = 2130968649;
        public static final int ssdk_laiwang_client_inavailable = 2130968602;
        public static final int ssdk_laiwangmoments = 2130968650;
        public static final int ssdk_line = 2130968638;
        public static final int ssdk_line_client_inavailable = 2130968598;
        public static final int ssdk_linkedin = 2130968623;
        public static final int ssdk_mingdao = 2130968635;
        public static final int ssdk_mingdao_share_content = 2130968656;
        public static final int ssdk_neteasemicroblog = 2130968619;
        public static final int ssdk_oks_cancel = 2130968582;
        public static final int ssdk_oks_confirm = 2130968584;
        public static final int ssdk_oks_contacts = 2130968585;
        public static final int ssdk_oks_multi_share = 2130968583;
        public static final int ssdk_oks_pull_to_refresh = 2130968586;
        public static final int ssdk_oks_refreshing = 2130968588;
        public static final int ssdk_oks_release_to_refresh = 2130968587;
        public static final int ssdk_oks_share = 2130968577;
        public static final int ssdk_oks_share_canceled = 2130968581;
        public static final int ssdk_oks_share_completed = 2130968580;
        public static final int ssdk_oks_share_failed = 2130968579;
        public static final int ssdk_oks_sharing = 2130968578;
        public static final int ssdk_pinterest = 2130968627;
        public static final int ssdk_pinterest_client_inavailable = 2130968595;
        public static final int ssdk_plurk = 2130968652;
        public static final int ssdk_pocket = 2130968641;
        public static final int ssdk_qq = 2130968626;
        public static final int ssdk_qq_client_inavailable = 2130968594;
        public static final int ssdk_qzone = 2130968607;
        public static final int ssdk_renren = 2130968613;
        public static final int ssdk_share_to_facebook = 2130968655;
        public static final int ssdk_share_to_googleplus = 2130968658;
        public static final int ssdk_share_to_mingdao = 2130968657;
        public static final int ssdk_share_to_qq = 2130968654;
        public static final int ssdk_share_to_qzone = 2130968653;
        public static final int ssdk_share_to_qzone_default = 2130968659;
        public static final int ssdk_shortmessage = 2130968616;
        public static final int ssdk_sinaweibo = 2130968605;
        public static final int ssdk_sohumicroblog = 2130968617;
        public static final int ssdk_sohusuishenkan = 2130968618;
        public static final int ssdk_tencentweibo = 2130968606;
        public static final int ssdk_tumblr = 2130968629;
        public static final int ssdk_twitter = 2130968612;
        public static final int ssdk_use_login_button = 2130968660;
        public static final int ssdk_vkontakte = 2130968631;
        public static final int ssdk_website = 2130968590;
        public static final int ssdk_wechat = 2130968608;
        public static final int ssdk_wechat_client_inavailable = 2130968592;
        public static final int ssdk_wechatfavorite = 2130968610;
        public static final int ssdk_wechatmoments = 2130968609;
        public static final int ssdk_weibo_oauth_regiseter = 2130968589;
        public static final int ssdk_weibo_upload_content = 2130968591;
        public static final int ssdk_whatsapp = 2130968640;
        public static final int ssdk_whatsapp_client_inavailable = 2130968601;
        public static final int ssdk_yixin = 2130968633;
        public static final int ssdk_yixin_client_inavailable = 2130968597;
        public static final int ssdk_yixinmoments = 2130968634;
        public static final int ssdk_youdao = 2130968621;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int InitDialog = 2131099653;
        public static final int LaucherDialog = 2131099652;
        public static final int ProgressBarHorizontal_color = 2131099651;
        public static final int XDialog = 2131099650;
    }

    public static final class styleable {
        public static final int RoundCornerProgress_rcAutoTextChange = 16;
        public static final int RoundCornerProgress_rcBackgroundColor = 9;
        public static final int RoundCornerProgress_rcBackgroundPadding = 1;
        public static final int RoundCornerProgress_rcBackgroundRadius = 2;
        public static final int RoundCornerProgress_rcHeaderColor = 7;
        public static final int RoundCornerProgress_rcIconPadding = 6;
        public static final int RoundCornerProgress_rcIconSize = 5;
        public static final int RoundCornerProgress_rcIconSrc = 4;
        public static final int RoundCornerProgress_rcMax = 3;
        public static final int RoundCornerProgress_rcProgress = 0;
        public static final int RoundCornerProgress_rcProgressColor = 8;
        public static final int RoundCornerProgress_rcSecondaryProgress = 17;
        public static final int RoundCornerProgress_rcSecondaryProgressColor = 18;
        public static final int RoundCornerProgress_rcTextProgress = 11;
        public static final int RoundCornerProgress_rcTextProgressColor = 10;
        public static final int RoundCornerProgress_rcTextProgressPadding = 15;
        public static final int RoundCornerProgress_rcTextProgressSize = 13;
        public static final int RoundCornerProgress_rcTextProgressUnit = 12;
        public static final int RoundCornerProgress_rcTextProgressWidth = 14;
        public static final int[] RoundCornerProgress = {R.attr.rcProgress, R.attr.rcBackgroundPadding, R.attr.rcBackgroundRadius, R.attr.rcMax, R.attr.rcIconSrc, R.attr.rcIconSize, R.attr.rcIconPadding, R.attr.rcHeaderColor, R.attr.rcProgressColor, R.attr.rcBackgroundColor, R.attr.rcTextProgressColor, R.attr.rcTextProgress, R.attr.rcTextProgressUnit, R.attr.rcTextProgressSize, R.attr.rcTextProgressWidth, R.attr.rcTextProgressPadding, R.attr.rcAutoTextChange, R.attr.rcSecondaryProgress, R.attr.rcSecondaryProgressColor};
    }
}
