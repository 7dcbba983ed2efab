/*
 * Lists one folder for a file picker. open reads the folder, keeps the subfolders and the matching
 * files, sorts them and refreshes the view, and getView then draws each row from that sorted list.
 * The checked set is shared with the caller and only read here, by path, so a check box changes
 * only after the caller edits the set and the view is redrawn. The static helpers build Audio rows
 * from device files: query reads them from the MediaStore, toAudio fills one row from a path and
 * size, and duration reads a file's length in ms.
 */
package com.jallenex.aiaudiotranslate.adapter.base;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.databinding.AdapterFileselectItemBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 文件夹浏览: the folders and the media files of one folder, folders first, for the audio and video
 * selectors. A file's check box shows whether its path is among the checked ones. Files picked in
 * either view are unsaved Audio rows (toAudio, query).
 */
public class FileSelectAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the caller's changes show on the next redraw.
     */
    private final Set<String> checked;
    /**
     * Compared against extension(), so entries must be lower-case and without the dot, e.g. "mp3".
     */
    private final List<String> extensions;
    private final List<File> files = new ArrayList<>();
    /**
     * The folder given to the last open call, or null before the first one.
     */
    private File dir;

    public FileSelectAdapter(Set<String> checked, String... extensions) {
        this.checked = checked;
        this.extensions = Arrays.asList(extensions);
    }

    public File getDir() {
        return dir;
    }

    public void open(File dir) {
        this.dir = dir;
        files.clear();
        // listFiles returns null when dir can't be listed; the list then stays empty instead of
        // failing.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                // Hidden entries are skipped, and folders are kept whatever their name.
                if (!f.isHidden() && (f.isDirectory() || extensions.contains(extension(f.getName())))) {
                    files.add(f);
                }
            }
        }
        // Folders come before files, then names are compared ignoring case: folders "b" and "a"
        // with file "A.mp3" give a, b, A.mp3.
        Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        // Called only after the list is rebuilt, so the view never draws a half-filled list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public File getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever open lists another folder.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binds to a recycled row when one is given and inflates a new one only otherwise.
        AdapterFileselectItemBinding item = convertView == null
                ? AdapterFileselectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : AdapterFileselectItemBinding.bind(convertView);
        File file = files.get(position);
        item.idFileselectIcon.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_play);
        item.idFileselectFilename.setText(file.getName());
        item.idFileselectCreatetime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
        if (file.isDirectory()) {
            // A folder shows its number of entries, hidden ones included; list() returns null when
            // the folder can't be read, which shows as 0.
            String[] children = file.list();
            item.idFileselectChildnum.setText(String.valueOf(children == null ? 0 : children.length));
        } else {
            item.idFileselectChildnum.setText(Formatter.formatFileSize(parent.getContext(), file.length()));
        }
        // Only files get a check box; folders are opened, not picked.
        item.idFileselectFun.setVisibility(file.isDirectory() ? View.GONE : View.VISIBLE);
        item.idFileselectFun.setChecked(checked.contains(file.getPath()));
        // the row's click checks the file
        item.idFileselectFun.setClickable(false);
        return item.getRoot();
    }

    /**
     * "mp3" for "/a/b.MP3".
     */
    public static String extension(String path) {
        // A dot before the last '/' belongs to a folder: "/a.b/c" has its dot at 2, below 5, so it
        // gives "", while "/a/.mp3" gives "mp3" because 3 is not below 3.
        int dot = path.lastIndexOf('.');
        return dot < path.lastIndexOf('/') + 1 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * An unsaved library row for a device file: title, format, size and duration (ms, 0 when unknown).
     */
    public static Audio toAudio(String path, long size, int times) {
        String name = new File(path).getName();
        String extension = extension(name);
        Audio audio = new Audio();
        audio.setFilePath(path);
        // Strips the dot and the extension: "Song.Mp3" gives the title "Song" and the format
        // "MP3"; a name without an extension is the whole title.
        audio.setFileTitle(extension.isEmpty() ? name : name.substring(0, name.length() - extension.length() - 1));
        audio.setFormat(extension.toUpperCase(Locale.ROOT));
        audio.setFileLength(size);
        audio.setTimes(times);
        // Marks the row as imported, the value 1 of Audio's fileSource.
        audio.setFileSource(1);
        return audio;
    }

    /**
     * The media files the MediaStore lists under uri, newest first.
     */
    public static List<Audio> query(ContentResolver resolver, Uri uri) {
        List<Audio> list = new ArrayList<>();
        // Only the path and duration columns are asked for, read back below by index 0 and 1.
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA, "duration"},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file is gone, are skipped; the size is read from the
                // disk, not from the MediaStore.
                if (path != null && new File(path).isFile()) {
                    list.add(toAudio(path, new File(path).length(), cursor.getInt(1)));
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * The duration of a media file in ms, 0 when it can't be read.
     */
    public static int duration(String path) {
        // Any failure, such as an unreadable file or a duration that isn't a number, yields 0;
        // release runs either way and its own failure is ignored.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
