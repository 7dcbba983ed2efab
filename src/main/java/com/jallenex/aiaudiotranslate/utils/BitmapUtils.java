/*
 * Decodes a bitmap from a resource or a file at a reduced size in two passes. The first pass reads
 * only the image bounds. calculateSampledSize turns those bounds into a power-of-two sample size,
 * and the second pass decodes the pixels at that size.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片采样压缩工具类
 */
public class BitmapUtils {
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels; the flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res,resId,options);
        options.inSampleSize = calculateSampledSize(options,reqWidth,reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res,resId,options);
    }

    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);
        options.inSampleSize = calculateSampledSize(options,reqWidth,reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path,options);
    }

    /***计算压缩比***/
    public static int calculateSampledSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        // The sample size keeps doubling while both halved sides still exceed the request. For a
        // 4000x3000 image and a 1000x1000 request, the halves are 2000 and 1500, giving 2 and a
        // 2000x1500 decode. An image within the request keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightHalf = height / 2;
            final int widthHalf = width / 2;
            //缩放比例
            while ((heightHalf / sampleSize) > reqHeight && (widthHalf / sampleSize) > reqWidth) {
                //依次增倍
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}
