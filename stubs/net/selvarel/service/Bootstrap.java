// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

import lombok.RequiredArgsConstructor;

import net.selvarel.container.injection.Container;

@RequiredArgsConstructor
public class Bootstrap
{
    private static final Bootstrap BOOTSTRAP = new Bootstrap((ProviderRuntime) Container.getContainerInstance()
            .resolve(ProviderRuntime.class).orElseThrow());

    private final ProviderRuntime runtime;

    public static Bootstrap getBoostrap()
    {
        return BOOTSTRAP;
    }

    public Object handleRequest(final Object input, final Object context)
    {
        return runtime.handleRequest(input, context);
    }
}
