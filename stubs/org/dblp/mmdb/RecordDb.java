// Stand-in for dblp's mmdb library: reads dblp with the JDK's SAX parser.
package org.dblp.mmdb;

import java.io.*;
import java.util.*;
import javax.xml.parsers.*;
import org.xml.sax.*;
import org.xml.sax.helpers.DefaultHandler;

public class RecordDb implements RecordDbInterface {

    private final List<Publication> publications = new ArrayList<>();
    private final Map<String, TableOfContents> tocs = new HashMap<>();
    private final Map<String, Person> persons = new HashMap<>();

    public RecordDb(String dblpXmlFilename, String dblpDtdFilename, boolean validate) throws IOException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(validate);
        try {
            factory.newSAXParser().parse(new File(dblpXmlFilename), new DefaultHandler() {
                int depth;
                String key;
                List<String[]> fields;
                StringBuilder text = new StringBuilder();

                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new File(dblpDtdFilename).toURI().toString());
                }

                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    if (++depth == 2) {
                        key = attributes.getValue("key");
                        fields = new ArrayList<>();
                    } else if (depth == 3) {
                        text.setLength(0);
                    }
                }

                public void characters(char[] ch, int start, int length) {
                    text.append(ch, start, length);
                }

                public void endElement(String uri, String localName, String qName) {
                    if (depth == 3) {
                        fields.add(new String[] { qName, text.toString() });
                    } else if (depth == 2 && key != null) {
                        record(qName, key, fields);
                    }
                    depth--;
                }
            });
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }

    private void record(String tag, String key, List<String[]> fields) {
        Publication publication = new Publication(key, tag, fields, this);
        List<PersonName> names = publication.getNames();
        if (tag.equals("www") && key.startsWith("homepages/")) {
            for (PersonName name : names) {
                persons.putIfAbsent(name.name(), new Person(key, names.get(0)));
            }
            return;
        }
        publications.add(publication);
        String url = publication.getFieldReader().valueOf("url");
        if (url != null && url.matches("db/.*\\.html(#.*)?")) {
            publication.toc = tocs.computeIfAbsent(url.replaceAll("\\.html(#.*)?$", ".bht"), TableOfContents::new);
            publication.toc.publications.add(publication);
        }
    }

    Person person(String name) {
        return persons.computeIfAbsent(name, n -> new Person(n, new PersonName(n, this)));
    }

    @Override
    public Collection<Publication> getPublications() { return publications; }

    @Override
    public TableOfContents getToc(String key) { return tocs.get(key); }
}
