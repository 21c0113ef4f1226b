/*
 * Shared compile-time constants: mostly string keys, plus integer codes, amount limits, a
 * seconds-to-milliseconds factor and fixed web addresses. Only HOST_MAP_KEY is used by code shown
 * here, in HostMapper.
 */
package com.albeza.albeza_v2.util;

public class Constants {

    public static final String ZX_URL = "https://zx.pay.example";

    /**
     * Multiply seconds by this to get milliseconds; for example, 30 gives 30000.
     */
    public static final long MILLIS_PER_SECOND = 1000;

    /**
     * The limits are 100000, 1000000 and 10000000, each ten times the previous one.
     */
    public static final int AMOUNT_LIMIT_100K = 100000;
    public static final int AMOUNT_LIMIT_1M = 1000000;
    public static final int AMOUNT_LIMIT_10M = 10000000;

    public static final String P_B_KEY = "P_B_KEY";
    public static final String IMAGE_KEY = "key_image";
    public static final String TEXT_KEY = "text";
    public static final String UUID_KEY = "key_uuid";
    public static final String TITLE = "title";
    public static final String DATA = "data";

    public static final String FLAG_KEY = "key_flag";
    public static final String SHARE_WX = "sharewx";
    public static final String IMAGE_TYPE = "image";
    public static final String WEBPAGE_TYPE = "webpage";

    public static final String DETAIL = "detail";
    public static final String MERCHANT_NO_PARAM = "merchantNo";
    public static final String MERCHANT_NO_KEY = "merchant_no";
    public static final String TIME_UNIT = "time_unit";
    public static final String QUERY_SCOPE = "queryScope";
    public static final String QUERY_SCOPE_NAME = "queryScopeName";
    public static final String MER_NAME = "merName";
    public static final String AGENT_NODE = "agentNode";
    public static final String AGENT_NO = "agentNo";
    public static final String AGENT_NAME = "agentName";
    public static final String SEARCH_TYPE = "searchType";
    /**
     * These hold the same "1" and "2" strings that AppUpdateHelper compares updateType against,
     * although that class uses literals.
     */
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TAG_SELECT = "tag_select";
    public static final String CANPS_QUERY = "canps_query";
    public static final int SIZE_100 = 100;
    public static final String IS_FIRST = "isFirst";
    public static final String MERCHANT_MANAGER = "merchantManager";
    public static final String PROTOCOL_VERSION = "PROTOCOLVER";
    public static final String SERIALIZABLE_OBJ = "Serializable_obj";
    public static final String APP_FIRST = "APPFIRST";
    public static final String DATA_SCOPE = "data_scope";
    public static final String DATA_SCOPE_TAG = "data_scope_tag";
    public static final String CHECK_SAFE_PHONE_ACTION = "CHECK_SAFE_PHONE";
    public static final String NEWS_CENTER = "news_center";

    public static final String SET_SAFE_PHONE_ACTION = "SET_SAFE_PHONE";


    public static final String LINK = "link";

    public static final String SET_SAFE_PASSWORD_ACTION = "SET_SAFE_PASSWORD";


    public static final String SEEK_LOGIN_PWD_ACTION = "SEEK_LOGIN_PWD";


    public static final String SELECT_BY_SYSKEY_INFO = "selectBySyskeyInfo";


    public static final String SAVE_SETTLE_CARD_ACTION = "SAVE_SETTLE_CARD";

    public static final String CLASS_TAG = "classTag";


    public static final String SHARE_BENEFIT_TX = "ShareBenefitTX";

    public static final String SUBSIDY_TX = "SubsidyTX";

    public static final String ADJUST_TX = "AdjustTX";

    /**
     * The value is used exactly as written; compare by the constant, not by a retyped string.
     */
    public static final String ALL_FLAG = "a_l_l";
    public static final String NEW_TOBE_SET_LIST_SIZE_KEY = "key_new_tobesetlistsize";

    public static final String KX_FLAG = "k_x_f";
    public static final String INTENT_FLAG = "intent_flag";

