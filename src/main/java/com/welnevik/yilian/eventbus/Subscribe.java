/*
 * Method annotation kept at runtime, so a bus can find subscriber methods by reflection;
 * threadMode sets the delivery thread for each method and is POSTING unless set.
 */
package com.welnevik.yilian.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method with one parameter as a subscriber. It receives every posted event that
 * is an instance of the parameter type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
