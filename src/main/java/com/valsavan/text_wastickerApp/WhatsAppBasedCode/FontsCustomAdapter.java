/*
 * Supplies the rows of the font grid. Each row shows one name from the array, drawn in the
 * typeface loaded from that name plus ".TTF" in the app's assets, with a white stroke around
 * purple text.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valsavan.text_wastickerApp.R;

class FontsCustomAdapter extends ArrayAdapter<String> {


    /**
     * Overwritten on every getView call, so it only ever refers to the most recently built row.
     */
    StrockTextView strockTextView;
    String[] font;
    Context myContext;
    TextView fonttextview;

    public FontsCustomAdapter(@NonNull Context context, int resource,  String[] font) {
        super(context, resource,font);
        this.myContext = context;
        this.font=font;
    }

    /**
     * A fresh row is inflated and the typeface is reloaded from the assets on every call.
     * convertView is not reused, and the resource passed to the constructor is not used here.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater =
                (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.customfontslayout, null);
        strockTextView = view.findViewById(R.id.fonttextview);
        strockTextView.setText(font[position]);
        strockTextView.setStrokeColor(myContext.getResources().getColor(R.color.white));
        strockTextView.setTextColor(myContext.getResources().getColor(R.color.perpal));
        strockTextView.setStrokeWidth(1);
        strockTextView.setTypeface(Typeface.createFromAsset(this.myContext.getAssets(), font[position]+".TTF"));

        return view;
    }
}
