// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

import lombok.Value;

/**
 * The context of a run outside any provider.
 */
@Value
public class Invocation implements InvocationContext<Object>
{
    String requestId;

    Object requestContext;
}
