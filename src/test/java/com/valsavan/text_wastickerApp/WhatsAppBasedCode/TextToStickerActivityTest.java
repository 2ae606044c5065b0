/*
 * Opens TextToStickerActivity through SelectionActivity's text button and checks the style dialog
 * and the add button. Choosing a colour swatch changes the preview's text colour and keeps the
 * dialog open, while choosing a font applies it and closes the dialog. Adding turns the typed text
 * into one sticker of the pack, opens that pack's details and finishes the editor.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.newPack;
import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.nextStarted;
import static com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPackTest.stickersShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valsavan.text_wastickerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextToStickerActivityTest {

    /** Opens TextToStickerActivity as SelectionActivity's "text" button does. */
    private static Activity open(StickerPack pack) {
        Activity selection = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("newid", pack.identifier)).setup().get();
        selection.findViewById(R.id.text).performClick();
        Intent intent = nextStarted(selection, TextToStickerActivity.class);
        return Robolectric.buildActivity(TextToStickerActivity.class, intent).setup().get();
    }

    @Test
    public void dialogSetsColourAndFont() {
        Activity activity = open(newPack());
        StrockTextView preview = activity.findViewById(R.id.sticker_preview);
        activity.findViewById(R.id.style_text).performClick();
        CustomDialogClass dialog = (CustomDialogClass) ShadowDialog.getLatestDialog();
        // Lets the dialog's lists lay out; before this, the RecyclerView and GridView have no
        // children to click.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView swatches = dialog.findViewById(R.id.rvAnimals);
        swatches.getChildAt(2).performClick();
        // dialog.colors holds colour resource ids, so the expected value is resolved through
        // resources before comparing.
        assertEquals(activity.getResources().getColor(dialog.colors[2]), preview.getCurrentTextColor());
        assertTrue(dialog.isShowing());

        GridView fonts = dialog.findViewById(R.id.fontsgrid);
        assertEquals("odalisquenf", ((TextView) fonts.getChildAt(1).findViewById(R.id.fonttextview)).getText().toString());
        fonts.performItemClick(fonts.getChildAt(3), 3, 3);
        // Robolectric's typeface shadow records the name the font was created from, which is
        // compared here.
        assertEquals("krungthep.TTF", shadowOf(preview.getTypeface()).getFontDescription().getFamilyName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addPutsTheTextInThePackAndOpensItsDetails() {
        StickerPack pack = newPack();
        Activity activity = open(pack);
        ((EditText) activity.findViewById(R.id.sticker_text)).setText("Hello");
        // The preview must mirror the field, since the preview is what becomes the sticker.
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.sticker_preview)).getText().toString());
        // Runs pending main-looper work, such as layout of the preview, before the preview is
        // rendered.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.add_sticker).performClick();

        assertEquals(1, pack.stickers.size());
        assertEquals(pack.identifier, nextStarted(activity, StickerPackDetailsActivity.class)
                .getStringExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA));
        // Finishing keeps the editor out of the back stack behind the details screen.
        assertTrue(activity.isFinishing());
        assertEquals(1, stickersShown(pack));
    }
}
