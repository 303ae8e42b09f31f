/*
 * Runs the conference author data collector on a fixed argument list after loading the record
 * database, then compares each file it writes under ./conferences/<name>/ byte for byte with a
 * reference copy in a fixed absolute directory. Files.mismatch returns -1 only when the two files
 * have identical content, so any other value counts as a failure. The first failure prints an
 * error and ends the process with status -1, which leaves every later file unchecked.
 */
package telvato.test;

import telvato.datacollection.ConferenceAuthorDataCollector;
import telvato.utilities.Utilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.dblp.mmdb.RecordDbInterface;

public class TestConferenceAuthorDataCollector {

    public static void main(String[] args) {
        // The command-line arguments are always replaced. args[0] names both the output and the
        // reference directory, and the whole array goes unchanged to the collector as groups of
        // seven values, each group starting with "conf".
        args = new String[] {
                "mfcs",
                "conf",
                "mfcs", "mfcs", "73", "99", "1",
                "conf",
                "mfcs", "mfcs", "2000", "2013", "1",
                "conf",
                "mfcs", "mfcs", "2014", "2015", "2",
                "conf",
                "mfcs", "mfcs", "2016", "2021", "1" };
        final int fy = 1973;
        final int ly = 2021;
        // Set before read_xml_file so that the parser's entity expansion limit is already raised
        // when the XML file is read.
        System.setProperty("entityExpansionLimit", "10000000");
        RecordDbInterface dblp = Utilities.read_xml_file();
        ConferenceAuthorDataCollector.main(dblp, args);
        try {
            long result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "id_name_key.txt"), Path.of("./conferences/"+args[0]+"/id_name_key.txt"));
            if (result != -1L)  {
                System.out.println("Error file id_name_key.txt");
                System.exit(-1); 
            }
            else {
                System.out.println("Ok file id_name_key.txt");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "author_conferences.txt"), Path.of("./conferences/"+args[0]+"/author_conferences.txt"));
            if (result != -1L)  {
                System.out.println("Error file author_conferences.txt");
                System.exit(-1);
            }
            else {
                System.out.println("Ok file author_conferences.txt");
            }
            result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/" + "author_paper_titles.txt"), Path.of("./conferences/"+args[0]+"/author_paper_titles.txt"));
            if (result != -1L)  {
                System.out.println("Error file author_paper_titles.txt");
                System.exit(-1);
            }
            else {
                System.out.println("Ok file author_paper_titles.txt");
            }    
            // Checks one file per year from 1973 to 2021 inclusive, 49 comparisons in all. Each is
            // reached only after the three summary files have matched.
            for (int y = fy; y<=ly; y++) {
                result = Files.mismatch(Path.of("/Users/testuser/Desktop/testconfmining/" + args[0] + "/papers/" + "paper_titles_"+y+".txt"), Path.of("./conferences/"+args[0]+"/papers/paper_titles_"+y+".txt"));
                if (result != -1L)  {
                    System.out.println("Error year "+y);
                    System.exit(-1);
                }
                else {
                    System.out.println("Ok year "+y);
                }    
            }
        } catch (IOException e) {
            // A missing file raises an IOException here, which skips all remaining checks.
            e.printStackTrace();
            System.exit(-1);
        }
    }
}
