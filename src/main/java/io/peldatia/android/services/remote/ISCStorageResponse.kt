package io.peldatia.android.services.remote

import java.io.File

/**
 * Callback Handler for Storage Inventory Operations
 */
interface ISCStorageResponse {

    /**
     * Called when files are stored
     */
    fun onFilesStored(destFile: File, isFilesAttempted: Boolean)

    /**
     * Called when records are stored
     */
    fun onRecordsStored(destFile: File, recordsInFile: Int)
}
