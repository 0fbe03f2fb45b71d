/*
 * A width and height pair that can travel in a Parcel through Parcelize and also through Java
 * serialization.
 */
package io.gallero.sdk

import android.os.Parcelable

import java.io.Serializable

import kotlin.jvm.JvmField

import kotlinx.parcelize.Parcelize

/**
 * Used for describing the proportional sizes.
 */

@Parcelize
open class AspectRatio(@JvmField val width: Double, @JvmField val height: Double) : Parcelable,
    Serializable {

    override fun describeContents(): Int = 0
}
