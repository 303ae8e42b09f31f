// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

public interface FieldReader {

    String valueOf(String field);
}
