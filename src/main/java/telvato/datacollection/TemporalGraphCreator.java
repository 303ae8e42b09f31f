package telvato.datacollection;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

/**
 * Turns both temporal adjacency matrices into temporal graphs, a line "i j year" per year.
 */
public class TemporalGraphCreator {

    public static void main(String folder) {
        convert(folder, "temporal_adjacency_matrix%s.txt", "temporal_graph%s.txt", matrix -> {
            List<String> graph = new ArrayList<>();
            for (String line : matrix) {
                String[] fields = line.split(" ");
                for (int k = 2; k < fields.length; k++) {
                    graph.add(fields[0] + " " + fields[1] + " " + fields[k]);
                }
            }
            return graph;
        });
    }

    /** Maps the lines of in to out, each with %s as "" and as "_conf". */
    static void convert(String folder, String in, String out, Function<List<String>, Iterable<String>> lines) {
        Path path = Path.of("./conferences/" + folder);
        for (String suffix : new String[] { "", "_conf" }) {
            try {
                Files.write(path.resolve(String.format(out, suffix)), lines.apply(Files.readAllLines(path.resolve(String.format(in, suffix)))));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
