/*
 * Stores each logged weight as a row of time and value in one SQLite table, and reads them all
 * back in time order. insert and getAllWeights each open the database and close it before
 * returning, so no connection is held between calls.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Keeps the logged weights in SQLite, one row an entry. */
public class WeightDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "weights.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_WEIGHTS = "weights";

    public WeightDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow with every insert, which lets id break ties between equal dates.
        db.execSQL("CREATE TABLE " + TABLE_WEIGHTS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER NOT NULL, weight REAL NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(long date, float weight) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("weight", weight);
        db.insert(TABLE_WEIGHTS, null, values);
        db.close();
    }

    /** Every entry, oldest first; entries of the same date keep the order they were logged in. */
    public List<Weight> getAllWeights() {
        List<Weight> weights = new ArrayList<Weight>();
        SQLiteDatabase db = getReadableDatabase();
        // Dates inserted as today, yesterday, today come back as yesterday, today, today, with the
        // two todays in insert order.
        Cursor cursor = db.query(TABLE_WEIGHTS, new String[] {"date", "weight"}, null, null, null, null, "date, id");
        while (cursor.moveToNext()) {
            // Indexes follow the projection: 0 is date and 1 is weight.
            weights.add(new Weight(cursor.getLong(0), cursor.getFloat(1)));
        }
        cursor.close();
        db.close();
        return weights;
    }
}
