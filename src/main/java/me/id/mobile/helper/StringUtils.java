package me.id.mobile.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.spongycastle.crypto.digests.SHA256Digest;

/**
 * Null and empty-string helpers plus case, comparison, character-list, SHA-256 and repeated-run
 * checks on strings.
 */
public class StringUtils {

    public static boolean stringIsNullOrEmpty(@Nullable String string) {
        return string == null || string.isEmpty();
    }

    public static boolean stringIsNullOrEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }

    @NonNull
    public static String capitalizeWord(@NonNull String word) {
        // Only the first character is upper-cased and the rest lower-cased, so "hELLO" becomes
        // "Hello".
        return word.isEmpty() ? "" :
                word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
    }

    @NonNull
    public static String capitalizeSentence(@NonNull String sentence) {
        // Splits on single spaces, so double spaces give empty words that map to "" and keep their
        // spacing. String.split drops trailing empty words, so "a  b " becomes "A  B".
        return Stream.of(sentence.split(" "))
                .map(StringUtils::capitalizeWord)
                .collect(Collectors.joining(" "));
    }

    /**
     * Nulls sort before any non-null value. Non-null values are compared by the text of
     * String.valueOf, ignoring case.
     */
    public static int compareToIgnoreCase(@Nullable Object object1, @Nullable Object object2) {
        if (object1 == null && object2 == null) {
            return 0;
        } else if (object1 == null) {
            return -1;
        } else if (object2 == null) {
            return 1;
        } else {
            return String.valueOf(object1).compareToIgnoreCase(String.valueOf(object2));
        }
    }

    /**
     * Converts a string to a List of its Characters; a null or empty string gives an empty List
     *
     * @param string Plain string
     * @return List of Characters
     */
    public static List<Character> stringToCharacterList(@Nullable String string) {
        return stringIsNullOrEmpty(string) ? new ArrayList<>() :
                Stream.range(0, string.length())
                        .map(string::charAt)
                        .collect(Collectors.toList());
    }

    /**
     * Converts a String to an array of bytes and performs a SHA256 digest on them
     *
     * @param string The String whose digest will be performed
     * @return A hashed array of Bytes
     */
    @NonNull
    public static byte[] dataSha256(@NonNull String string) {
        // getBytes uses the platform default charset, so equal text hashes the same only when the
        // charsets match.
        byte[] data = string.getBytes();
        return dataSha256(data);
    }

    /**
     * Convenience method for performing SHA256 over data
     *
     * @param data the data
     * @return the digest
     */
    @NonNull
    public static byte[] dataSha256(@NonNull byte[] data) {
        return sha256(data);
    }

    /**
     * Performs a SHA256 digest on the passed bytes
     *
     * @param data The array of Bytes whose digest will be performed
     * @return A hashed array of Bytes
     */
    @NonNull
    public static byte[] sha256(@NonNull byte[] data) {
        SHA256Digest sha256 = new SHA256Digest();
        sha256.update(data, 0, data.length);
        // A SHA-256 digest is always 32 bytes.
        byte[] result = new byte[sha256.getDigestSize()];
        sha256.doFinal(result, 0);
        return result;
    }

    /**
     * Checks if a string has consecutive repetitions of the same character.
     *
     * @param string The String to be checked for consecutive repetitions
     * @param runs   The minimum numbers of consecutive repetitions that must be checked
     * @return Whether the string has consecutive repetitions
     */
    public static boolean hasConsecutiveCharacterRepetitions(@Nullable String string, int runs) {
        // Null or empty input gives an empty list, so the result is false.
        List<Character> strArray = stringToCharacterList(string);
        // Checks each start index from 0 to size - runs for a window of runs equal characters. For
        // "abbbc" with runs 3, the window at index 1 ("bbb") matches. With runs of 1 or less, any
        // non-empty string returns true.
        return Stream.of(strArray)
                .limit(Math.max(0, strArray.size() - runs + 1))
                .indexed()
                .anyMatch(characterWithIndex -> !Stream.range(characterWithIndex.getFirst(), characterWithIndex.getFirst() + runs)
                        .anyMatch(index -> !Objects.equals(strArray.get(index), characterWithIndex.getSecond())));
    }
}
