package io.peldatia.server

import com.google.gson.JsonObject

/** The transactions the back end holds (its data file's, then those received), in order. */
fun Backend.received(): List<JsonObject> = transactions
