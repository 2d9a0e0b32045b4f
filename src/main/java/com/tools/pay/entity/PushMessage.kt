/*
 * A push notification record that Gson fills from JSON and that can pass between Android
 * components either as a Parcelable or through Java serialization. The parcel constructor reads
 * the fields in exactly the order that writeToParcel writes them, so the two must change together.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class PushMessage : Parcelable, Serializable {

    @SerializedName(value = "id")
    var id: String = ""

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "msg")
    var msg: String? = null

    @SerializedName(value = "msgType")
    var msgType: String? = null


    /**
     * 消息时间
     */
    @SerializedName(value = "noticeTime")
    var noticeTime: String? = null


    /**
     * 0: 未读, 1:已读
     */
    @SerializedName(value = "isRead")
    var read: Int = 0


    /**
     * No-argument constructor used for plain construction and as the base that the parcel
     * constructor delegates to.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        // readString may return null; id falls back to an empty string so that it stays non-null.
        id = parcel.readString() ?: ""
        title = parcel.readString()
        msg = parcel.readString()
        msgType = parcel.readString()
        noticeTime = parcel.readString()
        read = parcel.readInt()
    }

    /**
     * Only the value 1 counts as read; 0 and any other value count as unread.
     */
    fun isRead(): Boolean = read == 1


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(msgType)
        parcel.writeString(noticeTime)
        parcel.writeInt(read)
    }

    /**
     * Named CREATOR because Parcelable looks up a static field of that name when it recreates
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
