/*
 * Holds media picker settings in public fields and flattens them into a Parcel; the no-argument
 * constructor sets spanCount and maxSelectCount to 3 and showCamera to true.
 */
package com.media.picker;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class PickerConfig implements Parcelable {
    public int spanCount;
    public int maxSelectCount;

    public boolean showCamera;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Readers must take the two ints first, then the showCamera byte, where 1 means true and 0
        // means false.
        dest.writeInt(this.spanCount);
        dest.writeInt(this.maxSelectCount);
        dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
    }

    public PickerConfig() {
        this.spanCount = 3;
        this.maxSelectCount = 3;
        this.showCamera = true;
    }

    public PickerConfig(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PickerConfig> CREATOR = new ParcelCreator(25);
}
