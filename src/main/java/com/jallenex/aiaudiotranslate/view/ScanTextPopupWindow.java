/*
 * Bottom sheet with three buttons: camera, album and cancel. Each button first dismisses the
 * popup. Camera and album start EasyPhotos from the given activity with request codes 20020 and
 * 20021, so the result comes back to that activity's onActivityResult.
 */
package com.jallenex.aiaudiotranslate.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.jallenex.aiaudiotranslate.R;

/**
 * 图片识别: take a picture with the camera (request 20020) or pick one from the album (request 20021).
 * The activity's onActivityResult gets the picture and opens ScanTextFragment with it.
 */
public class ScanTextPopupWindow extends PopupWindow {
    /**
     * Given to EasyPhotos for file URIs; it has to equal the FileProvider authority declared in
     * the manifest, or creating those URIs fails.
     */
    private static final String AUTHORITY = "com.jallenex.aiaudiotranslate.fileprovider";

    public ScanTextPopupWindow(final Activity activity) {
        // The last argument makes the popup focusable, so it takes touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.layout_scan_text_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.scan_popup_btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the picker starts, so it is gone when the activity
                // comes back.
                dismiss();
                EasyPhotos.createCamera(activity).setFileProviderAuthority(AUTHORITY).start(20020);
            }
        });
        getContentView().findViewById(R.id.scan_popup_btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Glide loads the album thumbnails into their image views.
                EasyPhotos.createAlbum(activity, true, (context, uri, imageView) -> Glide.with(context).load(uri).into(imageView))
                        .setFileProviderAuthority(AUTHORITY).start(20021);
            }
        });
        getContentView().findViewById(R.id.scan_popup_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
