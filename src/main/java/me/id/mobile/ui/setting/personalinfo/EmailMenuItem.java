/*
 * Settings menu row for an email address that also records whether an email change is still
 * pending, so its row can show resend and cancel options.
 */
package me.id.mobile.ui.setting.personalinfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import me.id.mobile.ui.common.CommonMenuItem;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmailMenuItem extends CommonMenuItem {

    /**
     * Read through the Lombok getter isPendingEmail when the row is bound; equals and hashCode
     * also compare the parent's fields.
     */
    private boolean pendingEmail;

    public EmailMenuItem(int startDrawableRes, String labelTextRes, String text, boolean hasEndArrow, boolean isClickable, boolean pendingEmail) {
        super(startDrawableRes, labelTextRes, text, hasEndArrow, isClickable);
        this.pendingEmail = pendingEmail;
    }
}
