/*
 * Contract for an analytics backend that EventDispatcher starts, configures, checks and sends to.
 */
package app.analytics2;

import java.util.Map;

public interface Tracker
{
    boolean isEnabled();
    
    void send(final Event2 p0);
    
    void setDefaultProperties(final Map p0);
    
    void start();
}
