/*
 * Shows the picture whose path arrives in the "url" argument, reads its text lines with the
 * Microsoft translator provider, translates them and paints the translations over the picture.
 * initViews checks the user's account through getBaseConfig before anything runs. translationStart
 * then shows a screen-sized preview and asks for text recognition. It parses the first page's
 * lines into list and joins their texts with "|" into txtResult. The translation callback splits
 * the reply on "|" back onto the list entries by position, redraws the full picture with
 * drawTextToBitmap and swaps it into frameMain on the UI thread. The buttons later reuse list for
 * the result popup and txtResult to translate again into another language.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.PictureToTextModel;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.BitmapUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.view.LanguagePopupWindow;
import com.jallenex.aiaudiotranslate.view.ScanTextResultPopupWindow;
import com.jallenex.aiaudiotranslate.view.ZoomImageView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片识别翻译
 */
@Page
public class ScanTextFragment extends BaseFragment {
    private static String TAG = ScanTextFragment.class.getSimpleName();
    @BindView(R.id.scan_framen_main)
    FrameLayout frameMain;
    @BindView(R.id.scan_btn_copy)
    Button btnCopy;
    @BindView(R.id.scan_btn_tranlate)
    Button btnTranlate;

    /**
     * Picture file path from the "url" argument; the preview decode, the recognition request and
     * drawTextToBitmap all read this same path.
     */
    private String url;
    /**
     * One entry per recognized line, in response order; entry n receives the nth "|"-separated
     * segment of the translated text, so list order and txtResult order must stay in step.
     */
    private List<PictureToTextModel> list = new ArrayList<>();
    /**
     * Target language for text2Text; starts as the first value of AppDevice.getPicTanslanguage()
     * and is replaced when the user picks another language.
     */
    private String currLanguage = AppDevice.getPicTanslanguage()[0];
    /**
     * Line texts joined by "|"; a "|" inside a line is swapped for "ー" first, so N lines always
     * give exactly N-1 separators, e.g. "A|B" and "C" become "AーB|C".
     */
    private String txtResult = "";
    private Translator translator;
    /**
     * Skew angle of the first recognized page; drawTextToBitmap rotates every box by it.
     */
    private float angle = 0;
    /**
     * Amount charged after a successful recognition; stays 0 for a valid VIP, which skips the
     * updateVipmm call.
     */
    private int useSynthesizTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_text2;

    }

    @Override
    protected TitleBar initTitle(String title, View.OnClickListener back) {
        View.OnClickListener backOp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        };
        return super.initTitle(getString(R.string.scan_txt_page_title), backOp);
    }

    

    @Override
    protected void initViews() {
        // getArguments() must be non-null here; an empty path closes the page without any request.
        url = getArguments().getString("url");
        if (!StringUtils.isEmpty(url)) {
            Logger.iTag(TAG, url);
            showLoaing("");
            // Gate before recognition: a null user opens login, vipIsValid 1 starts free,
            // otherwise vipMM must be at least 50, e.g. a balance of 30 opens recharge ads while
            // 50 starts and is charged 50 afterwards.
            ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
                @Override
                public void onCallback(int code, UserInfo userInfo) {
                    if (userInfo == null) {
                        hideLoaing();
                        openLogin();
                    } else {
                        if (userInfo.getVipIsValid() == 1) {//有效 不限制
                            translationStart();
                        } else {
                            // Set before the balance check so the later charge in pic2TextCallback
                            // uses the same amount.
                            useSynthesizTime = 50;
                            if (userInfo.getVipMM() < useSynthesizTime) {//余额不足
                                hideLoaing();
                                openRechargeAds();
                            } else {
                                translationStart();
                            }
                        }
                    }
                }
            });
        } else {
            popToBack();
        }
    }

    private void translationStart() {

        int width = Utils.getScreenWidthInPx(getContext());
        int height = Utils.getScreenHeightInPx(getContext());
        ZoomImageView imageView = new ZoomImageView(getContext());
        // Preview only, sampled to the screen size; the final overlay decodes the file at full
        // size, because the recognition coordinates are drawn onto the full-size picture.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResource(url, width, height);
        imageView.setImageBitmap(bitmap);
        frameMain.addView(imageView);
        showLoaing("");
        // Kept in a field so the language button can request a new translation with the same
        // translator.
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, getContext());
        TranslatorCallBack pic2TextCallback = new TranslatorCallBack() {
            @Override
            public void pic2TextCallback(String responseData) {
                Log.i(TAG, responseData);
                // "exception" and "error" are failure markers; only the spinner is hidden, so list
                // and txtResult stay empty and the translate button does nothing.
                if (responseData.equals("exception") || responseData.equals("error")) {
                    hideLoaing();
                } else {
                    // Charge happens only after a non-failure response; the reply of updateVipmm
                    // is ignored.
                    if (useSynthesizTime > 0) {
                        ApiService.updateVipmm(useSynthesizTime, new ApiService.HttpUserCallback() {
                            @Override
                            public void onCallback(int code, UserInfo userInfo) {
                            }
                        });
                    }
                    JSONArray lineArr = null;
                    // Expected shape is analyzeResult.readResults[0].lines; pages after the first
                    // are not read, and a missing key makes these calls throw.
                    JSONObject resultObject = JSON.parseObject(responseData);//返回结果
                    JSONObject objectanalyzeResult = resultObject.getJSONObject("analyzeResult");
                    JSONArray readResultsArray = objectanalyzeResult.getJSONArray("readResults");
                    JSONObject page0Object = readResultsArray.getJSONObject(0);
                    lineArr = page0Object.getJSONArray("lines");
                    // With no lines, no translation is requested, no overlay is drawn and the spinner goes.
                    if (lineArr.size() > 0) {
                        angle = page0Object.getFloat("angle");
                        int pageWidth = page0Object.getInteger("width");
                        int pageHeight = page0Object.getInteger("height");
                        for (int i = 0; i < lineArr.size(); i++) {
                            //lineObject 是 line 对象
                            JSONObject lineObject = lineArr.getJSONObject(i);
                            String lineText = lineObject.getString("text");
                            //解析line边框 顺序：左上 右上 右下 左下
                            JSONArray lineBoundingBox = lineObject.getJSONArray("boundingBox");
                            JSONArray wordsArray = lineObject.getJSONArray("words");// line 下的 word 集合
                            // boundingBox holds eight integers, four x,y corners clockwise from
                            // the top left.
                            Point topLeft = new Point(lineBoundingBox.getInteger(0), lineBoundingBox.getInteger(1));//左上角
                            Point topRight = new Point(lineBoundingBox.getInteger(2), lineBoundingBox.getInteger(3));//右上角
                            Point bottomRight = new Point(lineBoundingBox.getInteger(4), lineBoundingBox.getInteger(5));//右下角
                            Point bottomLeft = new Point(lineBoundingBox.getInteger(6), lineBoundingBox.getInteger(7));//左下角
                            // Width takes the longer of the top and bottom edges and height the
                            // longer of the left and right edges, so a slanted line gets its full
                            // extent; e.g. corners (0,0),(30,40),(30,50),(0,10) give width 50 and
                            // height 10.
                            int width = Math.max(topLeft.distance(topRight), bottomLeft.distance(bottomRight));
                            int height = Math.max(topLeft.distance(bottomLeft), topRight.distance(bottomRight));
                            // The first line starts txtResult and every later line is appended
                            // after a "|".
                            if (list.size() == 0) {
                                txtResult = lineText.indexOf("|") >= 0 ? lineText.replace("|", "ー") : lineText;
                            } else {
                                txtResult += "|" + (lineText.indexOf("|") >= 0 ? lineText.replace("|", "ー") : lineText);
                            }

                            // Only the top-left corner is stored as the position; rotation by
                            // angle is applied at draw time around that corner.
                            PictureToTextModel pictureToTextModel = new PictureToTextModel(topLeft.x, topLeft.y, width, height, lineText, null);
                            list.add(pictureToTextModel);
                        }
                        //进行行翻译
                        translator.text2Text("", currLanguage, txtResult, translateTxtCallback);
                    } else {
                        hideLoaing();
                    }
                }
            }
        };

        // Starts recognition with the system language and the picture path; everything after it
        // happens inside pic2TextCallback.
        translator.picture2Text("", Utils.getSystemLanguage(), url, pic2TextCallback);
    }

    /**
     * Shared by the first translation and by every language change; each reply overwrites the
     * translations in list and redraws the whole overlay.
     */
    private TranslatorCallBack translateTxtCallback = new TranslatorCallBack() {
        @Override
        public void text2TextCallback(String text) {
            // Segment n goes to entry n; extra segments are dropped, and entries without a segment
            // keep an older or empty translation, which makes drawTextToBitmap fall back to the
            // recognized text.
            String[] datas = text.split("\\|");
            if (datas.length > 0) {
                for (int n = 0; n < datas.length; n++) {
                    if (n < list.size()) {
                        String txt = datas[n];
                        if (txt.indexOf("ー") >= 0) {
                            // Restores the "|" that was hidden as "ー" when txtResult was built.
                            txt = txt.replace("ー", "|");
                        }
                        list.get(n).setTranlateTxt(txt);
                    }
                }
            }
            // Decoding and drawing run in the callback's thread; only the view changes are posted
            // to the UI thread.
            Bitmap bitmap = drawTextToBitmap(url, angle);
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops the preview (or the previous overlay) so frameMain holds only one
                    // image.
                    frameMain.removeAllViews();
                    ZoomImageView imageView = new ZoomImageView(getContext());
                    imageView.setImageBitmap(bitmap);
                    frameMain.addView(imageView);
                    hideLoaing();
                }
            });
        }
    };

    /**
     * Returns the largest text size that fits the text on one line within maxWidth, starting from
     * 90% of the box height and shrinking by 1; e.g. height 40 starts at 36 and stops at the first
     * size that gives one line. At size 10 it stops even if the text still wraps, so the layout
     * can be taller than the box. Non-positive sizes give null. It also leaves textPaint at the
     * chosen size.
     */
    private StaticLayout adjustTextSize(TextPaint textPaint, int maxWidth, int maxHeight, String text) {

        if (maxWidth > 0 && maxHeight > 0) {
            int height = (int) (maxHeight * 0.9);
            int textSize = height; // 从指定高度开始调整文字大小
            textPaint.setTextSize(textSize);
            StaticLayout staticLayout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            while (staticLayout.getLineCount() > 1 && textSize > 10) { // 如果文本行数超过1行，并且文字大小大于10
                textSize--;
                textPaint.setTextSize(textSize);
                staticLayout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            }
            return staticLayout;
        }
        return null;
    }

    /**
     * Paints a translucent box and the translated text, or the recognized text when no translation
     * exists, over each entry of list on a full-size copy of the picture at url.
     */
    public Bitmap drawTextToBitmap(String url, float angle) {
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // decodeFile returns an immutable bitmap, and a Canvas needs a mutable one, hence the
        // copy.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // Box fill is light blue at alpha 153 of 255, about 60% opaque, so the picture shows
        // through.
        paint.setColor(Color.argb(153, 89, 195, 255));
        paint.setAntiAlias(true);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.rgb(255, 255, 255));
        textPaint.setStyle(Paint.Style.FILL);
        for (PictureToTextModel model : list) {
            // save and restore around each entry keep translate and rotate from adding up across
            // lines.
            canvas.save();
            // 平移画布到文本矩形的位置
            canvas.translate(model.getX(), model.getY());
            canvas.rotate(angle);
            String text = StringUtils.isEmpty(model.getTranlateTxt()) ? model.getTxt() : model.getTranlateTxt();
            StaticLayout staticLayout = adjustTextSize(textPaint, model.getWidth(), model.getHeight(), text);
            if (staticLayout != null) {
                // The box grows to the layout height when even the minimum text size wraps, so all
                // lines of text stay on the fill.
                canvas.drawRect(0, 0, model.getWidth(), Math.max(staticLayout.getHeight(), model.getHeight()), paint); //w:是需要绘制的宽度
                staticLayout.draw(canvas);
            } else {
                canvas.drawRect(0, 0, model.getWidth(), model.getHeight(), paint); //w:是需要绘制的宽度
            }
            canvas.restore();
        }
        canvas.save();

        return bitmap;
    }

    /**
     * Corner of a bounding box in the picture's pixel coordinates.
     */
    private class Point {
        int x = 0;
        int y = 0;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        //两点间距离（四舍五入取整）
        public int distance(Point other) {

            int a = x - other.x;
            int b = y - other.y;
            // Euclidean distance rounded to the nearest integer, e.g. (0,0) to (3,4) gives 5.
            return (int) Math.round(Math.sqrt(a * a + b * b));
        }
    }

    /**
     * Copy shows the result popup over list; translate opens the language picker. A pick stores
     * the language through AppDevice and translates again only when recognition produced text.
     * That step reuses the translator from translationStart and redraws through
     * translateTxtCallback.
     */
    @OnClick({R.id.scan_btn_copy, R.id.scan_btn_tranlate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_btn_copy:
                ScanTextResultPopupWindow resultPopupWindow = new ScanTextResultPopupWindow(getActivity(), list);
                resultPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.scan_btn_tranlate:
                LanguagePopupWindow popupWindow = new LanguagePopupWindow(getActivity(), currLanguage);
                popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupWindow.setLanguageSelectCallback(new LanguagePopupWindow.LanguageSelectCallback() {
                    @Override
                    public void onCallback(TxtLanguage language) {
                        currLanguage = language.getLanguage();
                        AppDevice.setPicTanslanguage(language.getLanguage(), language.getName());
                        if (!StringUtils.isEmpty(txtResult)) {
                            showLoaing("");
                            translator.text2Text("", currLanguage, txtResult, translateTxtCallback);
                        }
                    }
                });
                break;
        }

    }
}
