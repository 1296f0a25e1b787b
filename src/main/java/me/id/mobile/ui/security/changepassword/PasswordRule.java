/*
 * Defines password strength rules, each holding a required count and a plural error message, and
 * checks a password against all of them. getNonCompliantRules returns the rules a password fails.
 * The length rule compares the string length, and the character-class rules count matching
 * characters through doesRuleCompliant. Each failed rule can then be turned into text with
 * getErrorMessage.
 */
package me.id.mobile.ui.security.changepassword;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;

import com.annimon.stream.Stream;

import java.util.EnumSet;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.StringUtils;

import rx.functions.Func1;

enum PasswordRule {
    MIN_LENGTH(8, R.plurals.password_error_min_length_message),
    UPPER_CASE(1, R.plurals.password_error_upper_case_message),
    LOWER_CASE(1, R.plurals.password_error_lower_case_message),
    NUMBER(1, R.plurals.password_error_number_message);

    /**
     * Minimum required: total length for MIN_LENGTH, matching characters for the others.
     */
    private final int count;

    @PluralsRes
    private final int errorMessageStringRes;

    PasswordRule(final int count, @PluralsRes final int errorMessageStringRes) {

        this.count = count;
        this.errorMessageStringRes = errorMessageStringRes;
    }

    private int getCount() {
        return count;
    }

    public String getErrorMessage() {
        // The count is passed twice: it picks the plural form and it fills the format argument, so
        // MIN_LENGTH yields the form for 8 with 8 inserted.
        return WalletApplication.getContext().getResources().getQuantityString(this.errorMessageStringRes, this.count, this.count);
    }

    /**
     * True when at least count characters satisfy the predicate. The limit stops the stream once
     * enough are found, so the count can only equal the target when the rule holds. For example,
     * NUMBER on "a1b2" gives 1 == 1.
     */
    private static boolean doesRuleCompliant(@NonNull final List<Character> password, @NonNull final PasswordRule passwordRule, @NonNull Func1<Character, Boolean> function) {

        return Stream.of(password)
                .filter(function::call)
                .limit(passwordRule.getCount())
                .count() == passwordRule.getCount();
    }

    @NonNull
    public static EnumSet<PasswordRule> getNonCompliantRules(@Nullable final String password) {

        final EnumSet<PasswordRule> passwordRules;

        if (password == null) {

            // A null password fails every rule.
            passwordRules = EnumSet.allOf(PasswordRule.class);
        } else {

            passwordRules = EnumSet.noneOf(PasswordRule.class);

            /**
             * Min length
             */
            if (password.length() < MIN_LENGTH.getCount()) {
                passwordRules.add(MIN_LENGTH);
            }

            final List<Character> characters = StringUtils.stringToCharacterList(password);

            /**
             * Upper case
             */
            if (!doesRuleCompliant(characters, PasswordRule.UPPER_CASE, Character::isUpperCase)) {
                passwordRules.add(UPPER_CASE);
            }

            /**
             * Lower case
             */
            if (!doesRuleCompliant(characters, PasswordRule.LOWER_CASE, Character::isLowerCase)) {
                passwordRules.add(LOWER_CASE);
            }

            /**
             * Number
             */
            if (!doesRuleCompliant(characters, PasswordRule.NUMBER, Character::isDigit)) {
                passwordRules.add(NUMBER);
            }
        }

        // EnumSet iterates in declaration order. For example, "abc1" yields {MIN_LENGTH,
        // UPPER_CASE}, and an empty set means the password passes.
        return passwordRules;
    }
}
