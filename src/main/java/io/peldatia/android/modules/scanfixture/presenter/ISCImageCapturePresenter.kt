/*
 * Declares the image capture presenter contract. It builds storage paths for fixture images,
 * reports readiness, uploads a file to a bucket and sends a message that refers to the uploaded
 * image.
 */
package io.peldatia.android.modules.scanfixture.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView
import java.io.File

interface ISCImageCapturePresenter<V : ISCImageCaptureView, I : ISCImageCaptureInteractor> :
    ISCPresenter<V, I> {
    fun getFixtureDirectory(): String
    fun getImagePath(filename: String): String
    fun isReady(): Boolean
    fun uploadImage(bucketName: String, path: String, sourceFile: File)
    fun sendImageMessage(s3ImagePath: String)
}
