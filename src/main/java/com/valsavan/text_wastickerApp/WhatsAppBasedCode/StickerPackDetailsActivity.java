/*
 * Looks up the pack named by the identifier extra in StickerBook, shows its name, and fills a
 * four-column grid with the decoded sticker files. The grid's adapter is built in onResume rather
 * than onCreate and reads the pack's sticker list on every call, so counts and images follow what
 * other screens have added. The add button passes the same identifier on to SelectionActivity
 * under the "newid" key.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

/**
 * Shows one pack's name and its stickers in a grid. The pack comes from the
 * EmojiActivity.EXTRA_STICKER_PACK_DATA extra.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {

    StickerPack stickerPack;
    BottomFadingRecyclerView stickerGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);

        // The extra holds only the identifier; the pack object itself lives in StickerBook.
        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra(EmojiActivity.EXTRA_STICKER_PACK_DATA));
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        stickerGrid = findViewById(R.id.sticker_grid);
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 4));

        Button addStickers = findViewById(R.id.add_stickers);
        addStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StickerPackDetailsActivity.this, SelectionActivity.class).putExtra("newid", stickerPack.identifier));
            }
        });
    }

    // Shown afresh each time, as stickers are added on other screens that finish back to this one.
    @Override
    protected void onResume() {
        super.onResume();
        stickerGrid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Each cell is square and a quarter of the grid's width, matching the four spans
                // set in onCreate; at 1080 pixels wide a cell is 270 by 270.
                int size = parent.getWidth() / 4;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(stickerPack.stickers.get(position).getPath()));
            }

            @Override
            public int getItemCount() {
                // Read from the pack each time, so the count follows the list as it grows.
                return stickerPack.stickers.size();
            }
        });
    }
}
