// Stand-in for EasyPhotos' Photo (library not served): a picked picture, passed back in the result Intent.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture as name, uri and path only, written to and read from the Parcel in that order.
 */
public class Photo implements Parcelable {

    public String name;
    public Uri uri;
    public String path;

    public Photo(String name, Uri uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }

    protected Photo(Parcel in) {
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
