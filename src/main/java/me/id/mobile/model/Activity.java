/*
 * An entry in the activity feed, read from JSON by Gson, where occurred_at becomes date and
 * category becomes type. As an ActivityItem it offers no logo and takes its placeholder icon from
 * its type, falling back to the general icon.
 */
package me.id.mobile.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import me.id.mobile.ui.common.ActivityItem;

import org.threeten.bp.LocalDateTime;

@Builder
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor =
@__({@ConstructorProperties({"id", "description", "date", "type"})}))
@EqualsAndHashCode
@ToString
@Getter
public class Activity implements ActivityItem {

    String id;

    String description;

    @SerializedName("occurred_at")
    LocalDateTime date;

    @Builder.Default
    @SerializedName("category")
    ActivityType type = ActivityType.GENERAL;


    @Override
    public @Nullable String getLogoUrl() {
        // Always null, so getPlaceholder is the only image an Activity supplies.
        return null;
    }

    @Override
    @DrawableRes
    public int getPlaceholder() {
        // A null type, for example from a JSON category with no matching constant, uses GENERAL's
        // icon instead of throwing.
        return (type == null ? ActivityType.GENERAL : type).getIconDrawableRes();
    }

}
