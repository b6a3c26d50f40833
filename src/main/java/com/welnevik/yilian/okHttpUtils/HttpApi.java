/*
 * Holds the endpoints of an HTTP client as pairs of constants: an int id and a String URL made by
 * appending a relative path to one base value read from Config.getOpenApi(). Every URL field other
 * than the base is that base plus a string literal, so moving these URLs to another server means
 * changing only the base. The ints are compile-time constants copied into the classes that read
 * them. The Strings are computed once, when the interface is initialized, and stay fixed after
 * that. Requests whose paths share a prefix are spread across the list, so the comments below
 * point out those groups.
 */
package com.welnevik.yilian.okHttpUtils;

/**
 * Description: <api接口><br>
 */
public interface HttpApi {

    /**
     * Because this is a method call and not a literal, ROOT_HOST is not a compile-time constant.
     * The JVM evaluates it during interface initialization, which the first read of any String
     * field here triggers; reading an int id does not, because those reads are inlined. A later
     * change to what Config returns does not reach URLs already built. Paths are appended with no
     * separator, so the results are well-formed URLs only when this value ends in a slash.
     */
    String ROOT_HOST = Config.getOpenApi();

    /**
     * 登录接口
     */
    int LOGIN_URL_ID = 10000;
    /**
     * Worked example: if the base were "B/", this field would hold "B/user/user/login". The id
     * beside it is inlined into any class that reads it, so changing 10000 takes effect there only
     * after that class is recompiled.
     */
    String LOGIN_URL = ROOT_HOST + "user/user/login";

    /**
     * 字典查询
     */
    int DICTITEM_ID = 100216;
    /**
     * The id is six digits while its neighbours use five. The ids are plain ints, and nothing in
     * this interface ties an id's value or size to its URL.
     */
    String DICTITEM = ROOT_HOST + "dictItem/coin_mall/h5_url/value";

    /**
     * 运动接口
     */
    int SPORTS_URL_ID = 10001;
    /**
     * Other paths under user/usersport/ are PUT_STEP (save), UPLOAD_SPORT (saveSportList) and
     * GET_SPORT_INDEX_DATA. The sport/ paths from SPORT_SAVE_START onward are a separate tree, so
     * changing one prefix leaves the other untouched.
     */
    String SPORTS_URL = ROOT_HOST + "user/usersport/infoList";//运动

    /**
     * 心率
     */
    int HEART_RATE_URL_ID = 10002;
    /**
     * user/userhearttoday/ also backs PUT_HEART (save) and UPLOAD_HEART (saveHeartListData). Those
     * two and this one differ only in the last segment, so renaming that server resource means
     * editing all three constants.
     */
    String HEART_RATE_URL = ROOT_HOST + "user/userhearttoday/infoList";            //心率区

    int ADD_EQUIPMENT_ID = 10023;
    /**
     * USER_BIND_DEVICE builds this same path again. The two Strings are equal in content but are
     * separate constants, so editing one leaves the other on the old path.
     */
    String ADD_EQUIPMENT = ROOT_HOST + "app/health/userDeviceSave";  //添加设备


    int DELETE_DEVICE_ID = 10022;
    /**
     * Device paths under app/health/ also include GET_EQUIPMENT, GET_ALL_EQUIPMENT,
     * VERIFY_IMEI_BIND, UPDATE_DEVICE_BIND_STATUS, USER_FAMILY_NUM, GET_USER_FAMILY_NUM,
     * GET_CONNECT and CHECK_DEVICE_CANUSE. Moving that tree takes an edit to each one, because the
     * base covers only the part before app/.
     */
    String DELETE_DEVICE = ROOT_HOST + "app/health/deleteUserDevice";  //删除设备


    //忘记密码
    int FORGOT_PASSWORD_ID = 10003;
    /**
     * Other user/user/ paths are login, validateAuthCode, testAndGetLonginInShopToken,
     * updatePasswordBySms, loginOut, scanQr and userInfo. They share that prefix and differ only
     * in the last segment.
     */
    String FORGOT_PASSWORD = ROOT_HOST + "user/user/remove";

    //上传头像
    int SAVE_SUSER_INFO_ID = 10004;
    /**
     * user/userinfo/ also backs USERINFO_SAVE, USER_FOOT_PRINT_INFO, UPDATE_USERINFO,
     * UP_LOCAL_INFO, QUERY_USERACCOUNTINFO and CANCELUSERACCOUNT. This path and USERINFO_SAVE
     * differ only in their final segment.
     */
    String SAVE_SUSER_INFO = ROOT_HOST + "user/userinfo/updateUserHeadPortrait";


    //健康日志
    int HEALTH_DIARY_ID = 10005;
    /**
     * The health/ prefix has no app/ in front of it. It is shared by USER_PERMISSION, GET_HEALTH,
     * GET_HOMEDATA, GET_HEALTH_VALUE and HEALTH_AUTH_SAVE, and it is a different tree from
     * app/health/ and from healthInfo/.
     */
    String HEALTH_DIARY = ROOT_HOST + "health/getChartDiary";


    int USERINFO_SAVE_ID = 10006;
    String USERINFO_SAVE = ROOT_HOST + "user/userinfo/save";  //修改用户信息

    //异常提醒
    int SET_ABNORMAL_REMIND_ID = 10007;
    /**
     * This path lives under abnormalRemind/, while the later exception settings
     * (EXCEPTION_DECTIONARY, the two *_SETTING_HZ constants and GET_ANOMALY_RANGE) use
     * setting/exception/. A change to one tree does not carry over to the other.
     */
    String SET_ABNORMAL_REMIND = ROOT_HOST + "abnormalRemind/setabnormalremind";


    int SET_MESSAGE_IKNOW_ID = 10008;
    /**
     * Other user/usermessage/ paths are PAY_REMIND, DELETE_MESSAGEGROUP, GET_MESSAGEGROUP_LIST,
     * GET_UNREADMESSAGE_COUNT and USERMESSAGE_DELETEMESSAGEBYMSGID. The last of these is the only
     * one that ends in a slash.
     */
    String SET_MESSAGE_IKNOW = ROOT_HOST + "user/usermessage/update";

    int SET_MESSAGE_passPermission_ID = 10009;
    /**
     * Other user/userfamily/ paths are GET_FANS, CHANGE_NAME, DELETE_AUTHORIZATION,
     * UPDATE_USERPRIVACY, GET_USERPRIVACY, the two CaringForMeUserHealthAuth constants and
     * USERFAMILY_INFOLIST.
     */
    String SET_MESSAGE_passPermission = ROOT_HOST + "user/userfamily/passPermission";


    //心率异常
    int EXCEPTION_HRARTRATE_LIST_ID = 10010;
    /**
     * Heart-rate and blood-pressure exception paths end in query...List4Page, while the oxygen,
     * temperature and breathing ones further down end in list. A new exception path cannot be
     * derived from either pattern; each one is written out in full.
     */
    String EXCEPTION_HRARTRATE_LIST = ROOT_HOST + "user/heartException/queryExceptionHeartList4Page";

    //血压异常
    int EXCEPTION_BLOOD_LIST_ID = 10011;
    String EXCEPTION_BLOOD_LIST = ROOT_HOST + "user/bpException/queryExceptionBPList4Page";

    int EXCEPTION_AUTHCODE_ID = 10012;
    String EXCEPTION_AUTHCODE = ROOT_HOST + "user/user/validateAuthCode";

