// Stand-in for EasyPhotos' builder (library not served): collects the options and starts the picker.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity activity;
    private final boolean onlyCamera;
    private final boolean showCamera;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;

    AlbumBuilder(Activity activity, boolean onlyCamera, boolean showCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.onlyCamera = onlyCamera;
        this.showCamera = showCamera;
        this.imageEngine = imageEngine;
    }

    /** Authority of the app's FileProvider that hands the camera app the file to write. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    /** The result comes back to the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        EasyPhotosActivity.start(activity, requestCode, onlyCamera, showCamera, fileProviderAuthority, imageEngine);
    }
}
