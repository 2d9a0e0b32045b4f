/*
 * Holds one almanac entry's two Gson-mapped strings, suitable and avoid, and moves them through an
 * Android Parcel. The Parcel constructor must read the strings in the same order that
 * writeToParcel writes them, or the two values swap.
 */
package com.pellenor.manager.charging.flower.network.response

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.parcel2.AlmanacVoCreator

@Keep
class AlmanacVo() : Parcelable {

    @SerializedName("suitable")
    var suitable: String? = null

    @SerializedName("avoid")
    var avoid: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suitable)
        parcel.writeString(avoid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = AlmanacVoCreator()
    }

    constructor(parcel: Parcel) : this() {
        suitable = parcel.readString()
        avoid = parcel.readString()
    }
}
