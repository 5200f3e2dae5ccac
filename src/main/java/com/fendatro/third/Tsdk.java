/*
 * Connects the host SDK's adapter calls to BelnoTecSDK. init reads the app id and key from the
 * manifest meta-data and forwards the host activity's lifecycle events. It then starts the vendor
 * SDK, either at once or after the permission request is answered. Vendor callbacks update the
 * adapter's state and report back through SDK.getInstance() with result codes 1, 8 and 10, plus a
 * JSON login result. Login, logout, role submission, exit and payment map the host's parameter
 * objects onto the vendor's own types. init must run first: it fills appId and appKey for sdkInit
 * and installs the listener through which the init, login, logout, payment and exit callbacks
 * arrive.
 */
package com.fendatro.third;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.BelnoTecSDK;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;
import com.fendatro.MainActivityCallback;
import com.fendatro.PayParams;
import com.fendatro.SDK;
import com.fendatro.UserExtraData;
import com.fendatro.sdk.log.Log;
import com.fendatro.sdk.net.status.BaseInfo;
import com.fendatro.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that sends SDK calls and the host activity's lifecycle events to BelnoTecSDK.
 */
public class Tsdk extends SDKAdapter{

	/**
	 * Created on the first getInstance call, with no synchronization around the null check.
	 */
	private static Tsdk mInstance = null;
	private String appId;
	private String appKey;

	private Tsdk(){

	}

	public static Tsdk getInstance(){
		if (mInstance == null) {
			mInstance = new Tsdk();
		}
		return mInstance;
	}

	@Override
	public void init() {

		Log.i( "yesdk", "initThird");

		try {
			ApplicationInfo ai = SDK.getInstance().getActivity().getPackageManager()
					.getApplicationInfo(SDK.getInstance().getActivity().getPackageName(),
							PackageManager.GET_META_DATA);
			// YE_APP_ID is read as an int and stored as its decimal text, so a missing key gives
			// getInt's default and appId becomes "0". If the lookup itself throws, the trace is
			// printed and both fields stay null.
			appId= String.valueOf(ai.metaData.getInt("YE_APP_ID"));
			appKey = ai.metaData.getString("YE_APP_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Most callbacks pass straight to the matching BelnoTecSDK method. onCreate,
		// onSaveInstanceState, onConfigurationChanged, onWindowFocusChanged and onBackPressed do
		// nothing.
		SDK.getInstance().setActivityCallback(new MainActivityCallback() {

			@Override
			public void onActivityResult(int requestCode, int resultCode, final Intent data) {
				BelnoTecSDK.getInstance().sdkonActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onCreate(final Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onStart(Activity activity) {
				BelnoTecSDK.getInstance().sdkonStart();
			}

			@Override
			public void onPause(Activity activity) {
				BelnoTecSDK.getInstance().sdkonPause();
			}

			@Override
			public void onResume(Activity activity) {
				BelnoTecSDK.getInstance().sdkonResume();
			}

			@Override
			public void onNewIntent(Intent newIntent) {
				BelnoTecSDK.getInstance().sdkonNewIntent(newIntent);
			}

			@Override
			public void onStop(Activity activity) {
				BelnoTecSDK.getInstance().sdkonStop();
			}

			@Override
			public void onDestroy(Activity activity) {
				BelnoTecSDK.getInstance().sdkonDestroy();
			}

			@Override
			public void onRestart(Activity activity) {
				BelnoTecSDK.getInstance().sdkonRestart();
			}

			@Override
			public void onSaveInstanceState(Bundle outState) {
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				
			}

			@Override
			public void onBackPressed() {
			}

			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
				// Only results for request code 100 are handled. Any refused permission finishes the
				// activity; sdkInit runs once, when every requested permission is granted.
				if (requestCode == 100) {
					// grantResults is read by the same index as permissions, so each result pairs
					// with the permission at that position.
					for (int i = 0; i < permissions.length; i++) {
						if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
							SDK.getInstance().getActivity().finish();
							return;
						}
					}
					// Android gives empty arrays when the request is interrupted. In that case the
					// activity is not finished and the SDK is not started.
					if (permissions.length > 0) {
//						 通过权限申请
						BelnoTecSDK.getInstance().sdkInit(SDK.getInstance().getActivity(), false, appId, appKey);
					}
				}
				
			}
		});

		// If permissions are already held, the SDK starts here. Otherwise init depends on the
		// request result reaching the handler above with request code 100.
		if (SDKTools.isPermission(SDK.getInstance().getActivity())) {
//			 通过权限申请
			BelnoTecSDK.getInstance().sdkInit(SDK.getInstance().getActivity(), false, appId, appKey);
		} else {
			SDKTools.checkPermission(SDK.getInstance().getActivity());

		}

		BelnoTecSDK.getInstance().setSdkListener(new BelnoTecListener() {
			@Override
			public void onInit() {
				Log.i("yesdk", "initSdk success");
				// The result is posted to the main looper, so the host's onResult runs on the UI
				// thread whichever thread calls onInit.
				state = SDKState.StateInited;
				new Handler(SDK.getInstance().getActivity().getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						SDK.getInstance().onResult(1, "init yesdk success");
					}
				});
			}

			@Override
			public void onResult(final int code, final String msg) {
				Log.i("yesdk", "onResult, code=" + code + ", msg=" + msg);
			}

			@Override
			public void onLoginResult(SDKToken sdkToken) {
				state = SDKState.StateLogined;
				Log.i("yesdk", "onLoginSuccess");
				// The host receives a JSON string built from the token, not the token object.
				String result = loginResult(sdkToken);
				SDK.getInstance().onLoginResult(result, true);
				Log.e("yesdk", "登陆UserId="+sdkToken.getUserID());
			}

			@Override
			public void onLogout() {
				Log.i("yesdk", "logout success");
				SDK.getInstance().onResult(8, "logout success");
				BelnoTecSDK.getInstance().sdkSwitch();
			}

			@Override
			public void onPayResult(String orderId) {
				Log.i("yesdk", "pay success");
				// Only code 10 is reported; the vendor's orderId is not passed on.
				SDK.getInstance().onResult(10, "pay success");
			}

			@Override
			public void onExit() {
				Log.i("yesdk", "exist success");
				// The vendor's exit confirmation is what closes the host activity.
				SDK.getInstance().getActivity().finish();
			}


		});
	}

