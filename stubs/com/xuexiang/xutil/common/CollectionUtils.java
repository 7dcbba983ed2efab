// Stand-in for XUtil's CollectionUtils (library not served): index of a value in an array.
package com.xuexiang.xutil.common;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * @return the first index whose element equals value, or -1
     */
    public static <T> int arrayIndexOf(T[] array, T value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
