package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A sheet row's holder: unbind drops what the bound row set on the view (its click listener) when the row is recycled
 * or leaves the window.
 */
public abstract class BaseTileViewHolder extends RecyclerView.ViewHolder {
    public BaseTileViewHolder(View itemView) {
        super(itemView);
    }

    public void unbind() {
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
    }
}
