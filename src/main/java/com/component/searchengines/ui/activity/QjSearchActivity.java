/*
 * Shows a search screen where the search button reads the trimmed keyword from the text field and
 * passes it to the search manager singleton. onCreate inflates the layout, then setUpMap wires
 * both buttons to this activity and caches the keyword field, so searchText is only set after
 * onCreate. onClick reports each click to Tracker and then dispatches by view id.
 */
package com.component.searchengines.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.component.searchengines.manager.QjGaoDeSearchManager;
import com.pelnovo.tianqi.R;

import unnamed.Logger;
import unnamed.StringDecoder;

public class QjSearchActivity extends FragmentActivity implements View.OnClickListener {

    private AutoCompleteTextView searchText;
    private String keyWord = "";

    /**
     * Returns the trimmed text, or an empty string when the field or its text is null or the text
     * is only whitespace; e.g. "  rain " gives "rain" and "   " gives "".
     */
    public static String checkEditText(EditText editText) {
        if (editText != null && editText.getText() != null && !(editText.getText().toString().trim().equals(""))) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // The tracker call comes before the id check, so clicks on any view are recorded, not only
        // the two buttons.
        Tracker.onClick(view);
        if (view.getId() == R.id.searchButton) {
            searchButton();
        } else if (view.getId() == R.id.nextButton) {
            nextButton();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qj_activity_search);
        // setUpMap must follow setContentView because findViewById only finds views in the
        // inflated layout.
        setUpMap();
    }

    private void searchButton() {
        // An empty keyword is still passed to the search. The callback only writes a log entry and
        // does nothing with the returned list.
        keyWord = checkEditText(searchText);
        QjGaoDeSearchManager.getInstance(). search(keyWord,list -> Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void nextButton() {

    }

    private void setUpMap() {
        ((Button) findViewById(R.id.searchButton)).setOnClickListener(this);
        ((Button) findViewById(R.id.nextButton)).setOnClickListener(this);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
    }

}