    int PUT_OXYGEN_ID = 10013;
    /**
     * Blood oxygen has three different save paths here: this single save, UPLOAD_BLOODOXYGEN
     * (user/bloodOxygen/saveBloodOxygenList) and SAVE_OXYGEN_K2 (user/oxygen/save). Only the first
     * two share a prefix.
     */
    String PUT_OXYGEN = ROOT_HOST + "user/bloodOxygen/save";
    //同步体温数据
    int PUT_TEMPERATYRE_ID = 10014;
    /**
     * Temperature paths under user/userTemperature/ also include UPLOAD_SURFACETEMPERATURE,
     * QUERY_DAY_TEMPERATURE, QUERY_TEMPERATURE_EXCEPTION_REMIND, QUERY_DAY_LATEST_TEMPERATURE and
     * QUERY_TEMPERATURE_EXCEPTION_COUNT.
     */
    String PUT_TEMPERATYRE = ROOT_HOST + "user/userTemperature/save";
    //同步呼吸数据
    int PUT_BREATH_ID = 10015;
    String PUT_BREATH = ROOT_HOST + "user/userBreathing/save";
    //病例报告
    int CASE_REPORT_LIST_ID = 10016;
    /**
     * BLOODROUTINEREPORT and CTREPORT build this exact list path again under other ids, and
     * DELETE_CASEREPORT and CASE_REPORT_SAVE sit beside it under caseReport/. Editing this
     * constant does not move the other two list copies.
     */
    String CASE_REPORT_LIST = ROOT_HOST + "app/health/caseReport/list";
    int CASE_REPORT_SAVE_ID = 10017;
    String CASE_REPORT_SAVE = ROOT_HOST + "app/health/caseReport/save";

    //检查报告
    int INSPECT_REPORT_LIST_ID = 10018;
    /**
     * Other app/health/checkUp/ paths are INSPECT_REPORT_SAVE, QUERY_INSPECTION_RECORD_COUNT,
     * GET_HEALTH_CHECKUP_LIST (page) and INSPECT_REPORT_DELETE. The checkUp/standard/ paths have
     * no app/health/ in front and form their own tree.
     */
    String INSPECT_REPORT_LIST = ROOT_HOST + "app/health/checkUp/list";
    int INSPECT_REPORT_SAVE_ID = 10019;
    String INSPECT_REPORT_SAVE = ROOT_HOST + "app/health/checkUp/save";


    //粉丝列表
    int GET_FANS_ID = 10020;
    String GET_FANS = ROOT_HOST + "user/userfamily/queryFollowMeManList";

    int GET_EQUIPMENT_ID = 10021;
    String GET_EQUIPMENT = ROOT_HOST + "app/health/userDevice/list";
    //所有设备
    int GET_ALL_EQUIPMENT_ID = 10022;
    String GET_ALL_EQUIPMENT = ROOT_HOST + "app/health/allDevice/list";
    int CHANGE_NAME_ID = 10024;
    String CHANGE_NAME = ROOT_HOST + "user/userfamily/updateUserRemark";
    int DELETE_AUTHORIZATION_ID = 10025;
    String DELETE_AUTHORIZATION = ROOT_HOST + "user/userfamily/deleteAuthorization";
    //用户授权权限
    int USER_PERMISSION_ID = 10021;
    String USER_PERMISSION = ROOT_HOST + "health/getUserDataPrivacy";

    int HEALTHINFO_ID = 10027;
    String HEALTHINFO = ROOT_HOST + "healthInfo/getHealthInfo";

    int VERIFY_IMEI_BIND_ID = 10027;
    String VERIFY_IMEI_BIND = ROOT_HOST + "app/health/testDeviceConnection";

    int USER_BIND_DEVICE_ID = 10028;
    String USER_BIND_DEVICE = ROOT_HOST + "app/health/userDeviceSave";
    //用户健康权限
    int USER_HEALTH_PERMISSION_ID = 10028;
    String USER_HEALTH_PERMISSION = ROOT_HOST + "healthInfo/getPermission";

    int EXCEPTION_OXYGEN_LIST_ID = 10029;
    String EXCEPTION_OXYGEN_LIST = ROOT_HOST + "user/bloodOxygenException/list";

    int EXCEPTION_TEMPERAYURE_LIST_ID = 10030;
    String EXCEPTION_TEMPERAYURE_LIST = ROOT_HOST + "user/temperatureException/list";

    int UPDATE_DEVICE_BIND_STATUS_ID = 10030;
    String UPDATE_DEVICE_BIND_STATUS = ROOT_HOST + "app/health/updateDeviceConnectionInfo";
    //睡眠
    int PUT_SLEEP_ID = 10030;
    /**
     * This is the plain save under user/usersleeptoday/. PUT_SLEEPlIST and UPLOAD_SLEEP both use
     * the saveUserSleepToday path under the same prefix, so the three constants point at two
     * distinct URLs.
     */
    String PUT_SLEEP = ROOT_HOST + "user/usersleeptoday/save";
    //计步
    int PUT_STEP_ID = 10031;
    String PUT_STEP = ROOT_HOST + "user/usersport/save";

    int EXCEPTION_BREATH_LIST_ID = 10031;
    String EXCEPTION_BREATH_LIST = ROOT_HOST + "user/breathingException/list";

    int USER_FAMILY_NUM_ID = 10029;
    /**
     * This path and GET_USER_FAMILY_NUM form an update and get pair for device configuration under
     * app/health/. Their ids, 10029 and 10049, are not adjacent numbers.
     */
    String USER_FAMILY_NUM = ROOT_HOST + "app/health/updateDeviceConfig";

    int GET_USER_FAMILY_NUM_ID = 10049;
    String GET_USER_FAMILY_NUM = ROOT_HOST + "app/health/getDeviceConfigInfo";

    //展示字典项
    int EXCEPTION_DECTIONARY_ID = 10013;
    /**
     * setting/exception/ is shared with the two *_SETTING_HZ constants below and with
     * GET_ANOMALY_RANGE (getAllByUserId).
     */
    String EXCEPTION_DECTIONARY = ROOT_HOST + "setting/exception/queryPeriodList";

    //查询异常
    int EXCEPTION_ABNORMAL_REMIND_SETTING_HZ_ID = 10014;
    String EXCEPTION_ABNORMAL_REMIND_SETTING_HZ = ROOT_HOST + "setting/exception/querySetting";

    //新增异常提醒设置
    int EXCEPTION_UP_ABNORMAL_REMIND_SETTING_HZ_ID = 10015;
    String EXCEPTION_UP_ABNORMAL_REMIND_SETTING_HZ = ROOT_HOST + "setting/exception/updateExceptionSetting";

    int ADD_SAFEREGION_LIST_ID = 10033;
    /**
     * The app/family/ safety-zone paths are save, query, update, deleteUserSafetyZoneSwitch and
     * saveUserSafetyZoneSwitch. The update id, 10093, sits outside the 10032 to 10035 run used by
     * the other four.
     */
    String ADD_SAFEREGION_LIST = ROOT_HOST + "app/family/saveUserSafetyZoneInfo";

    int EXCEPTION_SAFEREGION_LIST_ID = 10032;
    String EXCEPTION_SAFEREGION_LIST = ROOT_HOST + "app/family/queryUserSafetyZoneList";

    int UP_SAFEREGION_LIST_ID = 10093;
    String UP_SAFEREGION_LIST = ROOT_HOST + "app/family/updateUserSafetyZoneInfo";

    int DELETE_SAFEREGION_LIST_ID = 10034;
    String DELETE_SAFEREGION_LIST = ROOT_HOST + "app/family/deleteUserSafetyZoneSwitch";

    int SAVE_ZONE_SWITCH_ID = 10035;
    String SAVE_ZONE_SWITCH = ROOT_HOST + "app/family/saveUserSafetyZoneSwitch";

    int USER_FOOT_PRINT_INFO_ID = 10036;
    String USER_FOOT_PRINT_INFO = ROOT_HOST + "user/userinfo/userFootprintInfo";

    int GET_CONNECT_ID = 10037;
    String GET_CONNECT = ROOT_HOST + "app/health/userDevice/getDeviceInfoByUserId";

    int GET_ANOMALY_RANGE_ID = 10038;
    String GET_ANOMALY_RANGE = ROOT_HOST + "setting/exception/getAllByUserId";

    int PUT_HEART_ID = 10039;
    //同步心率数据
    String PUT_HEART = ROOT_HOST + "user/userhearttoday/save";

    int PUT_BLOOD_ID = 10040;
    //同步血压数据
    String PUT_BLOOD = ROOT_HOST + "user/userbloodpressure/save";


