/**
 * Defaults this package to checked return values and nonnull parameters.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
package com.google.common.net;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;
