/*
 * Rebuilds FlowerDetail objects from a Parcel by passing the parcel to its parcel constructor, and
 * makes empty arrays of nullable slots for unparceling.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.pellenor.manager.charging.flower.network.response.FlowerDetail

class FlowerDetailCreator : Parcelable.Creator<FlowerDetail> {
    override fun createFromParcel(parcel: Parcel): FlowerDetail {
        return FlowerDetail(parcel)
    }

    override fun newArray(size: Int): Array<FlowerDetail?> {
        return arrayOfNulls(size)
    }
}
