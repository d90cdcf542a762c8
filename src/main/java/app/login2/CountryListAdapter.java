package app.login2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The MFA enrolment's country spinner: one row of country names (the drop-down view resource that
 * MfaEnrolmentFragment sets); the closed spinner shows the chosen country in the same row.
 */
public final class CountryListAdapter extends ArrayAdapter<String> {
    public List<String> countryList;

    public CountryListAdapter(Context context, int resource, List<String> countries) {
        super(context, resource, countries);
        this.countryList = countries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }
}
