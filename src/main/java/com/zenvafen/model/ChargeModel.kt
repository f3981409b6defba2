package com.zenvafen.model

import androidx.annotation.Keep
import java.io.Serializable

/** A charging screen: a row of the backend's "charge" table. */
@Keep
data class ChargeModel(val id: Int, val key: String, val name: String, val imageSource: String) : Serializable