    int PUT_DRUG_USE_ID = 10041;
    //同步用药记录
    String PUT_DRUG_USE = ROOT_HOST + "user/userdrug/save";


    int GET_DRUG_USE_ID = 10042;
    //获取用药记录
    String GET_DRUG_USE = ROOT_HOST + "user/userdrug/list";

    int GET_HEALTH_ID = 10043;
    //获取用户检查信息
    String GET_HEALTH = ROOT_HOST + "health/list";

    int UPDATE_USERINFO_ID = 10044;
    //修改昵称和性别
    String UPDATE_USERINFO = ROOT_HOST + "user/userinfo/updateUserNick";

    int UPDATE_USERPRIVACY_ID = 10045;
    //修改 用户主页可见度
    String UPDATE_USERPRIVACY = ROOT_HOST + "user/userfamily/updateUserPrivacy";

    int GET_USERPRIVACY_ID = 10046;
    //获取 用户主页可见度
    String GET_USERPRIVACY = ROOT_HOST + "user/userfamily/getUserPrivacy";

    int GET_FUNCTION_ID = 10047;
    //展示功能设置集合
    String GET_FUNCTION = ROOT_HOST + "app/userModule/selectUserCustomizeModuleList";

    int UPDATA_FUNCTION_ID = 10048;
    //修改功能集合
    String UPDATA_FUNCTION = ROOT_HOST + "app/userModule/saveUserModuleListInfo";

    int GET_FUNCTION_HOME_ID = 10050;
    //展示主页面功能模块
    String GET_FUNCTION_HOME = ROOT_HOST + "app/userModule/selectUserModuleList";

    int GET_INVITATION_ID = 10051;
    //展示邀请二维码
    String GET_INVITATION = ROOT_HOST + "userQr/getQrByUserId";

    int GET_WATING_COLLECT_ID = 10051;
    //展示待收
    String GET_WATING_COLLECT = ROOT_HOST + "privateCoin/getUserPrivateCoinToday";

    int GET_COLLECT_COIN_ID = 10052;
    //展示一键收取金石瞳石
    String GET_COLLECT_COIN = ROOT_HOST + "privateCoin/collect";

    int PUT_VITAL_CAPACITY_ID = 10053;
    //上传用户肺活量数据
    String PUT_VITAL_CAPACITY = ROOT_HOST + "app/vitalCapacity/saveVitalCapacity";

    int PUT_DRINK_WATER_ID = 10054;
    //上传用户饮水量记录
    String PUT_DRINK_WATER = ROOT_HOST + "app/drinkingWater/saveUserDrinkingWater";

    int GET_MY_FILES_ID = 10055;
    //我的档案
    String GET_MY_FILES = ROOT_HOST + "app/userArchive/getUserArchiveInfoByUserId";
    //编辑获取档案
    int GET_MY_FILES_EDIT_ID = 10056;
    String GET_MY_FILES_EDIT = ROOT_HOST + "app/userArchive/getUserArchiveInfoInEditPage";

    //添加档案

    int UPDATA_MY_FILES_EDIT_ID = 10057;
    String UPDATA_MY_FILES_EDIT = ROOT_HOST + "app/userArchive/saveUserArchiveInfoInEditPage";

    //实名认证存档
    int SAVE_MY_INFORMATION_ID = 10058;
    String SAVE_MY_INFORMATION = ROOT_HOST + "app/userArchive/settingCertificationStatusAndInfo";

    //睡眠
    int PUT_SLEEPlIST_ID = 10059;
    String PUT_SLEEPlIST = ROOT_HOST + "user/usersleeptoday/saveUserSleepToday";


    int GET_STEP_RINK_ID = 10060;
    //步数排行榜
    String GET_STEP_RINK = ROOT_HOST + "app/leaderboard/selectSportLeaderboardList";

    int GET_INTEGRAL_RINK_ID = 10061;
    //金石排行榜
    String GET_INTEGRAL_RINK = ROOT_HOST + "app/leaderboard/selectCoinLeaderboardList";
    //金融中心主页
    int USERCOIN_ID = 10062;
    /**
     * userCoinAccount/ is also the prefix of the deal-password, mail-code, private-key-backup and
     * account-name lookup paths. That is ten constants in all, so moving the resource means
     * editing each.
     */
    String USERCOIN = ROOT_HOST + "userCoinAccount/getCoinAccountInfo";
    //获取邮箱验证码
    int INTEGRAL_GETMAINBOX_CODE_ID = 10063;
    String INTEGRAL_GETMAINBOX_CODE = ROOT_HOST + "userCoinAccount/acquireMailValidCode";
    //邮箱设置交易密码
    int INTEGRAL_SET_PASSWORD_ID = 10064;
    String INTEGRAL_SET_PASSWORD = ROOT_HOST + "userCoinAccount/initDealPassword";
    //查询交易密码的状态
    int DEALPASSWORD_STATE_ID = 10065;
    String DEALPASSWORD_STATE = ROOT_HOST + "userCoinAccount/getDealPasswordStatus";
    //修改交易密码
    int UPDATEASSWORD_STATE_ID = 10066;
    String UPDATEASSWORD_STATE = ROOT_HOST + "userCoinAccount/updateDealPassword";
    //获取金石/瞳石比率
    int INTEGRAL_RATE_ID = 10067;
    /**
     * coinManager/ also backs GET_CONTROLL_STATUS. The transfer path below uses coinTransfer/,
     * which GET_ACCOUNT_FREE_SECRET_INFO and SET_ACCOUNT_FREE_SECRET_INFO share.
     */
    String INTEGRAL_RATE = ROOT_HOST + "coinManager/getRate";
    //金石交易
    int INTEGRAL_DEAL_ID = 10068;
    String INTEGRAL_DEAL = ROOT_HOST + "coinTransfer/transfer";
    //获取交易记录
    int DEAL_RECORD_ID = 10069;
    /**
     * coinIssueAndTransfer/ is shared only with DEAL_RECORD_DETAILS (getRecordDetail).
     */
    String DEAL_RECORD = ROOT_HOST + "coinIssueAndTransfer/getCoinTransferAndIssueRecords";

    //转入转出记录详情
    int DEAL_RECORD_DETAILS_ID = 10070;
    String DEAL_RECORD_DETAILS = ROOT_HOST + "coinIssueAndTransfer/getRecordDetail";
    //查询金币控制状态
    int GET_CONTROLL_STATUS_ID = 10071;
    String GET_CONTROLL_STATUS = ROOT_HOST + "coinManager/getControllStatus";
    //首页数据
    int GET_HOMEDATA_ID = 10072;
    String GET_HOMEDATA = ROOT_HOST + "health/selectHealthIndexHealthItemInfo";
    //拉去商城登录信息
    int PUT_SHOP_MALL_LOGIN_ID = 10073;
    String PUT_SHOP_MALL_LOGIN = ROOT_HOST + "user/user/testAndGetLonginInShopToken";
    //关于我们
    int GET_ABOUT_US_ID = 10074;
    /**
     * app/sys/info/ also backs GET_AGREEMENT, DAPP_SYSSWITCH_STATE and GET_ADVERTISEMENT.
     * GET_DAPPHOSTINFO sits under app/sys/host/ instead.
     */
    String GET_ABOUT_US = ROOT_HOST + "app/sys/info/getAboutUsInfo";

    //忘记密码修改密码
    int CODE_CHANGE_PASS_ID = 10075;
    String CODE_CHANGE_PASS = ROOT_HOST + "user/user/updatePasswordBySms";
    //按账户名查询金石账户
    int COIN_ACCOUNT_IS_CORRECT_ID = 10076;
    String COIN_ACCOUNT_IS_CORRECT = ROOT_HOST + "userCoinAccount/getCoinAccountInfoByAccountName";


    //退出登录
    int LOGIN_OUT_ID = 10077;
    String LOGIN_OUT = ROOT_HOST + "user/user/loginOut";

