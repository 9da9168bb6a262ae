/*
 * Stores itself in a static field when the process starts and installs MultiDex in
 * attachBaseContext, before other app code runs, so classes in secondary dex files can load.
 */
package com.privevel.sofa;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyApplication extends Application {
    private String tag = MyApplication.class.getSimpleName();
    private static MyApplication instance;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
