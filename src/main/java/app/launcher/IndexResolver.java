/*
 * Contract mapping an index to another, given RecyclerView recycler and state.
 */
package app.launcher;

public interface IndexResolver {

    int resolveIndex(int index, androidx.recyclerview.widget.RecyclerView.Recycler source, androidx.recyclerview.widget.RecyclerView.State scrollState);
}
