/*
 * String helpers: null, empty and blank checks, stripping digits or keeping only numeric
 * characters, title-casing each word, and decoding numeric HTML character references. Every method
 * except decodeHtmlEntities is static; that one is an instance method reached through INSTANCE.
 * Most methods return early on blank input, giving false, an empty string or the input itself,
 * before any regex runs.
 */
package app.http;

import android.text.TextUtils;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

import java.util.regex.Pattern;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringUtils {
    @NotNull
    public static final StringUtils INSTANCE = new StringUtils();

    @JvmStatic
    public static final boolean containsDigit(@Nullable String s) {
        // Null and blank strings report false without running the pattern.
        if (s == null || StringsKt.isBlank(s)) return false;
        // Pattern.matches must cover the whole string, hence the leading and trailing ".*".
        // The (?s) flag lets '.' match line terminators, so a digit on any line is found.
        boolean containsDigit = Pattern.matches("(?s).*[0-9].*", s);
        return containsDigit;
    }

    @JvmStatic
    public static final boolean isNullOrEmpty(@Nullable String s) {
        // Whitespace counts as content here, so " " is not empty; isNullOrBlank below treats it as
        // blank.
        return s == null || s.length() == 0;
    }

    @JvmStatic
    public static final boolean isNullOrBlank(@Nullable String s) {
        return s == null || StringsKt.isBlank(s);
    }

    @JvmStatic
    @NotNull
    public static final String lineSeparator2() {
        String sp = System.lineSeparator();
        Intrinsics.checkNotNullExpressionValue(sp, "lineSeparator(...)");
        return sp;
    }

    @JvmStatic
    @NotNull
    public static final String removeDigits(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // Only digits are removed and the ends trimmed, so "Room 12 A" becomes "Room  A" with the
        // inner double space kept.
        return StringsKt.isBlank(s) ? "" : StringsKt.trim((new Regex("[0-9]")).replace(s, "")).toString();
    }

    @JvmStatic
    @NotNull
    public static final CharSequence removeNonNumeric(@NotNull CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        boolean isEmpty = TextUtils.isEmpty(charSequence);
        CharSequence charSequence2;
        if (isEmpty || StringsKt.isBlank(charSequence)) {
            charSequence2 = "";
        } else {
            // Everything except digits, '.' and '-' is dropped, so "-12.5 °C" becomes "-12.5"; the
            // result is not checked to be a valid number.
            charSequence2 = StringsKt.trim((new Regex("[^\\d.-]")).replace(charSequence, "")).toString();
        }
        return charSequence2;
    }

    @JvmStatic
    @NotNull
    public static final String keepNumeric(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // Same filter as removeNonNumeric for a String, e.g. "Temp: 21°" becomes "21".
        return StringsKt.isBlank(s) ? "" : StringsKt.trim((new Regex("[^\\d.-]")).replace(s, "")).toString();
    }

    @JvmStatic
    @NotNull
    public static final String capitalizeWords(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        if (StringsKt.isBlank(s)) {
            return s;
        } else {
            char[] charArray = s.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            // Starts true so the first non-whitespace character is title-cased even without
            // leading whitespace.
            boolean capitalizeNext = true;
            int i = 0;

            for (int length = charArray.length; i < length; ++i) {
                char c = charArray[i];
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                } else if (capitalizeNext) {
                    // Only the first character of each word changes; the rest keep their case, so
                    // "hello wORLD" becomes "Hello WORLD".
                    charArray[i] = Character.toTitleCase(c);
                    capitalizeNext = false;
                }
            }

            return new String(charArray);
        }
    }


    public StringUtils() {

    }
    
    /**
     * Only numeric references are decoded. "&#65;" and "&#x41;" both give "A", while named
     * entities such as "&amp;" pass through unchanged.
     */
    @NotNull
    public final String decodeHtmlEntities(@NotNull String html) {
        Intrinsics.checkNotNullParameter(html, "<this>");
        if (isNullOrEmpty(html)) {
            return html;
        } else {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            int length = html.length();

            while (i < html.length()) {
                char ch = html.charAt(i);
                // A '&' is copied literally unless followed by '#' and at least one more
                // character, which keeps charAt(i + 2) below in range.
                if (html.charAt(i) != '&' || i >= length - 2 || html.charAt(i + 1) != '#') {
                    sb.append(html.charAt(i));
                } else {
                    // Numeric character reference: &#NNN; or &#xHHH;
                    int beginIndex = i + 2;
                    boolean isHex = false;
                    char prefix = html.charAt(beginIndex);
                    if (prefix == 'x' || prefix == 'X') {
                        beginIndex = i + 3;
                        isHex = true;
                        // "&#x" at the very end of the input has no digits, so it is copied as is
                        // and decoding stops.
                        if (beginIndex == length) {
                            String end = html.substring(i);
                            Intrinsics.checkNotNullExpressionValue(end, "substring(...)");
                            sb.append(end);
                            return sb.toString();
                        }
                    }

                    int endIndex = beginIndex;

                    // endIndex stops at the first ';' or at the end of input, so an unterminated
                    // "&#65" still decodes to "A".
                    while (endIndex < length && html.charAt(endIndex) != ';') {
                        ++endIndex;
                    }

                    parsed: {
                        try {
                            if (isHex) {
                                String hexDigits = html.substring(beginIndex, endIndex);
                                Intrinsics.checkNotNullExpressionValue(hexDigits, "substring(...)");
                                // i is reused to hold the parsed code point until it is reset to
                                // endIndex below.
                                i = Integer.parseInt(hexDigits, CharsKt.checkRadix(16));
                            } else {
                                String decimalDigits = html.substring(beginIndex, endIndex);
                                Intrinsics.checkNotNullExpressionValue(decimalDigits, "substring(...)");
                                i = Integer.parseInt(decimalDigits, CharsKt.checkRadix(10));
                            }
                            break parsed;
                        } catch (NumberFormatException e) {
                            // An empty or non-numeric reference such as "&#;" or "&#12a;", or one
                            // too large for an int, ends decoding: the rest of the input from this
                            // '&' is copied unchanged.
                            String end = html.substring(i);
                            Intrinsics.checkNotNullExpressionValue(end, "substring(...)");
                            sb.append(end);
                            return sb.toString();
                        }
                    }

                    // A value outside the code point range, e.g. from "&#-5;", is not decoded;
                    // the reference is copied as is.
                    if (Character.isValidCodePoint(i)) {
                        sb.append(Character.toChars(i));
                    } else {
                        // The copy starts at the '&' and includes the ';' when one was found.
                        sb.append(html, isHex ? beginIndex - 3 : beginIndex - 2, Math.min(endIndex + 1, length));
                    }
                    // The loop's increment then moves past the ';'.
                    i = endIndex;
                }

                ++i;
            }

            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }
    }
}