    //电子报告
    int HEALTH_REPORT_ID = 100078;
    /**
     * From this id on, most ids use six digits starting at 1000; for example, 100078 follows 10077
     * here.
     */
    String HEALTH_REPORT = ROOT_HOST + "htmlToFile/html2file";

    //诊断报告list
    int DIAGNOSE_RECORD_LIST_ID = 10079;
    /**
     * electronicMedicalRecord/ also holds ELECTRONIC_MEDICAL_RECORD, GET_MEDICAL_RECORD_LIST,
     * SAVE_MEDICAL_RECORD_AUTH, ELECTRONICMEDICALRECORD_LIST, QUERY_INQUIRY_RECORD_COUNT and
     * GET_PRESCRIPTIONRECORD.
     */
    String DIAGNOSE_RECORD_LIST = ROOT_HOST + "electronicMedicalRecord/electronicMedicalRecordList";

    //血常规报告
    int BLOODROUTINEREPORT_ID = 10080;
    String BLOODROUTINEREPORT = ROOT_HOST + "app/health/caseReport/list";

    //新电子报告
    int CTREPORT_ID = 10081;
    String CTREPORT = ROOT_HOST + "app/health/caseReport/list";

    //获取用用户档案实名信息
    int GET_REAL_NAME_ID = 100082;
    String GET_REAL_NAME = ROOT_HOST + "app/userArchive/getRealNameCertificationInfo";
    //获取我的问诊记录列表
    int MY_INQUIRY_ID = 100083;
    /**
     * interrogationOrder/ holds twelve paths in this interface, ending with GET_UN_COMP_ORDER.
     * They are scattered between the payment and doctor constants, so searching for the prefix
     * finds them faster than reading in order.
     */
    String MY_INQUIRY = ROOT_HOST + "interrogationOrder/orderBriefList";


    //获取问诊记录
    int MY_INQUIRY_ORDER_ID = 100084;
    String MY_INQUIRY_ORDER = ROOT_HOST + "interrogationOrder/getVisitsOrderDetail";

    //获取电子病历id
    int ELECTRONIC_MEDICAL_RECORD_ID = 100085;
    String ELECTRONIC_MEDICAL_RECORD = ROOT_HOST + "electronicMedicalRecord/getVisitsRecordDmrByOrderNo";

    //微信支付
    int WECHAT_PAY_ID = 100086;
    /**
     * pay/wxPay/ is shared with ORDER_REFUND (refund). ALI_PAY uses pay/aliPay/ and PAY_NOPAY uses
     * pay/nopay/, so each payment route has its own subtree.
     */
    String WECHAT_PAY = ROOT_HOST + "pay/wxPay/unifiedOrder";

    //取消订单
    int CANCEL_ORDER_ID = 100087;
    String CANCEL_ORDER = ROOT_HOST + "interrogationOrder/cancelOrder";

    //问诊条款
    int GET_AGREEMENT_ID = 100088;
    String GET_AGREEMENT = ROOT_HOST + "app/sys/info/getProtocolObjectInfo";
    //保存问诊信息
    int SAVE_ORDER_ID = 100089;
    String SAVE_ORDER = ROOT_HOST + "interrogationOrder/add";

    //获取聊天token
    int GET_RONG_TOKEN_ID = 100090;
    /**
     * user2Rong/ is shared with RONG_REGISTER (register).
     */
    String GET_RONG_TOKEN = ROOT_HOST + "user2Rong/getRongToken";

    //更新用户位置信息
    int UP_LOCAL_INFO_ID = 100091;
    String UP_LOCAL_INFO = ROOT_HOST + "user/userinfo/updateUserLocationInfo";


    //注册聊天账号
    int RONG_REGISTER_ID = 100092;
    String RONG_REGISTER = ROOT_HOST + "user2Rong/register";
    //查询实名认证信息是否正确
    int IS_ID_CARD_ID = 100093;
    String IS_ID_CARD = ROOT_HOST + "app/userArchive/testRealNameCertificationInfo";

    //获取待支付价格
    int GET_UPPAID_ORDER_ID = 100094;
    String GET_UPPAID_ORDER = ROOT_HOST + "interrogationOrder/getUnpaidOrder";

    //积分支付
    int INTEGRAL_PAY_ID = 100095;
    /**
     * payCoin/ is shared with INTEGRAL_EXCHANGE (convertCoin).
     */
    String INTEGRAL_PAY = ROOT_HOST + "payCoin/add";
    //积分兑换
    int INTEGRAL_EXCHANGE_ID = 100096;
    String INTEGRAL_EXCHANGE = ROOT_HOST + "payCoin/convertCoin";

    //查询电子病历列表
    int GET_MEDICAL_RECORD_LIST_ID = 100097;
    String GET_MEDICAL_RECORD_LIST = ROOT_HOST + "electronicMedicalRecord/selectElectronicMedicalRecordList";

    //体检标准列表
    int GETSTANDARD_LIST_ID = 100230;
    /**
     * GET_CHECKUP_STANDARD_LIST builds this same checkUp/standard/page path again under id 100205,
     * and GET_REPORT_DETAIL shares the checkUp/standard/ prefix.
     */
    String GETSTANDARD_LIST = ROOT_HOST + "checkUp/standard/page";

    //保存电子病历授权
    int SAVE_MEDICAL_RECORD_AUTH_ID = 100098;
    String SAVE_MEDICAL_RECORD_AUTH = ROOT_HOST + "electronicMedicalRecord/electronicMedicalRecordAuthSave";

    //获取自动延时剩余时间
    int GET_REMAINING_DURATION_ID = 100099;
    String GET_REMAINING_DURATION = ROOT_HOST + "interrogationOrder/getRemainingDuration";
    //问诊派发传单
    int DISTRIBUTE_LEAFLETS_ID = 100100;
    String DISTRIBUTE_LEAFLETS = ROOT_HOST + "interrogationOrder/dispatchOrder";

    //待支付超时提醒!!!
    int PAY_REMIND_ID = 100101;
    String PAY_REMIND = ROOT_HOST + "user/usermessage/orderPendingPaymentMessage";

    //关怀健康权限列表
    int GET_CARING_FOR_MEUSER_HEALTH_AUTHLIST_ID = 100103;
    String GET_CARING_FOR_MEUSER_HEALTH_AUTHLIST = ROOT_HOST + "user/userfamily/getCaringForMeUserHealthAuthList";
    //保存关怀健康权限
    int SET_CARING_FOR_MEUSER_HEALTH_AUTH_ID = 100104;
    String SET_CARING_FOR_MEUSER_HEALTH_AUTH = ROOT_HOST + "user/userfamily/setCaringForMeUserHealthAuth";

    //查询公共金石列表
    int PUBLIC_COIN_LIST_ID = 100105;
    /**
     * publicCoin/ holds this list plus the two collect paths that follow. The matching daily
     * counts live under collectCoinCountToday/.
     */
    String PUBLIC_COIN_LIST = ROOT_HOST + "publicCoin/getPublicCoinList";

    //收为自有
    int COLLECT_COIN_2SELF_ID = 100106;
    String COLLECT_COIN_2SELF = ROOT_HOST + "publicCoin/collectCoin2Self";
    //为他人收取
    int COLLECT_COIN_4OTHER_ID = 100107;
    String COLLECT_COIN_4OTHER = ROOT_HOST + "publicCoin/collectCoin4Other";


    int PRIVATE_KEY_BACKUP_STATUS_ID = 100108;
    //修改私钥备份状态
    String PRIVATE_KEY_BACKUP_STATUS = ROOT_HOST + "userCoinAccount/updatePrivateKeyBackupStatus";
    //签到
    int SIGN_IN_ID = 100109;
    /**
     * sign/ holds this path plus TODAY_SIGN_STATUS and SIGNUP_TOTODAY.
     */
    String SIGN_IN = ROOT_HOST + "sign/sign";

    //今天是否签到.此间用户签到日历显示
    int TODAY_SIGN_STATUS_ID = 100110;
    String TODAY_SIGN_STATUS = ROOT_HOST + "sign/getTodaySignStatus";
    //补签去今天日期,后可以签到的日历显示
    int SIGNUP_TOTODAY_ID = 100111;
    String SIGNUP_TOTODAY = ROOT_HOST + "sign/getSignUpToToday";

