/**
 * Defaults this package to checked return values and nonnull parameters.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
package com.google.common.reflect;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;
