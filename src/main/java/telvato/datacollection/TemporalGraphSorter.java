package telvato.datacollection;

import java.util.*;

/**
 * Sorts both temporal graphs by time, keeping the order of ties.
 */
public class TemporalGraphSorter {

    public static void main(String folder) {
        TemporalGraphCreator.convert(folder, "temporal_graph%s.txt", "temporal_graph%s_sorted.txt", graph -> {
            graph.sort(Comparator.comparingInt(line -> Integer.parseInt(line.split(" ")[2])));
            return graph;
        });
    }
}
