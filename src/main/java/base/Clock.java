/*
 * Gives wall-clock time in epoch milliseconds and a monotonic time whose origin is arbitrary, fit
 * only for intervals.
 */
package base;

import java.util.concurrent.TimeUnit;

public class Clock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long uptimeMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
