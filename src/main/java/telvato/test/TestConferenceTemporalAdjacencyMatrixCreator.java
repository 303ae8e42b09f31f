/*
 * Loads the record database, runs the temporal adjacency matrix creator on a fixed argument list,
 * then compares three of its output files with reference copies by byte content. Unlike the author
 * collector check, a mismatch only prints an error and the remaining files are still compared. The
 * process ends normally either way, so the outcome must be read from the printed lines.
 */
package telvato.test;

import telvato.datacollection.ConferenceTemporalAdjacencyMatrixCreator;
import telvato.utilities.Utilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.dblp.mmdb.RecordDbInterface;

public class TestConferenceTemporalAdjacencyMatrixCreator {

    public static void main(String[] args) {
        // args[0] selects the output and reference directories, and all six values go unchanged to
        // the creator.
        args = new String[] {
                "mfcs",
                "mfcs",
                "mfcs",
                "1972",
                "2021",
                "mfcs/mfcs98gs" };
        System.setProperty("entityExpansionLimit", "10000000");
        RecordDbInterface dblp = Utilities.read_xml_file();
        ConferenceTemporalAdjacencyMatrixCreator.main(dblp, args);
        try {
            long result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "papers.txt"), Path.of("./conferences/"+args[0]+"/papers.txt"));
            if (result != -1L)  {
                System.out.println("Error file papers.txt");
            }
            else {
                System.out.println("Ok file papers.txt ");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_adjacency_matrix.txt"), Path.of("./conferences/"+args[0]+"/temporal_adjacency_matrix.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_adjacency_matrix.txt");
            }
            else {
                System.out.println("Ok file temporal_adjacency_matrix.txt ");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "temporal_adjacency_matrix_conf.txt"), Path.of("./conferences/"+args[0]+"/temporal_adjacency_matrix_conf.txt"));
            if (result != -1L)  {
                System.out.println("Error file temporal_adjacency_matrix_conf.txt");
            }
            else {
                System.out.println("Ok file temporal_adjacency_matrix_conf.txt ");
            }
        } catch (IOException e) {
            // A missing or unreadable file stops the remaining comparisons here but does not
            // change the exit status.
            e.printStackTrace();
        }
    }
}
