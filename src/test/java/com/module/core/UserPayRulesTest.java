/*
 * Checks the failure and logged-out paths of the user service and pay manager: sign-in without a
 * reachable server, rights cleared for a logged-out user, and an offered commodity that cannot be
 * ordered without a login. Each test starts StandInServer, runs initRequestConfig and logs the
 * user centre out before fetching the registered user service.
 */
package com.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjRightsBean;
import com.service.user.bean.QjUserCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import unnamed.AppInitializer;
import unnamed.PayManager;
import unnamed.ServiceLocator;

/** The rules and error paths the login, rights and pay jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserPayRulesTest {

    private QjUserService service;

    @Before
    public void pointAppAtStandIn() throws IOException {
        StandInServer.start();
        AppInitializer.getInstance().initRequestConfig();
        // the user centre is one per process: each test starts logged out
        QjUserCenter.getInstance().setLogout();
        service = ServiceLocator.getInstance().getService(QjUserService.class);
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    /**
     * Polls for up to 20 s, draining the main looper every 10 ms so that answers posted to it run,
     * then fails with "no answer" if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    @Test
    public void loginFailsWithoutTheServerAndStoresNothing() throws InterruptedException {
        // With the server stopped before sign-in starts, setPayListener's callback must answer
        // false and the user centre must stay logged out.
        StandInServer.stop();
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        // The reference stays null until the callback answers, so null means no answer yet and
        // false means a failed sign-in.
        service.setPayListener(signedIn::set);
        await(() -> signedIn.get() != null);
        assertFalse(signedIn.get());
        assertFalse(QjUserCenter.getInstance().isLogin());
    }

    @Test
    public void rightsOfAUserWhoIsNotLoggedInAreCleared() throws InterruptedException {
        AtomicReference<List<QjRightsBean.RightDTO>> rights = new AtomicReference<>();
        service.registerUserListener(rights::set);
        await(() -> rights.get() != null);
        // While logged out, the rights listener still answers, with an empty list, and the VIP
        // flag is cleared.
        assertTrue(rights.get().isEmpty());
        assertFalse(QjUserCenter.getInstance().isVips);
    }

    @Test
    public void commodityIsOfferedUnboughtAndAnOrderNeedsALogin() throws InterruptedException {
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicReference<QjCommodityBean> commodity = new AtomicReference<>();
        PayManager.fetchCommodity("", bean -> {
            commodity.set(bean);
            loaded.set(true);
        });
        await(loaded::get);
        assertNotNull(commodity.get());
        // An isBuy of 0 marks the commodity as not bought, and at least one price must be listed.
        assertEquals(0, commodity.get().isBuy);
        assertFalse(commodity.get().commodityPriceList.isEmpty());

        // without a logged-in user no order is made
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<QjPayResultBean> order = new AtomicReference<>();
        // The answered flag, not the result, ends the wait, because a refused order answers with
        // null.
        PayManager.payWithExtra("wechat", "1", "1", new QjPayExtraBean(), result -> {
            order.set(result);
            answered.set(true);
        }, null);
        await(answered::get);
        assertEquals(null, order.get());
    }
}
