/*
 * Collects the first-run goal when Save is pressed and stores it as settings. It then marks first
 * run done and re-attaches any WeightTracker fragment, so that its screen is built again from what
 * was saved before the dialog closes. Any goal type other than gain, even with no button checked,
 * is saved as lose.
 */
package views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.nffs.betterbodies.R;

import java.util.GregorianCalendar;

import fitness.WeightTracker;
import utils.TinyDB;

/**
 * Asks on first run for the goal that WeightTracker shows: its name, the starting and goal weights,
 * the goal date and whether to lose or gain.
 */
public class WeightTrackerDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_weight_tracker, container, false);

        final EditText goalName = (EditText) rootView.findViewById(R.id.goal_name);
        final EditText startingWeight = (EditText) rootView.findViewById(R.id.starting_weight);
        final EditText goalWeight = (EditText) rootView.findViewById(R.id.enter_goal_weight);
        final DatePicker goalDate = (DatePicker) rootView.findViewById(R.id.goal_date_picker);
        final RadioGroup goalType = (RadioGroup) rootView.findViewById(R.id.goal_type);

        rootView.findViewById(R.id.save_goal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TinyDB tinyDB = new TinyDB(getActivity());
                // Parsed before any write, so a starting weight that is not a whole number, such
                // as "200.5" or empty, throws and stores nothing.
                int initialWeight = Integer.parseInt(startingWeight.getText().toString());
                tinyDB.putString("wName", goalName.getText().toString());
                tinyDB.putInt("iWeight", initialWeight);
                // The same starting weight is kept as an int and as a float, e.g. 200 and 200.0.
                tinyDB.putFloat("INITIAL", initialWeight);
                // A goal weight that fails to parse throws after the name and starting weight are
                // already stored.
                tinyDB.putInt("wGoal", Integer.parseInt(goalWeight.getText().toString()));
                // Local midnight of the chosen day, as WeightTracker's getMilliseconds makes it.
                tinyDB.putLong("gDate", new GregorianCalendar(goalDate.getYear(), goalDate.getMonth(),
                        goalDate.getDayOfMonth()).getTimeInMillis());
                // GOAL 1 is lose, 2 is gain.
                tinyDB.putInt("GOAL", goalType.getCheckedRadioButtonId() == R.id.goal_gain ? 2 : 1);
                // firstRun lives in a separate file named prefs, not in the default preferences
                // that TinyDB uses.
                getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).apply();

                // Rebuild the weight screen's view so that it shows the goal just saved.
                FragmentManager fm = getFragmentManager();
                for (Fragment fragment : fm.getFragments()) {
                    if (fragment instanceof WeightTracker) {
                        // Detach then attach in one transaction destroys and recreates the
                        // fragment's view without replacing the fragment.
                        fm.beginTransaction().detach(fragment).attach(fragment).commit();
                    }
                }
                // commit only queues the transaction, which runs on the main thread after this
                // handler returns.
                dismiss();
            }
        });

        return rootView;
    }
}
