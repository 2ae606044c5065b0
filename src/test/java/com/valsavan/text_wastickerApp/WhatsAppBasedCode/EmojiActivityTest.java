/*
 * Drives EmojiActivity under Robolectric, opened through SelectionActivity's button so the
 * activity gets the real intent. Conversion is checked against the character patterns in the app's
 * assets: each input character fills the next chageEmoji slot with its pattern. The tests also
 * check the guard toasts, that reset and a second conversion clear old slots, and that adding
 * stores one sticker in the pack and opens its details.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.newPack;
import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.nextStarted;
import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.stickersShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valsavan.text_wastickerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EmojiActivityTest {

    /**
     * Code point 0x1F603 lies above 0xFFFF, so toChars yields a surrogate pair and the string has
     * length 2.
     */
    private static final String SMILEY = new String(Character.toChars(0x1F603));

    /** Opens EmojiActivity as SelectionActivity's "emoji" button does. */
    private static EmojiActivity open(StickerPack pack) {
        Activity selection = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("newid", pack.identifier)).setup().get();
        selection.findViewById(R.id.emoji).performClick();
        // Asserts that the button started EmojiActivity and keeps its intent, extras included.
        Intent intent = nextStarted(selection, EmojiActivity.class);
        return Robolectric.buildActivity(EmojiActivity.class, intent).setup().get();
    }

    private static String pattern(Activity activity, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The art for a character drawn from "<character>.txt": '#' blank, '*' the smiley. */
    private static String art(Activity activity, String character) throws Exception {
        return pattern(activity, character + ".txt").replace("#", " ").replace("*", SMILEY);
    }

    @Test
    public void convertFillsSlotsWithPatternsAndResetClearsThem() throws Exception {
        EmojiActivity activity = open(newPack());
        activity.f_Emoji.performClick();
        activity.get_input.setText("Hi 7");
        activity.texttoEmoji.performClick();

        assertEquals(art(activity, "H"), activity.chageEmoji1.getText().toString());
        // The 'i' slot is compared with smli.txt with only '*' replaced, unlike the art used for
        // the other characters.
        assertEquals(pattern(activity, "smli.txt").replace("*", SMILEY), activity.chageEmoji2.getText().toString());
        // The space in "Hi 7" has no pattern, so the third slot stays empty.
        assertEquals("", activity.chageEmoji3.getText().toString());
        assertEquals(art(activity, "7"), activity.chageEmoji4.getText().toString());

        activity.reset.performClick();
        assertEquals("", activity.chageEmoji1.getText().toString());
        assertEquals("", activity.chageEmoji4.getText().toString());
        assertEquals("", activity.get_input.getText().toString());
    }

    @Test
    public void convertingAgainLeavesNoStaleSlots() throws Exception {
        EmojiActivity activity = open(newPack());
        activity.f_Emoji.performClick();
        activity.get_input.setText("ABC");
        activity.texttoEmoji.performClick();
        activity.get_input.setText("O P");
        activity.texttoEmoji.performClick();
        // Slot two held B's art from "ABC"; the space in "O P" must clear it.
        assertEquals("", activity.chageEmoji2.getText().toString());
        assertEquals(art(activity, "P"), activity.chageEmoji3.getText().toString());

        // '!' has no pattern, so its slot stays blank rather than repeating the letter before it.
        activity.get_input.setText("O!");
        activity.texttoEmoji.performClick();
        assertEquals("", activity.chageEmoji2.getText().toString());
        // Slot three held P's art, and "O!" has only two characters.
        assertEquals("", activity.chageEmoji3.getText().toString());
    }

    @Test
    public void convertNeedsTextAndEmojiAndAddNeedsConvert() {
        StickerPack pack = newPack();
        EmojiActivity activity = open(pack);
        // Pressing add before any conversion must show the toast, add no sticker and start no
        // screen.
        activity.addStiker.performClick();
        assertEquals("Please Click The Convert Button First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pack.stickers.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clears the emoji field so that conversion has no emoji to draw with.
        activity.getEmoji.setText("");
        activity.texttoEmoji.performClick();
        assertEquals("Name and Emoji Required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPutsTheArtInThePackAndOpensItsDetails() {
        StickerPack pack = newPack();
        EmojiActivity activity = open(pack);
        activity.get_input.setText("Ok");
        activity.texttoEmoji.performClick();
        // Runs main-looper work posted during conversion before the add.
        shadowOf(Looper.getMainLooper()).idle();
        activity.addStiker.performClick();

        assertEquals(1, pack.stickers.size());
        assertEquals(pack.identifier, nextStarted(activity, StickerPackDetailsActivity.class)
                .getStringExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA));
        // stickersShown builds a new details screen, so this checks that the stored file reaches
        // the grid.
        assertEquals(1, stickersShown(pack));
    }
}
