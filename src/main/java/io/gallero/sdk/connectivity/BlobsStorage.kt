package io.gallero.sdk.connectivity

import android.content.SharedPreferences
import android.net.Uri

class BlobsStorage(preferences: SharedPreferences) {

    companion object {

        //Shared preferences key holding the path to the blobs (language trained datas)
        //e.g. https://blobs.example.com/prod/trained_data
        private const val PREFERENCE_KEY_OCR_BLOB_PATH = "GALLERO_SDK_OCR_BLOBS_PATH"

        //If shared preferences key was not set, this default path is used
        private const val DEFAULT_PATH_OF_OCR_BLOBS = "ocr_blobs"
    }

    val blobsPath: Uri

    init {
        // Read once at construction, so later changes to the preference never reach this instance.
        // Without the key, the path is the relative "ocr_blobs", with no scheme.
        blobsPath = Uri.parse(
            preferences.getString(
                PREFERENCE_KEY_OCR_BLOB_PATH,
                DEFAULT_PATH_OF_OCR_BLOBS
            )
        )
    }
}
