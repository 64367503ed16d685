/*
 * Callable base holding the parameters that executeOnExecutor stores for the background call.
 */
package com.libs.gallery;

import java.util.concurrent.Callable;

abstract class LifoBaseCallable implements Callable
{
  Object[] params;
}
