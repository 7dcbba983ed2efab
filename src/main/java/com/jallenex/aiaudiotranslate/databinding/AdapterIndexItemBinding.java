/*
 * Binds one inflated adapter_index_item list row, rooted at a LinearLayout, to fifteen typed child
 * views: title, path, size and time text views, a play button, a check box, a sector progress
 * view, an expandable layout and several nested layouts. inflate builds the row and delegates to
 * bind, which looks up each child by ID in field order and throws on the first one it cannot find.
 * Only after all fifteen are found does it cast the root and call the private constructor. Callers
 * can therefore read any public field without null checks.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.fileselect.InterceptLinearLayout;
import com.jallenex.aiaudiotranslate.view.SectorProgressView;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

public final class AdapterIndexItemBinding implements ViewBinding {
    public final LinearLayout indexIndexLayoutConvertchar;
    public final ImageButton indexListBtnPlay;
    /**
     * Typed as the XUI library's ExpandableLayout, so callers reach that widget's own methods
     * without casting.
     */
    public final ExpandableLayout indexListExpandableLayout;
    public final CheckBox indexListFileselectFun;
    /**
     * Typed as the app's InterceptLinearLayout rather than a plain LinearLayout. If the layout
     * declares a different class at this ID, the assignment in bind fails with ClassCastException.
     */
    public final InterceptLinearLayout indexListFunParent;
    public final ImageView indexListImgTitleNew;
    public final LinearLayout indexListLayoutClip;
    public final LinearLayout indexListLayoutDelete;
    public final LinearLayout indexListLayoutExport;
    public final RelativeLayout indexListLayoutItem;
    public final SectorProgressView indexListProgress;
    public final TextView indexListTvPath;
    public final TextView indexListTvSize;
    public final TextView indexListTvTime;
    public final TextView indexListTvTitle;
    /**
     * Private and reached through getRoot; it is the same object given to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    private AdapterIndexItemBinding(LinearLayout rootView, LinearLayout indexIndexLayoutConvertchar, ImageButton indexListBtnPlay, ExpandableLayout indexListExpandableLayout, CheckBox indexListFileselectFun, InterceptLinearLayout indexListFunParent, ImageView indexListImgTitleNew, LinearLayout indexListLayoutClip, LinearLayout indexListLayoutDelete, LinearLayout indexListLayoutExport, RelativeLayout indexListLayoutItem, SectorProgressView indexListProgress, TextView indexListTvPath, TextView indexListTvSize, TextView indexListTvTime, TextView indexListTvTitle) {
        this.rootView = rootView;
        this.indexIndexLayoutConvertchar = indexIndexLayoutConvertchar;
        this.indexListBtnPlay = indexListBtnPlay;
        this.indexListExpandableLayout = indexListExpandableLayout;
        this.indexListFileselectFun = indexListFileselectFun;
        this.indexListFunParent = indexListFunParent;
        this.indexListImgTitleNew = indexListImgTitleNew;
        this.indexListLayoutClip = indexListLayoutClip;
        this.indexListLayoutDelete = indexListLayoutDelete;
        this.indexListLayoutExport = indexListLayoutExport;
        this.indexListLayoutItem = indexListLayoutItem;
        this.indexListProgress = indexListProgress;
        this.indexListTvPath = indexListTvPath;
        this.indexListTvSize = indexListTvSize;
        this.indexListTvTime = indexListTvTime;
        this.indexListTvTitle = indexListTvTitle;
    }

    /**
     * Declared to return LinearLayout instead of View, which Java's covariant return types allow,
     * so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflater discards the root's layout_* attributes and nothing is
     * attached. The three-argument form with a real parent keeps those attributes.
     */
    public static AdapterIndexItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params, since attachToRoot is always false. With attachToParent true the
     * view is attached here, so a caller that attaches it itself must pass false. Otherwise the
     * second addView fails because the view already has a parent.
     */
    public static AdapterIndexItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_index_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing ID is reported by field name. For example, removing index_list_tv_size from the
     * layout makes this throw "Missing required view with ID: indexListTvSize" after the first
     * twelve lookups succeed.
     */
    public static AdapterIndexItemBinding bind(View view) {
        LinearLayout indexIndexLayoutConvertchar = view.findViewById(R.id.index_index_layout_convertchar);
        if (indexIndexLayoutConvertchar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexIndexLayoutConvertchar"));
        }
        ImageButton indexListBtnPlay = view.findViewById(R.id.index_list_btn_play);
        if (indexListBtnPlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListBtnPlay"));
        }
        ExpandableLayout indexListExpandableLayout = view.findViewById(R.id.index_list_expandable_layout);
        if (indexListExpandableLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListExpandableLayout"));
        }
        CheckBox indexListFileselectFun = view.findViewById(R.id.index_list_fileselect_fun);
        if (indexListFileselectFun == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListFileselectFun"));
        }
        InterceptLinearLayout indexListFunParent = view.findViewById(R.id.index_list_fun_parent);
        if (indexListFunParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListFunParent"));
        }
        ImageView indexListImgTitleNew = view.findViewById(R.id.index_list_img_title_new);
        if (indexListImgTitleNew == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListImgTitleNew"));
        }
        LinearLayout indexListLayoutClip = view.findViewById(R.id.index_list_layout_clip);
        if (indexListLayoutClip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutClip"));
        }
        LinearLayout indexListLayoutDelete = view.findViewById(R.id.index_list_layout_delete);
        if (indexListLayoutDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutDelete"));
        }
        LinearLayout indexListLayoutExport = view.findViewById(R.id.index_list_layout_export);
        if (indexListLayoutExport == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutExport"));
        }
        RelativeLayout indexListLayoutItem = view.findViewById(R.id.index_list_layout_item);
        if (indexListLayoutItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutItem"));
        }
        // SectorProgressView is an app class. As with indexListFunParent, a different class
        // declared at this ID fails with ClassCastException here, not with the
        // NullPointerException below.
        SectorProgressView indexListProgress = view.findViewById(R.id.index_list_progress);
        if (indexListProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListProgress"));
        }
        TextView indexListTvPath = view.findViewById(R.id.index_list_tv_path);
        if (indexListTvPath == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvPath"));
        }
        TextView indexListTvSize = view.findViewById(R.id.index_list_tv_size);
        if (indexListTvSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvSize"));
        }
        TextView indexListTvTime = view.findViewById(R.id.index_list_tv_time);
        if (indexListTvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvTime"));
        }
        TextView indexListTvTitle = view.findViewById(R.id.index_list_tv_title);
        // The last lookup returns on success and throws after the if; the outcome matches the
        // earlier null checks.
        if (indexListTvTitle != null) {
            // All fifteen children are passed in field order. The constructor stores them in final
            // fields, so the binding stays tied to this one row view.
            return new AdapterIndexItemBinding((LinearLayout) view, indexIndexLayoutConvertchar, indexListBtnPlay, indexListExpandableLayout, indexListFileselectFun, indexListFunParent, indexListImgTitleNew, indexListLayoutClip, indexListLayoutDelete, indexListLayoutExport, indexListLayoutItem, indexListProgress, indexListTvPath, indexListTvSize, indexListTvTime, indexListTvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("indexListTvTitle"));
    }
}
