// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one step/sport total of the day, as the watch reports it.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_Sport implements Serializable {
    // seconds
    private long starTime;
    private int walkSteps;
    private int distance;
    private int calories;
    // seconds
    private int duration;

    public K6_Sport(long starTime, int walkSteps, int distance, int calories, int duration) {
        this.starTime = starTime;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
    }

    public long getStarTime() {
        return starTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }
}
