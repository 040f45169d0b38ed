/*
 * Static entry point that the game's Android activity drives. initialize stores the context,
 * activity, game listener and notification interface, rebuilds the list of lifecycle managers
 * (ads, analytics, payment, remote config) and fetches the vibrator. The activity forwards each
 * lifecycle callback to the matching static method, which passes it to every manager in list
 * order. Messages and runnables bound for the game go through OneGameListener and are logged and
 * dropped when initialize has not run. The device helpers (screen, memory, version, store link,
 * vibration) read the stored activity or context, so they also expect initialize to have run
 * first.
 */
package com.solvobex.onesdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;

import com.solvobex.ads.OneAdChannel;
import com.solvobex.ads.OneAdManager;
import com.solvobex.analytics.IOneAnalytics;
import com.solvobex.analytics.OneAnalyticsManager;
import com.solvobex.config.RemoteConfigManager;
import com.solvobex.notification.NotificationInterface;
import com.solvobex.payment.IOnePaymentChannel;
import com.solvobex.payment.OnePaymentChannelManager;
import com.solvobex.rater.OneAppRater;
import com.solvobex.share.ShareManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OneSDK {

    private static String TAG = OneSDK.class.getSimpleName();
    private static Context mContext;
    private static Activity mActivity;
    private static OneGameListener mListener;
    /**
     * Null until initialize stores it; getNotificationInterface hands it out as is.
     */
    private static NotificationInterface mNotificationInterface;

    /**
     * Filled again by initManagerList on each initialize call, so each manager is in it once and
     * each lifecycle event is delivered once.
     */
    private static List<IOneLifeCycle> managerList = new ArrayList<>();
    /**
     * Null until setChannelName is called; nothing in this class sets it otherwise.
     */
    private static String mChannelName = null;
    public static NotificationInterface getNotificationInterface(){
        return mNotificationInterface;
    }


    public static Activity getActivity(){
        return  mActivity;
    }

    /**
     * Returns an empty string instead of reading settings when initialize has not stored a context
     * yet.
     */
    public static String GetAndroidId()
    {
        String androidId = "";
        if(mContext != null)
        {
            androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /**
     * Yields null when the package lookup fails, when the application has no meta-data bundle, or
     * when no activity is stored, because each of these ends in one of the two caught exceptions.
     */
    private static String getManifestMetaDataString(String name) {
        String value = null;
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            String packageName = mActivity.getPackageName();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            value = metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return value;
    }

    /**
     * The activity is stored before initManagerList, which hands it to every manager, and must be
     * non-null because the vibrator is fetched from it. The notification interface is assigned
     * only after the managers are set up. Always returns true.
     */
    public static boolean initialize(Context context, Activity activity, OneGameListener listener,NotificationInterface notificationInterface) {
        mContext = context;
        mActivity = activity;
        mListener = listener;
        initManagerList();
        mNotificationInterface = notificationInterface;
        sVibrateService = (Vibrator)mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        return true;
    }

    private static void initManagerList() {
        managerList.clear();
        // Runs before the managers are set up again on each initialize, so analytics channels
        // should be added with AddAnalyticses after initialize.
        OneAnalyticsManager.getInstance().clearAnalyticses();
        OneAppRater.initAppRater(mActivity);
        OnePaymentChannelManager.getInstance().initChannelManager(mActivity);
        OneAdManager.getInstance().initContext(mActivity);
        ShareManager.getInstance().initContext(mActivity);
        RemoteConfigManager.getInstance().initContext(mActivity);
        // The add order fixes the order in which lifecycle events reach managers. OneAppRater and
        // ShareManager are set up above but not added, so they receive no lifecycle events from
        // this class.
        managerList.add(OneAdManager.getInstance());
        managerList.add(OneAnalyticsManager.getInstance());
        managerList.add(OnePaymentChannelManager.getInstance());
        managerList.add(RemoteConfigManager.getInstance());
    }

    public static void AddAnalyticses(List<IOneAnalytics> channelList) {
        for ( IOneAnalytics analytics : channelList ) {
            OneAnalyticsManager.getInstance().registerAnalystics(analytics);
        }
    }

    public static void AddPaymentChannels(List<IOnePaymentChannel> channelList) {
        for ( IOnePaymentChannel paymentChannel : channelList ) {
            OnePaymentChannelManager.getInstance().registerNewPaymentChannel(paymentChannel);
        }
    }

    public static void SetSelectPaymentChannel(String channel) {
        OnePaymentChannelManager.getInstance().setSelectPaymentChannel(channel);
    }


    public static void AddAdChannels(List<OneAdChannel> channelList) {
        for ( OneAdChannel channel : channelList){
            // Each ad channel is registered under the name it reports itself.
            OneAdManager.getInstance().registerChannel(channel.getName(),channel);
        }
    }

    public static void AsyncRun(Runnable callback){
        if(mListener == null){
            Log.e(TAG,"OneSDK is not initialized correctly, no OneGameListener exist!");
        }else {
            // Which thread runs the callback is decided by the game listener.
            mListener.runOnJavaThread(callback);
        }
    }

    public static void AsyncRunOnGLThread(Runnable callback){
        if(mListener == null){
            Log.e(TAG,"OneSDK is not initialized correctly, no OneGameListener exist!");
        }else {
            mListener.runOnGLThread(callback);
        }
    }

    public static void SendMessage(String name,String message) {
        if(mListener == null){
            Log.e(TAG,"OneSDK is not initialized correctly, no OneGameListener exist!");
        }else {
            mListener.sendMessage(name,message);
        }
    }

    /**
     * Needs no initialize: the callback is posted to the main looper and runs after delay
     * milliseconds.
     */
    public static void AsyncRunOnUiThreadDelayed(Runnable callback , long delay){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(callback,delay);
    }

    /**
     * Before initialize the list is empty, so this and the other lifecycle fan-outs do nothing.
     */
    public static void onCreate(Bundle savedInstanceState) {
        for (IOneLifeCycle manager: managerList) {
            manager.onCreate(savedInstanceState);
        }
    }

    public static void onDestroy() {
        for (IOneLifeCycle manager: managerList) {
            manager.onDestroy();
        }
    }

    public static void onPause() {
        for (IOneLifeCycle manager: managerList) {
            manager.onPause();
        }
    }

    public static void onResume() {
        for (IOneLifeCycle manager: managerList) {
            manager.onResume();
        }
    }

    public static void onStart() {
        for (IOneLifeCycle manager: managerList) {
            manager.onStart();
        }
    }

    public static  void onStop() {
        for (IOneLifeCycle manager: managerList) {
            manager.onStop();
        }
    }

    public static  void onActivityResult(int requestCode, int resultCode, Intent data){
        for (IOneLifeCycle manager: managerList) {
            manager.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Every manager is asked even after one returns true, so all of them see the back press; the
     * result is true if any handled it.
     */
    public static boolean onBackPressed(){
        boolean processed = false;
        for (IOneLifeCycle manager: managerList) {
            if(manager.onBackPressed()){
                processed = true;
            }
        }
        return  processed;
    }


    public static  void onNewIntent(Intent intent) {
        for (IOneLifeCycle manager: managerList) {
            manager.onNewIntent(intent);
        }
    }

    /**
     * A null or empty id is replaced by this app's own package name. Example: with id "" the store
     * link is built from the app's package name. If starting the store intent throws, for instance
     * because no app handles the market scheme, the web store page is opened with the same,
     * possibly replaced, id.
     */
    public static void openApplicationMarket(String applicationId) {
        String str = "market://details?id=" + applicationId;
        try {
            if(applicationId== null || applicationId.equals("")){
                applicationId = mActivity.getApplicationContext().getPackageName();
                str = "market://details?id=" + applicationId;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openLinkBySystem("https://play.google.com/store/apps/details?id=" + applicationId);
        }

    }

    /**
     * Not wrapped in a try, so a failure here reaches the caller of openApplicationMarket.
     */
    private static void openLinkBySystem(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
    }

    /**
     * From API 17 on, getRealSize gives the full physical display including system bars; older
     * versions only get the app-usable size.
     */
    public static Point getScreenSize() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point point;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            point = new Point();
            display.getRealSize(point);
            return point;
        }

        point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Treats the screen as a tablet when the long side divided by the short side is below 1.5.
     * Example: 1536x2048 gives 1.33, so true; 1080x1920 gives 1.78, so false. Equal sides fall
     * into the else branch with ratio 1 and also return true.
     */
    public static boolean isPad(){
        Point point = getScreenSize();
        if( point.y > point.x){
            if (point.y * 1.0 / point.x < 1.5) {
                return   true;
            }
        }else {
            if (point.x * 1.0 / point.y < 1.5) {
                return true;
            }
        }

        return false;
    }

    /**
     * Design width follows isPad: 768 for tablet-shaped screens, 640 for all others.
     */
    public static float getGameDesignWidth(){
        if(isPad()){
            return  768.0f;
        }else {
            return 640.0f;
        }
    }

    /**
     * Decides by aspect ratio only: a long-to-short ratio of 2 or more counts. Example: 1080x2160
     * gives exactly 2.0, so true; 1080x1920 gives 1.78, so false.
     */
    public static boolean isNotchScreen(){
        Point point = getScreenSize();
        if( point.y > point.x){
            if (point.y * 1.0 / point.x >= 2) {
                return   true;
            }
        }else {
            if (point.x * 1.0 / point.y >= 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the versionName from the package info, or an empty string when the package lookup
     * fails.
     */
    public static String getVersion(){
        String version = "";
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  version;
    }

    public static String getChannelName(){
        return  mChannelName;
    }


    public static void setChannelName(String channelName){
        mChannelName = channelName;
    }

    /**
     * Reads the stored context with no null check, so it requires initialize to have run, unlike
     * GetAndroidId.
     */
    public static  String getAndroidID() {
        return  Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns total RAM in whole megabytes, or 0 when the read fails. Above API 15 it takes
     * totalMem in bytes from ActivityManager; otherwise it takes the second token of the first
     * /proc/meminfo line, given in kB, and multiplies it by 1024 to get bytes.
     */
    public static long getTotalMemory() {
        int sdkVersion = 0;
        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
        }
        long total = 0;
        if (sdkVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ActivityManager activityMgr = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityMgr.getMemoryInfo(memoryInfo);
            total = memoryInfo.totalMem;
        } else {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader("/proc/meminfo");
                bufferedReader = new BufferedReader(fileReader);
                String memInfoStr = bufferedReader.readLine();
                String[] arr = memInfoStr.split("\\s+");
                total = Long.parseLong(arr[1]) * 1024;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fileReader.close();
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Integer division truncates: 2000000 kB becomes 2048000000 bytes, and dividing by 1048576
        // gives 1953.
        return total / (1024l * 1024l);
    }
    /**
     * Set by initialize; all vibrate helpers depend on it.
     */
    private static Vibrator sVibrateService;

    /////震动
    public static void vibrateShort() {
        Log.d(TAG,"vibrateShort");
        vibrate(20);
    }//短震动
    public static void vibrateLong() {
        Log.d(TAG,"vibrateLong");
        vibrate(50);
    }//长震动
    public static void vibrateLight() {
        Log.d(TAG,"vibrateLight");
        vibrate(10);
    }
    public static void vibrateMoreLight() {
        Log.d(TAG,"vibrateMoreLight");
        vibrate(5);
    }

    /**
     * From API 26 on, a one-shot effect at default amplitude is used; older versions call the
     * duration-only overload. time is in milliseconds.
     */
    private  static void vibrate(long time) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sVibrateService.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        } else
            sVibrateService.vibrate(time);
    }
}
