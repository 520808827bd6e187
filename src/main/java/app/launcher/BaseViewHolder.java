package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a tile adapter (BaseTilePresenter): binds the diffed item at its position
 * (BindingViewHolder is the same class).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(DiffableItem item);
}
