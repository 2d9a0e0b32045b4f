package com.zalneren.cleanup;

/**
 * View IDs of type 0x0A: agree is 0x7F0A0052. They are matched against the android:id of inflated
 * views, so findViewById returns null when the current layout has no view with that ID.
 */
public final class R$id {
  /**
   * These fields are not final, so click handlers must compare them with if/else rather than with
   * switch case labels.
   */
  public static int agree = 2131361874;

  public static int back = 2131361946;

  public static int badge = 2131361947;

  public static int badge_best = 2131361948;

  public static int bottom_area = 2131361960;

  public static int bottom_view = 2131361961;

  public static int box_five = 2131361966;

  public static int box_five_image_one = 2131361967;

  public static int box_five_tag = 2131361968;

  public static int box_four = 2131361969;

  public static int box_four_image_one = 2131361970;

  public static int box_four_tag = 2131361971;

  public static int box_one = 2131361972;

  public static int box_one_image_one = 2131361973;

  public static int box_one_image_two = 2131361974;

  public static int box_one_tag = 2131361975;

  public static int box_seven = 2131361976;

  public static int box_seven_image_one = 2131361977;

  public static int box_seven_tag = 2131361978;

  public static int box_six = 2131361979;

  public static int box_six_image_one = 2131361980;

  public static int box_six_tag = 2131361981;

  public static int box_three = 2131361982;

  public static int box_three_image_one = 2131361983;

  public static int box_three_image_two = 2131361984;

  public static int box_three_tag = 2131361985;

  public static int box_two = 2131361986;

  public static int box_two_image_one = 2131361987;

  public static int box_two_image_two = 2131361988;

  public static int box_two_tag = 2131361989;

  public static int bt_auth = 2131361990;

  public static int btnCompressImg = 2131361993;

  public static int btnCompressVideo = 2131361994;

  public static int btnDebugMediaAdapter = 2131361995;

  public static int btnDelDialog = 2131361996;

  public static int btnDemo = 2131361997;

  public static int btnFantastic = 2131361999;

  public static int btnFeedback = 2131362000;

  public static int btnGuide = 2131362003;

  public static int btnMediaDetail = 2131362004;

  public static int btnPointScan = 2131362005;

  public static int btnQueryEnableComp = 2131362006;

  public static int btnRefresh = 2131362007;

  public static int btnRetainDetail = 2131362008;

  public static int btnRetainDialog = 2131362009;

  public static int btnSavePic = 2131362010;

  public static int btnSortDialog = 2131362011;

  public static int btnToolbar = 2131362012;

  public static int btnVideoPage = 2131362013;

  public static int cardDelView = 2131362033;

  public static int card_view = 2131362034;

  public static int childRv = 2131362053;

  public static int clEmptyContainer = 2131362057;

  public static int click_area = 2131362063;

  public static int complete_box = 2131362071;

  public static int compress = 2131362072;

  public static int compressActivityTvImg = 2131362073;

  public static int compressActivityTvVideo = 2131362074;

  public static int compressAppBar = 2131362075;

  public static int compressEmptyContainer = 2131362076;

  public static int compressFragmentRv = 2131362077;

  public static int compressIvBack = 2131362078;

  public static int compressIvEmptyImg = 2131362079;

  public static int compressListEmpty = 2131362080;

  public static int compressStatusBar = 2131362081;

  public static int compressToolbar = 2131362082;

  public static int compressToolbarTvTitle = 2131362083;

  public static int compressTopTvSort = 2131362084;

  public static int compressTvEmptyInfo = 2131362085;

  public static int compressTvOriginSize = 2131362086;

  public static int compressTvSaveSize = 2131362087;

  public static int compressVp2 = 2131362088;

  public static int container = 2131362095;

  public static int content = 2131362096;

  public static int content_box = 2131362099;

  public static int context_box = 2131362100;

  public static int count = 2131362105;

  public static int current = 2131362109;

  public static int delRedTvMsg = 2131362141;

  public static int delRedTvTitle = 2131362142;

