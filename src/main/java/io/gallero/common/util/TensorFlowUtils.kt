/*
 * Decides which native TensorFlow acceleration switches to set, based on the device brand and
 * model that Build reports. prepareTensorFlow builds an uppercase "BRAND_MODEL" key and checks it,
 * and the brand alone, against fixed deny lists. It then passes the results to native setters. On
 * listed devices the caller's GPU flag is overridden to false, while the XNNPACK flag is always
 * passed through unchanged.
 */
package io.gallero.common.util

import android.os.Build
import java.util.Locale

internal class TensorFlowUtils {

    companion object {

        /**
         * Devices listed here get GPU program caching or GPU acceleration disabled
         * when preparing Tensorflow.
         */

        private val MODELS_WITHOUT_GPU_PROGRAM_CACHING = listOf(
            "SAMSUNG_SM-S908",
            "SAMSUNG_SM-S906",
            "SAMSUNG_SM-S901",
        )

        private val MODELS_WITHOUT_GPU_ACCELERATION = listOf(
            "CAT_S52",
            "BLACKVIEW_BV4900",
            "REDMI_ANGELICA",
            "REDMI_ANGELICAN",
            "REDMI_M2006C3MNG",
            "REDMI_M2006C3MG",
            "REDMI_DANDELION",
            "REDMI_220233L2G",
            "REDMI_M2006C3LC",
            "REDMI_M2006C3LG",
            "REDMI_M2006C3LI",
            "REDMI_M2006C3LVG",
            "REDMI_CATTAIL",
            "REDMI_M2006C3MII",
            "REDMI_GALAHAD",
            "REDMI_M2004J19C",
            "REDMI_M2004J19G",
            "REDMI_M2010J19SI",
            "SAMSUNG_SM-G530FZ"
        )

        private val BRANDS_WITHOUT_GPU_ACCELERATION = listOf(
            "WIKO",
        )

        @JvmStatic
        @SuppressWarnings("FunctionName")
        private external fun allowXnnpackAcceleration(allow: Boolean)

        @JvmStatic
        @SuppressWarnings("FunctionName")
        private external fun allowGpuAcceleration(allow: Boolean)

        @JvmStatic
        @SuppressWarnings("FunctionName")
        private external fun allowGpuProgramCaching(allow: Boolean)

        @JvmStatic
        @SuppressWarnings("FunctionName")
        external fun precompilePrograms(codeCacheDirPath: String)

        @JvmStatic
        fun prepareTensorFlow(
            allowXnnpackAcceleration: Boolean,
            allowGpuAcceleration: Boolean,
        ) {
            // Brand "redmi" with model "cattail" gives "REDMI_CATTAIL", which matches. List checks
            // use exact equality, so a model string with an extra suffix does not match.
            val deviceModelWithName = "$deviceBrandName${"_"}$deviceModel"

            // Caching is only ever switched off here; unlisted devices keep whatever the native
            // default is.
            if (deviceModelWithName in MODELS_WITHOUT_GPU_PROGRAM_CACHING) {
                allowGpuProgramCaching(false)
            }

            // A brand match disables the GPU for every model of that brand, such as any WIKO
            // device.
            if (deviceBrandName in BRANDS_WITHOUT_GPU_ACCELERATION ||
                deviceModelWithName in MODELS_WITHOUT_GPU_ACCELERATION
            ) {
                allowGpuAcceleration(false)
            } else {
                allowGpuAcceleration(allowGpuAcceleration)
            }
            allowXnnpackAcceleration(allowXnnpackAcceleration)
        }

        /**
         * Both getters re-read Build on each access. Locale.ROOT keeps the uppercase keys
         * independent of the user's locale.
         */
        private val deviceBrandName: String
            get() = Build.BRAND.uppercase(Locale.ROOT)

        private val deviceModel: String
            get() = Build.MODEL.uppercase(Locale.ROOT)
    }
}
