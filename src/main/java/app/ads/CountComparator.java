package app.ads;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders leaderboard names by their day, highest first. Names with the same day are ordered by
 * name, so the TreeMap keeps both.
 */
public final class CountComparator implements Comparator<String> {
    public final Map<String, Integer> scores;

    public CountComparator(Map<String, Integer> scores) {
        this.scores = scores;
    }

    @Override
    public final int compare(String first, String second) {
        int byDay = scores.get(second).compareTo(scores.get(first));
        return byDay != 0 ? byDay : first.compareTo(second);
    }
}
