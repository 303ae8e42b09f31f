/*
 * Builds, for every pair of authors listed in a folder's id_name_key.txt, the set of years in
 * which they shared any dblp publication, and separately the years of shared papers in the chosen
 * conference. It scans every publication once and maps known author keys to ids. A publication is
 * kept only if its year lies in [first, last] and it has two distinct known authors. Results go to
 * papers.txt and to two matrix files with one line per pair.
 */
package telvato.datacollection;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.dblp.mmdb.*;

/**
 * Writes when each two authors of a folder wrote together, in all publications and in the conference.
 */
public class ConferenceTemporalAdjacencyMatrixCreator {

    public static void main(RecordDbInterface dblp, String[] args) {
        Path folder = Path.of("./conferences/" + args[0]);
        // The arguments are folder, stream, prefix, first and last year (both inclusive), then
        // editions to leave out of the conference set; "mfcs/mfcs98gs" becomes
        // db/conf/mfcs/mfcs98gs.bht.
        int first = Integer.parseInt(args[3]), last = Integer.parseInt(args[4]);
        List<String> excluded = Arrays.stream(args, 5, args.length).map(name -> "db/conf/" + name + ".bht").collect(Collectors.toList());
        try {
            Map<String, Integer> ids = new HashMap<>();
            // Each line is id, name, key as the author collector writes it; only id and key are
            // used, so ids keep that step's numbering.
            for (String line : Files.readAllLines(folder.resolve("id_name_key.txt"))) {
                String[] fields = line.split("\t");
                ids.put(fields[2], Integer.valueOf(fields[0]));
            }
            List<String> papers = new ArrayList<>();
            // Pair i < j is keyed i << 32 | j, so that keys sort by i, then j.
            Map<Long, Set<Integer>> all = new TreeMap<>();
            Map<Long, Set<Integer>> conf = new TreeMap<>();
            for (Publication publication : dblp.getPublications()) {
                int year = publication.getYear();
                List<Integer> authors = new ArrayList<>();
                for (PersonName name : publication.getNames()) {
                    // Authors with no id are dropped, while a repeated id stays in the list.
                    Integer id = ids.get(name.getPerson().getKey());
                    if (id != null) {
                        authors.add(id);
                    }
                }
                // Distinct ids are counted so that one author listed twice does not make a pair.
                if (year < first || year > last || authors.stream().distinct().count() < 2) {
                    continue;
                }
                TableOfContents toc = publication.getToc();
                // Matching is a prefix test on the table key: stream mfcs and prefix mfcs accept
                // db/conf/mfcs/mfcs2014.bht. A publication with no table counts only in all.
                boolean isConf = toc != null && toc.getKey().startsWith("db/conf/" + args[1] + "/" + args[2])
                        && !excluded.contains(toc.getKey());
                // Ids keep the publication's author order, so a line can read "j/A\t2010\t2 0".
                papers.add(publication.getKey() + "\t" + year + "\t" + join(authors));
                for (int i : authors) {
                    for (int j : authors) {
                        if (i < j) {
                            // Requiring i < j stores each unordered pair once. For ids 1 and 2 the
                            // key is 4294967298. With the collector's ids starting at 0, TreeMap
                            // order is by i, then j. A repeated year is absorbed by the set.
                            all.computeIfAbsent((long) i << 32 | j, k -> new TreeSet<>()).add(year);
                            if (isConf) {
                                conf.computeIfAbsent((long) i << 32 | j, k -> new TreeSet<>()).add(year);
                            }
                        }
                    }
                }
            }
            Files.write(folder.resolve("papers.txt"), papers);
            Files.write(folder.resolve("temporal_adjacency_matrix.txt"), lines(all));
            Files.write(folder.resolve("temporal_adjacency_matrix_conf.txt"), lines(conf));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static List<String> lines(Map<Long, Set<Integer>> pairs) {
        // The key is split back: shifting right by 32 gives i and the low 32 bits give j, so
        // 4294967298 prints as "1 2". The years follow in ascending set order.
        return pairs.entrySet().stream().map(e -> (e.getKey() >> 32) + " " + (e.getKey() & 0xffffffffL) + " " + join(e.getValue()))
                .collect(Collectors.toList());
    }

    private static String join(Collection<Integer> numbers) {
        return numbers.stream().map(String::valueOf).collect(Collectors.joining(" "));
    }
}
