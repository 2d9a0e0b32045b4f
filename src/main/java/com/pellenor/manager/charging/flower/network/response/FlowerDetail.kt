/*
 * Describes one dated flower entry sent by the server, parsed by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, with the nested AlmanacVo written as a Parcelable between almanac and name.
 */
package com.pellenor.manager.charging.flower.network.response

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.parcel2.FlowerDetailCreator

@Keep
class FlowerDetail() : Parcelable {

    @SerializedName("datetime")
    var datetime:Long = 0

    @SerializedName("imageUrl")
    var imageUrl:String? = null

    @SerializedName("almanac")
    var almanac:String? = null

    //今日安宜忌宜
    @SerializedName("almanacVo")
    var almanacVo:AlmanacVo? = null

    @SerializedName("name")
    var name:String? = null

    @SerializedName("desc")
    var desc:String? = null

    @SerializedName("proverb")
    var proverb:String? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(datetime)
        parcel.writeString(imageUrl)
        parcel.writeString(almanac)
        // Writes the nested AlmanacVo together with its class name so the reader can rebuild it,
        // and a null value is written and read back as null.
        parcel.writeParcelable(almanacVo, flags)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(proverb)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = FlowerDetailCreator()
    }

    constructor(parcel: Parcel) : this() {
        datetime = parcel.readLong()
        imageUrl = parcel.readString()
        almanac = parcel.readString()
        // AlmanacVo's class loader is passed so that the nested object's class can be found when
        // it is read back.
        almanacVo = parcel.readParcelable(AlmanacVo::class.java.classLoader)
        name = parcel.readString()
        desc = parcel.readString()
        proverb = parcel.readString()
    }
}
