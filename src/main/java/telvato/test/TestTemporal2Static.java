/*
 * Runs Temporal2Static for the conference fun over the years 1966 to 2021, then compares its two
 * static graph files with reference copies. It prints Ok or Error for each file and does not stop
 * on a mismatch.
 */
package telvato.test;

import telvato.datacollection.Temporal2Static;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TestTemporal2Static {

    public static void main(String[] args) {
        args = new String[] { "fun" };
        final int fy = 1966;
        final int ly = 2021;
        // No record database is loaded here; only the directory name and the year range are
        // passed.
        Temporal2Static.main(args[0], fy, ly);
        try {
            long result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "static_graph.txt"), Path.of("./conferences/"+args[0]+"/static_graph.txt"));
            if (result != -1L)  {
                System.out.println("Error file static_graph.txt");
            }
            else {
                System.out.println("Ok file static_graph.txt ");
            }
            // This file is compared even when static_graph.txt differed, because a mismatch only
            // prints.
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "static_graph_conf.txt"), Path.of("./conferences/"+args[0]+"/static_graph_conf.txt"));
            if (result != -1L)  {
                System.out.println("Error file static_graph_conf.txt");
            }
            else {
                System.out.println("Ok file static_graph_conf.txt ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
