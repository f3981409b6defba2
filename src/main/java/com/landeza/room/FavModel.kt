/*
 * Describes one favourite GIF, stored as a row of gif_favourites and passed between components as
 * a Parcelable.
 */
package com.landeza.room

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "gif_favourites")
data class FavModel(
	val title: String,
	val previewUrl: String,
	val originalUrl: String
): Parcelable {
	/**
	 * A null key marks an unsaved row, so Room generates the key when the row is inserted.
	 */
	@PrimaryKey(autoGenerate = true)
	var _id: Int? = null

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(previewUrl)
		out.writeString(originalUrl)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<FavModel> {
		override fun createFromParcel(parcel: Parcel): FavModel {
			// Reads the three strings in the order writeToParcel wrote them; _id is not parceled,
			// so a rebuilt copy has a null key.
			return FavModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<FavModel?> {
			return arrayOfNulls(size)
		}
	}
}
