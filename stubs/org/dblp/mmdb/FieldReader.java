// Stand-in for dblp's mmdb library, which no registry serves.
package org.dblp.mmdb;

public interface FieldReader {

    String valueOf(String field);
}
