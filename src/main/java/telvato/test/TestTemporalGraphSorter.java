/*
 * Runs TemporalGraphSorter for the conference fun and checks that its sorted graph files equal
 * reference copies. It prints Ok or Error for each file and continues after a mismatch.
 */
package telvato.test;

import telvato.datacollection.TemporalGraphSorter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TestTemporalGraphSorter {

    public static void main(String[] args) {
    	args = new String[] { "fun" };
        TemporalGraphSorter.main(args[0]);
        try {
            // Byte equality also requires the same line order, so output that has the same lines
            // in another order still counts as an error.
            long result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_graph_sorted.txt"), Path.of("./conferences/"+args[0]+"/temporal_graph_sorted.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_graph_sorted.txt");
            }
            else {
                System.out.println("Ok file temporal_graph_sorted.txt ");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_graph_conf_sorted.txt"), Path.of("./conferences/"+args[0]+"/temporal_graph_conf_sorted.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_graph_conf_sorted.txt");
            }
            else {
                System.out.println("Ok file temporal_graph_conf_sorted.txt ");
            }
        } catch (IOException e) {
            // The exit status stays normal even when a file cannot be read.
            e.printStackTrace();
        }
    }
}
