package io.gallero.sdk.persistence.fileio

/**
 * Marker interface for classes that handle file operations.
 */
interface BaseFileIOProcessor
