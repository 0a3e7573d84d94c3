// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

public interface InvocationContext<C>
{
    String getRequestId();

    C getRequestContext();
}