  public static int delete = 2131362143;

  public static int diff_memory_size = 2131362171;

  public static int dst_memory_size = 2131362193;

  public static int empty_box = 2131362208;

  public static int flDelContainer = 2131362291;

  public static int flEndTime = 2131362292;

  public static int flStartTime = 2131362293;

  public static int flow = 2131362296;

  public static int fragment_container = 2131362305;

  public static int fullscreen = 2131362308;

  public static int group_other = 2131362319;

  public static int group_same_pic = 2131362320;

  public static int group_screenshot = 2131362321;

  public static int group_similar_pic = 2131362322;

  public static int group_similar_screenshot = 2131362323;

  public static int group_similar_video = 2131362324;

  public static int group_video = 2131362326;

  public static int guideContainer = 2131362329;

  public static int guide_center = 2131362330;

  public static int home_top_guide_line = 2131362340;

  public static int ic_message = 2131362347;

  public static int ic_vip = 2131362350;

  public static int icon = 2131362351;

  public static int image = 2131362359;

  public static int imageView = 2131362360;

  public static int includeAlbumCompressIvIcon = 2131362362;

  public static int includeAlbumCompressRoot = 2131362363;

  public static int includeAlbumCompressTvMsg = 2131362364;

  public static int includeAlbumCompressTvSize = 2131362365;

  public static int includeEmpty = 2131362366;

  public static int includeFloatView = 2131362367;

  public static int includeGuide = 2131362368;

  public static int includeTitle = 2131362369;

  public static int includeTopCompress = 2131362370;

  public static int includeTopCount = 2131362371;

  public static int info_area = 2131362377;

  public static int itemCompressIv = 2131362382;

  public static int itemCompressTvSize = 2131362383;

  public static int ivBack = 2131362387;

  public static int ivBestFlag = 2131362388;

  public static int ivChoice = 2131362389;

  public static int ivChoiceState = 2131362390;

  public static int ivEmptyImg = 2131362393;

  public static int ivEndClearTime = 2131362394;

  public static int ivImage = 2131362399;

  public static int ivLeftChoiceState = 2131362400;

  public static int ivSelector = 2131362403;

  public static int ivStartClearTime = 2131362404;

  public static int iv_app_logo = 2131362406;

  public static int iv_arrow = 2131362407;

  public static int iv_back = 2131362408;

  public static int iv_bg = 2131362409;

  public static int iv_empty = 2131362412;

  public static int iv_one = 2131362417;

  public static int iv_selector = 2131362420;

  public static int keep = 2131362425;

  public static int leaveTvCancel = 2131362430;

  public static int leaveTvMsg = 2131362431;

  public static int leaveTvTitle = 2131362432;

  public static int level_high = 2131362436;

  public static int level_low = 2131362437;

  public static int level_middle = 2131362438;

  public static int llBestFlag = 2131362446;

  public static int llEndTimeDetail = 2131362447;

  public static int llInfo = 2131362452;

  public static int llLeftArea = 2131362454;

  public static int llLeftChoiceArea = 2131362455;

  public static int llPickerContainer = 2131362458;

  public static int llRightArea = 2131362463;

  public static int llSimilar = 2131362464;

  public static int llSortContainer = 2131362465;

  public static int llStartTimeDetail = 2131362466;

  public static int llStorageInfo = 2131362467;

  public static int llTitleContainer = 2131362468;

  public static int llTopArea = 2131362469;

  public static int ll_about_us = 2131362471;

  public static int ll_box_2 = 2131362472;

  public static int ll_box_3 = 2131362473;

  public static int ll_debug = 2131362474;

  public static int ll_debug_box = 2131362475;

  public static int ll_feedback = 2131362476;

  public static int ll_privacy_policy = 2131362477;

  public static int ll_reserve = 2131362478;

  public static int ll_share = 2131362479;

  public static int ll_user_protocol = 2131362480;

  public static int logo_box = 2131362483;

  public static int logout = 2131362484;

  public static int logoutItemBtn = 2131362485;

