/*
 * Lists the kinds of affiliation card, each tying a JSON value to a title string, a color, an
 * icon, a handle and an optional IDmeAffiliationType scope. Through CardContentView, the getters
 * resolve those resource ids with the application context on each call. The overlay drawable is
 * the exception, loaded once and shared by every constant.
 */
package me.id.mobile.model.affiliation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.CardContentView;
import me.id.webverifylib.IDmeAffiliationType;

import lombok.AllArgsConstructor;

/**
 * Lombok builds the constructor from the instance fields in declaration order (nameStringRes,
 * colorRes, drawableRes, handle, scope), which fixes the argument order in the constants below.
 */
@AllArgsConstructor
public enum AffiliationType implements CardContentView {
    @SerializedName("military")
    MILITARY(R.string.troop_id, R.color.troop_red, R.drawable.card_ic_troop, "military", IDmeAffiliationType.MILITARY),
    @SerializedName("student")
    STUDENT(R.string.student_id, R.color.student_sky_blue, R.drawable.card_ic_student, "student", IDmeAffiliationType.STUDENT),
    @SerializedName("responder")
    RESPONDER(R.string.responder_id, R.color.responder_blue, R.drawable.card_ic_responder, "responder", IDmeAffiliationType.RESPONDER),
    /**
     * LEGAL reads from the JSON value identity and has a null scope, so callers of getScope must
     * handle null.
     */
    @SerializedName("identity")
    LEGAL(R.string.legal, R.color.legal_green, R.drawable.card_ic_legal, "identity", null),
    @SerializedName("teacher")
    TEACHER(R.string.teacher_id, R.color.teacher_green, R.drawable.card_ic_teacher, "teacher", IDmeAffiliationType.TEACHER),
    @SerializedName("government")
    GOVERNMENT(R.string.government_id, R.color.government_black, R.drawable.card_ic_gov, "government", IDmeAffiliationType.GOVERNMENT);

    /**
     * Loaded once when the enum class initializes, right after the constants, so
     * WalletApplication.getContext() must already be usable the first time AffiliationType is
     * touched.
     */
    private static final Drawable CARD_OVERLAY = getResources().getDrawable(R.drawable.card_overlay_id);

    private static final String MILITARY_HANDLE = "military";
    private static final String STUDENT_HANDLE = "student";
    private static final String RESPONDER_HANDLE = "responder";
    private static final String LEGAL_HANDLE = "identity";
    private static final String TEACHER_HANDLE = "teacher";
    private static final String GOVERNMENT_HANDLE = "government";
    @StringRes
    private final int nameStringRes;
    @ColorRes
    private final int colorRes;
    @DrawableRes
    private final int drawableRes;
    private final String handle;
    private final @Nullable
    IDmeAffiliationType scope;

    public String getHandle() {
        return handle;
    }

    public @Nullable
    IDmeAffiliationType getScope() {
        return scope;
    }

    @Override
    @NonNull
    public String getTitle() {
        // Uses the affiliation_title string as a format pattern with getName as its single
        // argument, so STUDENT fills it with the student_id text.
        return String.format(Locale.getDefault(), getResources().getString(R.string.affiliation_title), getName());
    }

    @Override
    @NonNull
    public String getName() {
        return getResources().getString(nameStringRes);
    }

    @Override
    @ColorInt
    public int getColor() {
        // Resolved from the resource id on each call, as is getDrawable below, whereas getOverlay
        // always returns the single instance loaded at class initialization.
        return getResources().getColor(colorRes);
    }

    @Override
    @NonNull
    public Drawable getDrawable() {
        return getResources().getDrawable(drawableRes);
    }

    private static Resources getResources() {
        return WalletApplication.getContext().getResources();
    }

    @Override
    @NonNull
    public Drawable getOverlay() {
        return CARD_OVERLAY;
    }
}
