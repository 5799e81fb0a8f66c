// Stands in for AndroidEventBus' org.simple.eventbus.EventBus: finds the @Subscriber methods of registered objects by
// reflection and calls those whose parameter type takes the posted event and whose tag matches, on the main looper.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    /**
     * Subscribers are held here by strong references until unregister is called, whereas the
     * library keeps them through weak references.
     */
    private final Map<Object, List<SubscriberMethod>> mSubscribers = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<SubscriberMethod> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) {
                mSubscribers.put(subscriber, methods);
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object[]> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<SubscriberMethod>> entry : mSubscribers.entrySet()) {
                for (SubscriberMethod method : entry.getValue()) {
                    if (method.tag.equals(tag) && method.eventType.isInstance(event)) {
                        targets.add(new Object[]{entry.getKey(), method});
                    }
                }
            }
        }
        for (Object[] target : targets) {
            deliver(target[0], (SubscriberMethod) target[1], event);
        }
    }

    private void deliver(final Object subscriber, final SubscriberMethod method, final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invoke(subscriber, method, event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    invoke(subscriber, method, event);
                }
            });
        }
    }

    private void invoke(Object subscriber, SubscriberMethod method, Object event) {
        synchronized (mSubscribers) {
            // it may have been unregistered before a posted delivery ran
            if (!mSubscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method.method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static List<SubscriberMethod> findSubscriberMethods(Class<?> clazz) {
        List<SubscriberMethod> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = clazz; c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (Throwable t) {
                break;
            }
            for (Method m : methods) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> eventType = boxed(m.getParameterTypes()[0]);
                String key = m.getName() + "(" + eventType.getName() + ")" + annotation.tag();
                if (seen.contains(key)) {
                    continue; // overridden in a subclass
                }
                seen.add(key);
                m.setAccessible(true);
                result.add(new SubscriberMethod(m, eventType, annotation.tag()));
            }
        }
        return result;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class SubscriberMethod {
        final Method method;
        final Class<?> eventType;
        final String tag;

        SubscriberMethod(Method method, Class<?> eventType, String tag) {
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
        }
    }
}
