// Stand-in for EasyPhotos (library not served): picks one picture from the device's album or the camera.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Result extra: ArrayList of models.album.entity.Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** Nothing to load ahead: the picker reads the device's pictures when it opens. */
    public static void preLoad(Context context) {
    }

    /** The device's pictures, with a camera row first when isShowCamera. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, isShowCamera, imageEngine);
    }

    /** A photo taken with the device's camera app. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, true, null);
    }
}
