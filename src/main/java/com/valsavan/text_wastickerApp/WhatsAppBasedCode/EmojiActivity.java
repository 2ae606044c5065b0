/*
 * Turns a typed word into large letters drawn with a chosen emoji and saves the result as a
 * sticker. Each input character selects a text pattern from the app's assets, and the pattern's
 * '*' marks are replaced by the emoji. The result fills one of fifteen TextViews, shown in order
 * in a horizontal scroll view. Convert must run before Add. Add renders that scroll view into a
 * PNG in the external cache, hands its file Uri to the sticker pack whose id arrived in the
 * "newids" extra, then opens that pack's details screen and finishes. Six preset buttons fill the
 * emoji field, and Reset clears that field, the input and every slot.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsavan.text_wastickerApp.R;
import com.valsavan.text_wastickerApp.StickerBook;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;

public class EmojiActivity extends AppCompatActivity {
    public TextView f_Emoji, s_Emoji, t_Emoji, four_Emoji, fi_Emoji, six_Emoji;
    /**
     * The fifteen output slots, filled by input position: chageEmoji1 takes position 0 and
     * chageEmoji15 takes position 14.
     */
    public TextView chageEmoji1, chageEmoji2, chageEmoji3, chageEmoji4, chageEmoji5,
            chageEmoji6, chageEmoji8, chageEmoji7, chageEmoji9, chageEmoji10,
            chageEmoji11, chageEmoji12, chageEmoji13, chageEmoji14, chageEmoji15;
    /**
     * getEmoji holds the text that replaces each '*' in a pattern, and get_input holds the word to
     * convert.
     */
    public EditText getEmoji, get_input;
    public Button texttoEmoji, reset, addStiker;

    /**
     * Code points handed to getEmojiByUnicode. unicode fills the emoji field at start, and
     * unicode1 to unicode6 label the six preset buttons, each of which copies its own code point
     * into the field on click.
     */
    public int unicode = 0x1F60A;

    public int unicode1 = 0x1F603;

    public int unicode2 = 0x1F60D;

    public int unicode3 = 0x2764;

    public int unicode4 = 0x1F61C;

    int unicode5 = 0x1F621;

    int unicode6 = 0x1F618;

    /**
     * Set to 1 by Convert and checked by Add. Nothing resets it, Reset included, so after one
     * conversion Add keeps proceeding. The loop in getCharFromString declares its own i and never
     * touches this field.
     */
    public int i;
    InputStream open;
    public String s;
    public String sticker;
    public String creater;
    public String name;
    String str;
    public Button yes, no;
    public Dialog d;
    /**
     * Key for the pack id sent to StickerPackDetailsActivity; only the id string is passed, not
     * the pack object.
     */
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public StickerPack stickerPack;
    String c1 = "";
    /**
     * The view that getUri captures as the sticker image.
     */
    HorizontalScrollView hsv;
    Bitmap b;

    private TextView textView;
    private StringBuilder text = new StringBuilder();
    private TextView edit_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);
        texttoEmoji = findViewById(R.id.texttoEmoji);
        hsv = findViewById(R.id.hsv);
        get_input = findViewById(R.id.getInput);

        f_Emoji = findViewById(R.id.f_Emoji);
        s_Emoji = findViewById(R.id.s_Emoji);
        t_Emoji = findViewById(R.id.t_Emoji);
        chageEmoji1 = findViewById(R.id.chageEmoji1);
        chageEmoji2 = findViewById(R.id.chageEmoji2);
        chageEmoji3 = findViewById(R.id.chageEmoji3);
        chageEmoji4 = findViewById(R.id.chageEmoji4);
        chageEmoji5 = findViewById(R.id.chageEmoji5);
        chageEmoji6 = findViewById(R.id.chageEmoji6);
        chageEmoji7 = findViewById(R.id.chageEmoji7);
        chageEmoji8 = findViewById(R.id.chageEmoji8);
        chageEmoji9 = findViewById(R.id.chageEmoji9);
        chageEmoji10 = findViewById(R.id.chageEmoji10);
        chageEmoji11 = findViewById(R.id.chageEmoji11);
        chageEmoji12 = findViewById(R.id.chageEmoji12);
        chageEmoji13 = findViewById(R.id.chageEmoji13);
        chageEmoji14 = findViewById(R.id.chageEmoji14);
        chageEmoji15 = findViewById(R.id.chageEmoji15);
        four_Emoji = findViewById(R.id.four_Emoji);
        fi_Emoji = findViewById(R.id.fi_Emoji);
        six_Emoji = findViewById(R.id.six_Emoji);
        reset = findViewById(R.id.reset);
        addStiker = findViewById(R.id.addStiker);

        getEmoji = findViewById(R.id.getEmoji);
        getEmoji.setText(getEmojiByUnicode(unicode));
        // The pack is looked up once, here, by the id in the "newids" extra.
        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra("newids"));

        f_Emoji.setText(getEmojiByUnicode(unicode1));
        s_Emoji.setText(getEmojiByUnicode(unicode2));
        t_Emoji.setText(getEmojiByUnicode(unicode3));
        four_Emoji.setText(getEmojiByUnicode(unicode4));
        fi_Emoji.setText(getEmojiByUnicode(unicode5));
        six_Emoji.setText(getEmojiByUnicode(unicode6));

        f_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode1));
            }
        });

        s_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode2));
            }
        });

        t_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode3));
            }
        });

        four_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode4));
            }
        });

        fi_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode5));
            }
        });

        six_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmoji.setText(getEmojiByUnicode(unicode6));
            }
        });


        texttoEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty. A word made only of spaces still passes and
                // produces all-blank slots.
                if (get_input.getText().toString().equals("") || getEmoji.getText().toString().equals("")) {
                    Toast.makeText(EmojiActivity.this, "Name and Emoji Required", Toast.LENGTH_SHORT).show();
                } else {
                    // i is set before the conversion runs, so Add is unlocked even when no
                    // character finds a pattern file.
                    i = 1;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard so it doesn't cover the result.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    getCharFromString();

                }

            }
        });


        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chageEmoji1.setText("");
                chageEmoji9.setText("");
                chageEmoji2.setText("");
                chageEmoji10.setText("");
                chageEmoji3.setText("");
                getEmoji.setText("");
                chageEmoji4.setText("");
                get_input.setText("");
                chageEmoji5.setText("");
                chageEmoji6.setText("");
                chageEmoji7.setText("");
                chageEmoji8.setText("");
                chageEmoji11.setText("");
                chageEmoji12.setText("");
                chageEmoji13.setText("");
                chageEmoji14.setText("");
                chageEmoji15.setText("");
            }
        });


        addStiker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only once a conversion has run in this activity instance.
                if (i == 1) {
                    // getUri returns null when creating or writing the PNG file throws, and in
                    // that case nothing is added to the pack.
                    Uri uri = getUri();
                    if (uri == null) {
                        Toast.makeText(EmojiActivity.this, "Could not save the sticker", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(EmojiActivity.this, "Done", Toast.LENGTH_LONG).show();
                    stickerPack.addSticker(uri, EmojiActivity.this);

                    // The id string that found stickerPack in onCreate is forwarded under
                    // EXTRA_STICKER_PACK_DATA, so the details screen receives the id of the pack
                    // that was just given the sticker.
                    startActivity(new Intent(EmojiActivity.this, StickerPackDetailsActivity.class)
                            .putExtra(EXTRA_STICKER_PACK_DATA, getIntent().getStringExtra("newids")));
                    finish();
                } else {
                    Toast.makeText(EmojiActivity.this, "Please Click The Convert Button First", Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    /**
     * Produces the sticker bitmap for getUri by drawing the whole scroll view onto a canvas of the
     * size computed below.
     */
    public static Bitmap getBitmapByView(HorizontalScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
            // Each child's background is set to transparent before drawing and is never put back,
            // so the on-screen strip stays transparent afterwards.
            scrollView.getChildAt(i).setBackgroundResource(R.color.transparent);
        }
        // The width is the scroll view's own width, so only that span is captured. With no
        // children, or before layout gives the view a size, one dimension is 0 and createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        FileOutputStream out = null;
        try {
            // A second copy goes to this fixed external path on every call. If opening the file
            // fails, the trace is printed and the copy is skipped, errors while compressing or
            // closing are dropped, and the bitmap is returned in every case.
            out = new FileOutputStream("/sdcard/screen_test.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        if (out != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
            }
        }
        return bitmap;

    }


    /**
     * Snapshots any view through its drawing cache, first clearing focus and pressed state so
     * neither is drawn into the image; those two are not restored. It returns null with a logged
     * error if no cache could be built. Otherwise the caching flag and cache background color are
     * put back as they were.
     */
    public static Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // A cache built earlier on a non-transparent background is discarded, so the build below
        // does not reuse it. When the old color was already 0, which is transparent, the existing
        // cache is kept.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            Log.e("Constraints", "failed getViewBitmap(" + v + ")", new RuntimeException());
            return null;
        }

        // Taken from the cache before destroyDrawingCache below releases it.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }


    /**
     * Character.toChars gives two chars, a surrogate pair, for code points above 0xFFFF such as
     * 0x1F60A, and one char for 0x2764, so the returned String has length 2 or 1. An invalid code
     * point makes toChars throw IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }


    /**
     * Lowercase letters use the "sml<letter>.txt" patterns. Every other character, including
     * uppercase, digits and 'j' (not listed), goes to charToEmoji and "<letter>.txt". All slots are
     * cleared first, so a space or a shorter text leaves no earlier letter. The index i picks the
     * output slot.
     */
    public void getCharFromString() {


        // Read once, here, only for the toast; charToEmoji and charToEmojisml each read the emoji
        // field again themselves.
        String s = getEmoji.getText() + "";

        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();

        for (TextView slot : new TextView[]{chageEmoji1, chageEmoji2, chageEmoji3, chageEmoji4, chageEmoji5,
                chageEmoji6, chageEmoji7, chageEmoji8, chageEmoji9, chageEmoji10,
                chageEmoji11, chageEmoji12, chageEmoji13, chageEmoji14, chageEmoji15}) {
            slot.setText("");
        }
        // Positions count every character, spaces included. For "a b", 'a' fills chageEmoji1, the
        // space leaves chageEmoji2 empty and 'b' fills chageEmoji3.
        for (int i = 0; i <= get_input.length() - 1; i++) {

            // The try wraps each character separately, so an exception on one is printed and the
            // loop goes on with the next.
            try {
                char charc = get_input.getText().charAt(i);

                switch (charc) {
                    case ' ':
                        //Blank Case
                        break;
                    case 'a':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'b':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'c':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'd':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'e':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'f':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'g':

                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'h':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'i':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'k':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'l':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'm':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'n':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'o':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'p':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'q':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'r':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 's':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 't':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'u':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'v':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'w':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'x':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;
                    case 'y':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;

                    case 'z':
                        charToEmojisml(get_input.getText().charAt(i) + "", i);
                        break;

                    // The character reaches the asset lookup unchanged: 'A' opens "A.txt" and '?'
                    // opens "?.txt". A missing file is handled inside charToEmoji.
                    default:
                        charToEmoji(get_input.getText().charAt(i) + "", i);

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads "<letter>.txt" and turns '#' into a blank and '*' into the chosen emoji. Position 0
     * fills chageEmoji1 through position 14 to chageEmoji15; characters past the fifteenth are not
     * shown. A character with no pattern leaves its slot blank.
     */
    public void charToEmoji(String letter, int pos) { //trying to convert alphabet as a emoji
        try {
            // The asset size comes from available(), and a single read() fills the buffer, so the
            // pattern is read in one pass.
            InputStream open = getAssets().open(letter + ".txt");
            int size = open.available();
            byte[] buffer = new byte[size];

            open.read(buffer);

            open.close();

            // Decoded as UTF-8, then String.replace swaps literal characters, not regex matches.
            // With the field holding X, a line "#*#" becomes " X ".
            this.str = new String(buffer, "UTF-8");
            this.str = this.str.replace("#", " ");
            this.str = this.str.replace("*", getEmoji.getText().toString());

        } catch (IOException e) {
            // str is a shared field, so without this reset it would still hold the previous
            // character's pattern.
            e.printStackTrace();
            this.str = "";
        }

        // The asset has already been read and str updated even when pos is 15 or more; only the
        // display step is skipped.
        switch (pos) {


            case 0:
                // setTextSize with a single float takes scaled pixels (sp), so the letters grow
                // with the user's font-size setting.
                chageEmoji1.setTextSize(10F);
                chageEmoji1.setText(str);
                break;
            case 1:
                chageEmoji2.setTextSize(10F);
                chageEmoji2.setText(str);
                break;
            case 2:
                chageEmoji3.setTextSize(10F);
                chageEmoji3.setText(str);
                break;
            case 3:
                chageEmoji4.setTextSize(10F);
                chageEmoji4.setText(str);
                break;
            case 4:
                chageEmoji5.setTextSize(10F);
                chageEmoji5.setText(str);
                break;
            case 5:
                chageEmoji6.setTextSize(10F);
                chageEmoji6.setText(str);
                break;
            case 6:
                chageEmoji7.setTextSize(10F);
                chageEmoji7.setText(str);
                break;

            case 7:
                chageEmoji8.setTextSize(10F);
                chageEmoji8.setText(str);
                break;
            case 8:
                chageEmoji9.setTextSize(10F);
                chageEmoji9.setText(str);
                break;
            case 9:
                chageEmoji10.setTextSize(10F);
                chageEmoji10.setText(str);
                break;
            case 10:
                chageEmoji11.setTextSize(10F);
                chageEmoji11.setText(str);
                break;
            case 11:
                chageEmoji12.setTextSize(10F);
                chageEmoji12.setText(str);
                break;
            case 12:
                chageEmoji13.setTextSize(10F);
                chageEmoji13.setText(str);
                break;
            case 13:
                chageEmoji14.setTextSize(10F);
                chageEmoji14.setText(str);
                break;
            case 14:
                chageEmoji15.setTextSize(10F);
                chageEmoji15.setText(str);
                break;
            default:
                break;
        }
    }

    /**
     * Fills one slot like charToEmoji, but reads the "sml" + letter + ".txt" asset and replaces
     * only '*'; any '#' in these files stays as it is.
     */
    private void charToEmojisml(String letter, int pos) {
        try {
            InputStream open = getAssets().open("sml" + letter + ".txt");
            int size = open.available();
            byte[] buffer = new byte[size];
            open.read(buffer);
            open.close();
            // new String(buffer) uses the default charset, which is UTF-8 on Android. replaceAll
            // treats "[*]" as a regex matching a literal asterisk. The replacement text is quoted,
            // so a '$' or '\' in the emoji field is copied as is.
            this.str = new String(buffer).replaceAll("[*]", Matcher.quoteReplacement(getEmoji.getText().toString()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Same mapping as in charToEmoji: pos 0 goes to chageEmoji1, pos 14 to chageEmoji15, and
        // pos 15 or more changes nothing.
        switch (pos) {

            case 0:
                chageEmoji1.setTextSize(10F);
                chageEmoji1.setText(str);
                break;
            case 1:
                chageEmoji2.setTextSize(10F);
                chageEmoji2.setText(str);
                break;
            case 2:
                chageEmoji3.setTextSize(10F);
                chageEmoji3.setText(str);
                break;
            case 3:
                chageEmoji4.setTextSize(10F);
                chageEmoji4.setText(str);
                break;
            case 4:
                chageEmoji5.setTextSize(10F);
                chageEmoji5.setText(str);
                break;
            case 5:
                chageEmoji6.setTextSize(10F);
                chageEmoji6.setText(str);
                break;
            case 6:
                chageEmoji7.setTextSize(10F);
                chageEmoji7.setText(str);
                break;

            case 7:
                chageEmoji8.setTextSize(10F);
                chageEmoji8.setText(str);
                break;
            case 8:
                chageEmoji9.setTextSize(10F);
                chageEmoji9.setText(str);
                break;
            case 9:
                chageEmoji10.setTextSize(10F);
                chageEmoji10.setText(str);
                break;
            case 10:
                chageEmoji11.setTextSize(10F);
                chageEmoji11.setText(str);
                break;
            case 11:
                chageEmoji12.setTextSize(10F);
                chageEmoji12.setText(str);
                break;
            case 12:
                chageEmoji13.setTextSize(10F);
                chageEmoji13.setText(str);
                break;
            case 13:
                chageEmoji14.setTextSize(10F);
                chageEmoji14.setText(str);
                break;
            case 14:
                chageEmoji15.setTextSize(10F);
                chageEmoji15.setText(str);
                break;
            default:
                break;
        }
    }


    /**
     * Scales bm to exactly newWidth by newHeight, stretching where the aspect ratios differ. For
     * example, a 400x200 input asked for 200x200 uses factors 0.5 and 1.0. The false argument
     * means no filtering is applied while scaling. bm is recycled, so the caller must not draw or
     * read it afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    public Uri getUri() {
        Bitmap b = getBitmapByView(hsv);
        Uri uri = null;
        try {
            File f = new File(getExternalCacheDir(), "logicchip.png");
            FileOutputStream fos = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos); //100 means no compression, the lower you go, the stronger the compression
            fos.flush();
            fos.close();
            // The false argument makes the file readable by every user, not only the owner.
            f.setReadable(true, false);
            uri = Uri.fromFile(f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Opens the system share chooser with the field s as plain-text content and "Subject Here" as
     * the chooser title.
     */
    public void sharecode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, s);
        startActivity(Intent.createChooser(intent, "Subject Here"));
    }


    /**
     * Draws bmp1 and then bmp2 at the top-left of a fixed 200x200 canvas, without scaling either.
     * bmp2 covers bmp1 wherever it is opaque, and anything beyond 200 pixels in either direction
     * is cut off. On an exception the trace is printed and bmOverlay is returned as it stands:
     * null if creation failed, otherwise a partly drawn bitmap.
     */
    public Bitmap getCombinedBitmap(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = null;
        try {
            bmOverlay = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(bmp1, 0, 0, null);
            canvas.drawBitmap(bmp2, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmOverlay;
    }

}