  public static int logoutItemImage = 2131362486;

  public static int logoutItemText = 2131362487;

  public static int lottieView = 2131362488;

  public static int main = 2131362493;

  public static int mask = 2131362495;

  public static int mask_left = 2131362497;

  public static int mask_right = 2131362498;

  public static int media_selector = 2131362526;

  public static int memory_info = 2131362527;

  public static int mineAboutCompanyItem = 2131362530;

  public static int mineAboutCompanyItemBtn = 2131362531;

  public static int mineAboutCompanyItemImage = 2131362532;

  public static int mineAboutCompanyItemText = 2131362533;

  public static int mineFeedBackItem = 2131362534;

  public static int mineFeedBackItemBtn = 2131362535;

  public static int mineFeedBackItemImage = 2131362536;

  public static int mineFeedBackItemText = 2131362537;

  public static int mineFragment = 2131362538;

  public static int mineInformationBtn = 2131362539;

  public static int mineLoginBtn = 2131362540;

  public static int mineNikeName = 2131362541;

  public static int mineNoticeSwitchItem = 2131362542;

  public static int mineNoticeSwitchItemBtn = 2131362543;

  public static int mineNoticeSwitchItemImage = 2131362544;

  public static int mineNoticeSwitchItemText = 2131362545;

  public static int minePersonal = 2131362546;

  public static int minePersonalText = 2131362547;

  public static int minePicture = 2131362548;

  public static int mineSaveListItem = 2131362549;

  public static int mineSubscribeManagerItem = 2131362550;

  public static int mineSubscribeManagerItemBtn = 2131362551;

  public static int mineSubscribeManagerItemImage = 2131362552;

  public static int mineSubscribeManagerItemText = 2131362553;

  public static int mineSubscriptionBtn = 2131362554;

  public static int mineSubscriptionState = 2131362555;

  public static int navigationBar = 2131362602;

  public static int no_permission_box = 2131362632;

  public static int normal = 2131362635;

  public static int normal_box = 2131362636;

  public static int original = 2131362664;

  public static int overlap = 2131362668;

  public static int pause = 2131362680;

  public static int pickerContainer = 2131362714;

  public static int playerView = 2131362719;

  public static int pointScan = 2131362747;

  public static int previewImage = 2131362759;

  public static int preview_image = 2131362760;

  public static int preview_viewPager = 2131362761;

  public static int progress = 2131362770;

  public static int progressBar = 2131362771;

  public static int progress_box = 2131362773;

  public static int recyclerView = 2131362793;

  public static int recycler_view = 2131362794;

  public static int reject = 2131362797;

  public static int rlScan = 2131362810;

  public static int seekbar = 2131362839;

  public static int single = 2131362853;

  public static int sortRv = 2131362864;

  public static int space_one = 2131362866;

  public static int space_three = 2131362868;

  public static int space_two = 2131362869;

  public static int src_memory_size = 2131362883;

  public static int statusBar = 2131362902;

  public static int status_bar = 2131362903;

  public static int status_view = 2131362906;

  public static int storageInfo = 2131362908;

  public static int storageTotalInfo = 2131362909;

  public static int synthesizeDetailBottomArea = 2131362920;

  public static int synthesizeDetailCompress = 2131362921;

  public static int synthesizeDetailDelete = 2131362922;

  public static int synthesizeDetailIvCompress = 2131362923;

  public static int synthesizeDetailIvDelete = 2131362924;

  public static int synthesizeDetailTvCompress = 2131362925;

  public static int synthesizeDetailTvCompressSaveSize = 2131362926;

  public static int synthesizeDetailTvCompressSaveTag = 2131362927;

  public static int synthesizeDetailTvDelete = 2131362928;

  public static int synthesizeDetailTvDeleteSaveSize = 2131362929;

  public static int synthesizeDetailTvSaveTag = 2131362930;

  public static int tab_contain = 2131362932;

  public static int tab_layout = 2131362933;

  public static int tag_text_three = 2131362943;

