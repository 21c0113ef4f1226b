/*
 * Collects app-wide constants: integer values and request codes, string keys for extras and stored
 * data, a few Chinese display texts, regular expressions for input checks, numeric status codes
 * and server settings. Every member of an interface is implicitly public, static and final, so the
 * nested DataKeys, StatusCodes and ServerConfig are static and need no instance. In ServerConfig,
 * currentHost, currentChannelId, WEBSITE_URL and AGREEMENT_URL are not final and can be reassigned
 * at runtime.
 */
package com.albeza.albeza_v2.util;

// 定义一些全局使用的常量
public interface AppConstants {

	/**
	 * VALUE_0, VALUE_1, VALUE_15 and VALUE_16 hold the same numbers as StatusCodes CODE_0, CODE_1,
	 * CODE_15 and CODE_16.
	 */
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_15 = 15;
	public static final int VALUE_16 = 16;
	public static final int VALUE_20 = 20;

	public static final String LOG_TAG = "TAG";

	public static final String ITEM_ID = "itemId";
	/**
	 * The seven request codes are distinct values from 100 through 106, so each can be matched on
	 * its own when a result comes back.
	 */
	public static final int REQUEST_CODE_100 = 100;
	public static final int REQUEST_CODE_101 = 101;
	public static final int REQUEST_CODE_102 = 102;
	public static final int REQUEST_CODE_103 = 103;
	public static final int REQUEST_CODE_104 = 104;
	public static final int REQUEST_CODE_105 = 105;
	public static final int REQUEST_CODE_106 = 106;


	public static  final String PHOTO = "photo";//上传的照片

	public static final String DEVICE_SN = "device_sn";// 设备序列号
	public static final String TERMINAL_NUMBER = "terminal_number";
	public static final String PSAM_NUMBER = "psam_number"; // PSAM卡号
	public static final String AGENT_ID = "agent_id";
	public static final String AGENT_NAME = "agent_name";
	public static final String DEVICE_STATUS = "device_status"; // 设备状态
	public static final String DEVICE_TYPE = "device_type"; // 设备类型
	public static final String DEVICE_ISSUE_FLAG = "device_issue_flag";

	public static final String MERCHANT_NAME = "merchant_name"; // 商户名称
	public static final String THREE_DATAS = "three_datas";
	public static final String CASH_BACK = "cash_back";
	public static final String ACTIVITY = "activity";
	public static final String REWARD_DEDUCE = "reward_deduce"; // 奖励扣减

	public static final String MERCHANT_NO = "merchant_no";// 商户编号
	public static final String MERCHANT_TYPE = "merchant_type";
	public static final String MY_MERCHANT = "my_merchant";
	public static final String TODAY_MERCHANT = "today_merchant";
	public static final String WEEK_TRADE = "week_trade";
	public static final String WEEK_PROFIT = "week_profit";
	public static final String MERCHANT_QUERY = "merchant_query";
	public static final String MERCHANT_QUERY_CRITERIA = "merchant_query_cri";

	public static final String FIND_PWD = "find_pwd";
	public static final String MODIFY_PWD = "modify_pwd";
	public static final String DAY = "day";
	public static final String MONTH = "month";
	public static final String CREATE_START_TIME = "create_start_time";
	public static final String CREATE_END_TIME = "create_end_time";
	public static final String TRADE_QUERY = "trade_query";
	public static final String TRADE_QUERY_CRITERIA = "trade_query_cri";

	public static final String BP_ID = "bp_id";
	public static final String BP_NAME = "bp_name";
	public static final String PRODUCT_LIST = "product_list";

	public static final String USER_ID = "user_id";
	public static final String LIST = "list";
	public static final String AGREEMENT = "agreement";
	public static final String IMG_FILE = "imgFile";
	public static final String FILE_PATH = "filePath";
	public static final String LOGIN_PHONE = "login_phone";
	public static final String PERSON_ROLE = "person_role";
	public static final String PERSON_STATUS= "person_status";