    int POWER_RECORDS_ID = 100112;
    /**
     * Task power is split across three prefixes: taskPowerRecord/ here, userTaskPowerDesc/ and
     * userPower/ (TOTAL_POWER).
     */
    String POWER_RECORDS = ROOT_HOST + "taskPowerRecord/getPowerRecords";
    //用户任务算力说明
    int POWER_DESCBYUSER_ID = 100113;
    String POWER_DESCBYUSER = ROOT_HOST + "userTaskPowerDesc/getTaskPowerDescByUserId";
    //忘记交易密码
    int FORGETDEALPASSWORD_ID = 100114;
    String FORGETDEALPASSWORD = ROOT_HOST + "userCoinAccount/forgetDealPassword";

    //评价
    int ADD_EVALUATE_INTERROGATIONORDER_ID = 100115;
    String ADD_EVALUATE_INTERROGATIONORDER = ROOT_HOST + "interrogationOrder/addEvaluate";


    int PAUSE_ORDER_ID = 100116;
    String PAUSE_ORDER = ROOT_HOST + "interrogationOrder/cancelVisit";

    //用户总算力
    int TOTAL_POWER_ID = 100118;
    String TOTAL_POWER = ROOT_HOST + "userPower/getTotalPowerByUserId";
    //问诊支付开关
    int PAYMENT_SWITCH_ID = 100119;
    String PAYMENT_SWITCH = ROOT_HOST + "interrogationOrder/getOrderPaySwitchInfoList";


    int ELECTRONICMEDICALRECORD_LIST_ID = 100120;
    //电子病历列表
    String ELECTRONICMEDICALRECORD_LIST = ROOT_HOST + "electronicMedicalRecord/mainInfoList";


    int PRIVATEKEY_BACKUPSTATUS_ID = 100121;
    //获取私钥备份状态
    String PRIVATEKEY_BACKUPSTATUS = ROOT_HOST + "userCoinAccount/getPrivateKeyBackupStatus";
    //首页健康数据
    int GET_HEALTH_VALUE_ID = 100122;
    String GET_HEALTH_VALUE = ROOT_HOST + "health/getHealthValueByHealthType";
    //校验交易密码
    int CHECK_PASSWORD_STATE_ID = 100123;
    String CHECK_PASSWORD_STATE = ROOT_HOST + "userCoinAccount/validDealPassword";
    //系统开关信息
    int DAPP_SYSSWITCH_STATE_ID = 100124;
    String DAPP_SYSSWITCH_STATE = ROOT_HOST + "app/sys/info/getDappSysSwitchInfo";
    //今日收为自有次数
    int COLLECT_TOSELF_COUNT_ID = 100125;
    String COLLECT_TOSELF_COUNT = ROOT_HOST + "collectCoinCountToday/getCollectToSelfCount";
    //今日为他人收取次数
    int COLLECT_TOOTHER_COUNT_ID = 100126;
    String COLLECT_TOOTHER_COUNT = ROOT_HOST + "collectCoinCountToday/getCollectToOtherCount";
    //订单退款
    int ORDER_REFUND_ID = 100127;
    String ORDER_REFUND = ROOT_HOST + "pay/wxPay/refund";

    //服务等级
    int DOCTOR_SERVICE_LEVEL_ID = 100128;
    String DOCTOR_SERVICE_LEVEL = ROOT_HOST + "interrogationOrder/querySysItemPriceList";
    //删除分组消息
    int DELETE_MESSAGEGROUP_ID = 100130;
    String DELETE_MESSAGEGROUP = ROOT_HOST + "user/usermessage/deleteGrouopMessage";

    //新版消息列表
    int GET_MESSAGEGROUP_LIST_ID = 100129;
    String GET_MESSAGEGROUP_LIST = ROOT_HOST + "user/usermessage/messageGroupList";

    int GET_APPROACH_INSTITUTION_LIST_ID = 100131;
    // 获取当前医生就诊的机构列表接口
    String GET_APPROACH_INSTITUTION_LIST = ROOT_HOST + "diagnosisApproach/getApproachInstitutionList";


    int UPLOAD_SPORT_ID = 100129;
    //运动
    String UPLOAD_SPORT = ROOT_HOST + "user/usersport/saveSportList";

    int UPLOAD_HEART_ID = 100130;
    //心率
    String UPLOAD_HEART = ROOT_HOST + "user/userhearttoday/saveHeartListData";

    int UPLOAD_BLOODPRESSURE_ID = 100131;
    //血压
    String UPLOAD_BLOODPRESSURE = ROOT_HOST + "user/userbloodpressure/saveBloodPressureList";

    int UPLOAD_BLOODOXYGEN_ID = 100132;
    //血氧
    String UPLOAD_BLOODOXYGEN = ROOT_HOST + "user/bloodOxygen/saveBloodOxygenList";

    int UPLOAD_SLEEP_ID = 100133;
    //睡眠
    String UPLOAD_SLEEP = ROOT_HOST + "user/usersleeptoday/saveUserSleepToday";

    int UPLOAD_SURFACETEMPERATURE_ID = 100134;
    //体温
    String UPLOAD_SURFACETEMPERATURE = ROOT_HOST + "user/userTemperature/saveTemperatureList";
    int UPLOAD_VITALCAPACITY_ID = 100135;
    //肺活量
    String UPLOAD_VITALCAPACITY = ROOT_HOST + "app/vitalCapacity/saveVitalCapacityList";
    int UPLOAD_DRINKINGWATE_ID = 100136;
    //饮水量
    String UPLOAD_DRINKINGWATE = ROOT_HOST + "app/drinkingWater/saveDrinkingWaterList";

    int GET_EVALUATE_ID = 100137;
    // 根据医生id获取评论及其打分百分比接口
    String GET_EVALUATE = ROOT_HOST + "diagnosisApproach/getEvaluateRecordByDoctorId";

    int GET_DOCTOR_HOMEPAGE_ID = 100138;
    // 根据医生id获取医生个人介绍
    String GET_DOCTOR_HOMEPAGE = ROOT_HOST + "diagnosisApproach/getBriefIntroductionByDoctorId";

    int GET_CITY_LIST_ID = 100139;
    // 获取城市列表接口
    String GET_CITY_LIST = ROOT_HOST + "diagnosisApproach/city/list";

    int GET_DEPT_LIST_ID = 100140;
    // 获取科室列表接口
    String GET_DEPT_LIST = ROOT_HOST + "diagnosisApproach/dept/list";

    int GET_DOCTOR_LIST_ID = 100141;
    // 根据条件获取医生列表接口
    String GET_DOCTOR_LIST = ROOT_HOST + "diagnosisApproach/getDoctorListByCondition";

    int GET_SORTING_LIST_ID = 100142;
    //  智能排序选项接口列表
    String GET_SORTING_LIST = ROOT_HOST + "diagnosisApproach/getIntelligentSortingItemList";

    int QUERY_INSPECTION_RECORD_COUNT_ID = 100143;
    //获取检查报告数量
    String QUERY_INSPECTION_RECORD_COUNT = ROOT_HOST + "app/health/checkUp/queryCheckUpCount";

    int QUERY_MEDICATION_RECORD_COUNT_ID = 100144;
    //获取用药记录数量
    String QUERY_MEDICATION_RECORD_COUNT = ROOT_HOST + "user/userdrug/queryUseDrugCount";

    int DELETE_CASEREPORT_ID = 100145;
    //删除检查报告/病例报告
    String DELETE_CASEREPORT = ROOT_HOST + "app/health/caseReport/delete";

    //    QUERY_INQUIRY_RECORD_COUNT 门诊问诊记录数量查询
    int QUERY_INQUIRY_RECORD_COUNT_ID = 100146;
    String QUERY_INQUIRY_RECORD_COUNT = ROOT_HOST + "electronicMedicalRecord/visitCount";

