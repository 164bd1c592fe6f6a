package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.qd.sstf.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private static AppActivity launch() {
        return Robolectric.setupActivity(AppActivity.class);
    }

    /**
     * Idles the main looper after the click so the handlers the dialog posts have run before the
     * caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startupInitialisesSdks() {
        // Mapplication.onCreate has already run before the test body, so this checks SDK state as
        // startup left it.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(VivoUnionSDK.config.passPrivacy);
        assertNotNull(VivoAdManager.getInstance().callback);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }

    @Test
    public void adInitRetriesUntilSuccess() {
        VivoAdManager ad = VivoAdManager.getInstance();
        int asked = ad.initCount;
        // Each failure must trigger one more init and the success none, so two failures leave the
        // count two above its start.
        ad.callback.failed(new VivoAdError("timeout"));
        ad.callback.failed(new VivoAdError("timeout"));
        ad.callback.suceess();
        assertEquals(asked + 2, ad.initCount);
        // Index 2 holds only if exactly two SDKInit entries, one per failure, come before the
        // success message.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(2).msg);
    }

    @Test
    public void activityStartRegistersCallbackThenLogsIn() {
        VivoUnionSDK.calls.clear();
        launch();
        // The account callback must be registered before login so that the login answer has a
        // receiver.
        assertEquals(Arrays.asList("initSdk", "registerAccountCallback", "login"), VivoUnionSDK.calls);
    }

    @Test
    public void loginRunsRealNameCheck() {
        // The index equals the status code; code 6, outside the known range, expects no toast.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int status = 0; status < toasts.length; status++) {
            AppActivity activity = launch();
            ShadowToast.reset();
            // A successful login must start the real-name check, which is what stores
            // realNameCallback.
            VivoUnionSDK.accountCallback.onVivoAccountLogin("user", "openId", "token");
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Only statuses 2 to 5 close the game; for example, status 1 toasts success and keeps
            // the activity open.
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
    }

    @Test
    public void loginPromptLogsInAgainOrExits() {
        AppActivity activity = launch();
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog).getMessage());
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
        assertFalse(shadowOf(dialog).isCancelable());
        int logins = Collections.frequency(VivoUnionSDK.calls, "login");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(logins + 1, Collections.frequency(VivoUnionSDK.calls, "login"));

        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Turns System.exit into a SecurityException so the test JVM survives; the empty
        // checkPermission allows everything else, including removing the manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(dialog, AlertDialog.BUTTON_NEGATIVE);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Because exit threw, the dismissal and finish must have happened before System.exit was
        // called.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksExitConfirmation() {
        AppActivity activity = launch();
        // Both down and up are sent because the back press is delivered on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Cancel must leave the activity running; only confirm finishes it.
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
