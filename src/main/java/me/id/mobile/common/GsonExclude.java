package me.id.mobile.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation allow to exclude field from specific type of operation.
 * <p>
 * Use {@link Strategy#ALL} to exclude the field from all operations (e.g. api requests and
 * database insertions/updates).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonExclude {

    Strategy strategy() default Strategy.ALL;

    /**
     * Strategy to use gson for.
     */
    enum Strategy {
        /**
         * Exclude the field from all the gson conversions.
         */
        ALL,

        /**
         * Exclude the field from database gson conversions.
         */
        DATA_BASE,

        /**
         * Exclude the field from service gson conversions.
         */
        SERVICE
    }

}