    int ALI_PAY_ID = 100147;
    //阿里支付
    String ALI_PAY = ROOT_HOST + "pay/aliPay/createOrder";

    //MEDIA查询个人信息
    int QUERY_MEDIA_PERSONALINFO_ID = 100148;
    //MEDIA_PERSONALINFO
    String QUERY_MEDIA_PERSONALINFO = ROOT_HOST + "media/personal/initPersonalInfo";

    //MEDIA查询用户发表的主题
    int QUERY_MEDIA_TOPIC_LIST_ID = 100149;
    String QUERY_MEDIA_TOPIC_LIST = ROOT_HOST + "media/personal/getPersonalTopicInfo";

    //MEDIA 查询用户被管理员加入的主题
    int QUERY_SYSTEM_THEME_LIST_ID = 100150;
    /**
     * QUERY_DISCOVER_CHANNEL_TYPE builds this same theme/app/list path again. theme/ is also the
     * prefix of QUERY_THEME_LIST_BYID, QUERY_PUBLISH_THEME_LIST_BYID and TOPIC_USER_CONFIG_THEME.
     */
    String QUERY_SYSTEM_THEME_LIST = ROOT_HOST + "theme/app/list";

    //MEDIA 获取话题详情
    int QUERY_DISCOVER_TOPIC_ITEM_ID = 100151;
    String QUERY_DISCOVER_TOPIC_ITEM = ROOT_HOST + "";

    //MEDIA  发布话题
    int RELEASE_TOPIC_ID = 100152;
    /**
     * media/topic/ is shared with QUERY_DISCOVER_TOPIC_LIST, QUERY_DISCOVER_TOPIC_DETAIL,
     * MEDIA_SHARE_TO_FANS (transmit) and GET_IS_SHIELD.
     */
    String RELEASE_TOPIC = ROOT_HOST + "media/topic/save";

    //MEDIA 获取频道类型
    int QUERY_DISCOVER_CHANNEL_TYPE_ID = 100153;
    String QUERY_DISCOVER_CHANNEL_TYPE = ROOT_HOST + "theme/app/list";

    //MEDIA  查询话题列表
    int QUERY_DISCOVER_TOPIC_LIST_ID = 100154;
    String QUERY_DISCOVER_TOPIC_LIST = ROOT_HOST + "media/topic/list";

    //MEDIA  获取话题详情
    int QUERY_DISCOVER_TOPIC_DETAIL_ID = 100155;
    String QUERY_DISCOVER_TOPIC_DETAIL = ROOT_HOST + "media/topic/details";

    //未完成问诊订单列表
    int GET_UN_COMP_ORDER_ID = 100156;
    String GET_UN_COMP_ORDER = ROOT_HOST + "interrogationOrder/getUnCompOrder";

    //扫码登录
    int SCAN_LOGIN_ID = 100157;
    String SCAN_LOGIN = ROOT_HOST + "user/user/scanQr";

    //MEDIA 根据主题id查询主题列表
    int QUERY_THEME_LIST_BYID_ID = 100158;
    String QUERY_THEME_LIST_BYID = ROOT_HOST + "theme/queryThemeListById";

    //MEDIA删除主题
    int DELETE_TOPIC_ID = 100159;
    String DELETE_TOPIC = ROOT_HOST + "media/personal/deletePersonTopic";

    //MEDIA 根据用户id查询发布新的
    int QUERY_PUBLISH_THEME_LIST_BYID_ID = 100160;
    String QUERY_PUBLISH_THEME_LIST_BYID = ROOT_HOST + "theme/queryPublishThemeById";

    // 随机选择主诊医生和 若当前团队已选主诊 则给出已选主诊,若未选择,则随机指定一个主诊医生（理论上随机指定者为当前在线者或者最后在线时间距离当前最近的）
    int UP_DATE_BY_ORDERNO_ID = 100161;
    String UP_DATE_BY_ORDERNO = ROOT_HOST + "diagnosisApproach/updateByOrderNo";

    //通过昵称查询用户id获取个人信息
    int QUERY_USER_BY_NICKNAME_ID = 100162;
    String QUERY_USER_BY_NICKNAME = ROOT_HOST + "media/personal/queryUserByNickName";

    //更换背景图片
    int CHANGE_BACKGROUND_PICTURE_ID = 100163;
    String CHANGE_BACKGROUND_PICTURE = ROOT_HOST + "media/personal/changeBackgroundPicture";

    //查询上一个选择的主诊医生 若有则弹出对话框 询问是否选择,若否,则人为选择另一个主诊医生
    int SELECT_LAST_ID = 100164;
    String SELECT_LAST = ROOT_HOST + "diagnosisApproach/selectLast";

    //话题留言列表查询
    int QUERY_TOPIC_DISCUSS_ID = 100163;
    /**
     * media/comment/ holds this list plus the save, detail, fabulous and commented-topic paths.
     */
    String QUERY_TOPIC_DISCUSS = ROOT_HOST + "media/comment/queryTopicCommentList";

    //话题留言保存接口
    int TOPIC_RELEASE_DISCUSS_ID = 100164;
    String TOPIC_RELEASE_DISCUSS = ROOT_HOST + "media/comment/saveComment";

    //话题回复详情列表展示
    int TOPIC_REPLY_DISCUSS_DETAIL_ID = 100165;
    String TOPIC_REPLY_DISCUSS_DETAIL = ROOT_HOST + "media/comment/queryCommentInfoDetail";


    //话题留言点赞
    int TOPIC_DISCUSS_AWESOME_ID = 100167;
    String TOPIC_DISCUSS_AWESOME = ROOT_HOST + "media/comment/commentFabulous";

    //话题自定主题查询
    int TOPIC_USER_CONFIG_THEME_ID = 100165;
    String TOPIC_USER_CONFIG_THEME = ROOT_HOST + "theme/userConfigTheme";

    //评论过的话题列表
    int QUERY_COMMENTED_TOPIC_LIST_ID = 100166;
    String QUERY_COMMENTED_TOPIC_LIST = ROOT_HOST + "media/comment/queryCommentedTopicList";

    //商品列表
    int GET_GOODS_LIST_ID = 100167;
    String GET_GOODS_LIST = ROOT_HOST + "goods/list";


    //话题点赞
    int TOPIC_LIKE_ID = 100167;
    /**
     * Likes use media/dotzan/ with save and cancel. Favourites below use media/enshrine/ with
     * save, cancel, list and person, and follows use media/attention/.
     */
    String TOPIC_LIKE = ROOT_HOST + "media/dotzan/save";
    //话题取消点赞
    int TOPIC_CANCEL_LIKE_ID = 100168;
    String TOPIC_CANCEL_LIKE = ROOT_HOST + "media/dotzan/cancel";
    //话题收藏
    int TOPIC_COLLECTION_ID = 100169;
    String TOPIC_COLLECTION = ROOT_HOST + "media/enshrine/save";
    //话题取消收藏
    int TOPIC_CANCEL_COLLECTION_ID = 100170;
    String TOPIC_CANCEL_COLLECTION = ROOT_HOST + "media/enshrine/cancel";
    //媒体关注
    int MEDIA_FOLLOW_ID = 100171;
    String MEDIA_FOLLOW = ROOT_HOST + "media/attention/save";
    //取消关注
    int MEDIA_UN_FOLLOW_ID = 100172;
    String MEDIA_UN_FOLLOW = ROOT_HOST + "media/attention/cancelAttention";
    //关注列表
    int MEDIA_FOLLOW_LIST_ID = 100173;
    String MEDIA_FOLLOW_LIST = ROOT_HOST + "media/attention/attentionUserList";
    //粉丝列表
    int MEDIA_FANS_LIST_ID = 100174;
    String MEDIA_FANS_LIST = ROOT_HOST + "media/attention/fansInfo";
    //关注用户的话题列表
    int MEDIA_ATTENTION_PERSON_TOPIC_LIST_ID = 100175;
    String MEDIA_ATTENTION_PERSON_TOPIC_LIST = ROOT_HOST + "media/personal/attentionPersonTopic";
    //屏蔽用户
    int MEDIA_SHIELD_USER_ID = 100176;
    String MEDIA_SHIELD_USER = ROOT_HOST + "media/personal/shieldUser";
    //取消屏蔽
    int MEDIA_CANCEL_SHIELD_USER_ID = 100177;
    String MEDIA_CANCEL_SHIELD_USER = ROOT_HOST + "media/personal/cancelShieldUser";
    //我的收藏
    int MEDIA_MY_COLLECTION_ID = 100178;
    String MEDIA_MY_COLLECTION = ROOT_HOST + "media/enshrine/list";
    //转发话题给我的粉丝
    int MEDIA_SHARE_TO_FANS_ID = 100179;
    String MEDIA_SHARE_TO_FANS = ROOT_HOST + "media/topic/transmit";

