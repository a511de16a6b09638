package body;

import java.io.IOException;
import java.util.ArrayList;

import app.net.RequestExecutor;
import app.net.ServiceResponse;
import app.s3.listing.ListBucketsHandler;
import parsing.ResponseParser;

/**
 * The executor of a request without a body to a service's root (GET "/", the bucket listing):
 * reads the ListAllMyBucketsResult into a list of Buckets.
 */
public final class EmptyRequestBody implements RequestExecutor {
    @Override
    public Object execute(ServiceResponse response) throws IOException {
        ListBucketsHandler handler = new ListBucketsHandler();
        handler.buckets = new ArrayList<>();
        ResponseParser.parse(response.getData(), handler);
        return handler.buckets;
    }
}
