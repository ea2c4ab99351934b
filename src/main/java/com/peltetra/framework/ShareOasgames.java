/*
 * Facebook share adapter for the plugin framework. Constructing it registers the instance with
 * OasgamesWrapper, which routes platform share results here, and then initialises Facebook with
 * the developer info. share checks Facebook init and network reachability before handing the
 * request to FacebookWrapper. Every outcome reaches the framework through
 * ShareWrapper.onShareResult, while version and id queries are answered by OasgamesWrapper.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ShareOasgames  implements InterfaceShare {
    private static boolean mDebug = false;
    /**
     * Static fields, so the most recently constructed instance is the one that actionResult
     * reports for.
     */
    private static Activity mActivity = null;
    private static InterfaceShare mShareInterface = null;

    public ShareOasgames(Context context) {
        mActivity = (Activity) context;
        mShareInterface = this;
       
        OasgamesWrapper.getInstance().setmShareAdapter(this);
        configDeveloperInfo(Wrapper.getDeveloperInfo());
    }

    private void configDeveloperInfo(Hashtable<String, String> cpInfo) {
    	// Facebook init outcomes map to 0 for success and 1 for failure; the callback's own ret is
    	// dropped.
    	ILoginCallback listener = new ILoginCallback() {
           
			@Override
			public void onFailed(int ret, String msg) {
				actionResult(1, msg);
			}

			@Override
			public void onSuccessed(int ret, String msg) {
				actionResult(0, msg);				
			}
	    };
        	
        // A false return from initSDK is reported at once as failure code 1.
        if (!FacebookWrapper.initSDK(mActivity, cpInfo, listener)) {
			actionResult(1, "Facebook323Wrapper.initSDK false");
		}
    }

   

   
    public static void actionResult(int ret, String msg) {
        System.out.println("actionResult code="+ret+" msg="+msg);
        ShareWrapper.onShareResult(mShareInterface, ret, msg);
    }

    //插件版本
    @Override
    public String getPluginVersion() {
        return OasgamesWrapper.getInstance().getPluginVersion();
    }

    //sdk版本
    @Override
    public String getSDKVersion() {
        return OasgamesWrapper.getInstance().getSDKVersion();
    }

    //插件识别id
    @Override
    public String getPluginId() {
        return OasgamesWrapper.getInstance().getPluginId();
    }

    /**
     * Matches by name only against all public methods, including those inherited from Object, so
     * both "share" and "toString" return true.
     */
    public boolean isSupportFunction(String functionName) {
        boolean ret = false;
        Method[] methods = ShareOasgames.class.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(functionName)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    public void setDebugMode(boolean debug) {
        mDebug = debug;
		FacebookWrapper.setDebugMode(debug);
    }

    @Override
    public void share(Hashtable<String,String> shareInfo) {
        System.out.println("facebook share-->"+shareInfo);
        Log.d("ShareOasgames","facebook share-->"+shareInfo);
        // Both guards report code 1 and return before any Facebook call is made.
        if (!FacebookWrapper.isInited()) {
            Log.d("ShareOasgames","facebook share init failed");
        	ShareWrapper.onShareResult(this, 1, "inited fialed!");
        	return;
        }
        if (!OasgamesWrapper.getInstance().networkReachable(mActivity)) {
            Log.d("ShareOasgames","facebook share network disable");
        	ShareWrapper.onShareResult(this, 1, "Network not available!");
        	return;
        }
		// Facebook's own result codes and messages are passed through unchanged.
		FacebookWrapper.share(mActivity, shareInfo, new ILoginCallback() {
			
			@Override
			public void onSuccessed(int ret, String msg) {
                Log.d("ShareOasgames","facebook share success");
                ShareWrapper.onShareResult(ShareOasgames.this, ret, msg);
			}
			
			@Override
			public void onFailed(int ret, String msg) {
                Log.d("ShareOasgames","facebook share failed");
                ShareWrapper.onShareResult(ShareOasgames.this, ret, msg);
			}
		});
    }
}
