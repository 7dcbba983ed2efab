/*
 * Tools page that starts each feature: the click handler opens a page, an activity or a popup
 * depending on the view id. initViews checks camera and storage permissions once and preloads the
 * photo picker only when the check passes. Activity results with request code 10001 carry a
 * "param" id that opens FiletextFragment. Other request codes are passed to the base class and
 * nothing more.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.activity.AudioSelectActivity;
import com.jallenex.aiaudiotranslate.activity.MainActivity;
import com.jallenex.aiaudiotranslate.activity.TranslationActivity;
import com.jallenex.aiaudiotranslate.activity.VideoSelectActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.view.ScanTextPopupWindow;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 工具页
 */
@Page
public class ToolsFragment extends BaseFragment {
    private static final String TAG = ToolsFragment.class.getSimpleName();
    /**
     * Set only in initViews; it is not checked again when returning to the page.
     */
    private boolean hasPermissions = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected TitleBar initTitle(String title, View.OnClickListener back) {
        // No TitleBar is built for this page.
        return null;
    }

    @BindView(R.id.tool_layout_pictotext)
    LinearLayout layoutPictotext;

    private String[] permissions;

    @Override
    protected void initViews() {
        // Both branches ask for the same three permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // The result only decides whether EasyPhotos preloads; the click handlers do not read it.
        hasPermissions = Permission.hasPermissions(getContext(), permissions);

        if (hasPermissions) {
            EasyPhotos.preLoad(getContext());
        }
    }

    @SingleClick
    @OnClick({R.id.index_tool_btn_realtime, R.id.index_tool_btn_textfloat, R.id.index_tool_btn_videotext, R.id.index_tool_btn_pictotext, R.id.index_tool_btn_tanslation,
            R.id.index_tool_btn_textvoice, R.id.index_tool_btn_record, R.id.index_tool_btn_import, R.id.index_tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_tool_btn_pictotext:
                ScanTextPopupWindow scanTextPopupWindow = new ScanTextPopupWindow(getActivity());
                // The popup is anchored to the picture-to-text layout, not to the clicked view.
                scanTextPopupWindow.showAtLocation(layoutPictotext, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.index_tool_btn_textvoice:
                openNewPage(TextvoiceFragment.class);
                break;
            case R.id.index_tool_btn_realtime:
                openNewPage(RecordRealTimeFragment.class);
                break;
            case R.id.index_tool_btn_textfloat:
                ((MainActivity) getActivity()).setCurrent(1);
                break;
            case R.id.index_tool_btn_videotext:
                // 10001 is the only request code onActivityResult acts on; the translation and
                // import entries use 10000, whose results are not handled here.
                startActivityForResult(new Intent(getActivity(), VideoSelectActivity.class), 10001);
                break;
            case R.id.index_tool_btn_tanslation:
                startActivityForResult(new Intent(getActivity(), TranslationActivity.class), 10000);
                break;
            case R.id.index_tool_btn_record:
                openNewPage(RecordFragment.class);
                break;
            case R.id.index_tool_btn_import:
                startActivityForResult(new Intent(getActivity(), AudioSelectActivity.class), 10000);
                break;
            case R.id.index_tv_recharge:
                openRecharge();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data.getExtras() must be non-null whenever data is; a param of "42" opens
        // FiletextFragment with id 42, while "0" or empty opens nothing, and a non-numeric param
        // throws in Integer.valueOf.
        if (requestCode == 10001) {
            if (data != null) {
                String param = data.getExtras().getString("param");
                if (!TextUtils.isEmpty(param) && !param.equals("0")) {
                    openNewPage(FiletextFragment.class, "id", Integer.valueOf(param));
                }
            }
        }
    }
}
