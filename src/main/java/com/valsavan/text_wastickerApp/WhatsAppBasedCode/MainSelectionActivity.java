/*
 * Offers two ways forward from one screen: one button opens the system picker for images and adds
 * each chosen image to the sticker pack whose id arrives in the "newid" extra, and the other
 * passes that id on to the pack list screen. The pack is looked up once in onCreate and reused
 * when the picker's result comes back in onActivityResult.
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

public class MainSelectionActivity extends AppCompatActivity {

    Button defaultStickers, createStickers;
    StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_selection);

        defaultStickers = findViewById(R.id.btnDefaultStickers);
        createStickers = findViewById(R.id.btnCreateSticker);

        defaultStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile();
            }
        });

        createStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read under the key "newid" but sent on under "newids".
                startActivity(new Intent(MainSelectionActivity.this, StickerPackListActivity.class).putExtra("newids", getIntent().getStringExtra("newid")));
            }
        });

        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra("newid"));
    }

    private void openFile() {
        // ACTION_OPEN_DOCUMENT returns URIs that can be given persistable read access, which
        // onActivityResult takes.
        Intent pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickerIntent.setType("image/*");
        // The request code 3000 is what onActivityResult checks to recognize this picker's reply.
        startActivityForResult(pickerIntent, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick normally returns null data, so this check skips it.
        if (requestCode == 3000 && data != null) {

            // Several chosen images come back as ClipData; a single choice comes through getData.
            if (data.getClipData() != null) {
                ClipData myclipdata = data.getClipData();

                for (int i = 0; i < myclipdata.getItemCount(); i++) {

                    Uri myUri = myclipdata.getItemAt(i).getUri();
                    // Persisting the read grant keeps the URI readable after the picker closes;
                    // requireNonNull throws on a missing URI rather than passing null on.
                    getContentResolver().takePersistableUriPermission(
                            Objects.requireNonNull(myUri), Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Toast.makeText(
                            this,
                            "Uri",
                            Toast.LENGTH_SHORT).show();
                    stickerPack.addSticker(myUri, this);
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
            }
        }
    }
}
