// Stand-in for dblp's mmdb library.
package org.dblp.mmdb;

import java.util.Collection;

public interface RecordDbInterface {

    Collection<Publication> getPublications();

    TableOfContents getToc(String key);
}
