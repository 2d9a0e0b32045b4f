/*
 * Runtime-retained annotation carrying sticky, thread-mode (default POSTING) and priority (default
 * 0) settings, readable through reflection.
 */
package app.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    boolean sticky() default false;

    @SuppressWarnings("unused")
    ThreadMode threadMode() default ThreadMode.POSTING;

    @SuppressWarnings("unused")
    int priority() default 0;
}
