/*
 * Wires the game to the vivo union SDK, the vivo ad SDK and Umeng analytics, and drives the
 * account login, real-name check and exit confirmation flows. The static init_ methods set up each
 * SDK against the application context, while onInit and onExit take the running Activity and
 * forward to a lazily created single Platform instance. After onInit registers the account
 * callback it starts login; a successful login triggers the real-name check, and a logout or
 * cancelled login shows a dialog that either retries login or ends the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qd.sstf.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Created on the first getInstance call and kept for the life of the process; the instance
     * holds no fields of its own.
     */
    private static Platform instance;

    /**
     * 游戏core初始化
     */
    public static void init_game_core(){
        VivoConfigInfo config = new VivoConfigInfo();
        // Marks the privacy agreement as already passed before the SDK is initialized with this
        // config.
        config.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, config);
    }

    /**
     * 游戏广告初始化，失败时重试
     */
    public static void init_game_ad(){
        // Initializes ads against the application context rather than an Activity, so it does not
        // depend on any screen being open.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                // Each failure starts another initialization attempt straight away, so attempts
                // repeat until the success callback fires.
                init_game_ad();
            }
        });
        // Turns on SDK logging after init has been requested; the init call above runs before this
        // switch.
        VOpenLog.setEnableLog(true);
    }

    /**
     * 友盟初始化
     */
    public static void init_um(){
        // Pre-init and the policy grant come before the full init call below, with the same app
        // key and the channel "vivo" in both.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数5:Push推送业务的secret 填充Umeng Message Secret对应信息
         */
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");

        // AUTO mode lets the SDK record page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity){
        // Order matters: the SDK is initialized before setLoginListion registers the account
        // callback and starts login.
        getInstance().init_vivo(activity);
        getInstance().setLoginListion(activity);
    }

    public static void onExit(Activity activity){
        // Shows the SDK exit confirmation rather than finishing the Activity directly.
        getInstance().close_yindao(activity);
    }

    public static void moreGame(Activity activity){

    }

    public static Platform getInstance(){
        if (instance == null){
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity){
        // Initializes the union SDK again, this time without the VivoConfigInfo used in
        // init_game_core.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListion(Activity mainActivity){
        // The callback captures mainActivity, so every dialog, toast and finish it triggers
        // targets the Activity passed to onInit.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // 登录成功的用户信息
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + userName + openId);
            }
            @Override
            public void onVivoAccountLogout(int i) {
                // 退出登录，游戏可以把登录界面显示出来,i为状态码
                Log.d("test", "onVivoAccountLogout: " + i);
                showLoginTips(mainActivity);
            }
            @Override
            public void onVivoAccountLoginCancel() {
                // 用户主动关闭登录界面，通常是点击关闭按钮，游戏可以把登录界面显示出来
                showLoginTips(mainActivity);
            }
        });
        // Login starts only after the callback is registered, and its outcome arrives through that
        // callback.
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(Activity mainActivity){
        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreeing reopens login; its outcome returns to the callback registered
                        // in setLoginListion, so a further cancel or logout shows this dialog
                        // again.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Refusing finishes the Activity and then exits the whole process with
                        // status 0.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    public void fillRealName(Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Status 0 or 1 lets play continue with a toast; 2 through 5 show a toast and
                // finish the Activity; any other value does nothing.
                switch (status) {
                    case 0:
                        //用户已实名制逻辑处理
                        Toast.makeText(acti,"用户已实名制",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //实名制成功逻辑处理
                        Toast.makeText(acti,"实名制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        //实名制失败逻辑处理
                        Toast.makeText(acti,"实名制失败",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        //实名状态未知逻辑处理
                        Toast.makeText(acti,"实名状态未知",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        //apk版本不支持逻辑处理
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        //非vivo手机不支持逻辑处理
                        Toast.makeText(acti,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    // 退出接口，调用退出方法，游戏退出时会有确认退出提示,当用户选择确认时，才会回调onExitConfirm
    public void close_yindao(Activity acti) {
        // onExitCancel is empty, so cancelling leaves the game running; only confirming finishes
        // the Activity.
        VivoUnionSDK.exit(acti,new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                //用户选择退出游戏
                acti.finish();
            }
        });
    }
}
