// Stand-in for EasyPhotos' picker screen (library not served): lists MediaStore pictures, or takes one with the camera app.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the library's picker with a plain screen. start() stores the image engine in a static
 * field and passes the camera flags and the FileProvider authority as extras. In camera-only mode
 * it opens the camera app at once, and not again when the screen is re-created, and shows no list.
 * Otherwise it lists MediaStore pictures, newest first, in a ListView, with a camera row at
 * position 0 when showCamera is set; a tap either opens the camera or returns that photo. The
 * camera file's path is kept through re-creation in the saved state. Each result is a one-item
 * Photo list under RESULT_PHOTOS; a failed or cancelled camera shot ends the screen only in
 * camera-only mode.
 */
public class EasyPhotosActivity extends Activity {

    private static final String EXTRA_ONLY_CAMERA = "onlyCamera";
    private static final String EXTRA_SHOW_CAMERA = "showCamera";
    private static final String EXTRA_AUTHORITY = "authority";
    private static final String STATE_CAMERA_FILE = "cameraFile";
    private static final int REQUEST_CAMERA = 1;

    private static ImageEngine imageEngine;

    private boolean onlyCamera;
    private File cameraFile;

    public static void start(Activity activity, int requestCode, boolean onlyCamera, boolean showCamera,
                             String authority, ImageEngine engine) {
        imageEngine = engine;
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EXTRA_ONLY_CAMERA, onlyCamera)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EXTRA_AUTHORITY, authority), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onlyCamera = getIntent().getBooleanExtra(EXTRA_ONLY_CAMERA, false);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
        if (onlyCamera) {
            if (savedInstanceState == null) {
                openCamera();
            }
            return;
        }
        final boolean showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        final List<Photo> photos = loadPhotos();
        FrameLayout root = new FrameLayout(this);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("No pictures");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return showCamera && position == 0 ? null : photos.get(position - (showCamera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Photo photo = (Photo) getItem(position);
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(size / 8, size / 8, size / 8, size / 8);
                ImageView image = new ImageView(EasyPhotosActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                TextView name = new TextView(EasyPhotosActivity.this);
                name.setPadding(size / 4, 0, 0, 0);
                if (photo == null) {
                    image.setImageResource(android.R.drawable.ic_menu_camera);
                    name.setText("Camera");
                } else {
                    if (imageEngine != null) {
                        imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, image);
                    }
                    name.setText(photo.name);
                }
                row.addView(image, size, size);
                row.addView(name);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = (Photo) parent.getItemAtPosition(position);
            if (photo == null) {
                openCamera();
            } else {
                finishWith(photo);
            }
        });
        setContentView(root);
    }

    /** The device's pictures, newest first; empty when they may not be read. */
    private List<Photo> loadPhotos() {
        List<Photo> photos = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(images, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new Photo(c.getString(1), ContentUris.withAppendedId(images, c.getLong(0)), c.getString(2)));
            }
        } catch (SecurityException e) {
            // No permission to read pictures: nothing to list.
        }
        return photos;
    }

    /** The camera app writes into a new file of the app's Pictures folder, handed over by the FileProvider. */
    private void openCamera() {
        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            cameraFile = null;
            if (onlyCamera) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            finishWith(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getPath()));
        } else if (onlyCamera) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    private void finishWith(Photo photo) {
        ArrayList<Photo> result = new ArrayList<>();
        result.add(photo);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
        finish();
    }
}
