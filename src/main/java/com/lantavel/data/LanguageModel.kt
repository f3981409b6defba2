/*
 * Holds one language entry (a name, an Int id and a selection flag) that kotlinx.serialization can
 * serialize and that can be passed between Android components as a Parcelable, written field by
 * field.
 */
package com.lantavel.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LanguageModel(
    val langName: String,
    val langXmlId: Int,
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(langName)
        out.writeInt(langXmlId)
        out.writeInt(if (isSelected) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LanguageModel> {
            // Reads the fields in the same order writeToParcel wrote them; any nonzero Int becomes
            // true.
            override fun createFromParcel(parcel: Parcel) = LanguageModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<LanguageModel>(size)
        }
    }
}
