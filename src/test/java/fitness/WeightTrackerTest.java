/*
 * Runs MainActivity under Robolectric and checks the weight screen end to end: what the first-run
 * dialog stores, how stored settings and entries become the screen's texts, colours and chart, and
 * how the weekly average follows the goal date. Tests seed TinyDB, the prefs file and
 * WeightDBHelper before launch, since the screen reads them on start. launch can be called again
 * to restart on the same stored data. Idling the main looper runs queued work, such as fragment
 * commits, before anything is asserted.
 */
package fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nffs.betterbodies.MainActivity;
import com.nffs.betterbodies.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.TinyDB;
import utils.Weight;
import utils.WeightDBHelper;

/**
 * Each test starts with empty preferences and an empty database; allWeightsComeOldestFirst counts
 * on finding only its own four rows.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        if (controller != null) {
            // Shuts the old activity down first so that only one is live while the next one reads
            // the stored data.
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work still queued on the main looper, such as fragment commits and a dialog shown
        // on start, before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Local midnight plusDays days from today; the lenient calendar carries overflowing days on,
     * e.g. Jan 30 plus 3 gives Feb 2.
     */
    private static long today(int plusDays) {
        Calendar c = Calendar.getInstance();
        return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + plusDays)
                .getTimeInMillis();
    }

    /** The settings that the first-run dialog saves. */
    private void setGoal(int goal, int initial, int goalWeight, long goalDate) {
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.putString("wName", "Summer");
        tinyDB.putInt("iWeight", initial);
        tinyDB.putFloat("INITIAL", initial);
        tinyDB.putInt("wGoal", goalWeight);
        tinyDB.putLong("gDate", goalDate);
        tinyDB.putInt("GOAL", goal);
        // With firstRun false no goal dialog opens on launch, as the first-run test checks after
        // saving.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).apply();
    }

    /**
     * Idles after Submit so the screen update has run before the caller asserts; an empty string
     * presses Submit with nothing typed.
     */
    private void log(Activity activity, String weight) {
        ((TextView) activity.findViewById(R.id.enter_weight2)).setText(weight);
        activity.findViewById(R.id.submit_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ValueLinePoint> chartPoints(Activity activity) {
        List<ValueLineSeries> series = ((ValueLineChart) activity.findViewById(R.id.weight_chart)).getDataSeries();
        assertEquals(1, series.size());
        return series.get(0).getSeries();
    }

    @Test
    public void startShowsWeightScreenWithFonts() {
        MainActivity activity = launch();
        assertEquals("Initial Weight", text(activity, R.id.initial_weight_title));
        assertEquals("Pounds Remaining", text(activity, R.id.pounds_remaining_title));
        assertEquals("Submit", text(activity, R.id.submit_weight));
        assertNotNull(activity.findViewById(R.id.enter_weight2));
        assertNotNull(activity.findViewById(R.id.weight_chart));
        TextView title = (TextView) activity.findViewById(R.id.goal_date_title);
        TextView value = (TextView) activity.findViewById(R.id.goal_date);
        // Typefaces are compared by identity: the title's custom face must be neither the default
        // face nor the value's face.
        assertNotNull(title.getTypeface());
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        assertNotSame(title.getTypeface(), value.getTypeface());
    }

    @Test
    public void firstRunDialogSavesGoalAndScreenShowsIt() {
        MainActivity activity = launch();
        // With no stored settings the first-run dialog is open on launch, registered under the
        // empty tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        View view = dialog.getView();
        ((TextView) view.findViewById(R.id.goal_name)).setText("Summer");
        ((TextView) view.findViewById(R.id.starting_weight)).setText("200");
        ((TextView) view.findViewById(R.id.enter_goal_weight)).setText("180");
        ((DatePicker) view.findViewById(R.id.goal_date_picker)).updateDate(2027, 0, 31);
        view.findViewById(R.id.goal_gain).performClick();
        view.findViewById(R.id.save_goal).performClick();
        // Runs the queued detach and attach and the dismissal, all started by the save click.
        shadowOf(Looper.getMainLooper()).idle();

        TinyDB tinyDB = new TinyDB(context);
        assertEquals(200f, tinyDB.getFloat("INITIAL"), 0f);
        // Month index 0 is January, so the stored goal date is local midnight of 31 January 2027.
        assertEquals(new GregorianCalendar(2027, 0, 31).getTimeInMillis(), tinyDB.getLong("gDate"));
        assertEquals(2, tinyDB.getInt("GOAL"));
        assertFalse(context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstRun", true));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
        assertEquals("Summer", text(activity, R.id.my_stats));
        // Goal weight prints as the entered integer. Initial weight reads 200 lbs while no entries
        // exist but 200.0 once they do, as the next test shows.
        assertEquals("180", text(activity, R.id.goal_weight));
        assertEquals("01/31/2027", text(activity, R.id.goal_date));
        assertEquals("200 lbs", text(activity, R.id.initial_weight));
        // No entries yet: current weight falls back to the starting weight.
        assertEquals("200 lbs", text(activity, R.id.current_weight));

        // A relaunch stays on the screen, because firstRun false keeps the dialog shut.
        assertNull(launch().getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void progressShowsStoredEntries() {
        // Lose (GOAL 1) from 200 to 180, due 28 days from today.
        setGoal(1, 200, 180, today(28));
        WeightDBHelper db = new WeightDBHelper(context);
        db.insert(today(-14), 200f);
        db.insert(today(-7), 195f);
        db.insert(today(0), 190f);

        MainActivity activity = launch();
        // With entries, initial and current weight come from the first and last entry, 200 and
        // 190, printed as floats.
        assertEquals("200.0", text(activity, R.id.initial_weight));
        assertEquals("190.0", text(activity, R.id.current_weight));
        assertEquals("-10.0", text(activity, R.id.weight_loss));
        assertEquals("-10.0", text(activity, R.id.pounds_remaining));
        // |180 - 190| / 4 weeks = 2.5, rounded to 3.
        assertEquals("You must average 3.0 lbs per week to reach your goal.", text(activity, R.id.average));
        List<ValueLinePoint> points = chartPoints(activity);
        assertEquals(3, points.size());
        // Legend labels are entry dates in MM/dd/yyyy, and points keep the entries' date order.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(today(-7)), points.get(1).getLegendLabel());
        assertEquals(195f, points.get(1).getValue(), 0f);

        // Under a week to the goal counts as one week, on start and on Submit.
        setGoal(1, 200, 180, today(3));
        activity = launch();
        // |180 - 190| / 1 week = 10.0, taken from the last stored entry, 190.
        assertEquals("You must average 10.0 lbs per week to reach your goal.", text(activity, R.id.average));
        log(activity, "188");
        // The new entry 188 becomes current: |180 - 188| / 1 = 8.0.
        assertEquals("You must average 8.0 lbs per week to reach your goal.", text(activity, R.id.average));
    }

    @Test
    public void weightChangeColourFollowsGoal() {
        // Green comes from the material design library's colours, red from the app's own.
        int green = context.getResources().getColor(com.gc.materialdesign.R.color.green);
        int red = context.getResources().getColor(R.color.red);
        // {GOAL, first entry, last entry, expected colour}
        int[][] cases = {{1, 200, 190, green}, {1, 200, 210, red}, {2, 200, 210, green}, {2, 200, 190, red},
                {2, 200, 200, red}};
        for (int[] c : cases) {
            // Clears the previous case's rows so that the first and last entries are this case's
            // two.
            context.deleteDatabase("weights.db");
            setGoal(c[0], 200, 180, today(28));
            WeightDBHelper db = new WeightDBHelper(context);
            db.insert(today(-1), c[1]);
            db.insert(today(0), c[2]);
            // Green when weight moves the goal's way, down for lose and up for gain; no change is
            // red, even for gain.
            assertEquals("GOAL " + c[0] + ", " + c[1] + " to " + c[2], c[3], colour(launch(), R.id.weight_loss));
        }
    }

    @Test
    public void allWeightsComeOldestFirst() {
        WeightDBHelper db = new WeightDBHelper(context);
        db.insert(today(0), 1f);
        db.insert(today(-1), 2f);
        db.insert(today(0), 3f);
        db.insert(today(-2), 4f);
        // Date order with ties in insert order: day -2 (4), day -1 (2), then today's 1 and 3 as
        // logged.
        float[] expected = {4f, 2f, 1f, 3f};
        List<Weight> weights = db.getAllWeights();
        assertEquals(4, weights.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], weights.get(i).weight, 0f);
        }
        assertEquals(today(-2), weights.get(0).dateInMilliseconds);
    }

    @Test
    public void submitLogsWeightsAndChartHoldsEachOnce() {
        setGoal(1, 200, 180, today(28));
        MainActivity activity = launch();
        // Nothing typed stores no entry, so three presses leave two chart points.
        log(activity, "");
        log(activity, "195");
        log(activity, "190");

        assertEquals("190.0", text(activity, R.id.current_weight));
        // -10.0 is 190 against the goal's starting 200, not against the first entry 195.
        assertEquals("-10.0", text(activity, R.id.weight_loss));
        assertEquals(context.getResources().getColor(com.gc.materialdesign.R.color.green),
                colour(activity, R.id.weight_loss));
        assertEquals("-10.0", text(activity, R.id.pounds_remaining));
        assertEquals("You must average 3.0 lbs per week to reach your goal.", text(activity, R.id.average));
        assertEquals(2, chartPoints(activity).size());
        // A submitted entry is dated local midnight today, the same value as today(0).
        assertEquals(today(0), new WeightDBHelper(context).getAllWeights().get(1).dateInMilliseconds);

        activity = launch();
        // After a restart the initial weight is the first entry, 195.0, not the goal's starting
        // 200.
        assertEquals("195.0", text(activity, R.id.initial_weight));
        assertEquals("190.0", text(activity, R.id.current_weight));
        assertEquals(2, chartPoints(activity).size());
    }

    @Test
    public void daysLeftRoundAcrossDaylightSavingStart() {
        TimeZone saved = TimeZone.getDefault();
        try {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, 3);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.DATE, 120);
            // Raw offset 0, with one extra hour from 02:00 three days from now until 120 days
            // later, so the 28 days to the goal span the start of daylight saving.
            TimeZone.setDefault(new SimpleTimeZone(0, "Test", start.get(Calendar.MONTH), start.get(Calendar.DATE), 0,
                    7200000, end.get(Calendar.MONTH), end.get(Calendar.DATE), 0, 7200000, 3600000));
            // 28 days to the goal, one hour short: 4 weeks, so |180 - 188| / 4 = 2, not / 3.
            setGoal(1, 200, 180, today(28));
            // Eight pounds to go, from 188 down to 180, to spread over the weeks left.
            new WeightDBHelper(context).insert(today(0), 188f);
            MainActivity activity = launch();
            assertEquals("You must average 2.0 lbs per week to reach your goal.", text(activity, R.id.average));
            log(activity, "188");
            assertEquals("You must average 2.0 lbs per week to reach your goal.", text(activity, R.id.average));
        } finally {
            // Restores the usual zone so that later tests do not run in the test zone.
            TimeZone.setDefault(saved);
        }
    }
}
