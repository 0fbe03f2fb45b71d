/*
 * Builds the Gson instance used for these JSON classes, adding one deserializer so a JSON string
 * becomes a `JsonColor`.
 */
package io.gallero.sdk.ui.configuration.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object GsonHelper {

    fun prepareGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // The string is only wrapped here; it is not checked as a color until `JsonColor.toSdk`
        // parses it.
        gsonBuilder.registerTypeAdapter(JsonColor::class.java, object : JsonDeserializer<JsonColor?> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): JsonColor? {
                val color = json?.asString
                return color?.let { JsonColor(it) }
            }
        })
        return gsonBuilder.create()
    }
}
