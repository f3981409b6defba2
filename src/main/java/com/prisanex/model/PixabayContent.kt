/*
 * Represents one Pixabay hit. Gson fills it from the API JSON, Room stores it in pixabay_contents,
 * and it can be passed between components as a Parcelable.
 */
package com.prisanex.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "pixabay_contents")
data class PixabayContent(
    @SerializedName(value = "id") val itemId: Int?,
    @SerializedName("tags") val name: String,
    val type: String,
    @SerializedName("webformatURL") val thumbURL: String,
    @SerializedName("largeImageURL") val largeURL: String
) : Parcelable {
    /**
     * A local row id, separate from the API's itemId. It is not written to the parcel, so a
     * parcelled copy has it null.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag before the optional id. For example, null writes 0 alone, while
        // 42 writes 1 and then 42.
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(thumbURL)
        parcel.writeString(largeURL)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PixabayContent> {
        override fun createFromParcel(parcel: Parcel): PixabayContent {
            // Reads the flag first and reads the id only when the flag is non-zero, in the same
            // order as writeToParcel.
            return PixabayContent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<PixabayContent?> {
            return arrayOfNulls(size)
        }
    }
}
