package com.evmevex.buin.activity;

import android.app.Activity;

/**
 * Base activity of the game host; GDMainActivity uses only Activity's members through it.
 */
public class MyMainActivity extends Activity {
}
