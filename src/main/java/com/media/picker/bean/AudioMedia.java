/*
 * Adds an audio duration to MediaInfo, writing it to a Parcel after every base field and listing
 * it last in the text form.
 */
package com.media.picker.bean;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioMedia extends MediaInfo {
    public int duration;

    @Override
    public final String toString() {
        return "AudioMedia{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", uri=" + uri +
                ", folderName='" + folderName + '\'' +
                ", addDate=" + addDate +
                ", duration=" + duration +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, so the layout is the MediaInfo block followed by one int, and any
        // reader must take them in that order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.duration);
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public AudioMedia(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AudioMedia> CREATOR = new ParcelCreator(26);
}
