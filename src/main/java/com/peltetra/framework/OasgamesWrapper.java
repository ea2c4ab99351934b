/*
 * Connects the OASIS platform SDK to the plugin framework's user, payment, share and social
 * adapters, all held in one shared instance. initSDK does the work in this order: it registers an
 * adapter, reads the menu position and analytics levels from cpInfo, and hooks the activity
 * lifecycle. Then, on the main thread, it starts the platform and installs a callback object that
 * turns platform events into framework result codes. Login starts at userLogin, which either opens
 * the platform login or goes straight to getAccessToken. The platform's reloadGame callback then
 * stores uid, token and user type in the r_ fields and calls getAccessToken, which exchanges them
 * with the server and reports to the listener that userLogin saved.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.lannorio.sdk.OASISPlatform;
import com.lannorio.sdk.OASISPlatformConstant;
import com.lannorio.sdk.OASISPlatformInterface;
import com.lannorio.sdk.OasisCallback;
import com.lannorio.sdk.base.entity.FBPageInfo;
import com.lannorio.sdk.base.entity.FriendInfo;
import com.lannorio.sdk.base.entity.UserInfo;
import com.peltetra.Util.SdkHttpListener;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OasgamesWrapper {
    private final String SDK_VERSION = "1.0.0";//sdk版本
    private final String PLUGIN_VERSION = "2.0.01.0.0";//插件版本
    private final String PLUGIN_ID = "100010";//插件识别id
    private final String SDK_SERVER_NAME = "oasgames";

    private static final String LOG_TAG = "OasgamesWrapper";
    /**
     * Created on the first getInstance call and then shared, so the adapters, login state and
     * session fields below are global to the process.
     */
    private static OasgamesWrapper mInstance = null;

    /**
     * Public flag; this class only ever sets it, to false, in the account-switch branch of
     * reloadGame.
     */
    public boolean isShow = false;
    /**
     * Listener saved by userLogin; the platform's reloadGame callback reports login and switch
     * results through it rather than through the listener given to initSDK.
     */
    private ILoginCallback mListener = null;
    /**
     * Created in initSDK; onActivityResult forwards every activity result to it.
     */
    private CallbackManager callbackManager;

    /**
     * Both analytics flags start false and are switched on only by matching entries of cpInfo's
     * oasgames_levels during the first initSDK call.
     */
    private boolean isAnalyticsLogin = false;//是否统计登录
    private boolean isAnalyticsPay = false;//是否统计支付

    private String[] levels;

    /**
     * Set only when the platform reports a successful account link (result code -1), and never
     * reset here.
     */
    public String associatedAccount = "";//关联账号

    private InterfaceSocial mSocialAdapter;

    private boolean mDebug = false;
    /**
     * Every platform call casts this to Activity, so the context passed to the first initSDK must
     * be an Activity.
     */
    private Context mContext = null;

    /**
     * True only after a successful getAccessToken response; any failure or error sets it back to
     * false.
     */
    private boolean isLogined = false;
    private boolean isInited = false;
    private boolean isSwitch = false; //是否切换过账号
    /**
     * Filled with the nickname field of the server login data on each successful getAccessToken.
     */
    private String facebookUserId; //备份facebook账号id

    /**
     * Server-side user id (pid) from the last successful getAccessToken; empty until then.
     */
    private String sUid = "";

    private String mOrderId = "";
    private String userIDPrefix = "";   //用户id前缀
    private String userType = "";       //用户类型
    private InterfaceShare mShareAdapter;
    private InterfaceUser mUserAdapter;

    private InterfaceIAP mIAPAdapter;

    /**
     * Passed in this order to UserWrapper.getAccessTokenInfo; this class writes only r_pid,
     * r_token and r_userType (in reloadGame), and the others keep their initial values.
     */
    private String r_sdkserver_name = SDK_SERVER_NAME;
    private String r_token = "";
    private String r_refresh_token = "";
    private String r_pid = "";
    private String r_nickname = "";
    private String r_userType = "1"; //渠道默 认是1： 1 表示未知 2表示facebook
    private String r_customData = "";
    private String r_login_time = "";
    private String r_sign = "";
    private String r_platform_sdk_data = "";
    private String r_ext1 = "";
    private String r_ext2 = "";
    private String r_ext3 = "";
    /**
     * Holds a value from 1 to 6, set from oasgames_location in initSDK.
     */
    private int menuLocation;//菜单栏出现位置判别

    /**
     * Marks the pending token request as coming from an account switch; set in reloadGame, read by
     * the getAccessToken response, and cleared on success, failure and error alike.
     */
    private boolean isAcconutSwitch = false;

    public static OasgamesWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new OasgamesWrapper();
        }
        return mInstance;
    }

    //初始化
    public boolean initSDK(Context context, final Hashtable<String, String> cpInfo, Object adapterObj, final ILoginCallback listener) {
        // The adapter is recorded before the isInited check, so later calls still register a user
        // or IAP adapter while skipping the rest of setup; an object implementing both interfaces
        // is kept only as the user adapter.
        if (adapterObj instanceof InterfaceUser) {
            mUserAdapter = (InterfaceUser) adapterObj;
        } else if (adapterObj instanceof InterfaceIAP) {
            mIAPAdapter = (InterfaceIAP) adapterObj;
        }

        // Setup runs once. isInited is set before the main-thread work below is posted, so a
        // second call returns true even when that work has not yet run.
        if (isInited) {
            return true;
        }
        isInited = true;
        mContext = context;
        // Position 1 stays when oasgames_location is missing or not recognised. For example
        // "RIGHT_BOTTOM" gives 6, while "right_bottom" keeps 1 because matching is case-sensitive.
        menuLocation = 1;

        String location = cpInfo.get("oasgames_location");
        if ("LEFT_TOP".equals(location)) {
            menuLocation = 1;
        } else if ("LEFT_CENTER_VERTICAL".equals(location)) {
            menuLocation = 2;
        } else if ("LEFT_BOTTOM".equals(location)) {
            menuLocation = 3;
        } else if ("RIGHT_TOP".equals(location)) {
            menuLocation = 4;
        } else if ("RIGHT_CENTER_VERTICAL".equals(location)) {
            menuLocation = 5;
        } else if ("RIGHT_BOTTOM".equals(location)) {
            menuLocation = 6;
        }

        // oasgames_levels must be present in cpInfo. Entries must match exactly, so
        // "login,revenue_USD" turns on both flags, while "login, revenue_USD" turns on only the
        // login flag because the second item starts with a space.
        levels = cpInfo.get("oasgames_levels").split(",");
        LogD("levels" + levels);
        for (String level : levels) {
            if (level.equals("login")) {
                isAnalyticsLogin = true;
                LogD("" + isAnalyticsLogin);
            } else if (level.equals("revenue_USD")) {
                isAnalyticsPay = true;
                LogD("" + isAnalyticsPay);
            } else {
                LogD("maybe");
            }
        }

        // Created before setActivityCallback, so forwarded activity results always find a manager.
        callbackManager = CallbackManager.Factory.create();

        setActivityCallback();

        // The init listener gets success code 0 from inside this main-thread task, after platform
        // init and tracking start but before the platform callbacks are installed.
        PluginWrapper.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                OASISPlatform.init((Activity) mContext);
                OASISPlatform.setLanguage((Activity) mContext, OASISPlatformConstant.Language.EN);
                String isVkLogin = cpInfo.get("oasgames_vklogin");
                LogD("isVkLogin------->" + isVkLogin);
                // VK login style is enabled only for the exact string "true".
                if ("true".equals(isVkLogin)) {
                    OASISPlatform.openLoginStyleForVK((Activity) mContext, true);
                }

                //打开SDK追踪
                OASISPlatform.trackOnCreate((Activity) mContext);
                if (listener != null) {
                    LogD("init success");
                    listener.onSuccessed(0, "");
                }

                // This callback object is the only route by which platform login, payment,
                // Facebook and account-link events reach the framework adapters.
                OASISPlatform.setOASISPlatformInterfaceImpl(new OASISPlatformInterface() {
                    @Override
                    public void reloadGame(UserInfo userInfo) {
                        Log.e("切换账号", "onCallBack: 555");
                        /**
                         * 登录成功或用户登出后的回调，此处可以重新取得用户数据、清空缓存等
                         */
                        LogD("callback reloadGame() invoked!");
                        // With no user there is nothing to reload, so no listener is told
                        // anything.
                        if (userInfo == null) {
                            return;
                        }
                        LogD("platform =====> " + userInfo.platform);
                        // Any platform other than "facebook" maps to user type "1".
                        if (userInfo.platform.equals("facebook")) {
                            r_userType = "2";
                        } else {
                            r_userType = "1";
                        }
                        r_pid = userInfo.uid;
                        r_token = userInfo.token;
                        // Without a uid, neither a login nor a switch is reported.
                        if (r_pid != null && !"".equals(r_pid)) {
                            // Operation "1" is a plain login, which fetches the server token and
                            // reports through mListener; any other operation is handled as an
                            // account switch.
                            if ("1".equals(userInfo.getOperation())) {
                                LogD("Operation === " + userInfo.getOperation() + ", is login");
                                getAccessToken(mListener);
                            } else {
                                LogD("Operation === " + userInfo.getOperation() + ", is switch");

                                LogD("sdk and facebook logout");
                                // On a switch the Facebook session is logged out and
                                // isAcconutSwitch is set before the token request, so that
                                // request's response is tagged with custom_data "1".
                                LoginManager.getInstance().logOut();

                                isShow = false;

                                isAcconutSwitch = true;

                                getAccessToken(mListener);
                                // One second later, whether or not the token request has finished,
                                // mListener receives code 15 on the main thread; cancelling inside
                                // the task lets the timer thread end after this single run.
                                final java.util.Timer timer = new java.util.Timer();
                                timer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel(); // ends the timer's thread after this one task
                                                PluginWrapper.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mListener.onSuccessed(15, "");
                                                    }
                                                });
                                            }
                                        },
                                        1000
                                );
                            }
                        }
                    }

                    @Override
                    public void paymentCallback(String s, int i, String s1) {
                        LogD("paymentCallback(" + s + ", " + i + ", " + s1 + ")invoked!");
                        // Maps platform payment status to an IAP result: -1 becomes 0 with no
                        // message; 0, 1 and 11 become 1 carrying s1; 2 becomes 2; any other status
                        // sends nothing.
                        switch (i) {
                            case -1:
                                IAPWrapper.onPayResult(mIAPAdapter, 0, "");
                                break;
                            case 0:
                            case 1:
                            case 11:
                                IAPWrapper.onPayResult(mIAPAdapter, 1, s1);
                                break;
                            case 2:
                                IAPWrapper.onPayResult(mIAPAdapter, 2, "");
                                break;
                        }
                    }

                    @Override
                    public void quitApplication(int code, String msg) {

                    }

                    @Override
                    public void fbRequestCallback(int action, int resultCode, String obj) {
                        LogD("动作：" + action + "   " + "resultCode：" + resultCode);
                        // Only action 0 is handled: resultCode -1 reports share result 23, any
                        // other resultCode reports 1, and other actions are ignored.
                        if (resultCode == -1) {
                            switch (action) {
                                case 0:
                                    LogD("share success");
                                    ShareWrapper.onShareResult(mShareAdapter, 23, "");
                                    break;
                            }
                        } else {
                            switch (action) {
                                case 0:
                                    LogE("share fail", null);
                                    ShareWrapper.onShareResult(mShareAdapter, 1, "");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void fbFriendsListCallback(int action, int resultCode, FBPageInfo friendsInfo) {
                        LogD("fbFriendsListCallback() invoked!");
                        // On success each friend becomes an {id, name, picture} object, so two
                        // friends give a two-element array, sent as a string with code 26; a
                        // JSONException only prints the trace and sends no result.
                        if (resultCode == -1) {
                            try {
                                JSONArray nameList = new JSONArray();
                                for (FriendInfo friendInfo : friendsInfo.data) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("id", friendInfo.id);
                                    jsonObject.put("name", friendInfo.name);
                                    jsonObject.put("picture", friendInfo.picture);
                                    nameList.put(jsonObject);
                                }
                                LogD(nameList.toString());
                                SocialWrapper.onSocialResult(mSocialAdapter, 26, nameList.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SocialWrapper.onSocialResult(mSocialAdapter, 1, "get friends fail");
                        }
                    }

                    @Override
                    public void connectCallbak(String platform, int resultcode, String errmsg) {
                        /**
                         * 账号关联回调
                         */
                        if (resultcode == -1) {//关联成功
                            // Result -1 means the link succeeded; failure only logs and leaves
                            // associatedAccount as it was.
                            associatedAccount = "关联账号成功";
                        } else {//关联失败
                            Log.d(LOG_TAG, "关联账号失败");
                        }
                    }

                    @Override
                    public void getExtendValue(String key1, String key2, String key3, String key4, OasisCallback callback) {
                        LogD("getExtendValue()");
                        // Answers "platform" whatever keys are passed.
                        callback.success("platform");
                    }
                });
            }
        });
        return isInited;
    }

    public void userLogin(final ILoginCallback listener) {
        // Saved because reloadGame, not this method, reports the outcome of a platform login.
        mListener = listener;
        PluginWrapper.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // With no cached platform user, this opens the platform login (argument -1), and
                // reloadGame continues the flow. With a cached user, the token request starts at
                // once using the current r_ fields.
                if (OASISPlatform.getUserInfo() == null) {
                    OASISPlatform.login((Activity) mContext, -1);
                } else {
                    getAccessToken(listener);
                }
            }
        });
    }

    /**
     * getAccessToken
     */
    public void getAccessToken(final ILoginCallback listener) {
        // Built from the r_ fields as reloadGame last set them, so a call before any platform
        // login sends an empty uid and token.
        Hashtable<String, String> getAccessTokenParams = UserWrapper.getAccessTokenInfo(
                r_sdkserver_name,
                r_token,
                r_refresh_token,
                r_pid,
                r_nickname,
                r_userType,
                r_customData,
                r_login_time,
                r_sign,
                r_platform_sdk_data,
                r_ext1,
                r_ext2,
                r_ext3
        );

        // the params hold the session token, so only the user id is logged
        LogD("getAccessTokenParams: pid=" + r_pid);
        UserWrapper.getAccessToken(mContext, getAccessTokenParams,
                new SdkHttpListener() {
                    @Override
                    public void onResponse(String result) {
                        // When the server answers status "ok" with an rsdk_ret object, this sets
                        // custom_data to "1" for an account switch or "0" otherwise and rebuilds
                        // the result text. Any parse error leaves the raw result as it is, and
                        // processing continues.
                        try {
                            JSONObject jsonResult = new JSONObject(result);
                            String status = jsonResult.optString("status");
                            if (status != null && status.equals("ok")) {
                                if (jsonResult.has("rsdk_ret")) {
                                    JSONObject sdkRet = jsonResult.optJSONObject("rsdk_ret");
                                    if (isAcconutSwitch) {
                                        sdkRet.put("custom_data", "1");
                                        LogD("切换成功======xuxuxuxuxu");
                                    } else {
                                        sdkRet.put("custom_data", "0");
                                        LogD("切换失败======xyxyxyxyxy");
                                    }
                                    result = jsonResult.put("rsdk_ret", sdkRet).toString();
                                }
                            }
                        } catch (Exception e) {
                        }

                        LogD("getAccessToken response received");
                        // A null parse result counts as failure (code 5). Success stores the
                        // prefix, user type, pid and nickname, then reports code 2 with the parsed
                        // data's string form.
                        LoginCallbackDataInfo loginDataInfo = UserWrapper.handlerLoginDataFromServer(result);
                        if (loginDataInfo != null) {
                            isLogined = true;
                            setUserIDPrefix(loginDataInfo.pid_prefix);
                            userType = loginDataInfo.user_type;
                            sUid = loginDataInfo.pid;
                            facebookUserId = loginDataInfo.nickname;
                            isAcconutSwitch = false;
                            LogD("getAccessToken success");
                            listener.onSuccessed(2, loginDataInfo.toString());
                        } else {
                            isLogined = false;
                            isAcconutSwitch = false;
                            LogD("getAccessToken failed");
                            listener.onFailed(5, "getAccessToken error");
                        }
                    }

                    @Override
                    public void onError() {
                        isLogined = false;
                        isAcconutSwitch = false;
                        LogD("getAccessToken onError");
                        listener.onFailed(5, "getAccessToken onError");
                    }
                });

    }

    public String getUserID() {
        return sUid;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * The prefix followed by the id, for example prefix "p_" and id "42" give "p_42"; both parts
     * are empty before the first successful login.
     */
    public String getUserIDWithPrefix() {
        return getUserIDPrefix() + getUserID();
    }

    public String getUserIDPrefix() {
        return userIDPrefix;
    }

    public void setUserIDPrefix(String prefix) {
        this.userIDPrefix = prefix;
    }

    public String getLoginUserType() {
        return userType;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public String getPluginId() {
        return PLUGIN_ID;
    }

    public String getPluginVersion() {
        return PLUGIN_VERSION;
    }

    public String getSDKServerName() {
        return SDK_SERVER_NAME;
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setmShareAdapter(InterfaceShare mShareAdapter) {
        this.mShareAdapter = mShareAdapter;
    }

    public void setmSocialAdapter(InterfaceSocial mSocialAdapter) {
        this.mSocialAdapter = mSocialAdapter;
    }

    public InterfaceSocial getSocialAdapter() {
        return mSocialAdapter;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public CallbackManager getFBcallbackManager() {
        return callbackManager;
    }

    public int getMenuLocation() {
        return menuLocation;
    }

    public String[] getLevels() {
        return levels;
    }

    public boolean isAnalyticsLogin() {
        return isAnalyticsLogin;
    }

    public boolean isAnalyticsPay() {
        return isAnalyticsPay;
    }

    protected void setActivityCallback() {

        // Host activity lifecycle events go to the platform's tracking calls. onDestroy also
        // destroys the platform, so platform calls after it find it torn down.
        PluginWrapper.setActivityCallback(new IActivityCallback() {
            @Override
            public void onStart() {
                Log.d(LOG_TAG, "onStart");
                OASISPlatform.trackOnStart((Activity) mContext);
            }

            @Override
            public void onStop() {
                Log.d(LOG_TAG, "onStop");
                OASISPlatform.trackOnStop((Activity) mContext);
            }

            @Override
            public void onDestroy() {
                Log.d(LOG_TAG, "onDestroy");
                OASISPlatform.trackOnDestroy((Activity) mContext);
                OASISPlatform.destroy(mContext);
            }

            @Override
            public void onRestart() {
                Log.d(LOG_TAG, "onRestart");
                OASISPlatform.trackOnRestart((Activity) mContext);
            }

            @Override
            public void onPause() {
                Log.d(LOG_TAG, "onPause");
                OASISPlatform.trackOnPause((Activity) mContext);
            }

            @Override
            public void onResume() {
                Log.d(LOG_TAG, "onResume");
                OASISPlatform.trackOnResume((Activity) mContext);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Facebook login and share flows finish only when the activity result reaches the
                // callback manager, which is why this forwarding is needed.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onNewIntent(Intent intent) {
            }

            @Override
            public void onBackPressed() {
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onRequestPermissionsResult(int requestCode,
                                                   String[] permissions, int[] grantResults) {
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                LogD("onCreate() invoked!");
                LogD("Thread Name is " + Thread.currentThread().getName());
            }


        });
    }

    /**
     * 判断网络连通状态
     */
    public boolean networkReachable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network counts as unreachable, and any exception, such as a missing system
            // service, also yields false.
            if (info == null)
                return false;
            return info.isAvailable();
        } catch (Exception e) {
            Log.e("getActiveNetworkInfo", e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * e may be null, in which case only the message is logged.
     */
    protected void LogE(String msg, Exception e) {
        if (e == null) {
            Log.e(LOG_TAG, msg);
            return;
        }
        Log.e(LOG_TAG, msg, e);
    }

    /**
     * A failure inside Log.d is passed to LogE instead of reaching the caller.
     */
    protected void LogD(String msg) {
        try {
            Log.d(LOG_TAG, msg);
        } catch (Exception e) {
            LogE(msg, e);
        }
    }
}