    //查询收藏我的人
    int MEDIA_ENSHRINE_PERSON_ID = 100180;
    String MEDIA_ENSHRINE_PERSON = ROOT_HOST + "media/enshrine/person";
    //查询点赞我话题的用户
    int MEDIA_LIKE_TOPIC_PERSON_ID = 100181;
    String MEDIA_LIKE_TOPIC_PERSON = ROOT_HOST + "media/personal/fabulousTopicUser";
    //查询点赞我的用户
    int MEDIA_LIKE_PERSON_ID = 100182;
    String MEDIA_LIKE_PERSON = ROOT_HOST + "media/personal/fabulousPersonUser";

    //问答列表
    int GET_QA_LIST_ID = 100183;
    String GET_QA_LIST = ROOT_HOST + "media/qa/list";

    //保存我的反馈
    int UPDATE_FEEDBACK_SAVE_ID = 100184;
    String UPDATE_FEEDBACK_SAVE = ROOT_HOST + "media/feedback/save";

    //打赏
    int MEDIA_REWARD_ID = 100185;
    /**
     * This path ends at media/reward, and the reward list appends list to it, so one is the parent
     * path of the other.
     */
    String MEDIA_REWARD = ROOT_HOST + "media/reward";

    //打赏列表
    int MEDIA_REWARD_QUANTITY_ID = 100186;
    String MEDIA_REWARD_QUANTITY = ROOT_HOST + "media/reward/list";

    //获取未读消息数量
    int GET_UNREADMESSAGE_COUNT_ID = 100183;
    String GET_UNREADMESSAGE_COUNT = ROOT_HOST + "user/usermessage/getUnReadMessageCount";

    //广告轮播图
    int GET_ADVERTISEMENT_ID = 100184;
    String GET_ADVERTISEMENT = ROOT_HOST + "app/sys/info/getAdvertisement";

    //任务列表
    int GET_TASK_LIST_ID = 100185;
    String GET_TASK_LIST = ROOT_HOST + "task/getTaskList";
    //一天体温测量记录
    int QUERY_DAY_TEMPERATURE_ID = 100186;
    String QUERY_DAY_TEMPERATURE = ROOT_HOST + "user/userTemperature/temperatureRecordList";
    //体温异常一月条数
    int QUERY_TEMPERATURE_EXCEPTION_RECORD_ID = 100187;
    /**
     * temperatureException/ also backs EXCEPTION_TEMPERAYURE_LIST (list). The other temperature
     * paths sit under user/userTemperature/.
     */
    String QUERY_TEMPERATURE_EXCEPTION_RECORD = ROOT_HOST + "user/temperatureException/monthTemperatureExceptionRecord";
    //异常说明列表
    int QUERY_TEMPERATURE_EXCEPTION_REMIND_ID = 100188;
    String QUERY_TEMPERATURE_EXCEPTION_REMIND = ROOT_HOST + "user/userTemperature/temperatureExplainList";
    //最新体温
    int QUERY_DAY_LATEST_TEMPERATURE_ID = 100189;
    String QUERY_DAY_LATEST_TEMPERATURE = ROOT_HOST + "user/userTemperature/intiTemperature";
    //体温异常统计
    int QUERY_TEMPERATURE_EXCEPTION_COUNT_ID = 100190;
    String QUERY_TEMPERATURE_EXCEPTION_COUNT = ROOT_HOST + "user/userTemperature/temperatureStatistics";

    //药方记录
    int GET_PRESCRIPTIONRECORD_ID = 100186;
    String GET_PRESCRIPTIONRECORD = ROOT_HOST + "electronicMedicalRecord/prescriptionRecord";

    //是否 开始推荐动态选择
    int GET_MEDIA_RECOMMENDSWITCH_ID = 100187;
    String GET_MEDIA_RECOMMENDSWITCH = ROOT_HOST + "media/recommendSwitch";

    //获取运动数据
    int GET_SPORT_INDEX_DATA_ID = 100188;
    String GET_SPORT_INDEX_DATA = ROOT_HOST + "user/usersport/getSportIndexData";

    //开始运动
    int SPORT_SAVE_START_ID = 100189;
    /**
     * The sport/ tree holds save, update, location/save, details, list, the two statistics paths,
     * monthReportDetail, position and saveMapImg. It is separate from user/usersport/.
     */
    String SPORT_SAVE_START = ROOT_HOST + "sport/save";

    //结束运动
    int SPORT_UP_START_ID = 100190;
    String SPORT_UP_START = ROOT_HOST + "sport/update";

    //保存经纬度
    int SPORT_LOCATION_SAVE_ID = 100191;
    String SPORT_LOCATION_SAVE = ROOT_HOST + "sport/location/save";

    //运动详情
    int SPORT_DETAILS_ID = 100192;
    String SPORT_DETAILS = ROOT_HOST + "sport/details";


    //运动列表
    int SPORT_LIST_ID = 100193;
    String SPORT_LIST = ROOT_HOST + "sport/list";

    //查询运动状态信息
    int SPORT_STATISTICS_SPORT_INFO_ID = 100194;
    String SPORT_STATISTICS_SPORT_INFO = ROOT_HOST + "sport/statisticsSportInfo";

    //当前显示步数与目标
    int SPORT_STATISTICS_STEP_INFO_ID = 100195;
    String SPORT_STATISTICS_STEP_INFO = ROOT_HOST + "sport/statisticsStepInfo";


    //媒体是否屏蔽
    int GET_IS_SHIELD_ID = 100196;
    String GET_IS_SHIELD = ROOT_HOST + "media/topic/getUserPublicTopicStatus";

    //月详情
    int GET_MONTH_REPORT_DETAIL_ID = 100197;
    String GET_MONTH_REPORT_DETAIL = ROOT_HOST + "sport/monthReportDetail";

    //位置列表;
    int SPORT_POSITION_ID = 100198;
    String SPORT_POSITION = ROOT_HOST + "sport/position";
    //上传地图
    int SAVE_SPORT_MAP_IMAGE_ID = 100200;
    String SAVE_SPORT_MAP_IMAGE = ROOT_HOST + "sport/saveMapImg";

    int GET_DAPPHOSTINFO_ID = 100201;
    String GET_DAPPHOSTINFO = ROOT_HOST + "app/sys/host/getDappHostInfo";

    //查询转账免输入交易密码信息
    int GET_ACCOUNT_FREE_SECRET_INFO_ID = 100202;
    /**
     * This read and the set path below differ only in get versus set under coinTransfer/.
     */
    String GET_ACCOUNT_FREE_SECRET_INFO = ROOT_HOST + "coinTransfer/getAccountFreeSecretInfo";
    //设置转账免输入交易密码信息
    int SET_ACCOUNT_FREE_SECRET_INFO_ID = 100203;
    String SET_ACCOUNT_FREE_SECRET_INFO = ROOT_HOST + "coinTransfer/setAccountFreeSecretInfo";


    //同步用户信息 包括校验认证状态，更新昵称等
    int GET_USER_INFO_ID = 100204;
    String GET_USER_INFO = ROOT_HOST + "user/user/userInfo";


    //体检标准列表
    int GET_CHECKUP_STANDARD_LIST_ID = 100205;
    String GET_CHECKUP_STANDARD_LIST = ROOT_HOST + "checkUp/standard/page";

