/*
 * Checks text translation through TranslationActivity, and the Microsoft translator's callbacks,
 * against the local server. setUp starts the server and creates a new translator for each test.
 * The helpers translate and textLanguages turn the translator's callbacks into return values by
 * polling with waitFor until the callback has stored its result. The activity test waits for the
 * catalog loads to clear their busy flags before using the picker, and catalogsDone gathers the
 * three flags that wait reads. The error test swaps a constant key and the server reply, restoring
 * each in a finally block.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.charge;
import static com.jallenex.aiaudiotranslate.CorePages.idle;
import static com.jallenex.aiaudiotranslate.CorePages.login;
import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.jallenex.aiaudiotranslate.activity.TranslationActivity;
import com.jallenex.aiaudiotranslate.dao.SpeakerMood;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.translate.microsoft.Languages;
import com.jallenex.aiaudiotranslate.translate.microsoft.Speakers;
import com.jallenex.aiaudiotranslate.translate.microsoft.TextLanguages;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * J11 text translation through TranslationActivity, and the translator rules the tool pages rest on, against the
 * local server (apertium for en-es; other pairs come back marked with the target code).
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private Translator translator;

    @Before
    public void setUp() {
        // Started before each test on the default port, which the calls below expect.
        LocalServer.start(LocalServer.DEFAULT_PORT);
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, RuntimeEnvironment.getApplication());
    }

    @Test
    public void translationActivityTranslatesIntoThePickedLanguageAndCharges() {
        login("j11@example.com");
        int balance = balance();
        // the page starts the catalogs (the text-language list once per process); the picker asks after them
        boolean textList = !Languages.txtWorking;
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        waitFor(() -> catalogsDone() && (!textList || LitePal.count(TxtLanguage.class) > 0) && !TextLanguages.working);

        // Picks the target language by its label; the button then shows its display name.
        CorePages.pick(activity, R.id.btn_translation_to, "spanish");
        assertEquals("Spanish", ((TextView) activity.findViewById(R.id.btn_translation_to)).getText().toString());

        ((EditText) activity.findViewById(R.id.text_translation_from)).setText("Hello my friend, the house is good.");
        TextView translate = activity.findViewById(R.id.btn_copy_translation_to_bottom);
        assertEquals(activity.getString(R.string.lbl_translate), translate.getText().toString());
        translate.performClick();
        TextView result = activity.findViewById(R.id.text_translation_to);
        waitFor(() -> result.getText().length() > 0);
        // The local server's apertium en-es translation of house contains casa.
        assertTrue(result.getText().toString(), result.getText().toString().toLowerCase().contains("casa"));
        // One translation takes one unit from the balance.
        waitFor(() -> balance() == balance - 1);

        // an empty balance opens the recharge offer instead of translating
        charge(balance - 1);
        // Cleared so the final assertion can tell that no new translation arrived.
        result.setText("");
        // Runs pending main-thread work before the click.
        idle();
        activity.findViewById(R.id.btn_copy_translation_to_bottom).performClick();
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.tv_dailog_recharge_title_coin) != null);
        assertEquals("", result.getText().toString());
    }

    @Test
    public void catalogsFillFromOneTranslationEachInOrder() {
        translator.initLanguage();
        waitFor(() -> catalogsDone() && LitePal.count(SpeakerMood.class) > 0);
        // Chinese names come back marked with the target code, piece by piece, in the order sent
        List<VoiceLanguage> languages = LitePal.findAll(VoiceLanguage.class);
        // The local server's catalogs yield 105 languages, 272 speakers and 23 moods; each name
        // must contain its base form but differ from it, which shows it was translated.
        assertEquals(105, languages.size());
        for (VoiceLanguage l : languages) {
            assertTrue(l.getName(), l.getName().contains(l.getBasename()) && !l.getName().equals(l.getBasename()));
        }
        List<VoiceSpeaker> speakers = LitePal.findAll(VoiceSpeaker.class);
        assertEquals(272, speakers.size());
        for (VoiceSpeaker s : speakers) {
            // The base name is trimmed before the check, so a base with stray spaces still
            // matches.
            assertTrue(s.getName() + "/" + s.getBaseName(), s.getName().contains(s.getBaseName().trim()));
            assertTrue(s.getLanguage().contains(s.getBaseLanguage()) && s.getVoiceScene().contains(s.getBaseVoiceScene()));
        }
        List<SpeakerMood> moods = LitePal.findAll(SpeakerMood.class);
        assertEquals(23, moods.size());
        for (SpeakerMood m : moods) {
            assertTrue(m.getMood().contains(m.getBaseName()) && !m.getMood().equals(m.getBaseName()));
        }
    }

    @Test
    public void text2TextReportsErrorAndException() throws Exception {
        // Empty source and target es; hello comes back as hola from apertium.
        assertEquals("hola", translate("hello").toLowerCase());
        String key = Constants.MICROSOFT_SUBSCRIPTION_KEY_TXT;
        // An empty key makes the translator answer with the word error; the finally restores the
        // key for later tests.
        Constants.MICROSOFT_SUBSCRIPTION_KEY_TXT = "";
        try {
            assertEquals("error", translate("hello"));
        } finally {
            Constants.MICROSOFT_SUBSCRIPTION_KEY_TXT = key;
        }
        // a reply that is no array of results
        HttpServer server = CorePages.replyingInsteadOfLocalServer("{\"error\":{\"code\":429000}}");
        try {
            assertEquals("exception", translate("hello"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void textLanguagesPutTheChosenCodeFirst() {
        // The first call loads the list and puts the chosen code first.
        assertEquals("es", textLanguages("es").get(0).getLanguage());
        // the second call reads the stored list
        List<TxtLanguage> stored = textLanguages("fr");
        assertEquals("fr", stored.get(0).getLanguage());
        // The returned list is the whole stored table, with more than 50 rows.
        assertEquals(LitePal.count(TxtLanguage.class), stored.size());
        assertTrue(stored.size() > 50);
    }

    private static boolean catalogsDone() {
        // Done only when the language, speaker and mood loads have all cleared their busy flags.
        return !Languages.working && !Speakers.speakerWorking && !Speakers.moodWorking;
    }

    private String translate(String text) {
        String[] result = new String[1];
        // Only text2TextCallback is overridden; its result is stored for waitFor to poll.
        translator.text2Text("", "es", text, new TranslatorCallBack() {
            @Override
            public void text2TextCallback(String r) {
                result[0] = r;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private List<TxtLanguage> textLanguages(String code) {
        List<List<TxtLanguage>> result = new ArrayList<>();
        translator.getTextLanguages(code, new TranslatorCallBack() {
            @Override
            public void text2TextLanguagesCallback(int status, List<TxtLanguage> list) {
                // Status 1 is required; the assertion runs inside the callback.
                assertEquals(1, status);
                result.add(list);
            }
        });
        // Only the first delivered list is returned.
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }
}
