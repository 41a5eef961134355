// Stand-in for AndroidEventBus (not served): delivers a posted event, on the main thread, to the @Subscriber methods whose tag and parameter type match.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers every @Subscriber method of the object's class and superclasses (private ones too). */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) return;
        }
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String n = c.getName();
            if (n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.")) break;
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, m, a.tag(), box(m.getParameterTypes()[0])));
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) subscriptions.remove(s);
        }
    }

    /** Delivers event to the subscribers registered under tag whose parameter type accepts it. */
    public void post(final Object event, String tag) {
        if (event == null) return;
        for (final Subscription s : subscriptions) {
            if (!s.tag.equals(tag) || !s.type.isInstance(event)) continue;
            // Every match runs on the main thread, directly when already there and through the
            // main Handler otherwise, whereas AndroidEventBus picks the thread from each
            // subscriber's ThreadMode (MAIN, POST or ASYNC).
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.deliver(event);
            } else {
                mainHandler.post(() -> {
                    if (subscriptions.contains(s)) s.deliver(event);
                });
            }
        }
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == boolean.class) return Boolean.class;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> type;

        Subscription(Object target, Method method, String tag, Class<?> type) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.type = type;
        }

        void deliver(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Log.e("EventBus", "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e("EventBus", "subscriber " + method + " not callable", e);
            }
        }
    }
}
