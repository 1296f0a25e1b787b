// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel, which no registry serves.
package com.raizlabs.android.dbflow.structure;

/**
 * Base of the database models; the app calls none of its members.
 */
public abstract class BaseModel {
}
