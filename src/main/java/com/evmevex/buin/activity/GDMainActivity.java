/*
 * Drives the game's main screen, which has a looping background sound, an ad middleware singleton
 * and an optional customer-service button. onCreate creates the sound player, initialises GameApi
 * and middleClass, and registers an AdManager callback. That callback sends each placement name to
 * an interstitial or rewarded-video call and reports the outcome to GameApi. The lifecycle and key
 * handlers pass each event to middleClass with the shared onCallBack, and pause, resume or release
 * the player.
 */
package com.evmevex.buin.activity;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import celb.work.AdManager;
import celb.work.IAdcallback;

import com.adriver.egxnsnew.mi.R;

import gamelib.GameApi;


public class GDMainActivity extends MyMainActivity {
    /**
     * The isFastClick debounce window; because mLastClickTime is static, the window is shared by
     * every instance of the activity.
     */
    private static final long CLICK_INTERVAL = 500; // 点击间隔时间，单位为毫秒
    private static long mLastClickTime; // 上一次点击的时间
    private MediaPlayer mediaPlayer;
    MiddleOnCallBack onCallBack;
    public GDMainActivity() {
        super();
        // Both methods are empty, so exit and setting notifications from middleClass cause no
        // action here.
        this.onCallBack = new MiddleOnCallBack() {
            public void ExitGame(boolean b) {
            }

            public void FiveOnSet(String s, boolean b) {
            }
        };
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // 创建 MediaPlayer 对象
            if (mediaPlayer == null) {
                // The player is created once per activity instance but only started in onResume,
                // so it plays only while the screen is in the foreground.
                mediaPlayer = MediaPlayer.create(this, R.raw.paopao);
                mediaPlayer.setLooping(true); // 设置循环播放
            }

            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager
                    .GET_META_DATA);
            String key = appInfo.metaData.getString("UMENG_APPKEY");
            String channel  = String.valueOf(appInfo.metaData.getInt("MosAdsAppId"));
            String channelTag = appInfo.metaData.getString("UMENG_CHANNEL") + "_" + channel;
            GameApi.initAdApp(getApplication());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so middleware setup still happens when the metadata lookup
        // fails.
        middleClass.getInstance().init(this, this, true, false);
        AdManager.instance().setAdCallback(new IAdcallback() {
            @Override
            public void act(String pos, String msg) {

                Log.d("unityShowAd", "show广告位：" + pos);

                // This placement reports reward success to GameApi right after InsertAD, without
                // waiting for any ad outcome.
                if (pos.equals("intervalmainmenu")) {
                    Log.d("unityShowAd", "Interstitial ok");
                    middleClass.getInstance().InsertAD(false);
                    GameApi.onRewardAdsSuccess("");

                }
                if (pos.equals("videofreecoin")) {
                    Log.d("unityShowAd", "videofreecoin ok");
                    // Requests within 500 ms of the last accepted one are dropped, so repeated
                    // taps don't open several videos.
                    if (!isFastClick()) {
                        middleClass.getInstance().Video(true, new MiddleADCallBack() {
                            @Override
                            public void ADreward(boolean result) {
                                if (result) {
                                    Log.d("unityShowAd", "videofreecoin callback");
                                    GameApi.onRewardAdsSuccess("");
                                } else {
                                    GameApi.onRewardAdsFailed("");
                                    Toast.makeText(GDMainActivity.this, "暂时无广告", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
            }
        });

        // The service button is added only when the package name ends in neither "mi" nor "mig".
        if(!getPackageName().endsWith("mi")&&!getPackageName().endsWith("mig")) {
            addBtn();
        }
    }
    protected static boolean isFastClick() {
        // For example, if the last accepted tap was at 1000 ms, a tap at 1300 ms gives 300 < 500
        // and returns true without updating the time. A tap at 1600 ms gives 600, is accepted and
        // stores 1600.
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true; // 连续点击
        }
        mLastClickTime = System.currentTimeMillis();

        return false; // 不是连续点击
    }

    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, onCallBack);


        // 恢复播放音频

        if (mediaPlayer != null) {
            // The isPlaying check keeps an already running player from being started again.
            if (!mediaPlayer.isPlaying()) {
                // 开始播放音频
                Log.d("=============111", "start");
                mediaPlayer.start();

            }
        }
    }

    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this,onCallBack);

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                Log.d("=============111", "stop");
                mediaPlayer.pause();

            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("unityShowAd", "onKeyDown");
        // Back is consumed and passed to middleClass.otherExit; returning true stops the default
        // handling, so the activity is not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("unityShowAd", "keyCode==4");
            middleClass.getInstance().otherExit(onCallBack);
            return true;//true屏蔽按键 false不屏蔽
        }


        return super.onKeyDown(keyCode, event);
    }

    public void addBtn() {
        Button serviceButton = new Button(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        serviceButton.setBackgroundResource(R.drawable.kefu);
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        params.leftMargin = 20;
        params.bottomMargin = 20;
        // These values are raw pixels, so the button and its margins look smaller on denser
        // screens.
        params.height = 80;
        params.width = 80;
        this.addContentView(serviceButton, params);
        serviceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GDMainActivity.this.showServiceDialog();
            }
        });
    }

    void showServiceDialog() {
        // The dialog is not cancelable, so only the OK button closes it; its null listener just
        // dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("客服联系").setCancelable(false).setPositiveButton("OK", null).setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服邮箱：support@mail.example\n 办公时间：08:00-19:00 (全年)").create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to middleClass only.
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
