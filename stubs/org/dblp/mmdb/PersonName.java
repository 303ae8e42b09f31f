// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

public class PersonName {

    private final String name;
    private final RecordDb db;

    PersonName(String name, RecordDb db) {
        this.name = name;
        this.db = db;
    }

    public String name() { return name; }

    public Person getPerson() { return db.person(name); }
}
