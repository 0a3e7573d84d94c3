// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

public interface ProviderRuntime
{
    Object handleRequest(Object input, Object context);
}
