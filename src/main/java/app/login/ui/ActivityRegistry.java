/*
 * Exposes one static, unsynchronized raw ArrayList shared across the whole process.
 */
package app.login.ui;

import java.util.ArrayList;

public abstract class ActivityRegistry {
    public static final ArrayList listeners = new ArrayList<>();
}
