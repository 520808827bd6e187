/*
 * Click handler that forwards every click to the host panel, which then refreshes its own state.
 */
package app.launcher;

import android.view.View;
import android.widget.Button;

public final class ButtonClickListener implements View.OnClickListener
{
    public final ButtonPanel host;

    public ButtonClickListener(ButtonPanel host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        Button button = host.button;
        host.updateState();
    }
}
