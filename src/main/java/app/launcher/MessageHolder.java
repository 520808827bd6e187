package app.launcher;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** A dialog's three buttons, the message each sends when clicked, and the handler told of a click. */
public class MessageHolder {
    public View firstView;
    public Message firstMessage;
    public View secondView;
    public Message secondMessage;
    public View thirdView;
    public Message thirdMessage;
    public Handler handler;
    public Object position;
}
