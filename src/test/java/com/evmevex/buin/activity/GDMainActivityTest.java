/*
 * Runs the app's launcher activity under Robolectric and checks what the host does for the game:
 * startup calls into the ad SDK and GameApi, background music, how each ad position requested
 * through AdManager is answered, back-key exit, lifecycle forwarding, and the customer-service
 * button. Each test builds a fresh activity in launch and checks results mainly through log lines
 * tagged "GameApi" and "middleClass". Robolectric clears those logs between tests, but static
 * fields such as middleClass.adAvailable and the real clock carry over from one test to the next.
 */
package com.evmevex.buin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.middleClass;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import celb.work.AdManager;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Starts the manifest's launcher activity and plays the game's part against it. */
@RunWith(RobolectricTestRunner.class)
public class GDMainActivityTest {
    private ActivityController<GDMainActivity> controller;
    private GDMainActivity activity;

    @Before
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The host's part: Robolectric plays no media it has not been told of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Reset on every launch because the no-ad test sets this static flag to false, and the
        // value would otherwise leak into later tests.
        middleClass.adAvailable = true;
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry, so these tests fail if the launcher stops being
        // GDMainActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup drives create, start and resume, so "init" and "onResume" are already logged when
        // a test begins.
        controller = Robolectric.buildActivity(
                (Class<GDMainActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Reads the private mediaPlayer field by reflection; renaming that field breaks every test
     * that calls this.
     */
    private MediaPlayer player() throws Exception {
        Field field = GDMainActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    @Test
    public void launchHandsApplicationToGameAndInitialisesSdk() throws Exception {
        // Startup produces exactly one GameApi line, which is why later tests look up indexes 1
        // and 2.
        assertEquals(List.of("initAdApp com.adriver.egxnsnew.mi"), logs("GameApi"));
        assertEquals("init", logs("middleClass").get(0));
        assertTrue(player().isLooping());
    }

    @Test
    public void musicPlaysOnResumePausesOnPauseAndGoesOnAfterResume() throws Exception {
        assertTrue(player().isPlaying());
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        controller.resume();
        assertTrue(player().isPlaying());
    }

    @Test
    public void interstitialShowsAdAndReportsSuccess() {
        AdManager.instance().showAd("intervalmainmenu", "");
        assertTrue(logs("middleClass").contains("InsertAD"));
        // Index 0 is the startup initAdApp line; the empty msg leaves a trailing space after the
        // method name.
        assertEquals("onRewardAdsSuccess ", logs("GameApi").get(1));
    }

    @Test
    public void videoRewardsDropsQuickRepeatAndReportsNoAd() throws Exception {
        Thread.sleep(500); // isFastClick's window runs on the real clock, from earlier tests too
        AdManager.instance().showAd("videofreecoin", "");
        AdManager.instance().showAd("videofreecoin", "");
        // Only one success is logged, so the second request, made within the quick-repeat window,
        // is dropped.
        assertEquals(List.of("initAdApp com.adriver.egxnsnew.mi", "onRewardAdsSuccess "), logs("GameApi"));

        // Waits out the window again so the next request is not dropped as a repeat.
        Thread.sleep(500);
        middleClass.adAvailable = false;
        AdManager.instance().showAd("videofreecoin", "");
        // Index 2 follows the startup line and the earlier success.
        assertEquals("onRewardAdsFailed ", logs("GameApi").get(2));
        assertEquals("暂时无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherPositionsDoNothing() {
        AdManager.instance().showAd("", "");
        AdManager.instance().showAd("shop", "");
        assertEquals(1, logs("GameApi").size());
        // Neither position reaches the SDK; only the launch-time calls appear.
        assertEquals(List.of("init", "onResume"), logs("middleClass"));
    }

    @Test
    public void backKeyIsConsumedAndExitsThroughSdk() {
        // A key other than back is not consumed and leaves the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkLifecycleIsHandedOnAndMusicReleased() throws Exception {
        // Called directly rather than through the controller, so it is logged between onResume and
        // onPause.
        activity.onActivityResult(7, 0, null);
        controller.pause().stop().destroy();
        // stop produces no middleClass line.
        assertEquals(List.of("init", "onResume", "onActivityResult 7", "onPause", "onDestroy"), logs("middleClass"));
        // END is the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void customerServiceButtonOpensDialogOnlyWhenAdded() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view starts empty; the button exists only after addBtn.
        assertEquals(0, content.getChildCount());

        activity.addBtn();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(80, params.width);
        assertEquals(80, params.height);
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, params.gravity);

        content.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("客服联系", shadow.getTitle());
        assertTrue(shadow.getMessage().toString().contains("support@mail.example"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog dismissal after a button click is posted to the main looper, so it must run
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
