/*
 * Clamps long values against a lower bound, an upper bound, or both.
 */
package svt.PassPro.helpers;

public class NumberHelpers {
    public static long normalize_value_on_min(long value) {
        return normalize_value_on_min(value, 0);
    }

    public static long normalize_value_on_min(long value, long min) {
        return Math.max(value, min);
    }

    public static long normalize_value_on_max(long value, long max) {
        return Math.min(value, max);
    }

    /**
     * Checks min first and returns at once if it was applied, so (5, 10, 3) gives 10 and (7, 0, 3)
     * gives 3.
     */
    public static long limit_value(long value, long min, long max) {
        long nv = normalize_value_on_min(value, min);
        if (nv == value) {
            nv = normalize_value_on_max(value, max);
        }

        return nv;
    }
}
