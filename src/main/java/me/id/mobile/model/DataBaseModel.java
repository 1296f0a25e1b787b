/*
 * Base for DBFlow models that adds a string id with Lombok accessors; equality and hash ignore
 * BaseModel's own state.
 */
package me.id.mobile.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
@Getter
public abstract class DataBaseModel extends BaseModel {

    String id;


}
