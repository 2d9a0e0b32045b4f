/*
 * Adds pixel width and height to MediaInfo, appending both to the Parcel after the base fields and
 * listing them in the text form.
 */
package com.media.picker.bean;

import app.parcel.ParcelCreator;

import android.os.Parcel;

public class ImageMedia extends MediaInfo {
    public int width;
    public int height;

    public ImageMedia() {
    }

    /**
     * Prints the shared fields except folderPath, followed by width and height.
     */
    @Override
    public final String toString() {
        return "ImageMedia{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", uri=" + uri +
                ", folderName='" + folderName + '\'' +
                ", addDate=" + addDate +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * Writes the MediaInfo block first, then width and then height as ints; swapping the two
     * writes would swap the values for any reader.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ImageMedia(Parcel in) {
        super(in);
    }

    public static final Creator<ImageMedia> CREATOR = new ParcelCreator(27);
}
