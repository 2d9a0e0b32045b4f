package com.pellenor.manager.charging.flower.network.response

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import o4.b_2
import s.a_2
import app.parcel2.FlowerDetailCreator

@a_2
class FlowerDetail() : Parcelable {

    @b_2("datetime")
    var datetime:Long = 0

    @b_2("imageUrl")
    var imageUrl:String? = null

    @b_2("almanac")
    var almanac:String? = null

    //今日安宜忌宜
    @b_2("almanacVo")
    var almanacVo:AlmanacVo? = null

    @b_2("name")
    var name:String? = null

    @b_2("desc")
    var desc:String? = null

    @b_2("proverb")
    var proverb:String? = null


    /**
     * This field order is the parcel layout; the Parcel constructor must read in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(datetime)
        parcel.writeString(imageUrl)
        parcel.writeString(almanac)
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
        // Uses AlmanacVo's class loader for the nested object; a null almanacVo written above
        // reads back as null.
        almanacVo = parcel.readParcelable(AlmanacVo::class.java.classLoader)
        name = parcel.readString()
        desc = parcel.readString()
        proverb = parcel.readString()
    }
}
