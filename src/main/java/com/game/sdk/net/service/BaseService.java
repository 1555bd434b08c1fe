package com.game.sdk.net.service;

/**
 * Holds the server domain and the relative API paths. create() makes one shared instance on first
 * call and returns it afterwards.
 */
public class BaseService {


    /**
     * URL, BaseUrl and QUICK_LOGIN_BY_PHONE are static and stay null until setDomain is called, so
     * the domain has to be set before any request URL is built from them.
     */
    public static String URL;//主域名
    public static String BaseUrl;//  域名+/api
    public static BaseService bs;       //  单例

    public final static String RANDOM_ACCOUNT_URL = "/member/fastreg";// 随机生成账号
    public final static String REG_URL = "/member/reg";// 用户注册
    public final static String ACTIVATE_GAME_URL = "/member/device";// 游戏激活
    public final static String LOGIN_URL = "/member/login";// 用户登录
    public final static String LOING_VISITOR = "/member/tourist";// 游客登录
    public static final String LOGOUT_URL = "/member/unlogin";// 注消登录
    public final static String GET_ORDER_URL = "/member/addOrder";// 下单
    public static final String CHECK_ORDER_REPORT = "/paycenter/pay/report";// 校验订单加款
    public static final String CHECK_ORDER_PAY_RESULT = "/paycenter/pay/payQuery";// 查询支付结果
    public static final String SEND_CLICK_RED_DOT = "/member/click";// 红点点击发送
    public static final String SEND_REPORT_RECORD = "/ad/report";// 广告上报
    public static final String RETSET_PWD_URL = "/member/reset";// 重置密码
    public static final String SUBMIT_ROLE_URL = "/member/getUserInfo";// 上报游戏数据
    public final static String GET_GIFT_CODE_URL = "";// 领取礼包
    public static final String GET_GIFT_LIST_URL = "/member/gift";// 礼包列表
    public static final String BIND_PHONE_URL = "/member/bind_phone_code";// 绑定手机
    public static String QUICK_LOGIN_BY_PHONE;
    public static final String UPDATE_URL = "/member/checkVersion";// 版本升级
    public final static String CUSTOMER_URL = "/member/customer";// 客服配置
    public final static String GET_PAY_ULR = "/paycenter/pay/prepay";// 预下单
    public final static String FCM_URL = "/member/setFcm";// 防沉迷
    public static final String GET_PHONE_CODE = "/member/code";// 验证码
    public static final String USER_AGREEMENTURL = "/member/agreement";// 用户协议
    public static final String CHANGE_PWD = "/member/password";// 修改密码
    public static final String VERIFY_LOGIN_TOKEN = "/member/token"; //校验登录token


    public static BaseService create() {
        if (bs == null) {
            bs = new BaseService();
        }
        return bs;
    }

    //设置域名
    public void setDomain(String domain){
        // With domain "D", BaseUrl becomes "D/api". A trailing slash on the domain is kept, giving
        // "D//api".
        URL = domain;
        BaseUrl = URL + "/api";
        QUICK_LOGIN_BY_PHONE = BaseUrl + "/";
    }

}
