/*
 * Holds the backend settings the staff client shares: fixed client identity values, a base URL,
 * relative endpoint paths, and mutable static fields for the session token, location, registration
 * id and several URLs. The non-final fields are process-wide and any code can overwrite them. Each
 * endpoint constant is a relative path with no leading slash; most sit under staff/house.
 */
package com.ixnelix.housestaff.api;

public class Api {
    public static final String CLIENT_OS = "ANDROID";
    public static final String CLIENT_VER = "1.0.0";
    public static final String CLIENT_API = "STAFF";
    public static final String CITY_ID = "0551";
    /**
     * Holds the current session token itself, while TokenKey below holds only the key name; it is
     * non-final, so every reader sees whatever value was last assigned.
     */
    public static String TOKEN = "";
    /**
     * AppInfo and the later appinfo are separate constants with different paths, because Java
     * names are case-sensitive.
     */
    public static final String AppInfo = "magic/appver";
    public static String BASE_URL = "https://backend.example/api.php";

    /**
     * Both fields hold key names, not values, and stay non-final even though nothing here
     * reassigns them.
     */
    public static String IsShockKey = "shock";
    public static String TokenKey = "TOKEN";
    /**
     * These URL fields start as empty strings rather than null, so callers can concatenate or
     * compare them before they are filled in.
     */
    public static String comment_url = "";
    public static String bills_url = "";
    public static String tongji_url = "";
    /**
     * Static doubles default to 0.0 until assigned, and 0.0 is also a real coordinate, so an unset
     * location cannot be told apart from one at that point.
     */
    public static double LON;
    public static double LAT;
    /**
     * Unlike the URL fields, this starts as null.
     */
    public static String REGISTRATION_ID;
    public static String service_url = "";

    public static String verify_url = "";

    public static String suggest_url = "";

    public static String identity_url="";
    public static String msg_url="";
    /**
     * 城市选择
     */
    public final static String CityList = "staff/house/data/city";
    /**
     * 验证接口
     */
    public final static String check_verify = "staff/staff/check_verify";



    /**
     * 登录接口
     */
    public final static String LOGIN = "staff/house/passport/login";

    /**
     * 上传经纬度
     */
    public final static String UpLoadAddress = "staff/house/passport/position";

    /**
     * 注册接口
     */
    public static final String SINGUP = "staff/house/passport/signup";

    /**
     * 设置是否接单
     */
    public static final String IsWork = "staff/house/account/set_status";
    /**
     * Shares the magic/ prefix with AppInfo rather than the staff/house prefix used by most paths
     * here.
     */
    public final static String SMSCODE = "magic/sendsms";

    /**
     * 忘记密码
     */
    public final static String forgetPassWord = "staff/house/passport/forget";

    /**
     * 退出登录
     */
    public static final String LoginOut = "staff/house/passport/loginout";


    /**
     * 用户名修改
     */
    public static final String UPDATEUSERNAME = "staff/house/account/update_name";

    /**
     * 密码修改
     */
    public static final String UPDATEPASSWD = "staff/house/account/update_passwd";

    /**
     * 修改手机号
     */
    public static final String UpdataPhone = "staff/house/account/update_mobile";


    /**
     * 用户简介修改
     */
    public static final String UPDATEINFO = "staff/house/account/update_intro";

    /**
     * 用户头像修改
     */
    public static final String UpLoadFace = "staff/house/account/update_face";



    /**
     * 获取个人信息
     */
    public static final String USERINFO = "staff/house/account/index";

    /**
     * 设置提醒信息
     */
    public static final String SETREMIND = "staff/house/account/set_remind";

    /**
     * 订单列表信息
     */
    public static final String ORDERINDEX = "staff/house/order/index";

    /**
     * Lies under the same staff/house/order prefix as the other order actions.
     */
    public static final String SET_SPREAD = "staff/house/order/set_spread";
    /**
     * 订单详情查看
     */
    public static final String ORDERDEATAIL = "staff/house/order/detail";

    /**
     * 开始装维
     */
    public static final String StartWork = "staff/house/order/startwork";


    /**
     * 订单抢单
     */
    public static final String Qiangdan = "staff/house/order/qiang";

    /**
     * 订单完工
     */
    public final static String FinishWork = "staff/house/order/finished";

    /**
     * 支付二维码
     */
    public final static String SET_Codepay= "staff/house/order/codepay";

    /**
     * 取消订单
     */
    public final static String CancelOrder= "staff/house/order/cancel";
    /**
     * 应用信息
     */
    public final static String appinfo= "client/app/info";

    /**
     * Also an order path, placed after the client/app path above.
     */
    public final static String LookEvaluate= "staff/house/order/seecomment";
}