	public static final String GESTURE_LOGIN_ACTIVITY= "GestureLoginActivity";
	public static final String GESTURE_OTHER_LOGIN="GestureOtherLogin";
	public static final String GESTURE_OTHER_FORGET="GestureOtherforget";

	public static final String LINK = "link";
	public static final String MESSAGE_IMG = "message_img";
	public static final String PROBLEM_TYPE = "problem_type";
	public static final String PROFIT_INFO = "profit_info";

	/**
	 * Packed ARGB int: alpha 0xb2, which is 178 of 255 and about 70% opaque, over black.
	 */
	public static final int NEGATIVE_COLOR = 0xb2000000;

	public static final String ANNIVERSARY = "anniversary";

	public static final String FIXED_AMOUNT = "固定金额";
	public static final String PROFIT_RATIO = "收益比率";
	public static final String AGENT_COST = "代理成本";
	public static final String CARD_TYPE = "card_type";
	public static final String ACTIVITY_TYPE = "activity_type";
	public static final String ACTIVITY_VALUE = "activity_value";
	public static final String SYS_NAME = "sys_Name";
	public static final String SYS_VALUE = "sys_Value";
	public static final String INTENT_FLAG = "intent_flag";
	public static final String TITLE = "title";
	public static final String URL_CONTENT = "url_content";
	public static final String CANPS_QUERY =  "canps_query";
	public static final String NEWS_CENTER =  "news_center";
	public static final String NEWS_ID = "news_id";
	public static final String NEWS_TITLE = "news_title";
	public static final String CREATE_TIME = "create_time";
	public static final String IS_HISTORY = "is_history";
	public static final String NEWS_CONTENT = "news_content";
	public static final String IS_DIRECT_CHILD = "isDirectChild";
	public static final String HAS_CHILD = "has_child";
	public static final String WEB_DETAIL = "web_detail";

	public static final String LOGIN_PASSWORD = "login_password";

	/**
	 * The two patterns after this text are plain strings for java.util.regex. In
	 * LETTERS_OR_DIGITS_PATTERN the alternation splits the anchors: ^ applies only to the letters
	 * branch and $ only to the digits branch. With find(), "ab12" matches at "ab". With matches(),
	 * only all-letter or all-digit input such as "abc" or "123" passes. NUMBER_PATTERN accepts a
	 * number with optional decimals and an optional percent sign ("12.5%"), a range shaped like
	 * "0.5~1%~2", or a percent plus an amount ("0.6%+3").
	 */
	public static final String LOADING_TEXT = "加载中，请稍等";

	// 纯字母或纯数字的正则
	public static final String LETTERS_OR_DIGITS_PATTERN = "^([A-Za-z]+)|([0-9]+)$";

	// 数字、百分比及区间的正则
	public static final String NUMBER_PATTERN = "(\\d+(\\.\\d+)?%?)|((\\d+(\\.\\d+)?)~(\\d+(\\.\\d+)?)%~(\\d+(\\.\\d+)?))|((\\d+(\\.\\d+)?)%\\+(\\d+(\\.\\d+)?))";

	// 1到10位汉字、下划线或字母的正则
	public static final String NICKNAME_PATTERN = "[\u4e00-\u9fa5_a-zA-Z]{1,10}";

	// 字母数字或汉字的正则
	public static final String ALNUM_PATTERN = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";

	/**
	 * Of the two patterns above, NICKNAME_PATTERN has no anchors. With matches() it accepts 1 to
	 * 10 characters from the CJK range, underscore or Latin letters, so "中文_a" passes and any
	 * digit fails; find() would also match inside longer input. ALNUM_PATTERN is anchored and
	 * accepts any nonzero count of Latin letters, digits and CJK characters, with no length limit.
	 */
	public static final String IS_SINGLE = "is_single";

