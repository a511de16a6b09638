package app.net;

import java.io.IOException;

/**
 * Reusable executor interface.
 */
public interface RequestExecutor {
    
    /**
     * Any IOException while handling the response propagates to the caller.
     */
    public Object execute(ServiceResponse response) throws IOException;
    
}
