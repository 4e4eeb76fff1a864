/*
 * Shows a body-weight tracking screen. It reads goal data from TinyDB and logged entries from
 * WeightDBHelper, then fills the stat labels and a line chart. The Submit handler stores today's
 * entry, recomputes the stats and redraws the chart. onCreate must run before onCreateView,
 * because the database helper it builds is used while the view is populated. The chart and its
 * series are created once per view and shared with the click listener, which clears and refills
 * them.
 */
package fitness;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nffs.betterbodies.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import net.qiujuer.genius.widget.GeniusEditText;

import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

import utils.TinyDB;
import utils.Weight;
import utils.WeightDBHelper;

import views.WeightTrackerDialog;

public class WeightTracker extends Fragment {

    /**
     * Set from the "val" argument in onCreate, or 1 when the fragment has no arguments.
     */
    int fragVal;
    TextView  initial_weight, weight_loss, goal_date, goal_weight, pounds_remaining, my_stats, current_weight_title,
            initial_weight_title, current_weight, goal_date_title, goal_weight_title, pounds_remaining_title, average;
    FancyButton Submit;
    GeniusEditText weight;
    private WeightDBHelper db;

    /**
     * Puts val into the arguments bundle rather than a constructor, so the framework can restore
     * it when it recreates the fragment.
     */
    public static WeightTracker init(int val) {
        WeightTracker truitonFrag = new WeightTracker();

        Bundle args = new Bundle();
        args.putInt("val", val);
        truitonFrag.setArguments(args);

        return truitonFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragVal = getArguments() != null ? getArguments().getInt("val") : 1;

        // The helper is built from the application context, and onCreateView reads from it without
        // a null check.
        db = new WeightDBHelper(getActivity()
                .getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_weight, container, false);


        // The regular face (tf2) is applied to value labels and the black face (tf) to title
        // labels below.
        Typeface tf2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Black.ttf");

        final ValueLineChart mCubicValueLineChart = (ValueLineChart) rootView.findViewById(R.id.weight_chart);

        Submit = (FancyButton) rootView.findViewById(R.id.submit_weight);
        current_weight = (TextView) rootView.findViewById(R.id.current_weight);
        initial_weight = (TextView) rootView.findViewById(R.id.initial_weight);
        weight_loss = (TextView) rootView.findViewById(R.id.weight_loss);
        goal_date = (TextView) rootView.findViewById(R.id.goal_date);
        goal_date_title = (TextView) rootView.findViewById(R.id.goal_date_title);
        goal_weight = (TextView) rootView.findViewById(R.id.goal_weight);
        goal_weight_title = (TextView) rootView.findViewById(R.id.goal_weight_title);
        weight = (GeniusEditText) rootView.findViewById(R.id.enter_weight2);
        pounds_remaining = (TextView) rootView.findViewById(R.id.pounds_remaining);
        pounds_remaining_title = (TextView) rootView.findViewById(R.id.pounds_remaining_title);
        my_stats = (TextView) rootView.findViewById(R.id.my_stats);
        current_weight_title = (TextView) rootView.findViewById(R.id.current_weight_title);
        initial_weight_title = (TextView) rootView.findViewById(R.id.initial_weight_title);
        average = (TextView) rootView.findViewById(R.id.average);

        // This fragment never writes firstRun, so the dialog shows on every view creation until
        // something else sets it to false.
        SharedPreferences settings = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        boolean firstRun = settings.getBoolean("firstRun", true);

        if (firstRun) {
            WeightTrackerDialog wtDialog = new WeightTrackerDialog();
            wtDialog.show(getActivity().getSupportFragmentManager(), "");
        }


        current_weight.setTypeface(tf2);
        initial_weight.setTypeface(tf2);
        initial_weight_title.setTypeface(tf);
        current_weight_title.setTypeface(tf);
        goal_date.setTypeface(tf2);
        goal_weight.setTypeface(tf2);
        goal_date_title.setTypeface(tf);
        goal_weight_title.setTypeface(tf);
        pounds_remaining.setTypeface(tf2);
        pounds_remaining_title.setTypeface(tf);
        my_stats.setTypeface(tf);
        weight_loss.setTypeface(tf);



        final TinyDB tinyDB = new TinyDB(getActivity());

        if (tinyDB.getString("wName") != null && tinyDB.getInt("wGoal") > 0) {
        }


        // gDate is stored as epoch milliseconds; DateFormat.format accepts the boxed Long as a
        // Number and renders it as a date.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Calendar calendar = Calendar.getInstance();
        // Midnight of today in the default time zone; this value is recomputed before it is used
        // for the weekly average.
        long currentDate = getMilliseconds( calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),  calendar.get(Calendar.DATE));
        String goalDate = dateFormat.format(tinyDB.getLong("gDate"));
        my_stats.setText(tinyDB.getString("wName"));
        goal_weight.setText(String.valueOf(tinyDB.getInt("wGoal")));
        goal_date.setText(goalDate);
        // The starting weight from TinyDB is a placeholder that is replaced by the first logged
        // entry when any entries exist.
        initial_weight.setText(tinyDB.getInt("iWeight") + " lbs");

        final ValueLineSeries series = new ValueLineSeries();
        series.setColor(getResources().getColor(R.color.primary_dark));

        // Index 0 is treated as the initial weight and the last index as the current weight, so
        // the helper's ordering decides both.
        List<Weight> weights = db.getAllWeights();
        DateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy");

        for(Weight w: weights) {
            Date d = new Date(w.dateInMilliseconds);
            // Points are labelled only by date string, so two entries on the same day get
            // identical labels.
            series.addPoint(new ValueLinePoint(dateFormat2.format(d), w.weight));
        }

