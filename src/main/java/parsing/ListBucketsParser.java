/*
 * Reads a bucket listing response into a list. It gives a fresh ListBucketsHandler a list, runs
 * the SAX parse through ResponseParser.parse, and returns the handler's buckets.
 */
package parsing;

import java.io.IOException;
import java.util.ArrayList;

import app.net.ResponseHandler;
import app.net.ServiceResponse;
import app.s3.listing.ListBucketsHandler;

/**
 * The parser of the response to a GET of a service's root ("/", the bucket listing): reads the
 * ListAllMyBucketsResult into a list of Buckets.
 */
public final class ListBucketsParser implements ResponseHandler {
    @Override
    public Object execute(ServiceResponse response) throws IOException {
        ListBucketsHandler handler = new ListBucketsHandler();
        // Set before parsing starts, so the handler has a list from its first callback. XML errors
        // reach the caller as IOException from parse.
        handler.buckets = new ArrayList<>();
        ResponseParser.parse(response.getData(), handler);
        return handler.buckets;
    }
}
