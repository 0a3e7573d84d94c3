// Stand-in for the framework, written from this module's callers.
package net.selvarel.container;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import lombok.Getter;

import net.selvarel.container.injection.ContainerWrapper;

public abstract class ModuleBuilder implements Module
{
    @Getter
    private final Map<Object, Function<ContainerWrapper, ?>> factories = new HashMap<>();

    protected Binding provides(final Class<?> type)
    {
        return factory -> factories.put(type, factory);
    }

    protected Binding provides(final String name)
    {
        return factory -> factories.put(name, factory);
    }

    public interface Binding
    {
        void with(Function<ContainerWrapper, ?> factory);
    }
}
