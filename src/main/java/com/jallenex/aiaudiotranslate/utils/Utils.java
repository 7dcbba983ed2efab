/*
 * Gathers unrelated static helpers: opening the protocol page, network and string checks, locale
 * and language names, screen sizes and recording files. The recording helpers work in order:
 * getTempFilePath names PCM pieces in the cache, mergePcmFiles joins them into one file and
 * deletes them, and makeWav rewrites that file with a 44-byte WAV header before the samples.
 * getFilePath names a file in the record folder.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jallenex.aiaudiotranslate.fragment.other.ServiceProtocolFragment;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Opens the privacy policy or the user agreement in a new page.
     *
     * @param isImmersive not used: the page container has no immersive mode
     */
    public static void gotoProtocol(XPageFragment fragment, boolean isPrivacy, boolean isImmersive) {
        // The page opens in its own activity; KEY_IS_PRIVACY tells ServiceProtocolFragment which
        // text to show.
        new PageOption<>(ServiceProtocolFragment.class)
                .setNewActivity(true)
                .putBoolean(ServiceProtocolFragment.KEY_IS_PRIVACY, isPrivacy)
                .open(fragment);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @return true for digits only
     */
    public static boolean isNumeric(String str) {
        // Digits only, no sign or point: "007" is true, "-7" and "1.5" are false.
        return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
    }

    /**
     * @return true for an integer or a decimal number
     */
    public static boolean isNumber(String str) {
        // A leading minus and one decimal part with digits on both sides: "-3.25" is true, ".5",
        // "5." and "+5" are false.
        return !TextUtils.isEmpty(str) && str.matches("-?[0-9]+(\\.[0-9]+)?");
    }

    public static boolean isHarmonyOS() {
        try {
            // Looked up by reflection; without that class, or on any error, the result is false.
            Class<?> clz = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked as a static method, so the target argument is ignored.
            Object osBrand = clz.getMethod("getOsBrand").invoke(clz);
            return "harmony".equals(osBrand);
        } catch (Throwable e) {
            return false;
        }
    }

    public static Locale getSystemLocale() {
        return Locale.getDefault();
    }

    /**
     * @return the system language, e.g. "en"
     */
    public static String getSystemLanguage() {
        return getSystemLocale().getLanguage();
    }

    /**
     * @return the system language with its country, e.g. "en-US"
     */
    public static String getDefaultLanguageCode() {
        Locale locale = getSystemLocale();
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        // e.g. a US English locale gives "en-US"; a locale with no country gives just "en".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * @return the name of a language code ("es", "en-US") in the system language
     */
    public static String getLanguageName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // The tag is named in the system language, e.g. "es" on an English system gives "Spanish".
        return Locale.forLanguageTag(code).getDisplayName(getSystemLocale());
    }

    public static int getStrLength(String str) {
        return str == null ? 0 : str.length();
    }

    /**
     * @return seconds as HH:mm:ss
     */
    public static String formatSecond(int second) {
        // e.g. 3725 gives "01:02:05"; hours are not capped, so 360000 gives "100:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    public static int getScreenWidthInPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dip2px(float dpValue) {
        final float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density; adding 0.5 before the cast rounds positive values to
        // nearest, e.g. 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String escapeXml(String text) {
        if (text == null) {
            return "";
        }
        // "&" is replaced first so the ampersands added by the later replacements are not escaped
        // again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    // the folder that BaseFragment.clearInvalidAudio cleans
    private static String recordDir(Context context) {
        // From Android 10 on the app's own documents folder is used; earlier versions use the
        // shared external storage root.
        File root = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) : Environment.getExternalStorageDirectory();
        File dir = new File(root, "Record/jallenex");
        // The result of mkdirs is not checked; the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * @return a new file path for a temporary PCM piece in the cache folder
     */
    public static String getTempFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "pcm");
        dir.mkdirs();
        // nanoTime keeps the names of successive pieces distinct.
        return new File(dir, "tmp_" + System.nanoTime() + ".pcm").getAbsolutePath();
    }

    /**
     * @return a new WAV file path in the record folder
     */
    public static String getFilePath(Context context) {
        // Milliseconds in the name keep two recordings started in the same second apart.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return recordDir(context) + "/record_" + name + ".wav";
    }

    /**
     * Joins the pieces into one file and deletes them.
     */
    public static boolean mergePcmFiles(File recorderFile, List<File> files) {
        // Null or empty input returns false without creating the output file.
        if (recorderFile == null || files == null || files.size() <= 0) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(recorderFile)) {
            byte[] buf = new byte[4096];
            for (File file : files) {
                // Missing pieces are skipped, so the output holds only the pieces that exist.
                if (!file.exists()) {
                    continue;
                }
                try (FileInputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            // On a read or write error the pieces are kept and false is returned; the output may
            // be partly written.
            return false;
        }
        // Pieces are deleted only after the output is closed; delete failures are ignored.
        for (File file : files) {
            file.delete();
        }
        return true;
    }

    /**
     * Puts a WAV header before raw 16 kHz mono 16-bit PCM.
     */
    public static void makeWav(File file) {
        makeWav(file, 16000, 1, 16);
    }

    /**
     * Puts a WAV header before the raw PCM of the file.
     */
    public static void makeWav(File file, int sampleRate, int channels, int bits) {
        try {
            // The whole file is read into memory, its length cast to int.
            byte[] pcm = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int off = 0;
                // read can return fewer bytes than asked, so it loops until the buffer is full or
                // the stream ends.
                while (off < pcm.length) {
                    int n = in.read(pcm, off, pcm.length - off);
                    if (n < 0) break;
                    off += n;
                }
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Truncating, then writing header and samples, makes the file exactly 44 bytes
                // longer.
                out.setLength(0);
                out.write(wavHeader(pcm.length, sampleRate, channels, bits));
                out.write(pcm);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] wavHeader(int dataLen, int sampleRate, int channels, int bits) {
        // e.g. 16000 Hz, 1 channel and 16 bits give 32000 bytes per second and a block align of 2.
        int byteRate = sampleRate * channels * bits / 8;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + dataLen).put("WAVE".getBytes());
        // 16 is the fmt chunk size and format 1 marks uncompressed PCM.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(byteRate).putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put("data".getBytes()).putInt(dataLen);
        return b.array();
    }
}
