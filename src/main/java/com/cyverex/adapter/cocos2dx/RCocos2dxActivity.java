/*
 * Hosts the Cocos2d-x game on Android and forwards each lifecycle, activity-result, saved-state
 * and back-key event to GameAPI, and some of them also to rActivityDelegate. On creation it builds
 * the expected expansion (obb) file path. When that file is missing, it starts the expansion
 * downloader service and keeps a client stub. onResume connects that stub after a delay through
 * the shared handler, onStop cancels pending posts and disconnects, and onServiceConnected
 * registers the stub's messenger with the service. When the download reports completion, the
 * stored path goes to the native engine through Cocos2dxHelper.
 */
package com.cyverex.adapter.cocos2dx;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.util.RActivityDelegate;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.SampleDownloaderService;
import org.json.JSONObject;

public class RCocos2dxActivity extends Cocos2dxActivity implements IDownloaderClient
{
    private String TAG = RCocos2dxActivity.class.getSimpleName();
    public RActivityDelegate rActivityDelegate;
    /**
     * Created with the activity; onResume posts the delayed stub connect here, and onStop clears
     * everything queued on it.
     */
    public Handler handler = new Handler();

    /**
     * Static, assigned in onCreate and read again in onDownloadStateChanged once the download
     * completes; empty before onCreate runs.
     */
    public static String FATE_OBB_PATH = ""; //obb全路径
    /**
     * Proxy to the downloader service, created in onServiceConnected.
     */
    private IDownloaderService mRemoteService;
    /**
     * Set only when onCreate found the obb file missing and the downloader reported that a
     * download is needed; onResume and onStop check it for null before use.
     */
    private IStub downloaderClientStub;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Computed before super.onCreate, so the static path is already set while the base class
        // sets itself up.
        this.FATE_OBB_PATH = getVirtualObbFileFullpath();

        super.onCreate(savedInstanceState);
        rActivityDelegate = new RActivityDelegate(this);
        // When the file already exists, no downloader service is started and no stub is created.
        boolean isFileExist = fileIsExists(FATE_OBB_PATH);

        if(!isFileExist)
        {
            System.out.println("obb RCocos2dxActivity fileIsExists false");
            Intent notifierIntent = new Intent(this, RCocos2dxActivity.class);  //获取PendingIntent
            notifierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |    //返回提示信息的intent
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
            // refreshes its extras instead of adding a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, notifierIntent, PendingIntent.FLAG_UPDATE_CURRENT );

            int startResult = 0;
            try
            {
                startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent, SampleDownloaderService.class);
                System.out.println("obb startResult = " + startResult);
                // Any result other than NO_DOWNLOAD_REQUIRED creates the stub. On
                // NameNotFoundException only the stack trace is printed and no stub exists, so the
                // later connect and disconnect steps are skipped.
                if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED)
                {
                    //需要下载
                    downloaderClientStub = DownloaderClientMarshaller.CreateStub(this, SampleDownloaderService.class);
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Lets onResume queue only one delayed 9003 response at a time; the queued task clears it
     * after sending.
     */
    private boolean isEffect = false;
    @Override
    protected void onPause()
    {
        super.onPause();

        GameAPI.onGamePause();
        Log.e(TAG, "onPause: ");
    }

    /* Activity从后台重新回到前台时被调用 - 从不可见重新变为可见 */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        GameAPI.onGameRestart();
        Log.e(TAG, "onRestart: ");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        GameAPI.onGameStart();
        Log.e(TAG, "onStart: ");
    }

    /* Activity完全不可见的时候被调用 */
    @Override
    public void onStop()
    {
        super.onStop();
        // A connect still waiting from onResume would bind again after this disconnect.
        handler.removeCallbacksAndMessages(null);
        //取消服务绑定
        if (null != downloaderClientStub)
        {
            downloaderClientStub.disconnect(this);
        }

        GameAPI.onGameStop();
        Log.e(TAG, "onStop: ");
    }

    /* 退出游戏时被调用 */
    @Override
    public void onDestroy()
    {
        Log.e(TAG, "onDestroy: ");
        System.out.print("destroy base start");
        GameAPI.onGameDestroy();
        super.onDestroy();
        System.out.print("destroy base start");
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        GameAPI.onGameNewIntent(intent);
    }

