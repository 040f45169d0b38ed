/*
 * Hosts the Unity game in an activity and connects it to OneSDK. On creation it initializes OneSDK
 * with itself as the game listener, registers the payment, analytics and ad channels, and then
 * calls OneSDK.onCreate. Each later lifecycle event goes to the superclass first and then to
 * OneSDK. OneSDK calls back through the listener methods: work for the Java thread is posted to a
 * shared handler, and string messages are forwarded to Unity.
 */
package com.cyrefen.break3d;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solvobex.ads.OneAdChannel;
import com.solvobex.ads.OneAdChannelUpArpu;
import com.solvobex.analytics.IOneAnalytics;
import com.solvobex.analytics.OneBuglyAnalytics;
import com.solvobex.analytics.OneFacebookAnalytics;
import com.solvobex.analytics.OneGAAnalytics;
import com.solvobex.analytics.OneTalkingDataAnalytics;
import com.solvobex.analytics.OneTenjinAnalytics;
import com.solvobex.analytics.OneUmengAnalytics;
import com.solvobex.onesdk.OneGameListener;
import com.solvobex.onesdk.OneSDK;
import com.solvobex.payment.IOnePaymentChannel;
import com.internal.support.google.view.AbroadImageView;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class Main extends UnityPlayerActivity implements OneGameListener {
	private static String TAG = Main.class.getSimpleName();

	/**
	 * Handler() binds to the looper of the thread that first loads this class, so all posted
	 * runnables run there.
	 */
	static Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AbroadImageView.sbco(this);
		// The superclass sets up mUnityPlayer here, and createAdChannels needs it to attach the
		// banner, so channel registration has to come after this call.
		super.onCreate(savedInstanceState);
		OneSDK.initialize(this, this, this, NotificationsManager.getInstance());
		NotificationsManager.getInstance().initNotification(
				getString(R.string.channel_name),
				getString(R.string.channel_description),
				getString(R.string.channel_id));
		OneSDK.AddPaymentChannels(createPaymentChannel());
		OneSDK.AddAnalyticses(createAnalyticses());
		OneSDK.AddAdChannels(createAdChannels());
		// OneSDK.onCreate runs only after all three channel lists have been added, so the SDK
		// starts with every channel already registered.
		OneSDK.onCreate(savedInstanceState);
		AbroadImageView.jkduv(this);
	}

	protected List<IOnePaymentChannel> createPaymentChannel() {
		List<IOnePaymentChannel> channels = new ArrayList<IOnePaymentChannel>();
		// The list is returned empty, so no payment channel is registered.
		return channels;
	}

	/**
	 * Builds one instance of each of the six analytics services and sets each one up with its own
	 * string resources before adding it to the list.
	 */
	protected List<IOneAnalytics> createAnalyticses() {
		List<IOneAnalytics> analyticses = new ArrayList<IOneAnalytics>();
		OneBuglyAnalytics bugly = new OneBuglyAnalytics();
		bugly.initAppInfo(this, getString(R.string.bugly_id), "");
		analyticses.add(bugly);

		OneFacebookAnalytics facebook = new OneFacebookAnalytics();
		facebook.initAppInfo(this, "", "");
		analyticses.add(facebook);

		OneGAAnalytics ga = new OneGAAnalytics();
		ga.initAppInfo(this, getString(R.string.ga_id),
				getString(R.string.ga_secret));
		analyticses.add(ga);

		OneTalkingDataAnalytics talkingdata = new OneTalkingDataAnalytics();
		talkingdata.initAppInfo(this, getString(R.string.talking_data_id),
				"android");
		analyticses.add(talkingdata);

		OneUmengAnalytics umeng = new OneUmengAnalytics();
		umeng.initAppInfo(this, getString(R.string.umeng_id), "");
		analyticses.add(umeng);

		OneTenjinAnalytics tenjin = new OneTenjinAnalytics();
		tenjin.initAppInfo(this, getString(R.string.tenjin_key), "");
		analyticses.add(tenjin);
		return analyticses;
	}

	// 广告
	protected List<OneAdChannel> createAdChannels() {
		List<OneAdChannel> adChannels = new ArrayList<OneAdChannel>();
		// 0.设置广告显示容器
		View banner = LayoutInflater.from(this).inflate(
				R.layout.banner_container, null);
		// The banner layout is laid over the Unity view. Because it was inflated with a null
		// parent, the layout parameters on its XML root are not applied.
		mUnityPlayer.addView(banner);
		FrameLayout bannerContainer = banner.findViewById(R.id.banner_id);// 横幅广告位置id

		// 1.设置UpArpu广告渠道 初始化
		OneAdChannelUpArpu adChannel_Uparpu = new OneAdChannelUpArpu();
		adChannel_Uparpu.initAd(getString(R.string.uparpu_id),
				getString(R.string.uparpu_key), getString(R.string.uparpu_banner_id), getString(R.string.uparpu_interstitial_id),
						getString(R.string.uparpu_rewarded_id), getString(R.string.uparpu_open_screen_id), bannerContainer, null, true);
		// This is the only ad channel, so the returned list always holds exactly one element.
		adChannels.add(adChannel_Uparpu);
		return adChannels;
	}

	@Override
	protected void onStart() {
		super.onStart();
		OneSDK.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		OneSDK.onResume();
		Log.e(TAG, "Main onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		OneSDK.onPause();
		Log.e(TAG, "Main onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		OneSDK.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OneSDK.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A true result means OneSDK handled the press, and returning skips the default action,
		// which would finish the activity.
		if (OneSDK.onBackPressed() == true) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void runOnGLThread(Runnable runnable) {
	}

	@Override
	public void runOnJavaThread(Runnable runnable) {
		// The runnable runs later on the handler's thread, not before this method returns.
		mHandler.post(runnable);
	}

	@Override
	public void sendMessage(String methodName, String message) {
		// The message goes to the method named methodName on the Unity GameObject named
		// "NativeCallBack", with message as its single string argument.
		UnityPlayer.UnitySendMessage("NativeCallBack", methodName, message);
	}

}
