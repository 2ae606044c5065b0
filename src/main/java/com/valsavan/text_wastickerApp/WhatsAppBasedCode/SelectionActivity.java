/*
 * Lets the user pick a source for new stickers in the pack whose id arrives in the "newid" extra.
 * The gallery button opens the image picker and adds each chosen image to that pack, while the
 * emoji and text buttons pass the id, under "newids", to their own screens. Each path ends with
 * finish, so going back does not return here. The pack is looked up once in onCreate and used when
 * the picker's result comes back.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

import java.util.Objects;

public class SelectionActivity extends AppCompatActivity {

    Button gallery, emoji, text;
    StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        gallery = findViewById(R.id.gallery);
        emoji = findViewById(R.id.emoji);
        text = findViewById(R.id.text);

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile();
            }
        });

        emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key changes from "newid" to "newids", and finish takes this screen off the
                // back stack.
                startActivity(new Intent(SelectionActivity.this, EmojiActivity.class).putExtra("newids", getIntent().getStringExtra("newid")));
                finish();
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectionActivity.this, TextToStickerActivity.class).putExtra("newids", getIntent().getStringExtra("newid")));
                finish();
            }
        });

        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra("newid"));
    }

    private void openFile() {
        Intent pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickerIntent.setType("image/*");
        // The request code 3000 marks the reply that onActivityResult handles.
        startActivityForResult(pickerIntent, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3000 && data != null) {

            // Several picks arrive as ClipData; a single pick comes through getData.
            if (data.getClipData() != null) {
                ClipData myclipdata = data.getClipData();

                for (int i = 0; i < myclipdata.getItemCount(); i++) {

                    Uri myUri = myclipdata.getItemAt(i).getUri();
                    // Persisting the read grant keeps each URI readable after the picker returns;
                    // requireNonNull throws rather than passing a null URI on.
                    getContentResolver().takePersistableUriPermission(
                            Objects.requireNonNull(myUri), Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Toast.makeText(
                            this,
                            "Uri",
                            Toast.LENGTH_SHORT).show();
                    stickerPack.addSticker(myUri, this);
                    // finish only marks the activity to close after this callback returns, so the
                    // loop still adds every remaining picked image.
                    finish();
                }
            } else {

                Uri myUri = data.getData();

                Toast.makeText(
                        this,
                        "myUri",
                        Toast.LENGTH_SHORT).show();
                getContentResolver().takePersistableUriPermission(
                        Objects.requireNonNull(myUri), Intent.FLAG_GRANT_READ_URI_PERMISSION);

                stickerPack.addSticker(myUri, this);
                finish();
            }
        }
    }
}
