/*
 * Runs TemporalGraphCreator for the conference fun, passing only the directory name, and checks
 * its two temporal graph files byte for byte against reference copies. Each result is printed, and
 * a mismatch does not stop the run.
 */
package telvato.test;

import telvato.datacollection.TemporalGraphCreator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TestTemporalGraphCreator {

    public static void main(String[] args) {
    	args = new String[] { "fun" };
        TemporalGraphCreator.main(args[0]);
        try {
            // A result of -1 means no byte differs, which also holds when both paths name the same
            // file.
            long result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_graph.txt"), Path.of("./conferences/"+args[0]+"/temporal_graph.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_graph.txt");
            }
            else {
                System.out.println("Ok file temporal_graph.txt ");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_graph_conf.txt"), Path.of("./conferences/"+args[0]+"/temporal_graph_conf.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_graph_conf.txt");
            }
            else {
                System.out.println("Ok file temporal_graph_conf.txt ");
            }
        } catch (IOException e) {
            // A missing file raises an IOException here, and the second comparison is then
            // skipped.
            e.printStackTrace();
        }
    }
}
