/*
 * Application that sets up shared services for the share test: request settings, the service
 * locator, debug logging, the app context holder and then the share SDK. ServiceLocator.init has
 * to run here because QjTestActivity looks up its share delegate through that locator.
 */
package com.jalriria.component.share.test.app;

import com.jess.arms.base.BaseApplication;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.RequestConfigurator;
import unnamed.ServiceLocator;
import unnamed.ShareManager;
import unnamed.StringDecoder;

public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        RequestConfigurator.configureRequests();
        ServiceLocator.init(this);
        Logger.setDebug(true);

        AppContextHolder.getInstance().init(this);

        ShareManager.initUmeng(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ShareManager.init(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
