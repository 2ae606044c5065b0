/*
 * Creates packs from the typed name and shows every pack from StickerBook as a text row; tapping a
 * row opens that pack's details screen. Creating a pack registers it first, so the identifier sent
 * to MainSelectionActivity already resolves. The rows are rebuilt on each resume, so sticker
 * counts added on other screens appear when the user comes back.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists every sticker pack and makes new ones. A "newids" extra opens that pack's details.
 */
public class StickerPackListActivity extends AppCompatActivity {

    EditText packName;
    ListView packList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        packName = findViewById(R.id.pack_name);
        packList = findViewById(R.id.pack_list);
        Button createPack = findViewById(R.id.create_pack);

        createPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A random UUID gives each pack an identifier no other pack shares; an empty name
                // is accepted as it is.
                StickerPack stickerPack = new StickerPack(UUID.randomUUID().toString(), packName.getText().toString());
                StickerBook.addStickerPack(stickerPack);
                packName.setText("");
                showPacks();
                startActivity(new Intent(StickerPackListActivity.this, MainSelectionActivity.class).putExtra("newid", stickerPack.identifier));
            }
        });

        packList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match StickerBook's list because showPacks builds the rows in that
                // same order.
                openDetails(StickerBook.getAllStickerPacks().get(position).identifier);
            }
        });

        // Opens the details at once when launched with an id, leaving this screen beneath the
        // details screen in the back stack.
        String newids = getIntent().getStringExtra("newids");
        if (newids != null) {
            openDetails(newids);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPacks();
    }

    private void showPacks() {
        List<String> rows = new ArrayList<>();
        for (StickerPack stickerPack : StickerBook.getAllStickerPacks()) {
            // Gives rows such as "Cats (0 stickers)".
            rows.add(stickerPack.name + " (" + stickerPack.stickers.size() + " stickers)");
        }
        packList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void openDetails(String identifier) {
        startActivity(new Intent(this, StickerPackDetailsActivity.class).putExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA, identifier));
    }
}
