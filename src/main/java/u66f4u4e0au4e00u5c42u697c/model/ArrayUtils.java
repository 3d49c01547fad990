/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * Writes through the list change the array, and add or remove throw
     * UnsupportedOperationException.
     */
    public static <T> List<T> fromArray(T[] array){
        return Arrays.asList(array);
    }

}
