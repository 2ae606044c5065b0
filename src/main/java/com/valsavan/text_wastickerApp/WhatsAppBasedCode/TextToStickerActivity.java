/*
 * Mirrors the typed text into a StrockTextView preview, lets CustomDialogClass restyle that
 * preview, and on add renders the preview to a PNG in the cache directory. The pack then copies
 * that PNG into its own storage, after which the details screen for the same pack opens and this
 * screen finishes.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns typed text, in a colour and font chosen in CustomDialogClass, into a sticker of the pack
 * whose id arrives in the "newids" extra.
 */
public class TextToStickerActivity extends AppCompatActivity {

    EditText stickerText;
    StrockTextView stickerPreview;
    StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_sticker);

        stickerText = findViewById(R.id.sticker_text);
        stickerPreview = findViewById(R.id.sticker_preview);
        Button styleText = findViewById(R.id.style_text);
        Button addSticker = findViewById(R.id.add_sticker);
        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra("newids"));

        stickerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview is what gets rendered, so it has to hold exactly the typed text.
                stickerPreview.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        styleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialogClass(TextToStickerActivity.this, stickerPreview).show();
            }
        });

        addSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same cache file is overwritten on every add, which leaves earlier stickers
                // unchanged because addSticker keeps its own copy.
                File file = new File(getCacheDir(), "text_sticker.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    EmojiActivity.getViewBitmap(stickerPreview).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write adds nothing and keeps this screen open.
                    return;
                }
                stickerPack.addSticker(Uri.fromFile(file), TextToStickerActivity.this);
                startActivity(new Intent(TextToStickerActivity.this, StickerPackDetailsActivity.class)
                        .putExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA, stickerPack.identifier));
                // Finishing means Back from the details screen skips this editor.
                finish();
            }
        });
    }
}
