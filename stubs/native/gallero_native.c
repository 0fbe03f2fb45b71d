/*
 * Stand-in for the SDK's two native libraries (the TensorFlow Lite runtime and the maker's native
 * barcode core), which are not in the repository. The build compiles this one file into both
 * library names that GalleroBarcodeScannerSDKInitializer loads. It exports the JNI functions of
 * io.gallero.common.util.TensorFlowUtils and io.gallero.barcodescanner.BarcodeScanner as plain
 * no-ops: settings are ignored and every recognize call finds nothing (null). The decoder is
 * reached only past the licence check, which the stand-in licence manager always refuses.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

/* TensorFlowUtils (static natives of the class) */
JNIEXPORT void JNICALL Java_io_gallero_common_util_TensorFlowUtils_allowXnnpackAcceleration(JNIEnv *env, jclass cls, jboolean allow) {}
JNIEXPORT void JNICALL Java_io_gallero_common_util_TensorFlowUtils_allowGpuAcceleration(JNIEnv *env, jclass cls, jboolean allow) {}
JNIEXPORT void JNICALL Java_io_gallero_common_util_TensorFlowUtils_allowGpuProgramCaching(JNIEnv *env, jclass cls, jboolean allow) {}
JNIEXPORT void JNICALL Java_io_gallero_common_util_TensorFlowUtils_precompilePrograms(JNIEnv *env, jclass cls, jstring path) {}

/* BarcodeScanner: a handle is a small heap block, freed by dtor */
JNIEXPORT jlong JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_ctor(JNIEnv *env, jobject self, jintArray types) {
    return (jlong) (intptr_t) calloc(1, sizeof(jint));
}
JNIEXPORT void JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_dtor(JNIEnv *env, jobject self, jlong ptr) {
    free((void *) (intptr_t) ptr);
}
JNIEXPORT void JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_setBarcodeFormatsFilter(JNIEnv *env, jobject self, jlong ptr, jintArray types) {}
JNIEXPORT void JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_setAdditionalParameters(JNIEnv *env, jobject self, jlong ptr,
        jint minTextLength, jint maxTextLength, jint minQuietZone, jint gs1Handling, jint msiChecksums,
        jboolean stripCheckDigits, jboolean lowPowerMode, jint codeDensity, jboolean useIata2Of5Checksum) {}
JNIEXPORT void JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_setEngineMode(JNIEnv *env, jobject self, jlong ptr, jint mode) {}
JNIEXPORT jobject JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_recognize(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray nv21, jint width, jint height, jint orientation, jboolean isLive) { return NULL; }
JNIEXPORT jobject JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_recognizeInArea(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray nv21, jint width, jint height, jint left, jint top, jint areaWidth, jint areaHeight,
        jint orientation, jboolean isLive) { return NULL; }
JNIEXPORT jobject JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_recognizeRGBA(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray rgba, jint width, jint height, jint orientation) { return NULL; }
JNIEXPORT jobject JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_recognizeBitmap(JNIEnv *env, jobject self, jlong ptr,
        jobject bitmap, jint orientation) { return NULL; }
JNIEXPORT jobject JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_recognizeJPEG(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray jpeg, jint orientation) { return NULL; }
