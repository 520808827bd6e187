/*
 * A purchase sheet with optional header, body, primary button and animation, built from a fixed
 * layout. The constructor uses flag bits to choose which arguments count, turning header and
 * content resource ids into text and ignoring the action or animation when their bit is set. Once
 * content is ready, onContentReady fills each view and hides any part left empty.
 */
package app.launcher;

import android.widget.TextView;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SimpleSheet extends PurchaseProBanner {
    public final CharSequence headerText;
    public final CharSequence contentText;
    public final SheetAction primaryAction;
    public final boolean showAnimation;
    public final TextView headerView;
    public final TextView contentView;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final ValueProvider animationView;

    public SimpleSheet(PurchaseHost context, ProScope parent, int headerText, int contentText, String content, SheetAction primaryAction, boolean showAnimation, int flags) {
        super(context, parent, R.layout.purchase_sheet_simple);
        // Bits 4 and 8 discard the given resource ids, so with bit 4 set the header stays null
        // even if bit 16 is also set.
        headerText = (flags & 4) != 0 ? 0 : headerText;
        contentText = (flags & 8) != 0 ? 0 : contentText;
        // The header is looked up only when bit 16 is set and its id is nonzero, so flags 0 give
        // no header; for example, flags 16 with a real id show the resource text.
        CharSequence charSequence = (flags & 16) != 0 ? headerText != 0 ? ((ContextHolder2) context).getText(headerText) : null : null;
        // Content works differently from the header: without bit 32 the content string is used as
        // passed, while with bit 32 a zero id gives null.
        CharSequence contentText2 = (flags & 32) != 0 ? contentText != 0 ? ((ContextHolder2) context).getText(contentText) : null : content;
        SheetAction primaryAction2 = (flags & 64) != 0 ? null : primaryAction;
        boolean showAnimation2 = (flags & 128) != 0 ? false : showAnimation;
        this.headerText = charSequence;
        this.contentText = contentText2;
        this.primaryAction = primaryAction2;
        this.showAnimation = showAnimation2;
        this.headerView = (TextView) this.bannerView.findViewById(R.id.header_text_view);
        this.contentView = (TextView) this.bannerView.findViewById(R.id.content_text_view);
        this.primaryButton = (TextView) this.bannerView.findViewById(R.id.button_primary);
        this.secondaryButton = (TextView) this.bannerView.findViewById(R.id.button_secondary);
        // The animation view is found lazily, so it is only touched when showAnimation is true.
        this.animationView = LazyHelper.lazy(3, new LauncherSuspendLambda(22, this));
    }

    @Override
    public void onContentReady() {
        TextView button = this.primaryButton;
        SheetAction primaryAction = this.primaryAction;
        boolean hasPrimaryAction = false;
        if (primaryAction != null) {
            hasPrimaryAction = true;
            int textRes = primaryAction.textRes;
            button.setText(getHost().getText(textRes));
            button.setOnClickListener(new ReplyClickListener(primaryAction, this, button, 3));
        }

        // Visibility 0 shows the button and 8 removes it from layout, so a sheet without an action
        // has no primary button.
        button.setVisibility(hasPrimaryAction ? 0 : 8);
        CharSequence headerText = this.headerText;
        // An empty string counts as missing, so the header view is hidden rather than shown blank.
        boolean hasHeaderText = !(headerText == null || headerText.length() == 0);
        TextView textView = this.headerView;
        textView.setVisibility(hasHeaderText ? 0 : 8);
        if (hasHeaderText) {
            textView.setText(headerText);
        }
        CharSequence contentText = this.contentText;
        boolean hasContentText = !(contentText == null || contentText.length() == 0);
        TextView textView2 = this.contentView;
        textView2.setVisibility(hasContentText ? 0 : 8);
        if (hasContentText) {
            textView2.setText(contentText);
        }

        if (this.showAnimation) {
            LottieAnimationView animation = (LottieAnimationView) this.animationView.getValue();
            // This only ever shows the animation; when showAnimation is false its view stays as
            // the layout set it.
            animation.setVisibility(0);
        }
    }
}
