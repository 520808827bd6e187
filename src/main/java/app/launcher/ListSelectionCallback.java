package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A list sheet's state (ListLoadCoroutine: the font sheet): when shown, the dispatcher fills a RadioSheetBuilder on it
 * (SettingsDispatcher kind 27: the font rows and buttons), and its rows become the state's `items`, drawn as a ChoiceSheet.
 * The title is the sheet's header when the dispatcher sets none; a message is added as the last message row.
 */
public final class ListSelectionCallback extends SheetHost {
    public final CharSequence title;
    public final CharSequence message;
    public final Function1 dispatcher;
    /** The builder the last execute filled. */
    public RadioSheetBuilder builder;

    public ListSelectionCallback(CharSequence title, CharSequence message, Function1 dispatcher) {
        this.title = title;
        this.message = message;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object execute(WidgetHost host, Continuation completion) {
        this.hostContext = host.getHostView().getContext();
        RadioSheetBuilder builder = new RadioSheetBuilder(this);
        this.dispatcher.invoke(builder);
        if (builder.title == null && this.title != null) {
            builder.setTitle(this.title);
        }
        if (this.message != null) {
            builder.addMessage(this.message, false);
        }
        this.builder = builder;
        this.items = builder.items;
        this.loaded = true;
        return new ChoiceSheet(host, this, builder);
    }
}
