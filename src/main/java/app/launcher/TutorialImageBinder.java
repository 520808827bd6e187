package app.launcher;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds widget_dialog_content (the widget options' fill-screen and replace-clock dialogs, WidgetOptionsDialog):
 * shows the option's tutorial picture.
 */
public final class TutorialImageBinder implements Function2 {
    public final int imageRes;

    public TutorialImageBinder(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public final Object invoke(Object sheet, Object view) {
        ImageView imageView = (ImageView) ((View) view).findViewById(R.id.tutorial_image);
        imageView.setImageResource(this.imageRes);
        return Unit.INSTANCE;
    }
}
