package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A search screen row for one web result (SuggestionResult): the engine's direct search for the
 * query (no engine: its detail is the search URL, shown under it) or one of the engine's
 * suggestions (opened as the engine's search for the suggestion's cleaned text). A tap opens the
 * search URL as a VIEW intent. Tile view type 21 (SecondaryTextTile).
 */
public final class WebSuggestionItem extends LayoutItem {
    public final SuggestionResult result;

    public WebSuggestionItem(SuggestionResult result) {
        super(21);
        this.result = result;
    }

    /** The search URL the row opens. */
    public final String searchUrl() {
        SuggestionEngine engine = this.result.engine;
        if (engine == null) {
            return this.result.detail;
        }
        return String.format(engine.urlPattern, Uri.encode(StringUtils.trimWhitespace(this.result.detail).toString()));
    }

    @Override
    public final void bind(ItemClickData holder) {
        SecondaryTextTile tile = (SecondaryTextTile) holder;
        tile.headerText.setText(this.result.text);
        // Only the direct search row shows its URL; a suggestion's detail repeats its text.
        boolean direct = this.result.engine == null;
        tile.secondaryText.setVisibility(direct ? View.VISIBLE : View.GONE);
        if (direct) {
            tile.secondaryText.setText(this.result.detail);
        }
    }

    @Override
    public final void onBind(ItemInfo callbacks, ItemClickData holder, View view) {
        LabelUtils.openLink(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl())), view);
    }

    @Override
    public final boolean hasSameState(LayoutItem other) {
        return super.hasSameState(other) && other instanceof WebSuggestionItem
                && CoroutineUtils.areEqual(this.result.text, ((WebSuggestionItem) other).result.text)
                && CoroutineUtils.areEqual(this.result.detail, ((WebSuggestionItem) other).result.detail);
    }
}
