/*
 * Picks a response's result by the kind code fixed at construction. For 8 and 9 it returns a new
 * marker result without touching the body. Any other code SAX-parses the body into a listing. The
 * static parse method is also used by ListBucketsParser, and it turns parser setup and XML errors
 * into IOException, so callers handle one failure type.
 */
package parsing;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.net.ResponseHandler;
import app.net.ServiceResponse;
import app.s3.listing.ListObjectsHandler;
import http.DeleteResult;
import http.PutResult;

/**
 * Turns a successful response into its result, chosen by kind: 8 a DELETE, 9 a PUT, any other
 * kind a ListObjectsV2 listing (a ListObjectsV2Result).
 */
public final class ResponseParser implements ResponseHandler {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute(ServiceResponse response) throws IOException {
        switch (kind) {
            case 8:
                // The body is never read for these kinds, so reaching this point, after a
                // successful status, is the whole answer.
                return new DeleteResult();
            case 9:
                return new PutResult();
            default:
                ListObjectsHandler handler = new ListObjectsHandler();
                parse(response.getData(), handler);
                return handler.getResult();
        }
    }

    /**
     * Feeds the XML to handler through a namespace-aware SAX parser, so the handlers get local
     * names (S3 answers in the namespace http://s3.amazonaws.com/doc/2006-03-01/).
     */
    public static void parse(InputStream in, DefaultHandler handler) throws IOException {
        try {
            // A new factory per call keeps parse free of shared state between threads.
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(in, handler);
        } catch (ParserConfigurationException | SAXException e) {
            // The cause is kept, so the SAX message and its position survive in the stack trace.
            throw new IOException("Unreadable response: " + e.getMessage(), e);
        }
    }
}
