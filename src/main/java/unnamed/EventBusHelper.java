/*
 * Puts two EventBus libraries behind one singleton. Posting goes to at most one bus, chosen by the
 * ClassChecker flags, with the org.simple bus preferred. Registration and unregistration go to
 * each available bus. For the greenrobot bus, hasSubscribeMethod first walks the subscriber's
 * class hierarchy for a one-argument @Subscribe method, so objects without one are never handed to
 * it.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.EventBus;

/**
 * 统一处理EventBus兼容四版本和五版本
 */
public final class EventBusHelper {

    /**
     * Created lazily; volatile plus the second null check inside the lock keep concurrent first
     * calls from building two instances.
     */
    public volatile static EventBusHelper instance = null;

    public static EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The object must be non-null. Scanning stops at a null superclass or at the first class whose
     * name matches an excluded prefix, so that class and its ancestors are not searched.
     */
    public final boolean hasSubscribeMethod(Object object) {
        Class clzz = object.getClass();
        boolean skipSuperClass = false;
        // 查找 object 中是否有事件接收方法
        while (clzz != null && !isExcludedClass(clzz.getName()) && !skipSuperClass) {
            Method[] methods;
            try {
                methods = clzz.getDeclaredMethods();
            } catch (Throwable th) {
                // getDeclaredMethods() 失败时改用 getMethods()，其结果已含父类的公共方法，不再遍历父类
                try {
                    methods = clzz.getMethods();
                    skipSuperClass = true;
                } catch (Throwable th2) {
                    // If both reflection calls fail, skipSuperClass ends the loop at its next
                    // check and the method returns false.
                    skipSuperClass = true;
                    continue;
                }
            }

            for (Method method : methods) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (method.isAnnotationPresent(Subscribe.class) && parameterTypes.length == 1) {
                    return true;
                }
            }
            clzz = clzz.getSuperclass();
        }
        return false;
    }

    public final boolean isExcludedClass(String name) {
        return name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void post2(Object event) {

        // The org.simple bus wins when both flags are set, so an event is delivered on one bus
        // only; with neither flag set nothing is posted.
        if (ClassChecker.hasClass4) {
            EventBus.getDefault().post(event);
        } else if (ClassChecker.hasClass5) {
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    public void register2(Object subscriber) {
        if (ClassChecker.hasClass4) {
            EventBus.getDefault().register(subscriber);
        }

        // greenrobot's register throws when a subscriber has no @Subscribe methods, hence the
        // pre-check; the org.simple bus is registered without it.
        if (ClassChecker.hasClass5 && hasSubscribeMethod(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister2(Object subscriber) {


        if (ClassChecker.hasClass4) {
            EventBus.getDefault().unregister(subscriber);
        }

        // Uses the same condition as register2, so only objects that were handed to the greenrobot
        // bus are removed from it.
        if (ClassChecker.hasClass5 && hasSubscribeMethod(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }


}
