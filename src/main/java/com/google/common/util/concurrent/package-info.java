/**
 * Defaults this package to checked return values and nonnull parameters, naming the latter fully
 * qualified.
 */
@CheckReturnValue
@javax.annotation.ParametersAreNonnullByDefault
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CheckReturnValue;
