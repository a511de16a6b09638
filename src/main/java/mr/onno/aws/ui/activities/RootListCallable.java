package mr.onno.aws.ui.activities;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch.Dispatcher;
import app.net.HttpMethod;
import app.net.ServiceRequest;
import body.EmptyRequestBody;

/**
 * Sends a GET for key "/" with an empty body to the current profile's dispatcher. A result that is
 * not a List throws ClassCastException.
 */
public final class RootListCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Dispatcher profileSource = Dispatcher.getInstance().getProfileSource();
        ServiceRequest request = profileSource.createRequest(HttpMethod.GET);
        request.setKey("/");
        request.setBody(new EmptyRequestBody());
        return (List) profileSource.executeRequest(request, null, null);
    }
}
