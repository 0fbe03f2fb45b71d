/*
 * Implements StorageSpaceAware by holding a nullable reference to the given Context.
 */
package io.gallero.sdk.persistence

import android.content.Context

class StorageSpaceAwareImpl(context: Context) : StorageSpaceAware {
  private var context: Context? = context
}
