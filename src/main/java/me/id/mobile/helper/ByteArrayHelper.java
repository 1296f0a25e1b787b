/*
 * Joins byte arrays into a new array sized exactly to the combined length; the inputs are left
 * unchanged.
 */
package me.id.mobile.helper;

import com.annimon.stream.Stream;

public class ByteArrayHelper {

    public static byte[] concat(byte[] source, byte item) {
        byte[] result = new byte[source.length + 1];
        System.arraycopy(source, 0, result, 0, source.length);
        result[source.length] = item;
        return result;
    }

    /**
     * Sums the lengths first, then copies each array at a running offset: {1,2} and {3} give
     * {1,2,3}, and no arguments give an empty array.
     */
    public static byte[] concat(byte[]... source) {
        int length = Stream.of(source)
                           .mapToInt(bytes -> bytes.length)
                           .sum();

        byte[] result = new byte[length];
        int resultIndex = 0;

        for (byte[] bytes : source) {
            System.arraycopy(bytes, 0, result, resultIndex, bytes.length);
            resultIndex += bytes.length;
        }

        return result;
    }

}
