package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorStateViewTest {
    private ErrorStateView view(int variant) {
        ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());
        ErrorStateView view = new ErrorStateView(context, null, null, variant);
        view.updateViews();
        return view;
    }

    @Test
    public void noPlayServicesShowsMessageAndLearnMore() {
        ErrorStateView view = view(0);
        assertFalse(view.isDismissible());
        assertEquals(View.VISIBLE, view.messageView.getVisibility());
        assertEquals(view.context.getString(R.string.error_no_play_services), view.messageView.getText().toString());
        assertEquals(View.VISIBLE, view.actionView.getVisibility());
        assertTrue(view.actionView.hasOnClickListeners());
    }

    @Test
    public void otherVariantsShowOnlyThePriceError() {
        ErrorStateView view = view(3);
        assertEquals(view.context.getString(R.string.purchase_error_loading_prices), view.messageView.getText().toString());
        assertEquals(View.GONE, view.actionView.getVisibility());
    }

    @Test
    public void initialLetterTaskBadgesTheFirstLetterOnly() {
        Object badge = new InitialLetterTask("42 éclair", null)
                .invoke(RuntimeEnvironment.getApplication(), null);
        assertEquals("É", ((LetterBadge) badge).text);
        assertNull(new InitialLetterTask("123", null)
                .invoke(RuntimeEnvironment.getApplication(), null));
    }
}
