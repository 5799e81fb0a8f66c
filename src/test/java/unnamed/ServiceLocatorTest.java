/*
 * Looks up services and routes through the ServiceLocator singleton under Robolectric. A provider
 * is found by its interface, and an interface nothing provides gives null. A known path started
 * from the application opens its activity, read back from the application's shadow, while an
 * unknown path returns null and starts nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.caldara.main.main.activity.QjMainActivity;
import com.alibaba.android.arouter.facade.template.IProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route look-up through ServiceLocator, with the route tables loaded by name (no dex to scan). */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    /**
     * Declared only in this test, for the look-up that must find nothing.
     */
    interface Unprovided extends IProvider {
    }


    @Test
    public void serviceIsFoundByItsInterface() {
        assertTrue(ServiceLocator.getInstance().getService(AutowiredService.class) instanceof AutowiredServiceImpl);
        // an interface no compiled class provides
        assertNull(ServiceLocator.getInstance().getService(Unprovided.class));
    }

    @Test
    public void plainRoutePathOpensItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation starts from the application context, so the start is read from shadowOf(app).
        ServiceLocator.getInstance().build("/main/MainActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QjMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownPathOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(ServiceLocator.getInstance().build("/main/NoSuchActivity").navigation(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
