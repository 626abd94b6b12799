package com.altetix.weather.forecast.live.widget.loc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionInvokeKt {
    
    // Null-checks the function and the value under the given names, then applies the function to the argument.
    public static Object invokeChecked(Function1 function, String functionName, Object value, String valueName, Object argument) {
        // Both checks run first, so a null function or value fails before anything is invoked.
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(value, valueName);
        // The argument itself is never null-checked.
        return function.invoke(argument);
    }
}
