/*
 * The kinds of activity named in JSON, each tied to the drawable used as its icon;
 * Activity.getPlaceholder reads that drawable.
 */
package me.id.mobile.model;

import android.support.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;

import me.id.mobile.R;

@AllArgsConstructor(onConstructor = @__({@ConstructorProperties("iconDrawableRes")}))
@Getter
public enum ActivityType {
    @SerializedName("general") GENERAL(R.drawable.activity_general),
    @SerializedName("security") SECURITY(R.drawable.activity_security),
    @SerializedName("cards")     CREDENTIALS(R.drawable.activity_credentials),
    @SerializedName("privacy") PRIVACY(R.drawable.activity_privacy);

    @DrawableRes
    private final int iconDrawableRes;

}
