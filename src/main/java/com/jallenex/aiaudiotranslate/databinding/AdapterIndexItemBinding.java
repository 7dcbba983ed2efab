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

/**
 * Holds fifteen child views of R.layout.adapter_index_item plus the LinearLayout root. The
 * constructor is private, so bind is the only way to create one, and every field is checked
 * non-null before construction.
 */
public final class AdapterIndexItemBinding implements ViewBinding {
    public final LinearLayout indexIndexLayoutConvertchar;
    public final ImageButton indexListBtnPlay;
    public final ExpandableLayout indexListExpandableLayout;
    public final CheckBox indexListFileselectFun;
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

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterIndexItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params, since attachToRoot is always false. With attachToParent true the
     * view is attached here, so a caller that attaches it itself must pass false. Otherwise the
     * second addView fails because the view already has a parent.
     */
    public static AdapterIndexItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_index_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks run in field order. When several IDs are missing, the message names only the first
     * one checked.
     */
    public static AdapterIndexItemBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.index_index_layout_convertchar);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexIndexLayoutConvertchar"));
        }
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.index_list_btn_play);
        if (imageButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListBtnPlay"));
        }
        // The views under this ID and the next custom ones must be ExpandableLayout,
        // InterceptLinearLayout and SectorProgressView or subclasses of them, or the cast throws
        // ClassCastException.
        ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.index_list_expandable_layout);
        if (expandableLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListExpandableLayout"));
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.index_list_fileselect_fun);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListFileselectFun"));
        }
        InterceptLinearLayout interceptLinearLayout = (InterceptLinearLayout) view.findViewById(R.id.index_list_fun_parent);
        if (interceptLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListFunParent"));
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.index_list_img_title_new);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListImgTitleNew"));
        }
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.index_list_layout_clip);
        if (linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutClip"));
        }
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.index_list_layout_delete);
        if (linearLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutDelete"));
        }
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.index_list_layout_export);
        if (linearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutExport"));
        }
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.index_list_layout_item);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListLayoutItem"));
        }
        SectorProgressView sectorProgressView = (SectorProgressView) view.findViewById(R.id.index_list_progress);
        if (sectorProgressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListProgress"));
        }
        TextView textView = (TextView) view.findViewById(R.id.index_list_tv_path);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvPath"));
        }
        TextView textView2 = (TextView) view.findViewById(R.id.index_list_tv_size);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvSize"));
        }
        TextView textView3 = (TextView) view.findViewById(R.id.index_list_tv_time);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("indexListTvTime"));
        }
        TextView textView4 = (TextView) view.findViewById(R.id.index_list_tv_title);
        // This last check is inverted: success returns here and a missing title falls through to
        // the throw below. The outcome matches the earlier checks.
        if (textView4 != null) {
            // Argument order must match the constructor. Several arguments share a type (four
            // LinearLayouts, four TextViews), so a swap still compiles but binds the wrong view to
            // a field.
            return new AdapterIndexItemBinding((LinearLayout) view, linearLayout, imageButton, expandableLayout, checkBox, interceptLinearLayout, imageView, linearLayout2, linearLayout3, linearLayout4, relativeLayout, sectorProgressView, textView, textView2, textView3, textView4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("indexListTvTitle"));
    }
}
