/*
 * A dialog for styling one StrockTextView supplied by the caller, with a horizontal list of color
 * swatches and a grid of font names. Picking a swatch sets the text color and leaves the dialog
 * open. Picking a font loads the matching typeface from the assets, applies it and closes the
 * dialog. The activity passed in supplies the context, resources and assets that every step uses.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.valsavan.text_wastickerApp.R;

public class CustomDialogClass extends Dialog implements View.OnClickListener, MyRecyclerViewAdapter.ItemClickListener {

    public Activity c;
    public Dialog d;
    public Button yes, no;
    MyRecyclerViewAdapter adapter;
    GridView fontsgrid;
    FontsCustomAdapter fontsCustomAdapter;
    StrockTextView textView;

    /**
     * Holds color resource ids rather than color values. The swatch index reported by the adapter
     * indexes this array directly and is resolved with getResources().getColor only on click.
     */
    int colors[] = {R.color.green,R.color.dark_green,R.color.light_green,
    R.color.dark_blue,R.color.light_blue,R.color.sky_blue,R.color.perpals,
    R.color.dark_perpal,R.color.medium_perpel,R.color.dark_brown,
    R.color.light_brown,R.color.medium_brown,R.color.dark_pink,
    R.color.light_pink,R.color.medium_pink,R.color.light_new,
    R.color.darknew,R.color.mediumnew,R.color.lightRed,
    R.color.darkRed,R.color.medium_red,
            };
    /**
     * Each name is both the label in the grid and the base name of an asset file. onItemClick and
     * FontsCustomAdapter both load name + ".TTF", so a name with no matching asset makes
     * createFromAsset throw.
     */
    String fonts[]={ "nothingyoucoulddobold", "odalisquenf", "mtproxy1", "krungthep", "kingthIngs_willow","kgpartofme","grotesq", "ghostmeat","gearcrank","gashufferphat","flores","flogged","flaming_tears", "fatbs", "etcetera", "espheres_regular", "error2000", "erotokritos","eraser_regular", "el_riolobo", "eaglegtII","denne_shuffle","deadbydawnus","curlz","crown_doodle","captureit","bruisedzero","bruisedfifty","brouss","brlnsdb","breastbomb","bleeding_cowboys","bicyclefancy","apocalypse1","angiepierced","amelia","alphawood","alger"};


    EditText edityourText;
    int pos;

    /**
     * Only the reference is kept, so every change the dialog makes appears at once on the caller's
     * view.
     */
    public CustomDialogClass(Activity a,StrockTextView view) {
        super(a);
        this.c = a;

        this.textView=view;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        RecyclerView recyclerView = findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyRecyclerViewAdapter(c, colors);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        fontsgrid=findViewById(R.id.fontsgrid);
        fontsCustomAdapter=new FontsCustomAdapter(c, R.layout.customfontslayout, fonts);


        fontsgrid.setAdapter(fontsCustomAdapter);

        fontsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos=position;
                Typeface typeface=Typeface.createFromAsset(c.getAssets(),fonts[position]+".TTF");
                textView.setTypeface(typeface);

                dismiss();

            }
        });

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Called through MyRecyclerViewAdapter's click listener. Position indexes colors, so the
     * adapter must be built over this same array, as onCreate does.
     */
    @Override
    public void onItemClick(View view, int position) {
        textView.setTextColor(c.getResources().getColor(colors[position]));
    }
}
