/*
 * Inflates the home layout and fills its expiry line from the saved order date and duration, which
 * ExpiryFormatter turns into a date string, or "" when the date is missing or unreadable.
 */
package fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syberel.mobileapp.syberel.R;
import util.ExpiryFormatter;

/**
 * The home page: shows the subscription expiry from the key_Subsription preferences that the
 * video list saves.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        SharedPreferences prefs = inflater.getContext().getSharedPreferences(getString(R.string.key_Subsription), Context.MODE_PRIVATE);
        // Missing keys give an empty date and 0 days, which formatExpiry returns as "". An empty
        // result then leaves the label blank instead of showing "Expires On ()".
        String expiry = ExpiryFormatter.formatExpiry(prefs, prefs.getString("OrderDate", ""), prefs.getInt("OrderDuration", 0));
        ((TextView) view.findViewById(R.id.expiryText)).setText(expiry.isEmpty() ? "" : "Expires On (" + expiry + ")");
        return view;
    }
}
