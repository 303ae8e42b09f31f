package telvato.utilities;

import java.io.IOException;

import org.dblp.mmdb.RecordDb;
import org.dblp.mmdb.RecordDbInterface;
import org.xml.sax.SAXException;

/**
 * Helpers shared by the programs.
 */
public class Utilities {

    /** Reads dblp.xml with dblp.dtd from the working directory; null when that fails. */
    public static RecordDbInterface read_xml_file() {
        try {
            return new RecordDb("dblp.xml", "dblp.dtd", false);
        } catch (IOException | SAXException e) {
            e.printStackTrace();
            return null;
        }
    }
}
