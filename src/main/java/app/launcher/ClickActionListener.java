/*
 * One click listener class serves three behaviours chosen by kind, with target cast to the
 * matching type. Kind 0 forwards a copy of the message bound to whichever of three views was
 * clicked, then asks the holder's handler to send message 1 carrying the position; kind 1
 * collapses a toolbar's expanded action view; any other kind flips a Stepper between states 1 and
 * 2.
 */
package app.launcher;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                MessageHolder messageHolder = (MessageHolder) target;
                Message message = null;

                if (view == messageHolder.firstView &&
                    messageHolder.firstMessage != null) {
                    // Message.obtain copies the stored message, so the original survives for later
                    // clicks; a sent message is recycled once the looper has handled it.
                    message = Message.obtain(messageHolder.firstMessage);
                } else if (view == messageHolder.secondView &&
                    messageHolder.secondMessage != null) {
                    message = Message.obtain(messageHolder.secondMessage);
                } else if (view == messageHolder.thirdView &&
                    messageHolder.thirdMessage != null) {
                    message = Message.obtain(messageHolder.thirdMessage);
                }

                if (message != null) {
                    message.sendToTarget();
                }
                // Runs even when no view matched or the matched message was null, so the handler
                // hears of every click.
                messageHolder.handler.obtainMessage(1,
                    messageHolder.position).sendToTarget();
                return;
            }

            case 1: {
                Toolbar toolbar = (Toolbar)target;
                toolbar.collapseActionView();
                return;
            }

            default: {
                Stepper stepper = (Stepper) target;
                // A state other than 1 or 2 is left unchanged.
                if (stepper.state == 2) {
                    stepper.setState(1);
                } else if (stepper.state == 1) {
                    stepper.setState(2);
                }
            }
        }
    }
}
