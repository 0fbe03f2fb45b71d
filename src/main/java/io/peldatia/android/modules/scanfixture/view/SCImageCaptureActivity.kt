/*
 * CameraX shows a back-camera preview and streams frames to an analyzer on one worker thread. The
 * capture button only raises a flag, so the next frame with an image becomes the photo. The photo
 * goes back to the main thread, is saved, handed to the presenter for upload and the image
 * message, and the screen hands over to modify-items or scan-items. The presenter is attached in
 * onCreate and released in onDestroy.
 */
package io.peldatia.android.modules.scanfixture.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.presenter.ISCImageCapturePresenter
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * The picture flow's camera: the counter photographs the fixture, the photo is saved, uploaded to
 * the fixture images bucket under the fixture directory and announced with the area's stream data,
 * and counting goes on in the fixture.
 */
class SCImageCaptureActivity : SCBaseActivity(), ISCImageCaptureView {

    @Inject
    lateinit var presenter: ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>

    /**
     * KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so the photo comes
     * from a recent frame, not a backlog.
     */
    private val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
    private val executor = Executors.newSingleThreadExecutor()

    /** Set by the capture button: the next camera frame is the photo. */
    @Volatile
    private var captureRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate injects the presenter, because SCBaseActivity calls AndroidInjection
        // first, so it must run before attachView.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_capture)
        presenter.attachView(this)
        analysis.setAnalyzer(executor) { takeStill(it) }
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // Runs on the main executor once the provider is ready; binding to this lifecycle starts
        // and stops the camera with the activity.
        providerFuture.addListener({
            try {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(findViewById<PreviewView>(R.id.preview_view).surfaceProvider)
                providerFuture.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // On a failed binding the capture button is disabled, so no request waits for
                // frames that never come.
                Log.d(TAG, "Camera binding failed $e")
                findViewById<Button>(R.id.btn_capture).isEnabled = false
                showMessage(getString(R.string.image_not_saved))
            }
        }, ContextCompat.getMainExecutor(this))
        findViewById<Button>(R.id.btn_capture).setOnClickListener {
            // The flag is written here on the main thread and read on the analyzer thread, hence
            // @Volatile; the disabled button stops a second request overlapping.
            it.isEnabled = false
            captureRequested = true
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun takeStill(frame: ImageProxy) {
        // still stays null unless a capture was asked for and the frame has an image; then the
        // flag stays set and a later frame is tried.
        val still = if (captureRequested) frame.image?.let { MLCameraHelper.imageToBitmap(it, frame.imageInfo.rotationDegrees.toFloat()) } else null
        // Each frame is closed at once, since analysis delivers no further frame until the current
        // one is closed.
        frame.close()
        if (still != null) {
            // Cleared before posting, so later frames do not yield a second photo.
            captureRequested = false
            runOnUiThread { onStillTaken(still) }
        }
    }

    /** Saves the photo, uploads it, sends the image message and opens the fixture for counting. */
    private fun onStillTaken(still: Bitmap) {
        CommonUtils.playShutterSound()
        val photo = CommonUtils.saveBitmapToFile(this, still)
        // After a failed save the button is enabled again so the counter can retry.
        if (photo == null) {
            findViewById<Button>(R.id.btn_capture).isEnabled = true
            showMessage(getString(R.string.image_not_saved))
            return
        }
        presenter.uploadImage(FIXTURE_IMAGES_BUCKET, presenter.getFixtureDirectory(), photo)
        presenter.sendImageMessage(presenter.getImagePath(photo.name))
        // The HAND_COUNTING flag this screen was started with, false when absent, is passed on to
        // the next screen.
        val next = if (presenter.isReady()) SCModifyItemsActivity::class.java else SCScanItemsActivity::class.java
        startActivity(Intent(this, next).putExtra(SCCameraStoragePermissionActivity.HAND_COUNTING,
            intent.getBooleanExtra(SCCameraStoragePermissionActivity.HAND_COUNTING, false)))
        finish()
    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }

    override fun onDestroy() {
        analysis.clearAnalyzer()
        executor.shutdown()
        presenter.release()
        super.onDestroy()
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only true counts as entering the foreground; null, as onResume passes, and false log a
        // navigation with this activity's toString.
        if (appEntersOnForeground == true) {
            presenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            presenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    override fun showBanner() {
        findViewById<View>(R.id.banner).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findViewById<View>(R.id.banner).visibility = View.GONE
    }

    companion object {
        private val TAG = SCImageCaptureActivity::class.java.simpleName

        /** The bucket of the fixture photos; getImagePath names it first in the path it gives. */
        private const val FIXTURE_IMAGES_BUCKET = "sc-fixture-images"
    }
}
