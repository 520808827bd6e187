/*
 * Builds a simple dialog sheet from a SimpleDialogConfig. The constructor inflates the sheet
 * layout and, when asked, inflates a custom content layout and hands it to the config's
 * initializer. It then shows the header, content text and two buttons only when their texts are
 * non-empty, and wires the buttons' click handlers. The result starts NEUTRAL, and onShow passes
 * it to the config's show callback when the host's autoShow flag is set.
 */
package app.launcher;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

public final class SimpleDialogSheet extends DialogSheetBase implements ActionContext
{
    public final SimpleDialogConfig config;
    public View contentView;
    public DialogButton dialogResult;

    public SimpleDialogSheet(final WidgetHost widgetHost, final DialogHost dialogHost, final SheetParams sheetParams, final SimpleDialogConfig config) {
        super(widgetHost, dialogHost, sheetParams, R.layout.dialog_sheet_simple);
        this.config = config;
        final TextView viewById = (TextView)this.rootView.findViewById(R.id.header_text_view);
        final TextView viewById2 = (TextView)this.rootView.findViewById(R.id.content_text_view);
        final TextView viewById3 = (TextView)this.rootView.findViewById(R.id.button_positive);
        final TextView viewById4 = (TextView)this.rootView.findViewById(R.id.button_negative);
        // Set before the content initializer runs, so the initializer already sees a NEUTRAL
        // result on this sheet.
        this.dialogResult = DialogButton.NEUTRAL;
        final int contentLayoutId = config.contentLayoutId;
        // A layout id of 0 means no custom content; the container is then left untouched and
        // contentView stays null.
        if (contentLayoutId != 0) {
            final ViewGroup viewGroup = (ViewGroup)this.rootView.findViewById(R.id.content_view_container);
            viewGroup.setVisibility(0);
            // Inflating with attachToRoot false applies the container's layout params without
            // attaching, so the view is added explicitly on the next line.
            this.contentView = this.inflater.inflate(contentLayoutId, viewGroup, false);
            viewGroup.addView(this.contentView);
            final SheetCallback contentInitializer = config.contentInitializer;
            if (contentInitializer != null) {
                contentInitializer.invoke(this, this.contentView);
            }
        }
        final CharSequence headerText = config.headerText;
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE, so a null or empty header
        // hides the view.
        final boolean b = headerText != null && headerText.length() != 0;
        viewById.setVisibility(b ? 0 : 8);
        if (b) {
            viewById.setText(headerText);
        }
        final CharSequence contentText = config.contentText;
        final boolean b2 = contentText != null;
        viewById2.setVisibility(b2 ? 0 : 8);
        if (b2) {
            // Spannable text together with LinkMovementMethod makes links in the content
            // clickable.
            if (config.linkifyContent) {
                viewById2.setMovementMethod(LinkMovementMethod.getInstance());
                viewById2.setText(contentText, TextView.BufferType.SPANNABLE);
            }
            else {
                viewById2.setText(contentText);
            }
            if (config.selectableContent) {
                viewById2.setTextIsSelectable(true);
            }
        }
        final boolean b3 = contentText != null && contentText.length() != 0;
        viewById2.setVisibility(b3 ? 0 : 8);
        if (b3) {
            viewById2.setText(contentText);
        }
        final CharSequence positiveText = config.positiveText;
        final CharSequence charSequence;
        if (positiveText != null) {
            // The positive label is formatted with positiveArgs. A null label skips formatting and
            // hides the button, the same as an empty formatted result.
            charSequence = ButtonTextFormatter.format(positiveText, config.positiveArgs);
        }
        else {
            charSequence = null;
        }
        final boolean b4 = charSequence != null && charSequence.length() != 0;
        viewById3.setVisibility(b4 ? 0 : 8);
        if (b4) {
            viewById3.setText(charSequence);
        }
        final CharSequence negativeText = config.negativeText;
        // The negative label is used as given, without formatting.
        final boolean b5 = negativeText != null && negativeText.length() != 0;
        viewById4.setVisibility(b5 ? 0 : 8);
        if (b5) {
            viewById4.setText(negativeText);
        }
        // Listeners are set even on hidden buttons; the positive handler receives the dialog host
        // as well, the negative one only this sheet.
        viewById3.setOnClickListener(new ClickHandler(this, 1, dialogHost));
        viewById4.setOnClickListener(new NegativeClickHandler(1, this));
    }
    
    @Override
    public boolean isCancelable() {
        return this.config.cancelable;
    }
    
    @Override
    public void onShow() {
        super.onShow();
        // dialogHost must be a DialogHost. The callback runs after the base onShow and receives
        // this sheet and the current result.
        if (((DialogHost)this.dialogHost).autoShow) {
            final SheetCallback onShowCallback = this.config.onShowCallback;
            if (onShowCallback != null) {
                onShowCallback.invoke(this, this.dialogResult);
            }
        }
    }

    /** The context the sheet's texts are built with (its root view's; FontPreviewAnimator). */
    public final android.content.Context getContextHolder() {
        return getContext();
    }

    /** The search found places (LocationSearch): the input closes, its caller reads them from its holder. */
    public final void refreshResults() {
        dismiss();
    }
}
