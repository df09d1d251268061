/*
 * Initialises the utilcode Utils helper with the application instance when the app process starts,
 * so its context-dependent utilities work before any activity runs.
 */
package com.almeto.muhammadhaseeb.mypti;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);
    }
}
