/*
 * Adds a duration and pixel width and height to MediaInfo, all starting at 0, and appends them to
 * the Parcel after the base fields.
 */
package com.media.picker.bean;

import media.ImageFileUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoMedia extends MediaInfo {
    public long duration = 0;

    public int width = 0;

    public int height = 0;

    public VideoMedia() {
    }

    @Override
    public final String toString() {
        return "VideoMedia{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", uri=" + uri +
                ", folderName='" + folderName + '\'' +
                ", addDate=" + addDate +
                ", duration=" + duration +
                ", width ='" + width +
                ", height ='" + height +
                '}';
    }

    /**
     * Layout is the MediaInfo block, then duration as a long, then width and height as ints; a
     * reader must follow this exact sequence.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public VideoMedia(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<VideoMedia> CREATOR = new ImageFileUtils(0);
}
