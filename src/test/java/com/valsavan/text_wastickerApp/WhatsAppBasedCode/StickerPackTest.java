/*
 * Covers pack creation, the path between screens from the pack list to SelectionActivity, picking
 * images from the phone and the copy made for each sticker, and supplies helpers that the other
 * screen tests share. StickerBook is static and never cleared, so every test adds packs with new
 * UUIDs and finds its own by identifier or by the last list row. Images come from content Uris
 * registered on Robolectric's ContentResolver, so the screens read real PNG bytes without a device
 * gallery.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class StickerPackTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static StickerPack newPack() {
        // Registered at once so that screens given this identifier find the pack in StickerBook.
        StickerPack pack = new StickerPack(UUID.randomUUID().toString(), "pack");
        StickerBook.addStickerPack(pack);
        return pack;
    }

    static Intent nextStarted(Activity activity, Class<?> expected) {
        // Takes the next started intent off Robolectric's queue, so successive calls check
        // successive starts in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Shows the pack's details and returns how many stickers its grid shows. */
    static int stickersShown(StickerPack pack) {
        Activity details = Robolectric.buildActivity(StickerPackDetailsActivity.class,
                new Intent().putExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA, pack.identifier)).setup().get();
        // Lets the RecyclerView's pending layout run; until it does, the grid has no child views.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = details.findViewById(R.id.sticker_grid);
        // Counts laid-out children, so the number equals the sticker count only while every cell
        // fits on screen.
        return grid.getChildCount();
    }

    private Uri picked(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/" + UUID.randomUUID());
        // Each Uri is random and its stream can be read once, so every call returns a new Uri.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Presses the picker button and hands the picker's answer back to the screen. */
    private static void pick(Activity activity, int button, Intent answer) {
        activity.findViewById(button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
    }

    @Test
    public void makeListOpenAndAddToPack() {
        Activity list = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.pack_name)).setText("Cats");
        list.findViewById(R.id.create_pack).performClick();

        String id = nextStarted(list, MainSelectionActivity.class).getStringExtra("newid");
        assertEquals("Cats", StickerBook.getStickerPackById(id).name);
        ListView packs = list.findViewById(R.id.pack_list);
        // Other tests leave packs in StickerBook, so the new pack is the last row, not the only
        // one.
        int last = packs.getCount() - 1;
        assertEquals("Cats (0 stickers)", packs.getItemAtPosition(last));
        // The position is passed as both position and id; the list screen uses only the position.
        packs.performItemClick(null, last, last);
        assertEquals(id, nextStarted(list, StickerPackDetailsActivity.class).getStringExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA));

        // "Create stickers" goes through the list to the pack's details, whose "Add stickers" opens SelectionActivity.
        Activity main = Robolectric.buildActivity(MainSelectionActivity.class, new Intent().putExtra("newid", id)).setup().get();
        main.findViewById(R.id.btnCreateSticker).performClick();
        // Launched with the id from MainSelectionActivity, the list screen opens the details at
        // once, before any row is tapped.
        Activity again = Robolectric.buildActivity(StickerPackListActivity.class, nextStarted(main, StickerPackListActivity.class)).setup().get();
        Intent details = nextStarted(again, StickerPackDetailsActivity.class);
        Activity detailsScreen = Robolectric.buildActivity(StickerPackDetailsActivity.class, details).setup().get();
        detailsScreen.findViewById(R.id.add_stickers).performClick();
        assertEquals(id, nextStarted(detailsScreen, SelectionActivity.class).getStringExtra("newid"));
    }

    @Test
    public void picturesFromThePhoneAreCopiedIntoThePack() {
        for (Class<? extends Activity> screen : Arrays.asList(SelectionActivity.class, MainSelectionActivity.class)) {
            StickerPack pack = newPack();
            Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("newid", pack.identifier)).setup().get();
            // Each screen has its own picker button, and both must copy what is picked.
            int button = screen == SelectionActivity.class ? R.id.gallery : R.id.btnDefaultStickers;
            pick(activity, button, new Intent().setData(picked(Color.RED)));
            // The second answer carries two Uris in ClipData, as a multiple selection does, so
            // together with the single Uri the pack ends with three stickers.
            ClipData several = ClipData.newRawUri("", picked(Color.GREEN));
            several.addItem(new ClipData.Item(picked(Color.BLUE)));
            Intent answer = new Intent();
            answer.setClipData(several);
            pick(activity, button, answer);

            assertEquals(screen.getSimpleName(), 3, pack.stickers.size());
            assertEquals(screen.getSimpleName(), 3, stickersShown(pack));
        }
    }

    @Test
    public void aStickerStaysAsItWasAddedAndUnknownPacksAreNull() throws Exception {
        StickerPack pack = newPack();
        File source = new File(context.getCacheDir(), "source.png");
        Files.write(source.toPath(), new byte[]{1});
        pack.addSticker(Uri.fromFile(source), context);
        // The source is overwritten between the two adds, and each sticker must keep the bytes it
        // had when it was added.
        Files.write(source.toPath(), new byte[]{2});
        pack.addSticker(Uri.fromFile(source), context);

        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(pack.stickers.get(0).getPath()).toPath()));
        assertArrayEquals(new byte[]{2}, Files.readAllBytes(new File(pack.stickers.get(1).getPath()).toPath()));
        // A null id returns null rather than throwing, because equals is called on the stored
        // identifier.
        assertNull(StickerBook.getStickerPackById(null));
        assertNull(StickerBook.getStickerPackById("unknown"));
    }
}
