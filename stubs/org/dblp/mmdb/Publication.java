// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

import java.util.*;

public class Publication {

    private final String key;
    private final String tag;
    private final List<String[]> fields;
    private final List<PersonName> names = new ArrayList<>();
    TableOfContents toc;

    Publication(String key, String tag, List<String[]> fields, RecordDb db) {
        this.key = key;
        this.tag = tag;
        this.fields = fields;
        fields.stream().filter(f -> f[0].equals("author")).forEach(f -> names.add(new PersonName(f[1], db)));
    }

    public String getKey() { return key; }

    public String getTag() { return tag; }

    public int getYear() { return Integer.parseInt(getFieldReader().valueOf("year")); }

    public List<PersonName> getNames() { return names; }

    public TableOfContents getToc() { return toc; }

    public FieldReader getFieldReader() {
        return name -> fields.stream().filter(f -> f[0].equals(name)).map(f -> f[1]).findFirst().orElse(null);
    }
}
