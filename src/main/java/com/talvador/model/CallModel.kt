package com.talvador.model

import androidx.annotation.Keep
import java.io.Serializable

/** A call theme: a row of the backend's table, whose image is the incoming-call background. */
@Keep
data class CallModel(val imageSource: String) : Serializable
