package app.net;

import java.io.IOException;

/**
 * Turns a response into the request's result.
 */
public interface ResponseHandler {
    
    /**
     * Any IOException while handling the response propagates to the caller.
     */
    public Object execute(ServiceResponse response) throws IOException;
    
}
