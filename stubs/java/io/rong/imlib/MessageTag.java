// Stand-in for the RongCloud IMLib SDK (io.rong.imlib), which can't be had here.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message type on the wire ({@link #value()}, e.g. "app:pushCase") and how it is kept
 * ({@link #flag()}). Read by {@code RongIM.registerMessageType}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default ISPERSISTED;
}
