/*
 * Callable base holding the parameters that execute stores for the background call.
 */
package com.libs.gallery;

import java.util.concurrent.Callable;

abstract class BaseWorkerCallable implements Callable {
  Object[] params;
}
