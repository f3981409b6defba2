/*
 * Describes a provider by key, name, priority and token, and also receives results as a callback.
 */
package app.core;

public interface ProviderInfo extends ResultCallback
{
    String getKey();
    
    String getName();
    
    int getPriority();
    
    String getToken();
}