    //体检报告列表
    int GET_HEALTH_CHECKUP_LIST_ID = 100206;
    String GET_HEALTH_CHECKUP_LIST = ROOT_HOST + "app/health/checkUp/page";

    //体检报告详情
    int GET_REPORT_DETAIL_ID = 100207;
    String GET_REPORT_DETAIL = ROOT_HOST + "checkUp/standard/reportDetail";

    //校验设备是否可用
    int CHECK_DEVICE_CANUSE_ID = 100208;
    String CHECK_DEVICE_CANUSE = ROOT_HOST + "app/health/enableDevice/check";

    //ECG报告 detail列表
    int GET_ECG_REPORT_ID = 100209;
    /**
     * ecgReport/ paths include this one, the record list (also built as QUERY_ECGREPORT_LIST_K2),
     * insertSelective, the two G36 paths, queryEcgPttDetail (also built as GET_ECGREPORT_DATA_K2)
     * and queryLatestRecord.
     */
    String GET_ECG_REPORT = ROOT_HOST + "ecgReport/getEcgReportById";
    //ECG报告列表
    int QUERY_ECGREPORT_LIST_ID = 100210;
    String QUERY_ECGREPORT_LIST = ROOT_HOST + "ecgReport/queryEcgRecordList";

    //创建ecg报告
    int CREAT_ECGREPORT_ID = 100211;
    String CREAT_ECGREPORT = ROOT_HOST + "ecgReport/insertSelective";

    //创建G36 ecg报告
    int CREAT_G36_ECGREPORT_ID = 100212;
    String CREAT_G36_ECGREPORT = ROOT_HOST + "ecgReport/insertG36Selective";
    //获取G36 ecg报告
    int GET_G36_ECG_REPORT_ID = 100213;
    String GET_G36_ECG_REPORT = ROOT_HOST + "ecgReport/getG36EcgReportById";

    //金石用户账户信息查询
    int QUERY_USERACCOUNTINFO_ID = 100214;
    String QUERY_USERACCOUNTINFO = ROOT_HOST + "user/userinfo/queryUserAccountInfo";
    //注销用户账户
    int CANCELUSERACCOUNT_ID = 100215;
    String CANCELUSERACCOUNT = ROOT_HOST + "user/userinfo/cancelUserAccount";
    //删除检测报告
    int INSPECT_REPORT_DELETE_ID = 100217;
    String INSPECT_REPORT_DELETE = ROOT_HOST + "app/health/checkUp/delete";

    //上传PTT报告
    int CREAT_K2_ECGREPORT_ID = 100218;
    String CREAT_K2_ECGREPORT = ROOT_HOST + "/ecgReport/insertPTTSelective";

    //查询PTT的报告列表（分页查询）
    int QUERY_ECGREPORT_LIST_ID_K2 = 100220;
    /**
     * This holds the same text as QUERY_ECGREPORT_LIST under another id.
     */
    String QUERY_ECGREPORT_LIST_K2 = ROOT_HOST + "ecgReport/queryEcgRecordList";

    //上传手机PTT数据
    int CREAT_K2_PTTREPORT_ID = 100219;
    //K2-detail详情
    int QUERY_ECGPTT_DETAIL_K2_ID = 100221;
    String QUERY_ECGPTT_DETAIL_K2 = ROOT_HOST + "ecgReport/queryEcgPttDetail";

    int GET_ECGREPORT_DATA_ID_K2_NEW = 100222;
    //查询最新的ECG和PPT各一条(新)
    String GET_ECGREPORT_DATA_K2_NEW = ROOT_HOST + "ecgReport/queryLatestRecord";

    int GET_ECGREPORT_DATA_ID_K2 = 100223;
    //查询最新的ECG和PPT各一条
    String GET_ECGREPORT_DATA_K2 = ROOT_HOST + "ecgReport/queryEcgPttDetail";
    //插入/修改g36用户配置信息
    int PUT_DEVICESETTING_ID_G36 = 100224;
    /**
     * deviceSwitch/ offers insert here, update in the next constant and query below.
     */
    String PUT_DEVICESETTING_G36 = ROOT_HOST + "deviceSwitch/insert";
    int PUT_DEVICESETTING_ID_G36_NEW = 100228;
    String PUT_DEVICESETTING_G36_NEW = ROOT_HOST + "deviceSwitch/update";
    //查询用户配置信息(g36)
    int GET_DEVICESETTING_ID_G36 = 100225;
    String GET_DEVICESETTING_G36 = ROOT_HOST + "deviceSwitch/query";
    //上传血压 新接口
    int SAVE_HEARTPRESSURE_K2_ID = 100226;
    /**
     * This blood-pressure save is under user/heartPressure/, not user/userbloodpressure/, so the
     * two save paths are separate resources.
     */
    String SAVE_HEARTPRESSURE_K2 = ROOT_HOST + "user/heartPressure/save";

    //上传血氧 新接口
    int SAVE_OXYGEN_K2_ID = 100227;
    String SAVE_OXYGEN_K2 = ROOT_HOST + "user/oxygen/save";

    //保存用户健康提醒
    int SAVE_USER_REMIND_ID = 100228;
    /**
     * user/userremind/ holds save, update, delete, infoList and infoDetail, which together cover
     * create, change, remove and two reads.
     */
    String SAVE_USER_REMIND = ROOT_HOST + "user/userremind/save";

    //修改用户健康提醒
    int UPDATE_USER_REMIND_ID = 100229;
    String UPDATE_USER_REMIND = ROOT_HOST + "user/userremind/update";

    //删除用户健康提醒
    int DELETE_USER_REMIND_ID = 100230;
    String DELETE_USER_REMIND = ROOT_HOST + "user/userremind/delete";

    //用户健康提醒列表
    int INFOLIST_USER_REMIND_ID = 100231;
    String INFOLIST_USER_REMIND = ROOT_HOST + "user/userremind/infoList";

    //用户健康提醒详情
    int INFODETAIL_USER_REMIND_ID = 100232;
    String INFODETAIL_USER_REMIND = ROOT_HOST + "user/userremind/infoDetail";

    //用户分享/家庭关注列表被调用时
    int USERFAMILY_INFOLIST_ID = 100233;
    String USERFAMILY_INFOLIST = ROOT_HOST + "user/userfamily/infoList";

    //我的中心-电子处方
    int GET_MYrECIPEL_ID = 100234;
    /**
     * prescription/ is shared with GET_PRESCRIPTION_DETAILS (detail). Medical-record prescriptions
     * use electronicMedicalRecord/prescriptionRecord instead.
     */
    String GET_MYRECIPEL_LIST = ROOT_HOST + "prescription/list";

    //我的中心-电子处方-处方详情
    int GET_PRESCRIPTION_DETAILS_ID = 100235;
    String GET_PRESCRIPTION_DETAILS = ROOT_HOST + "prescription/detail";

    //我的中心-授权中心-同步提示后（key=报告的key）
    String HEALTH_AUTH_SAVE = ROOT_HOST + "health/auth/save";
    /**
     * The id is declared after its URL. Declaration order does not matter for an int constant,
     * because it is inlined and never waits on interface initialization.
     */
    int HEALTH_AUTH_SAVE_ID = 100236;

    //当使用金石订单该接口轮询过段时间检查是否支付成功
    int PAY_NOPAY_ID = 100237;
    /**
     * This string ends in a slash, so appending a value produces a separate path segment. With
     * base "B/" and a value "7", the result is "B/pay/nopay/nopay/7".
     */
    String PAY_NOPAY = ROOT_HOST + "pay/nopay/nopay/";

    //删除指定的消息
    int USERMESSAGE_DELETEMESSAGEBYMSGID_ID = 100238;
    /**
     * This path also ends in a slash. Requesting it without appending anything sends the trailing
     * slash as part of the path.
     */
    String USERMESSAGE_DELETEMESSAGEBYMSGID = ROOT_HOST + "user/usermessage/deleteMessageByMsgId/";



}
