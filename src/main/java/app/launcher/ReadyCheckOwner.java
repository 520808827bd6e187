package app.launcher;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

/**
 * The purchase screen's owner: the scope its account checks run in and the handler that takes
 * each account update.
 */
public abstract class ReadyCheckOwner {
    public final CoroutineScope scope;
    public final Handler handler;

    public final View view;

    public ReadyCheckOwner(CoroutineScope scope, Handler handler) {
        this.scope = scope;
        this.handler = handler;
        this.view = null;
    }

    // Text rows (TextItemViewHolder): the row's owner, its items and the click callbacks; the text views are the
    // framework's title/text1/text2 ids in the owner's row view.
    public ItemOwner itemOwner;
    public ItemSource source;
    public TextCallbacks textCallbacks;
    public TextView textView;
    public TextView primaryTextView;
    public TextView secondaryTextView;

    public ReadyCheckOwner(ItemOwner itemOwner, ItemSource source, TextCallbacks textCallbacks) {
        this.scope = null;
        this.handler = null;
        this.view = itemOwner.getItemView();
        this.itemOwner = itemOwner;
        this.source = source;
        this.textCallbacks = textCallbacks;
        this.textView = this.view.findViewById(android.R.id.title);
        this.primaryTextView = this.view.findViewById(android.R.id.text1);
        this.secondaryTextView = this.view.findViewById(android.R.id.text2);
    }

    /** Whether the row takes clicks. */
    public boolean isEnabled() {
        return true;
    }

    /** Hides the row's text views, for a subclass to show the texts its items hold. */
    public void bindText() {
        if (textView != null) textView.setVisibility(View.GONE);
        if (primaryTextView != null) primaryTextView.setVisibility(View.GONE);
        if (secondaryTextView != null) secondaryTextView.setVisibility(View.GONE);
    }

    /** A text item's shown text. */
    public CharSequence formatText(TextItem item) {
        return item.openWith;
    }

    /** Hands a click on a row's text to the row's callbacks with the view's code, when the row is enabled. */
    public class TextClickListener implements View.OnClickListener {
        public final TextItem item;
        public final int code;

        public TextClickListener(TextItem item, int code) {
            this.item = item;
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            if (isEnabled() && textCallbacks != null) textCallbacks.onTextClicked(item, code);
        }
    }

    /** Takes the signed-in account's data whenever it is checked again. */
    public interface Handler {
        void updatePatterns(AccountInfo account);
    }
}
