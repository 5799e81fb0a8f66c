// Stand-in for the outside analytics SDK's view picker (com.bytedance.applog.picker): a plain stand-in, not the real SDK.
package com.bytedance.applog.picker;

import android.app.Application;

import com.bytedance.applog.InitConfig;

public class Picker {

    private final Application application;
    private final InitConfig config;

    public Picker(Application application, InitConfig config) {
        this.application = application;
        this.config = config;
    }
}