	public static interface DataKeys {
		//字符串
		static final String PAPER_FILE_KEY = "PaperFile";
		static final String RATE_KEY = "Rate";
		static final String LIMIT_KEY = "Limit";
		static final String MER_TYPE_KEY = "MerType";
		/**
		 * Holds the same string as AppConstants.BP_ID, so either constant names the same entry.
		 */
		static final String BP_ID_KEY = "bp_id";
		static final String MER_NO_KEY = "mer_no";
		static final String MER_PHONE_KEY = "mer_phone";
		static final String SNO_KEY = "sno"; // 子商户

		//集合模式
		static final String BPID_LIST_KEY = "bpid_list";
		static final String AGENT_ADD_LIST_KEY = "agent_add_list";
		static final String SHARE_DATA_LIST_KEY = "sharedata_list";
		static final String HAPPY_BACK_DATA_LIST_KEY = "happybackdata_list";
		static final String NEW_HAPPY_JOY_DATA_LIST_KEY = "newhappyjoydata_list";

		//对象模式
		static final String NEW_HAPPY_JOY_INFO_KEY = "NewHappyJoyInfo";
		/**
		 * Differs from NEW_HAPPY_JOY_INFO_KEY only by its prefix, so the two are separate keys.
		 */
		static final String KEY_NEW_HAPPY_JOY_INFO = "Key_NewHappyJoyInfo";
		static final String ECHO_NEW_HAPPY_JOY_INFO_KEY = "echoNewHappyJoyInfo";

        static final String BANK_INFO_LIST_KEY = "bankInfoList";
        /**
         * Same string as the key ShareDataStore uses in saveAgentAddInfo and getAgentAddInfo.
         */
        static final String AGENT_ADD_INFO_KEY = "agentAddInfo";

        static final String GROUP_ID_KEY = "group_id";

	}

	public interface StatusCodes{
		int CODE_0 = 0;
		int CODE_1 = 1;
		int CODE_15 = 15;
		int CODE_2 = 2;
		int CODE_3 = 3;
		int CODE_4 = 4;
		int CODE_5 = 5;
		int CODE_6 = 6;
		int CODE_7 = 7;

		int CODE_8 = 8;
		int CODE_9 = 9;
		int CODE_16 = 16;
		int CODE_17 = 17;

		/**
		 * CODE_8_ALT and CODE_9_ALT repeat the values of CODE_8 and CODE_9. A switch therefore
		 * cannot use both names of a pair as case labels, and a code of 8 or 9 cannot tell the two
		 * names apart.
		 */
		int CODE_8_ALT = 8;
		int CODE_9_ALT = 9;
		int CODE_10 = 10;
		int CODE_11 = 11;
		int CODE_12 = 12;
		int CODE_13 = 13;
		int CODE_14 = 14;
	}

 	public class ServerConfig {
		public static final String PRIMARY_HOST = "agentapi-a.example";
		/**
		 * The primary entry has its own channel id, 30290, while test and release share 57009.
		 */
		public static final String PRIMARY_CHANNEL_ID = "30290";
 		//测试服务器地址
        public static final String TEST_HOST = "agentapi-test.example";
        public static final String TEST_CHANNEL_ID = "57009";
        public static final String RELEASE_HOST = "agentapi.example";
        public static final String RELEASE_CHANNEL_ID = "57009";
 		//默认
 		public static String currentHost = "agentapi.example";
 		/**
 		 * This field and currentHost above start equal to the release pair. Neither is final, so
 		 * any code may switch them to the primary or test values at runtime, and readers see
 		 * whatever was assigned last.
 		 */
 		public static String currentChannelId = "57009";
        public static String WEBSITE_URL = "http://www.website.example/";
        public static String AGREEMENT_URL = "file:///android_asset/agreement.html";

        public static final String VIDEO_URL = "https://www.video.example/app/video_sdb.php";
    }
}
