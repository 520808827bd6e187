/*
 * Binds a FaqItem into a row with a clickable question header, a collapsible body holding the
 * answer, and an optional link row. The item's expanded flag drives both the arrow rotation and
 * the body's visibility. Clicks are forwarded to the shared FaqListener, tagged with codes 2 and
 * 5.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

public final class FaqItemViewHolder extends BaseViewHolder {
    public static final int INITIAL_STATE;
    public final TextView answerText;
    public final ConstraintLayout body;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout linkContainer;
    public final TextView linkLabel;
    public final ImageView expandIndicator;
    public final TextView question;
    public final FaqListener listener;

    static {
        INITIAL_STATE = 0;
    }

    public FaqItemViewHolder(FaqListener faqListener, View view) {
        super(view);
        this.listener = faqListener;
        this.headerContainer = (ConstraintLayout) view.findViewById(R.id.header_container);
        this.expandIndicator = (ImageView) view.findViewById(R.id.expand_indicator);
        this.question = (TextView) view.findViewById(R.id.question);
        this.body = (ConstraintLayout) view.findViewById(R.id.body);
        this.answerText = (TextView) view.findViewById(R.id.answer_text);
        this.linkContainer = (ConstraintLayout) view.findViewById(R.id.link_container);
        this.linkLabel = (TextView) view.findViewById(R.id.link_label_text);
    }

    @Override
    public final void bind(DiffableItem diffableItem) {
        // Both rows start visible and are hidden only when their data is missing.
        int answerVisibility = View.VISIBLE;
        int linkVisibility = View.VISIBLE;
        final FaqItem faqItem = (FaqItem) diffableItem;
        this.question.setText(faqItem.question);
        // A new listener is built on every bind, so a recycled holder always reports the item it
        // currently shows.
        this.headerContainer.setOnClickListener(new ReplyClickListener(this.listener, faqItem, this, 2));
        // An expanded item turns the indicator by 180 degrees and a collapsed one resets it to 0,
        // so a recycled row never keeps the previous item's angle.
        this.expandIndicator.setRotation(faqItem.expanded ? 180.0f : 0.0f);
        this.body.setVisibility(faqItem.expanded ? View.VISIBLE : View.GONE);
        String str = faqItem.answer;
        // An empty answer hides the text just as a null answer does; text is set only when the row
        // is shown.
        if (!(str != null && str.length() != 0)) {
            answerVisibility = View.GONE;
        }
        this.answerText.setVisibility(answerVisibility);
        if (answerVisibility == View.VISIBLE) {
            this.answerText.setText(str);
        }
        String linkUrl = faqItem.url;
        String linkLabel = faqItem.linkLabel;
        // The link row needs both a URL and a label; if either is missing, the container and label
        // are both hidden.
        if (linkUrl == null || linkLabel == null) {
            linkVisibility = View.GONE;
        }
        this.linkContainer.setVisibility(linkVisibility);
        this.linkLabel.setVisibility(linkVisibility);
        if (linkVisibility == View.VISIBLE) {
            this.linkLabel.setText(linkLabel);
        }
        if (linkVisibility == View.VISIBLE) {
            this.linkContainer.setOnClickListener(new ClickHandler(this.listener, 5, faqItem));
        } else {
            // Clearing the listener keeps a hidden link row from reporting a click for the item
            // that was bound before.
            this.linkContainer.setOnClickListener(null);
        }
    }
}
