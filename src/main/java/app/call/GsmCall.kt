/*
 * Pairs a CallStatus with a number and makes the pair Parcelable. writeToParcel writes the status
 * by enum name and then the number, and CREATOR reads the two strings back in that same order, so
 * both sides must change together.
 */
package app.call

import android.os.Parcel
import android.os.Parcelable
import resources.CallStatus

data class GsmCall(
    val callStatus: CallStatus,
    val number: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(callStatus.name)
        out.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsmCall> {
        override fun createFromParcel(parcel: Parcel): GsmCall {
            return GsmCall(
                CallStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GsmCall?> {
            return arrayOfNulls(size)
        }
    }
}
