/*
 * Carries one track's id, key, name and URL between Android components as a Parcelable.
 * writeToParcel and CREATOR must use the same field order: the int first, then the three strings.
 */
package com.music

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MusicModel(
    val id: Int,
    val key: String,
    val musicName: String,
    val musicUrl: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(id)
        out.writeString(key)
        out.writeString(musicName)
        out.writeString(musicUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicModel> = object : Parcelable.Creator<MusicModel> {
            // readString()!! throws on a null string, but the non-null fields keep writeToParcel
            // from ever writing one.
            override fun createFromParcel(parcel: Parcel) = MusicModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MusicModel>(size)
        }
    }
}
