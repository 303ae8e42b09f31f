/*
 * Reads the chosen editions of a conference from a loaded dblp database and writes, under
 * ./conferences/<args[0]>, one title file per year plus three author files. Each author gets a
 * dense integer id in the order first met. The ids map and the idNameKey and years lists grow
 * together inside one computeIfAbsent, so the list index of a name line or year set equals the id.
 * Year files are written as each year ends, the author files only after every group.
 */
package telvato.datacollection;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.dblp.mmdb.*;

/**
 * Collects the authors and paper titles of a conference's editions.
 */
public class ConferenceAuthorDataCollector {

    /**
     * This is not a JVM entry point: it takes a database that is already loaded. A trailing group
     * of fewer than six arguments fails the loop test and is ignored.
     */
    public static void main(RecordDbInterface dblp, String[] args) {
        Path folder = Path.of("./conferences/" + args[0]);
        Map<String, Integer> ids = new HashMap<>();
        List<String> idNameKey = new ArrayList<>();
        List<Set<Integer>> years = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        try {
            Files.createDirectories(folder.resolve("papers"));
            // Groups of six arguments: type stream prefix first last parts.
            for (int g = 1; g + 5 < args.length; g += 6) {
                int parts = Integer.parseInt(args[g + 5]);
                for (int y = Integer.parseInt(args[g + 3]); y <= Integer.parseInt(args[g + 4]); y++) {
                    // Two-digit years name the file as written but are stored with 1900 added, so
                    // "73" reads db/conf/mfcs/mfcs73.bht and counts as 1973.
                    int year = y < 100 ? 1900 + y : y;
                    List<Publication> papers = new ArrayList<>();
                    for (int p = 1; p <= parts; p++) {
                        // With parts 2 the year 2014 reads mfcs2014-1.bht and mfcs2014-2.bht. A
                        // table that does not exist adds nothing, yet that year's title file is
                        // still written, possibly empty.
                        TableOfContents toc = dblp.getToc("db/" + args[g] + "/" + args[g + 1] + "/" + args[g + 2] + y
                                + (parts == 1 ? "" : "-" + p) + ".bht");
                        papers.addAll(toc == null ? List.of() : toc.getPublications());
                    }
                    // Only inproceedings records count; other entries of the same table are
                    // dropped before titles and authors are taken.
                    papers.removeIf(paper -> !paper.getTag().equals("inproceedings"));
                    List<String> yearTitles = new ArrayList<>();
                    for (Publication paper : papers) {
                        String title = paper.getFieldReader().valueOf("title");
                        yearTitles.add(title);
                        for (PersonName name : paper.getNames()) {
                            Person person = name.getPerson();
                            // The lambda runs only for a new key. years.size() before the add is
                            // both the id and the index the new line and set take, so the third
                            // new author gets 2.
                            int id = ids.computeIfAbsent(person.getKey(), key -> {
                                idNameKey.add(years.size() + "\t" + person.getPrimaryName().name() + "\t" + key);
                                years.add(new TreeSet<>());
                                return years.size() - 1;
                            });
                            years.get(id).add(year);
                            // An author named twice on one paper gets this title line twice, while
                            // the year set keeps one copy.
                            titles.add(id + "\t" + title);
                        }
                    }
                    Files.write(folder.resolve("papers/paper_titles_" + year + ".txt"), yearTitles);
                }
            }
            // List.sort is stable, so the lines of one id keep the order their papers were met;
            // the id is parsed back from the first field.
            titles.sort(Comparator.comparingInt(line -> Integer.parseInt(line.split("\t")[0])));
            Files.write(folder.resolve("id_name_key.txt"), idNameKey);
            // One line per id with its years ascending from the TreeSet, e.g. "0\t1973 2014".
            Files.write(folder.resolve("author_conferences.txt"), IntStream.range(0, years.size()).mapToObj(id -> id + "\t"
                    + years.get(id).stream().map(String::valueOf).collect(Collectors.joining(" "))).collect(Collectors.toList()));
            Files.write(folder.resolve("author_paper_titles.txt"), titles);
        } catch (IOException e) {
            // On an I/O failure, files already written stay in place and the remaining ones are
            // skipped.
            e.printStackTrace();
        }
    }
}
