/*
 * Runs each pipeline step against files under ./conferences in the working directory and compares
 * the exact text written. The two tests that read dblp load dblp.xml and dblp.dtd from the working
 * directory through Utilities, so their expected strings depend on that data. The last three tests
 * seed their own input with write and check both the plain and the _conf outputs with assertBoth.
 * Each test uses its own subfolder (c, m, g, s, t), so no test needs another's output.
 */
package telvato.datacollection;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.file.*;

import org.junit.Test;

import telvato.utilities.Utilities;

public class PipelineTest {

    private static String read(String name) throws IOException {
        return Files.readString(Path.of("conferences/" + name));
    }

    /** Writes text to name, with %s as "" and as "_conf". */
    private static void write(String name, String text) throws IOException {
        for (String suffix : new String[] { "", "_conf" }) {
            Path path = Path.of("conferences/" + String.format(name, suffix));
            // Parent folders are created because each test writes into its own subfolder, which
            // may not exist yet.
            Files.createDirectories(path.getParent());
            Files.writeString(path, text);
        }
    }

    private static void assertBoth(String expected, String name) throws IOException {
        assertEquals(expected, read(String.format(name, "")));
        assertEquals(expected, read(String.format(name, "_conf")));
    }

    @Test
    public void collectsAuthorsAndTitles() throws IOException {
        // The arguments are folder c, then two groups. The first reads mfcs73 and mfcs74 as one
        // part each (years 1973 and 1974), and the second reads mfcs2014 in parts -1 and -2.
        ConferenceAuthorDataCollector.main(Utilities.read_xml_file(), new String[] {
                "c", "conf", "mfcs", "mfcs", "73", "74", "1", "conf", "mfcs", "mfcs", "2014", "2014", "2" });
        // In the stub database, an author without a homepage record is keyed by the name itself,
        // hence "Bo Bern\tBo Bern".
        assertEquals("0\tJ\u00f6rg Alt\thomepages/1/a\n1\tBo Bern\tBo Bern\n2\tCy Cole\tCy Cole\n", read("c/id_name_key.txt"));
        assertEquals("0\t1973 2014\n1\t1973 2014\n2\t2014\n", read("c/author_conferences.txt"));
        // Lines are grouped by id and, within an id, keep the order their papers were met.
        assertEquals("0\tOn P\n0\tT3\n1\tOn P\n1\tT2\n2\tT2\n2\tT3\n", read("c/author_paper_titles.txt"));
        assertEquals("On P\n", read("c/papers/paper_titles_1973.txt"));
        // 1974 yields no paper, but its file is still written, empty.
        assertEquals("", read("c/papers/paper_titles_1974.txt"));
        assertEquals("T2\nT3\n", read("c/papers/paper_titles_2014.txt"));
    }

    @Test
    public void collectorFailsWithoutReferenceFiles() throws Exception {
        // Launches a separate JVM with this classpath and checks only for a nonzero exit code;
        // waitFor blocks until the process ends.
        assertNotEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "telvato.test.TestConferenceAuthorDataCollector")
                .start().waitFor());
    }

    @Test
    public void buildsTemporalAdjacencyMatrices() throws IOException {
        write("m/id_name_key.txt", "0\tx\thomepages/1/a\n1\tx\tBo Bern\n2\tx\tCy Cole\n");
        // Years 1974 to 2021 are kept, and mfcs/mfcs98gs is left out of the conference matrix
        // only.
        ConferenceTemporalAdjacencyMatrixCreator.main(Utilities.read_xml_file(),
                new String[] { "m", "mfcs", "mfcs", "1974", "2021", "mfcs/mfcs98gs" });
        // j/A keeps its author order "2 0" in papers.txt, while the matrix stores that pair as 0
        // 2.
        assertEquals("conf/mfcs/B14\t2014\t1 2\nconf/mfcs/C14\t2014\t0 2\nconf/mfcs/G98\t1998\t1 2\nj/A\t2010\t2 0\n", read("m/papers.txt"));
        assertEquals("0 2 2010 2014\n1 2 1998 2014\n", read("m/temporal_adjacency_matrix.txt"));
        // G98 counts in the full matrix (1998) but not here, and pair 0 2 from j/A is absent
        // because that paper has no conference table.
        assertEquals("0 2 2014\n1 2 2014\n", read("m/temporal_adjacency_matrix_conf.txt"));
    }

    @Test
    public void createsTemporalGraphs() throws IOException {
        write("g/temporal_adjacency_matrix%s.txt", "0 1 1973\n1 2 1998 2014\n");
        TemporalGraphCreator.main("g");
        // Each year of a matrix line becomes its own line, in the year order given.
        assertBoth("0 1 1973\n1 2 1998\n1 2 2014\n", "g/temporal_graph%s.txt");
    }

    @Test
    public void sortsTemporalGraphsKeepingTies() throws IOException {
        write("s/temporal_graph%s.txt", "0 1 2000\n1 2 1990\n0 2 2000\n3 4 1990\n");
        TemporalGraphSorter.main("s");
        // The ties at 1990 and 2000 keep their input order, which the stability of List.sort
        // guarantees.
        assertBoth("1 2 1990\n3 4 1990\n0 1 2000\n0 2 2000\n", "s/temporal_graph%s_sorted.txt");
    }

    @Test
    public void keepsPairsInsideTheWindowWithBothEnds() throws IOException {
        write("t/temporal_graph%s.txt", "0 1 1965\n2 3 1966\n0 1 2021\n2 3 2000\n4 5 2022\n");
        Temporal2Static.main("t", 1966, 2021);
        // Both bounds are inclusive: 1966 and 2021 stay, while 1965 and 2022 go. The repeated pair
        // 2 3 collapses to the place where it first appeared.
        assertBoth("2 3\n0 1\n", "t/static_graph%s.txt");
    }
}
