package io.gallero.sdk.persistence

/**
 * Marks an SDK entry point that works with the SDK's storage.
 */
interface StorageSpaceAware
