/*
 * Rebuilds AlmanacVo objects from a Parcel by passing the parcel to its parcel constructor, and
 * makes empty arrays of nullable slots for unparceling.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.pellenor.manager.charging.flower.network.response.AlmanacVo

class AlmanacVoCreator : Parcelable.Creator<AlmanacVo> {
    override fun createFromParcel(parcel: Parcel): AlmanacVo {
        return AlmanacVo(parcel)
    }

    override fun newArray(size: Int): Array<AlmanacVo?> {
        return arrayOfNulls(size)
    }
}
