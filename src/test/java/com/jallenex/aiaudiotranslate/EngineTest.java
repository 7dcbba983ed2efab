/*
 * Runs the translator's file, picture, language, mood and synthesis paths against real local
 * engines reached through the local server. Each test gets a fresh Microsoft-provider translator
 * after the server starts. Callback-driven calls are turned into lists of event names that are
 * then compared. Shared static state is put back after use: the picture key is restored and the
 * local server is restarted after a stub replaces it. fileToText, synthesis and picture2Text each
 * block through waitFor until their callbacks report an end.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallenex.aiaudiotranslate.dao.SpeakerMood;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.translate.microsoft.Speakers;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.AudioFormat;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.IConvertCallback;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.audioconverter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import localserver.LocalServer;
import localserver.MachineTranslator;

/**
 * The engine's file and picture paths with the real engines: ffmpeg conversion, speech recognition and translation
 * of a converted file (pocketsphinx, apertium), and the Read OCR of the local server (tesseract).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Translator translator;

    @Before
    public void setUp() {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, RuntimeEnvironment.getApplication());
    }

    @Test
    public void fileIsConvertedThenRecognisedAndTranslatedInOrder() throws Exception {
        File wav = folder.newFile("speech.wav");
        // espeak-ng writes the sentence at speed 140 into the WAV; a non-zero exit fails the test
        // before any conversion.
        Process espeak = new ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(),
                "hello. the house is very good.").start();
        assertEquals(0, espeak.waitFor());
        // the text-to-voice page's step: WAV to MP3 beside it
        List<String> converted = new ArrayList<>();
        audioconverter.with(RuntimeEnvironment.getApplication()).setFile(wav).setFormat(AudioFormat.MP3)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onProgress(int progress, long estimatedDuration) {
                        converted.add("progress " + progress);
                    }

                    @Override
                    public void onSuccess(File convertedFile, int type) {
                        converted.add(convertedFile.getPath());
                    }

                    @Override
                    public void onFailure(Exception error) {
                        converted.add("failure " + error);
                    }

                    @Override
                    public void onCancel() {
                        converted.add("cancel");
                    }
                }).convert();
        // Only onSuccess adds an entry starting with /, an absolute path, so the wait ends on
        // success; progress, failure and cancel entries never match.
        waitFor(() -> converted.size() > 0 && converted.get(converted.size() - 1).startsWith("/"));
        File mp3 = new File(folder.getRoot(), "speech.mp3");
        // The MP3 is expected beside the WAV under the same base name, with progress 100 reported
        // just before it.
        assertEquals(mp3.getPath(), converted.get(converted.size() - 1));
        assertEquals("progress 100", converted.get(converted.size() - 2));

        List<String> same = fileToText(mp3.getPath(), "en-US", "en-US");
        // distinct drops the text and translation entries and collapses repeats, leaving the order
        // of callback kinds for a same-language run.
        assertEquals("[onStart, onProgress, converSuccess, translatorStarted, translatoring, translatored, translatorStopped]",
                distinct(same).toString());
        // pocketsphinx hears espeak-ng's voice poorly: the words are not checked, only that each segment
        // comes with the translation of its own text
        String text = same.get(same.indexOf("translatored") + 1);
        assertTrue(same.toString(), text.length() > "text: ".length());
        // With source and target both en-US the translation is empty.
        assertEquals("translation: ", same.get(same.indexOf("translatored") + 2));

        List<String> translated = fileToText(mp3.getPath(), "en-US", "es-ES");
        // Translating to Spanish must leave the sequence of callbacks unchanged and alter only
        // their contents.
        assertEquals(distinct(same), distinct(translated));
        for (int i = 0; i < translated.size(); i++) {
            if (translated.get(i).equals("translatored")) {
                String said = translated.get(i + 1).substring("text: ".length());
                assertFalse(said.isEmpty());
                // Each segment's translation must be exactly what the local machine translator
                // gives for that segment's own text, which ties every translation to its segment.
                assertEquals("translation: " + MachineTranslator.translate(said, "en-US", "es-ES"), translated.get(i + 2));
            }
        }
    }

    @Test
    public void fileThatIsNoAudioFailsTheConversion() throws Exception {
        File bad = folder.newFile("notes.m4a");
        Files.write(bad.toPath(), "no audio here".getBytes());
        List<String> events = fileToText(bad.getPath(), "en-US", "en-US");
        // Text bytes under an audio extension stop at conversion: nothing is reported after
        // converFail.
        assertEquals("[onStart, converFail]", events.toString());
    }

    @Test
    public void pictureTextComesBackInTheReadShape() throws Exception {
        // Headless mode lets AWT draw into an image without a display.
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(700, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 700, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        // Draws the words in black at baseline y 100 on a white 700 by 160 canvas.
        g.drawString("GOOD MORNING", 40, 100);
        g.dispose();
        File png = folder.newFile("sign.png");
        ImageIO.write(image, "png", png);

        JSONObject page = JSON.parseObject(picture2Text(png.getPath())).getJSONObject("analyzeResult")
                .getJSONArray("readResults").getJSONObject(0);
        assertEquals(700, (int) page.getInteger("width"));
        JSONObject line = page.getJSONArray("lines").getJSONObject(0);
        // OCR may change letter case, so the line is upper-cased and only one word is looked for.
        assertTrue(line.getString("text"), line.getString("text").toUpperCase().contains("MORNING"));
        // Read-style bounding boxes hold four corners as x,y pairs, eight numbers.
        assertEquals(8, line.getJSONArray("boundingBox").size());

        String key = Constants.MICROSOFT_SUBSCRIPTION_KEY_PIC;
        // An empty picture key makes the callback return the literal error; the finally puts the
        // key back for the other tests.
        Constants.MICROSOFT_SUBSCRIPTION_KEY_PIC = "";
        try {
            assertEquals("error", picture2Text(png.getPath()));
        } finally {
            Constants.MICROSOFT_SUBSCRIPTION_KEY_PIC = key;
        }
        // A path to no file returns exception instead.
        assertEquals("exception", picture2Text(new File(folder.getRoot(), "missing.png").getPath()));
    }

    @Test
    public void textLanguagesReportAReplyWithoutTheListAsAFailureAndFetchAgainNextTime() throws Exception {
        List<String> replies = new ArrayList<>();
        TranslatorCallBack callBack = new TranslatorCallBack() {
            @Override
            public void text2TextLanguagesCallback(int status, List<TxtLanguage> list) {
                // Each reply records its status and whether a list came, and if so whether it
                // holds more than 50 languages.
                replies.add(status + " " + (list == null ? "no list" : list.size() > 50));
            }
        };
        // The stub answers with JSON lacking the list; it is stopped in the finally even if the
        // wait fails, and the real server is then started again.
        HttpServer server = CorePages.replyingInsteadOfLocalServer("{\"dictionary\":{}}");
        try {
            translator.getTextLanguages("en", callBack);
            waitFor(() -> replies.size() == 1);
        } finally {
            server.stop(0);
        }
        LocalServer.start(LocalServer.DEFAULT_PORT);
        translator.getTextLanguages("en", callBack);
        waitFor(() -> replies.size() == 2);
        // The stub's reply gives status 0 and no list, and the next call fetches anew with status
        // 1, so the failed reply is not kept.
        assertEquals("[0 no list, 1 true]", replies.toString());
    }

    @Test
    public void moodNamesAreStoredWhenTheReplyHasMoreSegmentsThanMoods() throws Exception {
        // Any loading already under way must end first, so the stub answers only the init started
        // below.
        waitFor(() -> !Speakers.speakerWorking && !Speakers.moodWorking);
        StringBuilder reply = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            // Builds mood 0| through mood 23|, 24 segments each followed by a separator.
            reply.append("mood ").append(i).append('|');
        }
        HttpServer server = CorePages.replyingInsteadOfLocalServer("[{\"translations\":[{\"text\":\"" + reply + "\",\"to\":\"en\"}]}]");
        try {
            Speakers.init();
            waitFor(() -> !Speakers.speakerWorking && !Speakers.moodWorking);
        } finally {
            server.stop(0);
        }
        // Only 23 rows are expected, ending at mood 22, so the extra segment is not stored.
        assertEquals(23, LitePal.count(SpeakerMood.class));
        assertEquals("mood 22", LitePal.findLast(SpeakerMood.class).getMood());
    }

    @Test
    public void aSynthesisAskedForWhileAnotherReadsLetsThatOneFinishFirst() {
        CountDownLatch gate = new CountDownLatch(1);
        List<String> running = synthesis("good morning", gate);
        // The first synthesis blocks inside synthesisRead until the gate opens, so the second
        // request is made while the first is still reading.
        waitFor(() -> running.contains("read"));
        List<String> next = synthesis("good evening", null);
        gate.countDown();
        waitFor(() -> running.contains("success") && next.contains("success"));
        // Both must succeed, and the first must not be failed by the second.
        assertFalse(running.toString(), running.contains("failed"));
    }

    @Test
    public void synthesisInAVoiceTheEngineLacksFails() {
        // espeak-ng has no Sundanese voice
        List<String> events = synthesis("su-ID-TutiNeural", "good morning", null);
        waitFor(() -> events.contains("failed") || events.contains("success"));
        // Only failed may appear: no read or success before it.
        assertEquals("[failed]", events.toString());
    }

    private List<String> synthesis(String text, CountDownLatch gate) {
        return synthesis("en-US-JennyNeural", text, gate);
    }

    /** Synthesizes as the text-to-voice page does and lists the callbacks; each chunk of audio waits for the gate, if any. */
    private List<String> synthesis(String voice, String text, CountDownLatch gate) {
        // Callbacks run on a thread other than the test's, since with a gate the first synthesis
        // waits inside synthesisRead while the test thread goes on; hence the synchronized list.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        translator.text2Audio(voice, "", text, 1, 1, new TranslatorCallBack() {
            @Override
            public void synthesisRead(byte[] data, long len) {
                events.add("read");
                try {
                    if (gate != null) {
                        gate.await();
                    }
                } catch (InterruptedException e) {
                    // An interrupted wait fails the test instead of letting the read go on.
                    throw new AssertionError(e);
                }
            }

            @Override
            public void synthesisSuccess() {
                events.add("success");
            }

            @Override
            public void translatorFial(String msg) {
                events.add("failed");
            }
        });
        return events;
    }

    private String picture2Text(String path) {
        // A one-element array lets the anonymous callback hand back its string; any result ends
        // the wait, error and exception included.
        String[] result = new String[1];
        translator.picture2Text("", "en", path, new TranslatorCallBack() {
            @Override
            public void pic2TextCallback(String r) {
                result[0] = r;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** Runs file2Text as the file-to-text page does and lists the callbacks in order, words split out. */
    private List<String> fileToText(String path, String from, String to) {
        List<String> events = new ArrayList<>();
        // done is set by each callback that ends a run: conversion failure, cancellation, or the
        // stop after translation.
        boolean[] done = new boolean[1];
        translator.file2Text(path, from, to, 1, 1, new TranslatorCallBack() {
            @Override
            public void onStart(int type) {
                events.add("onStart");
            }

            @Override
            public void onProgress(int progress, long total) {
                events.add("onProgress");
            }

            @Override
            public void converSuccess() {
                events.add("converSuccess");
            }

            @Override
            public void converFail() {
                events.add("converFail");
                done[0] = true;
            }

            @Override
            public void translatorStarted(File file) {
                events.add("translatorStarted");
            }

            @Override
            public void translatoring(String text, String translation) {
                events.add("translatoring");
            }

            @Override
            public void translatored(String text, String translation) {
                events.add("translatored");
                events.add("text: " + text);
                events.add("translation: " + translation);
            }

            @Override
            public void synthesisCanceled(String cancelDetail) {
                events.add("synthesisCanceled " + cancelDetail);
                done[0] = true;
            }

            @Override
            public void translatorStopped(boolean result, File file) {
                events.add("translatorStopped");
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // Idling once more after the run ends lets queued work finish before the list is returned.
        CorePages.idle();
        return events;
    }

    /**
     * Keeps only callback names, dropping entries with a colon and collapsing runs: [onProgress,
     * onProgress, text: x, converSuccess] becomes [onProgress, converSuccess].
     */
    private static List<String> distinct(List<String> events) {
        List<String> out = new ArrayList<>();
        for (String e : events) {
            if (!e.contains(":") && (out.isEmpty() || !out.get(out.size() - 1).equals(e))) {
                out.add(e);
            }
        }
        return out;
    }
}
