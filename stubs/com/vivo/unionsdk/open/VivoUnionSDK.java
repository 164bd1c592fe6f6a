/* Stand-in for vivo's union (account) SDK (served by no registry): keeps what the game hands it
 * and answers nothing; whoever plays vivo answers through the kept callbacks. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    public static final List<String> calls = new ArrayList<>();
    public static VivoConfigInfo config;
    public static VivoAccountCallback accountCallback;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        calls.add("initSdk");
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo config) {
        VivoUnionSDK.config = config;
        initSdk(context, appId, debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
        calls.add("registerAccountCallback");
    }

    public static void login(Activity activity) {
        calls.add("login");
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}
