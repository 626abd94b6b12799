/*
 * Formats str under locale with the first i elements of o, then checks that the result is
 * non-null, using msg as the check's message.
 */
package widget;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Formats {

    public static String format(Object[] o,int i,Locale locale,String str,String msg ){
        String value = String.format(locale, str, Arrays.copyOf(o, i));
       Intrinsics.checkNotNullExpressionValue(value,msg);
        return value;
    }
}
