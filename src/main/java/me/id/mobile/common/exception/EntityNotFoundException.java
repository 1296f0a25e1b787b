/*
 * Unchecked exception with no message; AuthController signals missing stored keys with it.
 */
package me.id.mobile.common.exception;

public class EntityNotFoundException extends RuntimeException {
}
