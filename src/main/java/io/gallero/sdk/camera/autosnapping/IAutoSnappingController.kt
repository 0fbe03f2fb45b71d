package io.gallero.sdk.camera.autosnapping

/**
 * The controller that controls when the perfect time for taking a picture is.
 */
interface IAutoSnappingController<T : Any>  {
    interface Callback {
        companion object {
            val noOpCallback = object : Callback {}
        }
    }

    interface AutoSnappingStateListener {
        fun onReset()

        companion object {
            // This listener ignores resets, so holders never need a null check.
            val noOpListener = object : AutoSnappingStateListener {
                override fun onReset() {}
            }
        }
    }
}
