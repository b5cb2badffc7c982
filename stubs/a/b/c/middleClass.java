// Stand-in for the ad SDK (not rebuilt): it logs each call under "middleClass", shows no ads and
// answers a video from the flag adAvailable.
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";
    private static final middleClass instance = new middleClass();
    /** Whether a video ad is there to play; a test may turn it off. */
    public static boolean adAvailable = true;
    private Activity activity;

    public static middleClass getInstance() {
        return instance;
    }

    public void init(Activity activity, Context context, boolean b1, boolean b2) {
        Log.d(TAG, "init");
        this.activity = activity;
    }

    public void InsertAD(boolean b) {
        Log.d(TAG, "InsertAD");
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        Log.d(TAG, "Video, ad available: " + adAvailable);
        callBack.ADreward(adAvailable);
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.d(TAG, "otherExit");
        callBack.ExitGame(true);
        activity.finish();
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }
}