    /* Activity回到前台时被调用 */
    @Override
    protected void onResume()
    {
        // Waits 2000 ms before connecting the stub. The task goes on the shared handler so that
        // onStop can drop it if the activity stops first.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                if(downloaderClientStub != null) {
                    downloaderClientStub.connect(RCocos2dxActivity.getContext());
                }
            }
        }, 2000);
        super.onResume();

        GameAPI.onGameResume();

        //延时3秒后发送9003通知，未完成前不重复发送
        Handler mHandler = new Handler();
        if(!isEffect)
        {
            isEffect = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GameAPI.outputResponse(9003,null, null);
                    isEffect = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The delegate gets the result first, then GameAPI, both with the same request and result
        // codes.
        if (rActivityDelegate != null)
        {
            rActivityDelegate.onActivityResult(requestCode, resultCode, data);
        }

        GameAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (rActivityDelegate != null)
        {
            rActivityDelegate.onSaveInstanceState(outState);
        }

        GameAPI.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // The back key is consumed on release and sends code 14 to GameAPI; returning true
            // keeps the base class from handling it.
            case KeyEvent.KEYCODE_BACK:
                GameAPI.apiCall(14, "", null);
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // On press the back key sends code 1401 instead, so one back tap sends 1401 and then
            // 14.
            case KeyEvent.KEYCODE_BACK:
                GameAPI.apiCall(1401, "", null);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***********平台代理方法***********/
    public void onMarketSDKInit(JSONObject extra)
    {

    }

    public void onMarketSetAccount(JSONObject extra)
    {

    }

    public void onMarketForLogin(JSONObject extra)
    {

    }

    public void onMarketForRegist(JSONObject extra)
    {

    }

    public void onMarketForPayment(JSONObject extra)
    {

    }

    public void onMarketForPaymentSuccess(JSONObject extra)
    {

    }

    public void onMarketForLaunch(JSONObject extra)
    {

    }

    public void onMarketForBind(JSONObject object)
    {

    }

    public void onMarketForCreateRole(JSONObject object)
    {
    }

    //用APK的versionCode生成obb名字
    public String getObbFileName()
    {
        String obbName = "";
        String packageName = getPackageName();
        try
        {
            // versionCode 12 and package com.example.game give main.12.com.example.game.obb; if
            // the lookup fails, the name stays empty.
            int versionCode = super.getPackageManager().getPackageInfo(super.getPackageName(), 0).versionCode;
            obbName = "main." + versionCode + "." + packageName + ".obb";
            System.out.println("=========== eName:" + obbName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return obbName;
    }

    //获取虚拟全路径
    public String getVirtualObbFileFullpath()
    {
        File file = getObbDir();
        // Creates the obb directory when it does not exist yet. Without shared storage there is no
        // obb directory, and the path is just "/" followed by the name.
        if (null != file && file.exists() == false)
        {
            file.mkdirs();
        }
        String obbDirPath =  null == file ? "" : file.getPath();
        String fullpath = obbDirPath + "/" + getObbFileName();
        System.out.println("===========obb path:" + fullpath);
        return fullpath;
    }

    /**
     * Returns true only when a File built from the path reports that it exists; any exception
     * during the check, such as a null path, yields false.
     */
    public static boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    @Override
    public void onServiceConnected(Messenger m)
    {
        // Wraps the service's messenger in a proxy and sends it the stub's messenger, so progress
        // and state updates reach this activity's IDownloaderClient methods.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(downloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress)
    {

    }

    @Override
    public void onDownloadStateChanged(int newState)
    {
        System.out.println("obb onDownloadStateChanged newState =" + newState);
        switch(newState)
        {
            // Only STATE_COMPLETED acts, handing the path set in onCreate to the native side;
            // every other state is only logged.
            case IDownloaderClient.STATE_COMPLETED:
            {
                System.out.println("obb onDownloadStateChanged completed");
                Cocos2dxHelper.nativeSetObbPath(FATE_OBB_PATH);
            }
            break;
            default:
                break;
        }
    }
}
