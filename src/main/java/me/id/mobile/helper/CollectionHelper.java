/*
 * Null-tolerant collection helpers: an emptiness check, a descending comparator and a guarded add.
 */
package me.id.mobile.helper;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.Comparator;

import org.jetbrains.annotations.Contract;

public class CollectionHelper {
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    @CheckResult
    @NonNull
    public static <T extends Comparable<T>> Comparator<T> getSortedDescComparator() {
        // Swapped operands reverse natural order: comparing 1 with 2 calls 2.compareTo(1), which
        // is positive, so 2 sorts before 1.
        return (first, second) -> second.compareTo(first);
    }

    @Contract("_, null -> false")
    public static <T> boolean addEntityIfNotNull(@NonNull Collection<T> collection, T entity) {
        // Null returns false without touching the collection; otherwise add's own result is
        // returned, which is false for a duplicate in a set.
        return entity != null && collection.add(entity);
    }
}
