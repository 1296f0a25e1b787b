/*
 * Error body parsed by Gson: a field name and the message taken from the JSON error key.
 */
package me.id.mobile.model;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Setter
@Getter
public class ErrorResponse {

    String field;

    @SerializedName("error")
    String message;


}
