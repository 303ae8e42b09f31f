package telvato.datacollection;

import java.util.*;

/**
 * Turns both temporal graphs into static graphs of the pairs that meet between fy and ly.
 */
public class Temporal2Static {

    public static void main(String folder, int fy, int ly) {
        TemporalGraphCreator.convert(folder, "temporal_graph%s.txt", "static_graph%s.txt", graph -> {
            Set<String> pairs = new LinkedHashSet<>();
            for (String line : graph) {
                String[] fields = line.split(" ");
                int t = Integer.parseInt(fields[2]);
                if (fy <= t && t <= ly) {
                    pairs.add(fields[0] + " " + fields[1]);
                }
            }
            return pairs;
        });
    }
}
