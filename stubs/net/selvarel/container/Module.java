// Stand-in for the framework, written from this module's callers.
package net.selvarel.container;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.selvarel.container.injection.ContainerWrapper;

public interface Module
{
    default int getPrecedence()
    {
        return 0;
    }

    default Set<Module> getDependencies()
    {
        return Set.of();
    }

    void build();

    /**
     * The bean factories that build() declared, by bean class or name.
     */
    Map<Object, Function<ContainerWrapper, ?>> getFactories();
}
