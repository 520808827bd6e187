package app.launcher;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A SpinnerPopup2 item click: selects the item on the spinner, passes the click to the spinner's
 * own item click listener when it has one, and closes the dropdown.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    private final SpinnerPopup2 popup;
    private final AppCompatSpinner spinner;

    public SpinnerItemClickListener(SpinnerPopup2 popup, AppCompatSpinner spinner) {
        this.popup = popup;
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        spinner.setSelection(position);
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        popup.dismiss();
    }
}
