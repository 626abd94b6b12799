/**
 * Error Prone flags any ignored return value from methods in this package.
 */
@CheckReturnValue
@NonNullByDefault
package com.google.common.net;

import com.google.errorprone.annotations.CheckReturnValue;

import nullness.NonNullByDefault;
