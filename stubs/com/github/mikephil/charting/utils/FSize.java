// Stand-in for MPAndroidChart's FSize (not served): a width and height in px, pooled.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;

public class FSize {

    public static final Pool pool = new Pool();

    public float width;
    public float height;

    public static final class Pool {

        private final ArrayList<FSize> free = new ArrayList<>();

        public synchronized FSize get() {
            return free.isEmpty() ? new FSize() : free.remove(free.size() - 1);
        }

        public synchronized void recycle(FSize size) {
            free.add(size);
        }
    }
}
