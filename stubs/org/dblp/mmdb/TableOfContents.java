// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

import java.util.*;

public class TableOfContents {

    private final String key;
    final List<Publication> publications = new ArrayList<>();

    TableOfContents(String key) { this.key = key; }

    public String getKey() { return key; }

    public List<Publication> getPublications() { return publications; }
}