	@Override
	public void login() {
		Log.i("yesdk", "login");
        BelnoTecSDK.getInstance().sdkLogin();
	}

	@Override
	public void logout() {
		Log.i("yesdk","logout");
		BelnoTecSDK.getInstance().sdkLogout();
	}

	@Override
	protected void submitExtraData(UserExtraData data) {
		Log.i( "yesdk", "submitExtraData");
		uploadRoleInfo(data);
	}

	public void uploadRoleInfo(UserExtraData data){
		com.belnotec.yegameSdk.yegame.param.UserExtraData roleInfo = new com.belnotec.yegameSdk.yegame.param.UserExtraData();
		roleInfo.setDataType(data.getDataType());
		// The host keeps the server id as text, but the vendor wants an int, so "12" becomes 12. A
		// null or non-numeric id throws NumberFormatException, and this method does not catch it.
		roleInfo.setServerID(Integer.parseInt(data.getServerID()));
		roleInfo.setServerName(data.getServerName());
		roleInfo.setRoleID(data.getRoleID());
		roleInfo.setRoleName(data.getRoleName());
		roleInfo.setRoleLevel(data.getRoleLevel());
		// The VIP level is sent as the pay level in text form, and the extension is always empty.
		roleInfo.setPayLevel(String.valueOf(data.getVip()));
		roleInfo.setRoleCTime(data.getRoleCreateTime());
		roleInfo.setExtension("");
		BelnoTecSDK.getInstance().sdkSubmit(roleInfo);
	}

	@Override
	public void exit() {
		Log.i("yesdk", "exist");
		BelnoTecSDK.getInstance().sdkExit();
	}

	@Override
	public void pay(PayParams param) {
		Log.i("yesdk", "pay");
		try {

			com.belnotec.yegameSdk.yegame.param.PayParams yeParam = new com.belnotec.yegameSdk.yegame.param.PayParams();
			yeParam.setOrderID(param.getOrderID());
			yeParam.setPrice(param.getPrice());
			yeParam.setServerName(param.getServerName());
			yeParam.setServerID(param.getServerId());
			yeParam.setRoleName(param.getRoleName());
			yeParam.setRoleID(param.getRoleId());
			yeParam.setRoleLevel(param.getRoleLevel());
			yeParam.setProductName(param.getProductName());
			yeParam.setProductDesc(param.getProductDesc());
			yeParam.setProductID(param.getProductId());
			// The extension carries channel, app, agent, site and order identifiers (see
			// getExtension).
			yeParam.setExtension(getExtension(param.getOrderID()));
			yeParam.setRatio(param.getRatio());
			yeParam.setBuyNum(param.getBuyNum());
			yeParam.setCoinNum(param.getCoinNum());
			yeParam.setPayNotifyUrl(param.getPayNotifyUrl());
			yeParam.setVip(param.getVip());
			// Any exception while building or sending the request is printed and swallowed, so the
			// host receives no failure result from this path.
			BelnoTecSDK.getInstance().sdkPay(yeParam,true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String loginResult(SDKToken token) {
		// The result has the shape {"openid":..., "accesstoken":...}. A null user id or token
		// leaves its key out, because JSONObject.put with a null value removes the name.
		JSONObject ext = new JSONObject();
		try {
			ext.put("openid", token.getUserID());
			ext.put("accesstoken", token.getToken_bg());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ext.toString();
	}

	// Builds the "key:value|key:value" extension string passed with each payment
	private String getExtension(String orderId) {
		// Values are appended without escaping. For example, channel 3, app 100, agent a, site s
		// and order o42 give "mtype:3|appid:100|agent_id:a|site_id:s|order_id:o42". A value that
		// itself contains "|" or ":" passes through unchanged.
		StringBuilder sb = new StringBuilder();
		sb.append("mtype:"+BaseInfo.gChannelId+"|");
		sb.append("appid:"+BaseInfo.gAppId+"|");
		sb.append("agent_id:"+CommonUtils.getAgentId(SDK.getInstance().getActivity())+"|");
		sb.append("site_id:"+CommonUtils.getSiteId(SDK.getInstance().getActivity())+"|");
		sb.append("order_id:"+orderId);
		return sb.toString();
	}

}
