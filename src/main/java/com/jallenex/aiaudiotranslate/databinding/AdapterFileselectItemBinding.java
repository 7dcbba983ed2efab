/*
 * Holds typed references to the six child views of one inflated adapter_fileselect_item row,
 * rooted at a RelativeLayout: a divider, three text views, a check box and an icon. inflate
 * creates the view, optionally attaches it, and hands it to bind. bind resolves each child by ID
 * and throws before construction if any is absent, so every public field is non-null once an
 * instance exists.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterFileselectItemBinding implements ViewBinding {
    /**
     * Held as a plain View, so callers can use only base View methods on it without a cast.
     */
    public final View fileListItemDivider;
    public final TextView idFileselectChildnum;
    public final TextView idFileselectCreatetime;
    public final TextView idFileselectFilename;
    public final CheckBox idFileselectFun;
    public final ImageView idFileselectIcon;
    private final RelativeLayout rootView;

    private AdapterFileselectItemBinding(RelativeLayout rootView, View fileListItemDivider, TextView idFileselectChildnum, TextView idFileselectCreatetime, TextView idFileselectFilename, CheckBox idFileselectFun, ImageView idFileselectIcon) {
        this.rootView = rootView;
        this.fileListItemDivider = fileListItemDivider;
        this.idFileselectChildnum = idFileselectChildnum;
        this.idFileselectCreatetime = idFileselectCreatetime;
        this.idFileselectFilename = idFileselectFilename;
        this.idFileselectFun = idFileselectFun;
        this.idFileselectIcon = idFileselectIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as passing a null parent and false: the row is not attached and gets no params from any
     * container, so its root layout attributes are dropped until it is added somewhere.
     */
    public static AdapterFileselectItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdapterFileselectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching separately means the returned view is
        // always the row root, never the parent. bind relies on this for its cast to
        // RelativeLayout.
        View root = layoutInflater.inflate(R.layout.adapter_fileselect_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AdapterFileselectItemBinding bind(View view) {
        // findViewById searches this view and its descendants, so the lookups only see this row's
        // tree even when other rows in the same list reuse the same IDs.
        View fileListItemDivider = view.findViewById(R.id.file_list_item_divider);
        if (fileListItemDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("fileListItemDivider"));
        }
        TextView idFileselectChildnum = view.findViewById(R.id.id_fileselect_childnum);
        if (idFileselectChildnum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("idFileselectChildnum"));
        }
        TextView idFileselectCreatetime = view.findViewById(R.id.id_fileselect_createtime);
        if (idFileselectCreatetime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("idFileselectCreatetime"));
        }
        TextView idFileselectFilename = view.findViewById(R.id.id_fileselect_filename);
        if (idFileselectFilename == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("idFileselectFilename"));
        }
        CheckBox idFileselectFun = view.findViewById(R.id.id_fileselect_fun);
        if (idFileselectFun == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("idFileselectFun"));
        }
        ImageView idFileselectIcon = view.findViewById(R.id.id_fileselect_icon);
        if (idFileselectIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("idFileselectIcon"));
        }
        return new AdapterFileselectItemBinding((RelativeLayout) view, fileListItemDivider, idFileselectChildnum, idFileselectCreatetime, idFileselectFilename, idFileselectFun, idFileselectIcon);
    }
}