        if (weights.size() > 0) {

        } else {
            // With no logged entries, the current weight falls back to the starting weight so the
            // label is not left blank.
            current_weight.setText(tinyDB.getInt("iWeight") + " lbs");
        }

        if (weights.size() > 0) {
            Float initialWeight = weights.get(0).weight;
            initial_weight.setText(initialWeight.toString());

            if(weights.size() > 0) {
                calendar = Calendar.getInstance();
                currentDate = getMilliseconds( calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),  calendar.get(Calendar.DATE));
                // Whole weeks left until the goal date
                long daysLeft = Math.round((tinyDB.getLong("gDate") - currentDate) / (1000.0 * 60 * 60 * 24));
                // Integer division truncates: 30 days left gives 4 weeks; under a week counts as one.
                long weeks = daysLeft / 7 == 0 ? 1 : daysLeft / 7;
                // The newest logged entry drives every stat below.
                Float currentWeight = weights.get(weights.size() - 1).weight;
                current_weight.setText(currentWeight.toString());
                // GOAL selects the colour rule below: with 1, a decrease is shown green; with any
                // other value, an increase is.
                int weightGoal = tinyDB.getInt("GOAL");
                // Current minus initial, so a drop from 170 to 165 shows -5.0.
                weight_loss.setText(String.valueOf(currentWeight - initialWeight));
                pounds_remaining.setText(String.valueOf(tinyDB.getInt("wGoal") - currentWeight));
                // Example: goal 150, current 170, 4 weeks gives |(-20)/4| = 5. A goal date 10 days
                // past gives weeks -1, and abs keeps the result positive at 20. The abs also hides
                // whether the goal is above or below the current weight.
                float averageWeight = Math.abs((tinyDB.getInt("wGoal") - currentWeight) / weeks);
                // Math.round yields an int, which is stored back into a float, so the text reads
                // like "5.0".
                float finalWeight = Math.round(averageWeight);
                average.setText("You must average " + String.valueOf(finalWeight) + " lbs per week to reach your goal.");

                // Equal weights match neither green branch and are shown red.
                if (currentWeight - initialWeight < 0 && weightGoal == 1) {
                    weight_loss.setTextColor(getResources().getColor(com.gc.materialdesign.R.color.green));
                } else if (currentWeight - initialWeight > 0 && weightGoal != 1) {
                    weight_loss.setTextColor(getResources().getColor(com.gc.materialdesign.R.color.green));
                } else {
                    weight_loss.setTextColor(getResources().getColor(R.color.red));
                }
            }
        }



        // The same series object is kept by the click listener, which clears and refills it
        // instead of creating a new one.
        mCubicValueLineChart.addSeries(series);
        mCubicValueLineChart.startAnimation();



        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                float entryWeight;
                try {
                    // Float.valueOf throws NumberFormatException for empty or non-numeric input,
                    // which ends the click early with nothing stored.
                    entryWeight = Float.valueOf(weight.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty or non-numeric text: nothing to log.
                    return;
                }
                // Each entry is stamped with midnight of the current day, matching how the
                // goal-date difference is computed.
                long date = getMilliseconds( calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),  calendar.get(Calendar.DATE));
                long daysLeft = Math.round((tinyDB.getLong("gDate") - date) / (1000.0 * 60 * 60 * 24));
                long weeks = daysLeft / 7 == 0 ? 1 : daysLeft / 7;
                // Inserting before reading back means the list below already contains the new
                // entry.
                db.insert(date, entryWeight);


                List<Weight> weights = db.getAllWeights();

                if(weights.size() > 0) {
                    Float currentWeight = weights.get(weights.size() - 1).weight;
                    current_weight.setText(currentWeight.toString());
                    // In this handler, the initial weight comes from the stored "INITIAL" float
                    // rather than the first logged entry used in onCreateView.
                    weight_loss.setText(String.valueOf(currentWeight - tinyDB.getFloat("INITIAL")));
                    int weightGoal = tinyDB.getInt("GOAL");

                    float initialWeight = tinyDB.getFloat("INITIAL");
                    weight_loss.setText(String.valueOf(currentWeight - initialWeight));
                    pounds_remaining.setText(String.valueOf(tinyDB.getInt("wGoal") - currentWeight));
                    float averageWeight = Math.abs((tinyDB.getInt("wGoal") - currentWeight) / weeks);
                    float finalWeight = Math.round(averageWeight);

                    average.setText("You must average " + String.valueOf(finalWeight) + " lbs per week to reach your goal.");

                    if (currentWeight - initialWeight < 0 && weightGoal == 1) {
                        weight_loss.setTextColor(getResources().getColor(com.gc.materialdesign.R.color.green));
                    } else if (currentWeight - initialWeight > 0 && weightGoal != 1) {
                        weight_loss.setTextColor(getResources().getColor(com.gc.materialdesign.R.color.green));
                    } else {
                        weight_loss.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                // Both the series points and the chart are cleared before the full list is
                // re-added, so existing points are not duplicated.
                series.getSeries().clear();
                mCubicValueLineChart.clearChart();

               for(Weight w: weights) {
                   Date d = new Date(w.dateInMilliseconds);
                   series.addPoint(new ValueLinePoint(dateFormat.format(d), w.weight));
               }

                mCubicValueLineChart.addSeries(series);
                mCubicValueLineChart.startAnimation();

            }
        });



        return rootView;
    }

    /**
     * Builds a GregorianCalendar at 00:00 in the default time zone. month is zero-based, as
     * returned by Calendar.MONTH.
     */
    private long getMilliseconds(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(year, month, day);
        return calendar.getTimeInMillis();
    }
}
