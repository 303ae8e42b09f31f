// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

public class Person {

    private final String key;
    private final PersonName primaryName;

    Person(String key, PersonName primaryName) {
        this.key = key;
        this.primaryName = primaryName;
    }

    public String getKey() { return key; }

    public PersonName getPrimaryName() { return primaryName; }
}
