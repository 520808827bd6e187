package app.launcher;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Click listener of three rows, picked by kind: 1 a notification's suggested-reply chip (sends the
 * chip's reply through the notification's inline reply), 2 a FAQ row's header (tells the FAQ
 * listener, which expands or collapses the row), 3 a sheet's primary button (runs the button's
 * action with the sheet and the button).
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final Object view;
    public final int kind;

    public ReplyClickListener(Object target, Object item, Object view, int kind) {
        this.target = target;
        this.item = item;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 1: {
                DialogOwner reply = (DialogOwner) item;
                // The chip's tag holds the suggested reply it shows.
                CharSequence text = (CharSequence) ((View) view).getTag();
                Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle results = new Bundle();
                results.putCharSequence(reply.input.getResultKey(), text);
                RemoteInput.addResultsToIntent(reply.platformAction.getRemoteInputs(), intent, results);
                try {
                    reply.intent.send(clicked.getContext(), 0, intent);
                } catch (PendingIntent.CanceledException e) {
                    ErrorLogger.log(e);
                }
                return;
            }
            case 2:
                ((FaqListener) target).onFaqClicked((FaqItem) item);
                return;
            default:
                ((SheetAction) target).action.invoke(item, view);
        }
    }
}
