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

    /**
     * Declares the bean of a class or name.
     */
    protected Binding provides(final Object key)
    {
        return factory -> factories.put(key, factory);
    }

    public interface Binding
    {
        void with(Function<ContainerWrapper, ?> factory);
    }
}
