package com.jallenex.aiaudiotranslate.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the audio and video selectors share: the device's media files as the MediaStore lists them,
 * or folder by folder from the storage root, back going up one folder; the checked files by path.
 */
public abstract class MediaSelectActivity extends BaseActivity {
    /** checked files by path */
    protected final Map<String, Audio> checked = new LinkedHashMap<>();
    protected BaseRecyclerAdapter<Audio> adapter;
    private FileSelectAdapter fileAdapter;
    private View filesView;
    private ListView folderView;
    private TextView pathView;

    /**
     * Lists the files in rows of itemLayoutId (bindFile), wires the two tabs of the title (all
     * files, folders), the folder list, back and close, then lists the media files of the uris once
     * storage may be read.
     */
    protected void initFiles(int itemLayoutId, RecyclerView filesView, TextView filesTab, TextView foldersTab,
                             String[] extensions, Uri... uris) {
        adapter = new BaseRecyclerAdapter<Audio>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return itemLayoutId;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Audio item) {
                bindFile(holder, item);
            }
        };
        filesView.setAdapter(adapter);
        this.filesView = filesView;
        folderView = findViewById(R.id.fileselect_listview);
        pathView = foldersTab;
        fileAdapter = new FileSelectAdapter(checked.keySet(), extensions);
        folderView.setAdapter(fileAdapter);
        folderView.setOnItemClickListener((parent, view, position, id) -> {
            File file = fileAdapter.getItem(position);
            if (file.isDirectory()) {
                openFolder(file);
            } else {
                check(FileSelectAdapter.toAudio(file.getPath(), file.length(), 0));
            }
        });
        filesTab.setOnClickListener(v -> showFolders(false));
        foldersTab.setOnClickListener(v -> showFolders(true));
        findViewById(R.id.file_btn_list_back).setOnClickListener(v -> back());
        findViewById(R.id.file_btn_list_close).setOnClickListener(v -> finish());
        showFolders(false);

        Permission.multiplePermissions(this, isGranted -> {
            if (isGranted) {
                List<Audio> files = new ArrayList<>();
                for (Uri uri : uris) {
                    files.addAll(FileSelectAdapter.query(getContentResolver(), uri));
                }
                adapter.refresh(files);
            } else {
                XToastUtils.warning(getResources().getString(R.string.refuse_permissions));
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The list of all files, or the folder view starting at the storage root.
     */
    protected void showFolders(boolean folders) {
        filesView.setVisibility(folders ? View.GONE : View.VISIBLE);
        folderView.setVisibility(folders ? View.VISIBLE : View.GONE);
        if (folders) {
            openFolder(fileAdapter.getDir() == null ? Environment.getExternalStorageDirectory() : fileAdapter.getDir());
        } else {
            pathView.setText(R.string.fileselect_folders);
            adapter.notifyDataSetChanged();
        }
    }

    private void openFolder(File dir) {
        fileAdapter.open(dir);
        pathView.setText(dir.getPath());
    }

    /**
     * Back goes up one folder in the folder view, else closes.
     */
    private void back() {
        File dir = fileAdapter.getDir();
        if (folderView.getVisibility() == View.VISIBLE && dir != null
                && !dir.equals(Environment.getExternalStorageDirectory()) && dir.getParentFile() != null) {
            openFolder(dir.getParentFile());
        } else {
            finish();
        }
    }

    /**
     * Shows the file in its row of the list of all files.
     */
    protected abstract void bindFile(RecyclerViewHolder holder, Audio item);

    /**
     * A file of either view was tapped.
     */
    protected abstract void check(Audio item);

    /**
     * Both views show the files anew, with their checks.
     */
    protected void showChecks() {
        adapter.notifyDataSetChanged();
        fileAdapter.notifyDataSetChanged();
    }
}
