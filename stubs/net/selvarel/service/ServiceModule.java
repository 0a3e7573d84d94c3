// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

import net.selvarel.container.ModuleBuilder;
import net.selvarel.container.util.Json;

public class ServiceModule extends ModuleBuilder
{
    @Override
    public void build()
    {
        provides(Json.class).with(it -> new Json());
    }
}