  public static int tag_text_two = 2131362944;

  public static int text = 2131362950;

  /**
   * This differs from R$attr.title (2130970022). A view ID and an attribute ID with the same name
   * are not interchangeable.
   */
  public static int title = 2131362978;

  public static int title_name = 2131362984;

  public static int toolbar = 2131362992;

  public static int toolbar1 = 2131362993;

  public static int toolbar2 = 2131362994;

  public static int toolbar3 = 2131362995;

  public static int topFloatContainer = 2131362998;

  public static int topProgressBar = 2131363000;

  public static int top_bg = 2131363002;

  public static int tvAlbumCount = 2131363027;

  public static int tvAllCount = 2131363028;

  public static int tvAppName = 2131363029;

  public static int tvBot = 2131363030;

  public static int tvBottomInfo = 2131363031;

  public static int tvBottomTitle = 2131363032;

  public static int tvCancel = 2131363034;

  public static int tvConfirm = 2131363035;

  public static int tvCongratulate = 2131363036;

  public static int tvDel = 2131363037;

  public static int tvDelCount = 2131363038;

  public static int tvEmptyInfo = 2131363039;

  public static int tvEmptyTitle = 2131363040;

  public static int tvEmptyTopSort = 2131363041;

  public static int tvEndTime = 2131363042;

  public static int tvEndTimeInfo = 2131363043;

  public static int tvGoNextStep = 2131363047;

  public static int tvGroupChoice = 2131363049;

  public static int tvInternetContentProvider = 2131363051;

  public static int tvItemCount = 2131363052;

  public static int tvLeftChoiceState = 2131363053;

  public static int tvRamSize = 2131363060;

  public static int tvRetainInfo = 2131363062;

  public static int tvRetainTitle = 2131363063;

  public static int tvRightChoiceState = 2131363065;

  public static int tvSaveAll = 2131363066;

  public static int tvSaveList = 2131363067;

  public static int tvSaveListFlag = 2131363068;

  public static int tvSaveListRight = 2131363069;

  public static int tvScanInfo = 2131363070;

  public static int tvSelectedCount = 2131363071;

  public static int tvSortTypeInfo = 2131363072;

  public static int tvSpecificCount = 2131363073;

  public static int tvSpecificGrade = 2131363074;

  public static int tvStartTime = 2131363075;

  public static int tvStartTimeInfo = 2131363076;

  public static int tvStayHere = 2131363077;

  public static int tvStopRetain = 2131363078;

  public static int tvStopRetainCount = 2131363079;

  public static int tvTitle = 2131363080;

  public static int tvTitle1 = 2131363081;

  public static int tvTitle2 = 2131363082;

  public static int tvToolbarTitle = 2131363083;

  public static int tvTopSort = 2131363084;

  public static int tvTopTitle = 2131363085;

  public static int tv_about_us_title = 2131363086;

  public static int tv_confirm = 2131363090;

  public static int tv_debug = 2131363093;

  public static int tv_duration = 2131363099;

  public static int tv_empty = 2131363100;

  public static int tv_four = 2131363101;

  public static int tv_new_flag = 2131363108;

  public static int tv_one = 2131363109;

  public static int tv_pic_count = 2131363110;

  public static int tv_privacy_policy = 2131363111;

  public static int tv_remain_duration = 2131363113;

  public static int tv_selector = 2131363114;

  public static int tv_setting = 2131363115;

  public static int tv_storage_size = 2131363117;

  public static int tv_tag = 2131363118;

  public static int tv_tag_one = 2131363119;

  public static int tv_three = 2131363120;

  public static int tv_two = 2131363123;

  public static int tv_user_protocol = 2131363126;

  public static int tv_version_name = 2131363127;

  public static int unread_flag = 2131363153;

  public static int viewMask = 2131363175;

  public static int viewStub = 2131363176;

  public static int view_pager = 2131363178;

  public static int view_pager2 = 2131363179;

  public static int voice = 2131363192;

  public static int web_content = 2131363194;

  private R$id() {}
}
