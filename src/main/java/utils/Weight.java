/*
 * One logged weight and the time, in milliseconds, that it is filed under.
 */
package utils;

/** One stored weight entry. */
public class Weight {

    public long dateInMilliseconds;
    public float weight;

    public Weight(long dateInMilliseconds, float weight) {
        this.dateInMilliseconds = dateInMilliseconds;
        this.weight = weight;
    }
}
