/*
 * Collects the string keys and fixed values used in the parameter maps callers pass in and in the
 * result maps returned, grouped into request parameters, return status, offline face results, user
 * counts, verification output and sync times. All are compile-time String constants, so Java
 * copies their values into calling classes, and changing a value needs those callers recompiled
 * too.
 */
package com.tencent.wxpayface.constants;

public class FacePayConstants {
    /**
     * Status values are upper case, so an exact comparison such as equals will not match success
     * or Success.
     */
    public static final String VAL_RET_PARAMS_ERROR = "ERROR";
    public static final String VAL_RST_PARAMS_SUCCESS = "SUCCESS";

    /**
     * Keys for a width and a height; like every key here they are lower snake_case, and a lookup
     * with a different spelling misses the entry.
     */
    public static final String KEY_CALLBACK_SURFACE_WIDTH = "callback_surface_width";
    public static final String KEY_CALLBACK_SURFACE_HEIGHT = "callback_surface_height";

    // 调用方向SDK传入的参数KEY
    public static final String KEY_REQ_PARAMS_REC_MODE = "recog_mode";
    public static final String KEY_REQ_PARAMS_OUT_TRADE_NO = "out_trade_no";
    public static final String KEY_REQ_PARAMS_MCH_NAME = "mch_name";
    public static final String KEY_REQ_PARAMS_TOTAL_FEE = "total_fee";
    public static final String KEY_REQ_PARAMS_ORGANIZATIONID = "organization_id";
    public static final String KEY_REQ_PARAMS_MCHID = "mch_id";
    public static final String KEY_REQ_PARAMS_APPID = "appid";
    public static final String KEY_REQ_PARAMS_SUB_MCH_ID = "sub_mch_id";
    public static final String KEY_REQ_PARAMS_SUBAPPID = "sub_appid";
    public static final String KEY_REQ_PARAMS_AUTHINFO = "authinfo";
    /**
     * Same text as KEY_RET_VERIFY_USERID, so within one map either constant reads or overwrites
     * the same entry.
     */
    public static final String KEY_REQ_PARAMS_USER_ID = "user_id";
    public static final String KEY_REQ_PARAMS_OUT_USER_ID = "out_user_id";
    public static final String KEY_REQ_PARAMS_USER_NAME = "user_name";

    public static final String KEY_REQ_PARAMS_AAR_VERSION = "aar_version";
    public static final String KEY_REQ_PARAMS_MCH_ACTION = "mch_action";
    public static final String KEY_REQ_PARAMS_MCH_REPORT_TIME_MILLIS = "mch_report_time_millis";

    public static final String KEY_REQ_PARAMS_FACE_AUTHTYPE = "face_authtype";

    /**
     * Four separate keys: return_code and return_msg are not interchangeable with err_code and
     * code_msg.
     */
    public static final String KEY_RET_PARAMS_CODE = "return_code";
    public static final String KEY_RET_PARAMS_MSG = "return_msg";
    public static final String KEY_RET_COMMON_ERROR_CODE = "err_code";
    public static final String KEY_RET_CODE_MSG = "code_msg";

    // 离线刷脸功能SDK方向返回的结果参数
    public static final String KEY_RET_PARAMS_FACE_TOKEN = "face_token";
    public static final String KEY_RET_PARAMS_FACE_VERIFY_ID = "face_verify_id";
    public static final String KEY_RET_PARAMS_NEED_EXT_VERIFY = "need_ext_verify";
    public static final String KEY_RET_PARAMS_FACE_FEATURE_VERSION = "face_feature_version";
    /**
     * The text status equals the name of UserInfo's status field, which default Gson matches by
     * field name when DataUtil parses JSON; snake_case keys such as user_id do not match the
     * camelCase fields there.
     */
    public static final String KEY_RET_FACE_FEATURE_STATUS = "status";

    // 刷脸付SDK相关字段
    public static final String KEY_RET_PARAMS_SDK_VERSION = "sdk_version";
    /**
     * The dbcount, memcount and total_count keys are separate entries, and no code here derives
     * the total from the other two.
     */
    public static final String KEY_RET_PARAMS_USERINFO_DBCOUNT = "user_info_dbcount";
    public static final String KEY_RET_PARAMS_USERINFO_MEMCOUNT = "user_info_memcount";
    public static final String KEY_RET_PARAMS_USERINFO_TOTALCOUNT = "user_info_total_count";
    public static final String KEY_RET_PARAMS_OFFLINEPAY_INFO_DBCOUNT = "offline_pay_info_dbcount";

    public static final String KEY_RET_VERIFY_USERID = "user_id";
    public static final String KEY_RET_VERIFY_USERINFO = "user_info";
    public static final String KEY_RET_VERIFY_PHONE = "user_phone";
    public static final String KEY_RET_VERIFY_BEST_FACE_IMG = "best_face_img"; // 人脸验证成功时用来验证的那张人脸照片

    public static final String KEY_RET_VERIFY_BEST_FACE_DISTANCE = "best_face_distance"; // 人脸验证最佳帧识别距离

    public static final String KEY_RET_VERIFY_BEST_FACE_RECT_LEFT = "best_face_rect_left"; // 最佳人脸帧识别到的人脸左边距离图片左边界坐标
    public static final String KEY_RET_VERIFY_BEST_FACE_RECT_RIGHT = "best_face_rect_right"; // 最佳人脸帧识别到的人脸右边距离图片左边界坐标
    public static final String KEY_RET_VERIFY_BEST_FACE_RECT_TOP = "best_face_rect_top"; // 最佳人脸帧识别到的人脸上边距离图片上边界坐标
    public static final String KEY_RET_VERIFY_BEST_FACE_RECT_BOTTOM = "best_face_rect_bottom"; // 最佳人脸帧识别到的人脸下边距离图片上边界坐标

    // 特征更新检查返回结果
    public static final String KEY_RET_USER_SYNCTIME = "sync_time";
    public static final String KEY_RET_USER_UPDATETIME = "update_time";

    public static final String KEY_RET_VERIFY_USERINFO_LIST = "user_info_list";  //多个用户信息（注册用户数据）
    public static final String KEY_RET_VERIFY_USERINFO_COUNT = "user_info_count";

    /**
     * Action values, each distinct and in lower snake_case like the keys.
     */
    public static final String MCH_ACTION_CLICK_FACE_SCAN = "click_face_scan";
    public static final String MCH_ACTION_GET_PAY_CRED_SUCCESS = "get_pay_cred_success";
    public static final String MCH_ACTION_RECONGIZE_SUCCESS = "recognize_success";
    public static final String MCH_ACTION_FACEPAY_SUCCESS = "facepay_success";

    /**
     * Written in camelCase, unlike every key above, so it cannot be swapped for any of them.
     */
    public static final String GET_WXPAYFACE_RAWDATA = "getWxpayfaceRawdata";
}
