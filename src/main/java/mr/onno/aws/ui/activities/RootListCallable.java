package mr.onno.aws.ui.activities;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch.Dispatcher;
import app.net.HttpMethod;
import app.net.ServiceRequest;
import requests.EmptyRequestBody;
import mr.onno.aws.services.ProfileProvider;

/**
 * Sends a GET for key "/" with an empty body to the current profile's dispatcher. A result that is
 * not a List throws ClassCastException.
 */
public final class RootListCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Dispatcher profileSource = ProfileProvider.getInstance().getProfileSource();
        ServiceRequest request = profileSource.createRequest(HttpMethod.GET);
        request.setKey("/");
        request.requestBody = new EmptyRequestBody();
        return (List) profileSource.executeRequest(request, null, null);
    }
}
