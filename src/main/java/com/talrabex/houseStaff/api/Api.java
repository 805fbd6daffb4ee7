/*
 * Holds the client's shared request settings as static fields: relative endpoint paths, fixed
 * client identification values, and the mutable values other code fills in at run time. These
 * run-time values are the token, the push registration id, the device position and a set of page
 * addresses. Nothing here builds requests. Callers read these fields directly, so anything that
 * changes a non-final field changes it for every later reader in the process.
 */
package com.talrabex.houseStaff.api;

public class Api {
    /**
     * Not final, so code elsewhere can replace it at run time, for example after login; every
     * reader sees the latest value.
     */
    public static String TOKEN = "";
    public static String BASE_URL = "https://api.staff-service.example/api.php";
    public static final String CITY_ID = "0551";
    public static final String CLIENT_API = "STAFF";
    public static final String CLIENT_OS = "ANDROID";
    public static final String CLIENT_VER = "1.0.0";
    /**
     * Endpoint values are relative route strings, not full addresses, so they are meant to be
     * joined with a base address before use.
     */
    public final static String LOGIN = "staff/house/passport/login";
    public final static String SINGUP = "staff/house/passport/signup";
    public final static String USERINFO = "staff/house/account/index";
    public final static String UpdataPhone = "staff/house/account/update_mobile";
    public final static String UPDATEUSERNAME = "staff/house/account/update_name";
    public final static String UPDATEINFO = "staff/house/account/update_intro";
    public final static String ORDERINDEX = "staff/house/order/index";
    public final static String ORDERDEATAIL = "staff/house/order/detail";
    public final static String Qiangdan = "staff/house/order/qiang";
    public final static String StartWork = "staff/house/order/startwork";
    public final static String CancelOrder = "staff/house/order/cancel";
    public final static String FinishWork = "staff/house/order/finished";
    public final static String UpLoadFace = "staff/house/account/update_face";
    public final static String UpLoadAddress = "staff/house/passport/position";
    public final static String CityList = "staff/house/data/city";
    public final static String IsWork = "staff/house/account/set_status";
    public final static String SETREMIND = "staff/house/account/set_remind";
    public final static String AppInfo = "magic/appver";
    public final static String forgetPassWord = "staff/house/passport/forget";
    public final static String UPDATEPASSWD = "staff/house/account/update_passwd";
    public final static String LookEvaluate = "staff/house/order/seecomment";
    public final static String LoginOut = "staff/house/passport/loginout";
    public final static String SET_SPREAD = "staff/house/order/set_spread";
    public final static String SET_Codepay = "staff/house/order/codepay";
    /**
     * No initializer, so it stays null until some other code assigns it.
     */
    public static String  REGISTRATION_ID ;
    public final static String appinfo = "client/app/info";
    public final static String SMSCODE = "magic/sendsms";
    public final static String WAIMAI_VERIFY = "magic/verify";
    public final static String check_verify = "staff/staff/check_verify";
    /**
     * Used as a stored-setting key name rather than as a value to send.
     */
    public static  String IsShockKey = "shock";//是否震动
    public static  String TokenKey = "TOKEN";//保存Token
    /**
     * Primitive doubles start at 0.0 until set, so a position read before any update is 0.0, 0.0.
     */
    public static double LAT;
    public static double LON;

    //底层接口配置如下:
    public static String bills_url = "";
    /**
     * This address group is mutable and starts empty, so any code that reads it before it is
     * assigned gets an empty string, not null.
     */
    public static String tongji_url = "";
    public static String comment_url = "";
    public static String suggest_url = ""; //我要建议地址
    public static String service_url = "";
    public static String identity_url = ""; //上传身份证照片
    public static String msg_url = "";  //短信验证地址
    public static String verify_url = "";
    public static String spread_url = "";  //推广员金额
}
