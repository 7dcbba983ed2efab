// Stand-in for Microsoft Translator's work: translation with Debian's apertium (apertium-en-es: en<->es), other pairs marked with the target code.
package localserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Also called directly by the speech stand-in for speech translation. */
public final class MachineTranslator {

    /** Translator codes offered by GET /languages; names come from the JDK's locale data. */
    private static final String[] CODES = {"af", "ar", "bg", "bn", "bs", "ca", "cs", "cy", "da", "de", "el", "en",
            "es", "et", "fa", "fi", "fil", "fr", "fr-CA", "ga", "gu", "he", "hi", "hr", "hu", "hy", "id", "is", "it",
            "ja", "ka", "kk", "km", "kn", "ko", "lo", "lt", "lv", "mk", "ml", "mn-Cyrl", "mr", "ms", "mt", "my", "nb",
            "ne", "nl", "pa", "pl", "pt", "pt-PT", "ro", "ru", "sk", "sl", "sq", "sr-Cyrl", "sr-Latn", "sv", "sw",
            "ta", "te", "th", "tr", "uk", "ur", "uz", "vi", "yue", "zh-Hans", "zh-Hant"};
    private static final String RTL = "ar fa he ur";

    /** Pieces between the separators the app joins texts with ('*', '#', '|', line breaks). */
    private static final Pattern SEGMENT = Pattern.compile("[^*#|\\r\\n]+");
    private static final Pattern SPANISH = Pattern.compile(
            "[ñ¿¡áéíóú]|\\b(el|los|las|una|que|es|está|por|para|con|del|hola|gracias|buenos|muy|pero|yo|tengo)\\b");
    private static final Pattern ENGLISH = Pattern.compile(
            "\\b(the|and|is|are|of|to|you|it|this|that|with|hello|have|good|my|for)\\b");

    private MachineTranslator() {
    }

    /**
     * Translates text from one language to another; from may be null or empty (detected).
     * Codes may carry a region or script ("es-ES", "zh-Hans"). The same language gives the text back.
     */
    public static String translate(String text, String from, String to) {
        if (text == null || text.trim().isEmpty()) {
            return text;
        }
        String source = base(from == null || from.isEmpty() ? detect(text) : from);
        String target = base(to);
        if (source.equals(target)) {
            return text;
        }
        // Only English to Spanish and Spanish to English are really translated, through the local
        // apertium command, while the real service translates between any pair in its language
        // list.
        String mode = source.equals("en") && target.equals("es") ? "eng-spa"
                : source.equals("es") && target.equals("en") ? "spa-eng" : null;
        if (mode != null) {
            try {
                return apertium(mode, text);
            } catch (IOException e) {
                System.err.println("apertium " + mode + " failed: " + e.getMessage());
            }
        }
        Matcher m = SEGMENT.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String piece = m.group();
            // Every other pair, and any failed apertium run, gives the source text back with each
            // segment prefixed by the target code in brackets instead of a translation: "hi|there"
            // to "de" becomes "[de] hi|[de] there".
            m.appendReplacement(out, Matcher.quoteReplacement(piece.trim().isEmpty() ? piece : "[" + to + "] " + piece));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Script first, then English unless the words look Spanish. */
    static String detect(String text) {
        // Only the scripts below are detected, Han text always as zh-Hans, and anything else is
        // English or Spanish by a count of common words, while the real service can report any
        // language it supports.
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeScript script = Character.UnicodeScript.of(text.codePointAt(i));
            switch (script) {
                case HIRAGANA:
                case KATAKANA:
                    return "ja";
                case HANGUL:
                    return "ko";
                case CYRILLIC:
                    return "ru";
                case ARABIC:
                    return "ar";
                case HEBREW:
                    return "he";
                case GREEK:
                    return "el";
                case THAI:
                    return "th";
                default:
                    break;
            }
        }
        if (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)) {
            return "zh-Hans";
        }
        String lower = text.toLowerCase(Locale.ROOT);
        return count(SPANISH, lower) > count(ENGLISH, lower) ? "es" : "en";
    }

    /** {"translation":{code:{"name","nativeName","dir"}}}, names in the Accept-Language language. */
    static JsonObject languages(String acceptLanguage) {
        Locale display = acceptLanguage == null || acceptLanguage.trim().isEmpty() ? Locale.ENGLISH
                : Locale.forLanguageTag(acceptLanguage.split(",")[0].trim());
        JsonObject list = new JsonObject();
        for (String code : CODES) {
            Locale locale = Locale.forLanguageTag(code);
            JsonObject lang = new JsonObject();
            // Names come from the JDK's locale data, so their wording can differ from the names
            // the real /languages reply gives.
            lang.addProperty("name", capital(locale.getDisplayName(display), display));
            lang.addProperty("nativeName", capital(locale.getDisplayName(locale), locale));
            lang.addProperty("dir", RTL.contains(code) ? "rtl" : "ltr");
            list.add(code, lang);
        }
        JsonObject r = new JsonObject();
        r.add("translation", list);
        return r;
    }

    private static String apertium(String mode, String text) throws IOException {
        Process p = new ProcessBuilder("apertium", "-u", mode).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream os = p.getOutputStream()) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = p.getInputStream()) {
            is.transferTo(out);
        }
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroy();
                throw new IOException("exit " + (p.isAlive() ? "timeout" : p.exitValue()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        String result = out.toString(StandardCharsets.UTF_8);
        return !text.endsWith("\n") && result.endsWith("\n") ? result.substring(0, result.length() - 1) : result;
    }

    private static String base(String code) {
        return code == null ? "" : code.toLowerCase(Locale.ROOT).split("[-_]")[0];
    }

    private static int count(Pattern p, String text) {
        Matcher m = p.matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private static String capital(String s, Locale locale) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(locale) + s.substring(1);
    }
}
