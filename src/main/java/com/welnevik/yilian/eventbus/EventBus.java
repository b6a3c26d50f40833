/*
 * Keeps a list of subscriptions, one for each annotated method of each registered object, and
 * locks on that list for every access. register fills it by reflection, and unregister removes an
 * object's entries and marks them inactive. post copies the matching entries under the lock and
 * then calls them outside it, either right away or through a main-thread Handler. Because the
 * calls happen outside the lock, a subscriber may register, unregister or post from inside its own
 * method.
 */
package com.welnevik.yilian.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内事件总线
 * Subscribers register themselves; post hands the event to each of their @Subscribe methods
 * whose parameter type accepts it, on the thread its ThreadMode names.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    /**
     * volatile so that the double-checked creation in getDefault hands a fully built bus to other
     * threads.
     */
    private static volatile EventBus defaultInstance;

    /**
     * Delivery to the matching entries follows the order of this list, which is the order they
     * were registered.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Collects the @Subscribe methods of the subscriber's class and its superclasses. Registering
     * the same object twice is ignored.
     */
    public void register(Object subscriber) {
        // The check and the adding happen under one lock, so two threads registering the same
        // object cannot both add its methods.
        synchronized (subscriptions) {
            if (isRegistered(subscriber)) {
                return;
            }
            Class<?> clazz = subscriber.getClass();
            // Walks up from the runtime class and stops at the first java., javax. or android.
            // class, so framework superclasses are not scanned. Example: MyActivity extends
            // BaseActivity, which extends an android. class, so only MyActivity and BaseActivity
            // are scanned.
            while (clazz != null && !isSystemClass(clazz.getName())) {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null) {
                        continue;
                    }
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // A method with the wrong number of parameters makes register throw; entries
                    // for methods found earlier in the same walk have already been added by then.
                    if (parameterTypes.length != 1) {
                        throw new IllegalArgumentException("@Subscribe method " + method.getName() + " must have exactly 1 parameter");
                    }
                    // Lets private and package-private subscriber methods be called through
                    // reflection.
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, parameterTypes[0], subscribe.threadMode()));
                }
                clazz = clazz.getSuperclass();
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                // Identity comparison, so two equal but distinct objects count as different
                // subscribers.
                if (subscription.subscriber == subscriber) {
                    return true;
                }
            }
            return false;
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            // Goes backwards so that removing index i leaves the indexes still to be visited
            // unchanged.
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription subscription = subscriptions.get(i);
                if (subscription.subscriber == subscriber) {
                    // Marks the entry so that a delivery already copied by post or queued on the
                    // main thread is skipped.
                    subscription.active = false;
                    subscriptions.remove(i);
                }
            }
        }
    }

    /**
     * Delivers the event to every registered method whose parameter type the event is an
     * instance of (boxed types for primitives).
     */
    public void post(final Object event) {
        if (event == null) {
            return;
        }
        // Copy taken under the lock, so subscribers run without holding it and the list may change
        // during delivery.
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                // isInstance accepts subclasses and interfaces, so a method taking Object receives
                // every event. Primitives are boxed because an event object never has a primitive
                // type; for example, an int parameter becomes Integer and matches a posted Integer
                // 5.
                if (box(subscription.eventType).isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        // Decided once per post, from the posting thread.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription subscription : targets) {
            // Only MAIN posted from a background thread is deferred; every other case, including
            // MAIN posted from the main thread, runs at once on the posting thread in list order.
            if (subscription.threadMode == ThreadMode.MAIN && !isMainThread) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        invoke(subscription, event);
                    }
                });
            } else {
                invoke(subscription, event);
            }
        }
    }

    /**
     * This bus keeps no sticky events, so there is nothing left over to drop; callers use it on
     * logout.
     */
    public void removeAllStickyEvents() {
    }

    private void invoke(Subscription subscription, Object event) {
        // A subscriber unregistered after the post was queued no longer gets it.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // A failing subscriber is logged, and the event still reaches the others.
            Throwable cause = e.getCause();
            // An Error is thrown on to the poster instead of being logged, which stops delivery to
            // the remaining targets invoked inline.
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            Log.e(TAG, "subscriber " + subscription.method + " failed", cause);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + subscription.method + " not accessible", e);
        }
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        // Maps a primitive parameter type to its wrapper; a type not matched above falls through
        // to Character, the only primitive left that a parameter can have.
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    /**
     * One registered method, with the subscriber it is called on, the parameter type used for
     * matching and the thread mode from its annotation.
     */
    private static class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        /**
         * volatile so that unregister on one thread is seen by invoke on the main thread without
         * taking the lock.
         */
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.threadMode = threadMode;
        }
    }
}