    public static final String TEL_PREFIX = "tel:";
    public static final String AGENT_SHARE_LIST = "agentShareList";
    public static final String CONFIRMED = "confirmed";
    public static final String FORGOT_ACTION = "FORGOT";
    public static final String INDEX_ADAPTER = "index_adapter";
    /**
     * Integer markers 0 and 1, kept separate from the string type codes above.
     */
    public static final int ZERO_NAME = 0;

    public static final int ONE_NAME = 1;
    public static final String HOME = "home";
    public static final String SELECT_KEY = "select_key";
    public static final String SELECT_KEY_VALUE = "select_key_value";
    public static final String SELECT_TITLE = "select_title";
    public static final String PHONE_TYPE = "phoneType";
    public static final String SYS_VALUE = "sys_Value";
    public static final String SYS_NAME = "sys_Name";
    public static final String THE_OPEN_BP = "theOpenBp";
    public static final String THE_OPEN_BP_ID = "theOpenBpId";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String SHOW_ACT_NO_EDIT = "showActNoEdit";
    public static final String SHOW_ACT_STATUS = "showActStatus";
    public static final String ADD_ALL = "add_all";
    public static final String ADD_PROVINCE = "add_province";
    public static final String ADD_CITY = "add_ci_ty";
    public static final String MERCHANT_QUERY_CRITERIA = "merchantQueryCri";
    public static final String MERCHANT_QUERY_FILTER_OPTION = "MerchantQueryFilterOption";
    public static final String ADD_REQUIRE_FILTER = "addrequirefilter";
    public static final String NO_SHOW = "noshow";

    /**
     * Integer codes numbered 101 through 108, then 110; there is no 109.
     */
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_110 = 110;
    public static final String TEAM_ID = "team_id";
    public static final String TEAM_NAME = "team_name";
    public static final String TEAM_ENTRY_ID = "team_entry_id";
    public static final String SUPER_AGENT_DETAIL_OBJ = "ser_obj_superagentdetaileditinfo";
    public static final String CREATE_START_TIME = "create_start_time";
    public static final String CREATE_END_TIME = "create_end_time";
    public static final String MY_SETTLE_CARD = "MySettleCard";

    /**
     * Fixed page addresses; changing one changes the page every caller opens.
     */
    public static final String SET_INFO_URL = "https://www.app.example/view-html/setinfo.html";
    public static final String UPDATE_SETTLEMENT_KEY = "key_updatesettlement";
    public static final String SETTLEMENT_TITLE = "settlement_title";
    public static final String SETTLEMENT_AGENT_SHARE_LIST = "settlement_AgentShareBeanXList";
    public static final String OLD_TOBE_SET_LIST_SIZE_KEY = "key_old_tobesetlistsize_simple";
    public static final String UPDATE_ACTION = "UPDATE";
    public static final String SET_ACTION = "SET";
    public static final String PRIVACY_POLICY_URL = "https://www.app.example/v2oem/PrivacyPolicy.html";
    public static final String SERVICE_AGREEMENT_URL = "https://www.app.example/v2oem/ServiceAgreement.html";
    public static final String HAPPY_BACK_ACTIVITY_KEY = "key_happybackactivity";
    public static final String HAPPY_BACK_BEAN = "HappyBackBean";
    public static final String NEW_HAPPY_GIVE_ACTIVITY_KEY = "key_newhappygiveactivity";
    public static final String NEW_HAPPY_GIVE = "NewHappyGive";
    public static final String UPDATE_FIRST_ACTION = "UPDATE_FIRST";
    public static final String UPDATE_SECOND_ACTION = "UPDATE_SECOND";
    public static final String SEEK_LOGIN_PWD_FIRST_RESULT = "SeekLoginPwdFirstResultInfo";
    /**
     * Preference key under which HostMapper reads its JSON host map; renaming it would make an
     * already stored map unreadable.
     */
    public static final String HOST_MAP_KEY = "key_hostmap";
}
