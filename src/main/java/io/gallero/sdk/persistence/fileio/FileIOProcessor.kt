package io.gallero.sdk.persistence.fileio

/**
 * The SDK's file processor: saves images (plain or encrypted) for the SDK's own files.
 */
interface FileIOProcessor : ImageFileIOProcessor, BaseFileIOProcessor
