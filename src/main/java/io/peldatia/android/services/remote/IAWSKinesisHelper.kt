package io.peldatia.android.services.remote

/**
 * Callback interface for Kinesis Events
 */
interface IAWSKinesisHelper
