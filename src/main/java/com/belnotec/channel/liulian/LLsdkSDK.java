/*
 * Bridges the framework's ISDK calls to the LiulianSdk channel SDK and turns that SDK's result
 * codes back into calls on the chinaImpl instance held in sdkImpl. init must run first. It stores
 * the activity that later channel calls and lifecycle hooks pass along, and it registers the
 * lifecycle adapter with sdkImpl. It then either starts channel initialization at once or opens
 * PermissionActivity and starts initialization when request 2001 returns. Login, logout and pay
 * outcomes come back asynchronously through liulianSdkCallBack, and exit outcomes through an
 * inline listener. The latest pay call's order ID is kept so that a success can be reported
 * against it.
 */
package com.belnotec.channel.liulian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnotec.yegameSdk.yegame.ActivityCallbackAdapter;
import com.belnotec.yegameSdk.yegame.ISDK;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.game.sdk.LiulianSdk;
import com.game.sdk.entity.LiuLianUser;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.interfaces.LiulianExitListener;
import com.game.sdk.interfaces.LiulianSdkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class LLsdkSDK implements ISDK {

    /**
     * Set by each pay call and read only on a 3001 success, so if a second payment starts before
     * the first result arrives, the success is reported with the newer order ID.
     */
    private String mOrderId;
    /**
     * Null until init runs; every channel call and lifecycle forward passes this activity.
     */
    private Activity mActivity=null;
    private chinaImpl sdkImpl;

    private static LLsdkSDK instance;

    /**
     * Lazily creates one shared instance on the first call; LLSdkUser and LLSdkPay both reach the
     * channel through it.
     */
    public static LLsdkSDK getInstance(){
        if (instance==null){
            instance=new LLsdkSDK();
        }
        return instance;
    }

    /**
     * Registered with sdkImpl in init; each lifecycle hook calls the matching LiulianSdk method
     * with the stored activity rather than any activity passed in.
     */
    ActivityCallbackAdapter mActivityCallbackAdapter=new ActivityCallbackAdapter(){
        @Override
        public void onCreate() {
            super.onCreate();
        }
        @Override
        public void onCreate(Activity activity) {
            super.onCreate();
            LogUtil.d("onCreate");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // returning from the permission request started in init()
            if (requestCode == 2001) {
                LogUtil.i("result");
                // resultCode is not checked, so channel init runs once the permission screen
                // returns, whatever it reports.
                LiulianSdk.getInstance().init(mActivity, liulianSdkCallBack);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            LiulianSdk.getInstance().onPause(mActivity);
        }

        @Override
        public void onResume() {
            super.onResume();

            LogUtil.e("onResume:"+mActivity);
            LiulianSdk.getInstance().onResume(mActivity);
        }

        @Override
        public void onStop() {
            super.onStop();
            LiulianSdk.getInstance().onStop(mActivity);
        }

        @Override
        public void onStart() {
            super.onStart();
            LiulianSdk.getInstance().onStart(mActivity);
            LogUtil.d("onStart..."+mActivity);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            LiulianSdk.getInstance().onDestroy(mActivity);
        }

        @Override
        public void onRestart() {
            super.onRestart();
            LiulianSdk.getInstance().onRestart(mActivity);
        }

        @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
        }
    };

    private LiulianSdkCallBack liulianSdkCallBack = new LiulianSdkCallBack() {
        @Override
        public void onInitResult(int code) {

            LogUtil.i("init result+"+code);
            // Only 1001 counts as success; any other code is passed through to onResult unchanged
            // with a fixed failure message.
            switch (code){
                case 1001://初始化成功
                    sdkImpl.onInit();
                    break;
                default:
                    sdkImpl.onResult(code,"初始化失败");
                    break;
            }
        }

        @Override
        public void onLogoutResult(int code) {
            // Only -4002 is treated as failure and mapped to -70; every other code, including
            // unknown ones, is reported as a completed logout.
            if(code == -4002) {
                sdkImpl.onResult(-70, "logout out fail");
            } else {
                sdkImpl.onLogout();
            }
        }

        @Override
        public void onLoginResult(int code, LiuLianUser liuLianUser) {
            switch (code){
                case 2001://登陆成功
                    JSONObject result=new JSONObject();
                    // If a put throws, the stack trace is printed and the JSON is still sent with
                    // whichever fields were added before it.
                    try {
                        result.put("uid",liuLianUser.getUserID());
                        result.put("uname",liuLianUser.getUserName());
                        result.put("accessToken",liuLianUser.getUserToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("login uid:"+result.optString("uid"));
                    sdkImpl.onLoginResult(result.toString());
                    break;
                default:
                    sdkImpl.onResult(code, "登录失败");
                    break;
            }
        }

        @Override
        public void onPayResult(int code, String msg) {
            switch (code){
                case 3001://支付成功
                    // onPayResult is signalled before onPayNotify, which receives the order ID
                    // stored by the latest pay call.
                    sdkImpl.onPayResult();
                    sdkImpl.onPayNotify(mOrderId);

                    break;
                case 3004://支付失败
                case 3003://支付取消
                // Failure, cancel and any unknown code all reach onResult as -50 with the channel
                // message, e.g. code 3003 becomes onResult(-50, msg); the channel's own code only
                // reaches the log.
                default:
                    sdkImpl.onResult(-50,msg);
                    LogUtil.i(code+"==="+msg);
                    break;
            }
        }
    };

    public LLsdkSDK(){
        sdkImpl=chinaImpl.getInstance();
    }

    /**
     * 初始化
     * @param activity
     */
    @Override
    public void init(Context activity) {
        LogUtil.i("channel init");
        // The cast requires an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) activity;
        // Registered before the permission screen can be launched, so the adapter is in place to
        // handle the 2001 result that finishes initialization.
        sdkImpl.setActivityCallback(mActivityCallbackAdapter);
        if (SDKTools.isPermission(mActivity)){
            LiulianSdk.getInstance().init((Activity)activity,liulianSdkCallBack);
        }else {
            // Without permission, channel init is deferred until PermissionActivity returns with
            // request code 2001.
            mActivity.startActivityForResult(new Intent(mActivity, PermissionActivity.class),
                    2001);
        }
    }

    @Override
    public void login() {
        LiulianSdk.getInstance().login(mActivity);
    }

    @Override
    public void loginCustom(String customParams) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public void logout() {
        LiulianSdk.getInstance().logout(mActivity);
    }

    /**
     * 购买
     * @param payParams
     */
    @Override
    public void pay(PayParams payParams) {
        // Stored before the channel call so the success callback can report it, and also sent as
        // the extension field.
        mOrderId=payParams.getOrderID();
        LiulianPayInfo params = new LiulianPayInfo();
        params.setBuyNum(payParams.getBuyNum());//购买数量
        params.setRate(payParams.getRatio());//汇率
        params.setExtension(mOrderId);//扩展字段
        // The cast drops any fraction: a price of 6.5 is sent as 6.
        params.setPrice((int) payParams.getPrice());//支付价格
        params.setProductId(payParams.getProductID());//SKUID	产品编号
        params.setProductName(payParams.getProductName());//商品名称
        params.setProductDesc(payParams.getProductDesc());
        params.setRoleId(payParams.getRoleID());
        params.setRoleLevel(payParams.getRoleLevel());
        params.setRoleName(payParams.getRoleName());
        params.setServerId(payParams.getServerID());
        params.setServerName(payParams.getServerName());
        LiulianSdk.getInstance().pay(mActivity,params);
    }

    private void submitExtendData(){
    }

    /**
     * 上报
     * @param extendData
     */
    @Override
    public void submitExtendData(UserExtraData extendData){
        LiulianRoleInfo mRoleInfo= new LiulianRoleInfo();
        mRoleInfo.setDataType(extendData.getDataType());
        mRoleInfo.setServerID("" + extendData.getServerID());
        mRoleInfo.setServerName(extendData.getServerName());
        mRoleInfo.setRoleName(extendData.getRoleName());
        mRoleInfo.setRoleLevel(extendData.getRoleLevel());
        mRoleInfo.setRoleID(extendData.getRoleID());
        // Money count and gender are fixed values, not taken from extendData.
        mRoleInfo.setMoneyNum("0");
        mRoleInfo.setRoleCreateTime(extendData.getRoleCTime());
        mRoleInfo.setGender("无");
        LiulianSdk.getInstance().submitRoleInfo(mActivity,mRoleInfo);
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void share(ShareParams shareParams) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void exit() {
        // onExit is reported before System.exit(0) ends the process, since nothing runs after it;
        // on cancel nothing is reported and the game keeps running.
        LiulianSdk.getInstance().exit(mActivity, new LiulianExitListener() {
            @Override
            public void onSuccess() {
                sdkImpl.onExit();
                System.exit(0);
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
