package com.lannorio.sdk;

import com.lannorio.sdk.base.entity.FBPageInfo;
import com.lannorio.sdk.base.entity.UserInfo;

/** Stand-in for the OASIS platform SDK: what the platform tells the game. */
public interface OASISPlatformInterface {
    void reloadGame(UserInfo userInfo);

    void paymentCallback(String productId, int resultCode, String msg);

    void quitApplication(int code, String msg);

    void fbRequestCallback(int action, int resultCode, String obj);

    void fbFriendsListCallback(int action, int resultCode, FBPageInfo friendsInfo);

    void connectCallbak(String platform, int resultCode, String errMsg);

    void getExtendValue(String key1, String key2, String key3, String key4, OasisCallback callback);
}
