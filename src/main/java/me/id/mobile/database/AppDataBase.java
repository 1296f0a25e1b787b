/*
 * Holds the database name and schema version as shared constants.
 */
package me.id.mobile.database;

public class AppDataBase {
    public static final String NAME = "wallet";
    public static final int VERSION = 1;
}
