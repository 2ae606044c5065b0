/*
 * Copies images into a folder per pack under the app's files directory and records each copy as a
 * file Uri in stickers, in the order the images were added.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A named pack of stickers. Each sticker is a copy of the added image, kept as a file of the pack
 * in the app's own storage.
 */
public class StickerPack {

    public final String identifier;
    public final String name;
    public final List<Uri> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    /**
     * Reads the image behind the Uri through the context's ContentResolver and stores it as a new
     * file of this pack, so later changes to the source leave the sticker as it was.
     */
    public void addSticker(Uri uri, Context context) {
        File dir = new File(context.getFilesDir(), "stickers/" + identifier);
        dir.mkdirs();
        // Names the copy by the current count, so a pack already holding two stickers writes
        // stickers/<identifier>/2.png; names don't collide as long as stickers only grows.
        File file = new File(dir, stickers.size() + ".png");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returning before the add leaves the list unchanged when a copy fails, so the next
            // attempt reuses the same file name.
            return;
        }
        stickers.add(Uri.fromFile(file));
    }
}
