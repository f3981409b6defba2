/*
 * Holds a category's name, key and source code, and can pass between Android components as a
 * Parcelable.
 */
package com.prisanex.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryModel(
    val name: String,
    val key: String,
    val source: Int
) : Parcelable {
    /**
     * createFromParcel reads the fields in this exact order; reordering one side alone corrupts
     * the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeInt(source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        /**
         * Uses !! because writeToParcel always writes non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): CategoryModel =
            CategoryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<CategoryModel?> =
            arrayOfNulls(size)
    }
}
