/*
 * Lists buckets by sending a GET request for key "/" through the dispatcher's client, parsed by
 * ListBucketsParser.
 */
package mr.onno.aws.ui.activities;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch.Dispatcher;
import app.net.HttpMethod;
import app.net.ServiceRequest;
import parsing.ListBucketsParser;

public final class RootListCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Dispatcher client = Dispatcher.getInstance().getClient();
        ServiceRequest request = client.createRequest(HttpMethod.GET);
        request.setKey("/");
        request.setParser(new ListBucketsParser());
        // The parsed result is cast to List, so the parser's output must be a list.
        return (List) client.executeRequest(request, null, null);
    }
}
