/*
 * Unchecked exception with no fields, constructors or message of its own.
 */
package me.id.mobile.common.exception;

public class DuplicateEntityException extends RuntimeException {
}
