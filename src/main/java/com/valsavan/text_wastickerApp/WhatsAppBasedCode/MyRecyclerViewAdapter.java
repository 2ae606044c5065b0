package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavan.text_wastickerApp.R;

/**
 * Shows one row per entry in an array of resource IDs, painting each row's TextView with that
 * resource as its background.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    int[] myColors;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context myContext;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, int[] data) {
        this.mInflater = LayoutInflater.from(context);
        this.myContext = context;
        // The array is stored by reference, not copied. Later changes to it show only after the
        // adapter is notified.
        this.myColors = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        return new ViewHolder(view);
    }

    // sets the background of the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes myColors directly and stays below getItemCount(), which is the array
        // length.
        holder.myTextView.setBackgroundResource(myColors[position]);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return myColors.length;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvAnimalName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can return NO_POSITION (-1) while the adapter is updating, and
            // that value reaches the listener unchanged.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
