// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.injection;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.function.Function;

import lombok.Getter;

import net.selvarel.container.Module;

public final class Container
{
    private static final Container INSTANCE = new Container();

    @Getter
    private final Properties properties = new ConfigurationProperties().loadConfig(Container.class);

    private final Map<Object, Function<ContainerWrapper, ?>> factories = new HashMap<>();

    private final Map<Object, Object> beans = new HashMap<>();

    private Container()
    {
        final Map<Class<?>, Module> modules = new LinkedHashMap<>();
        ServiceLoader.load(Module.class).forEach(module -> add(modules, module));
        modules.values().stream().sorted(Comparator.comparingInt(Module::getPrecedence)).forEach(module ->
        {
            module.build();
            factories.putAll(module.getFactories());
        });
    }

    private static void add(final Map<Class<?>, Module> modules, final Module module)
    {
        if (modules.putIfAbsent(module.getClass(), module) == null)
        {
            module.getDependencies().forEach(dependency -> add(modules, dependency));
        }
    }

    public static Container getContainerInstance()
    {
        return INSTANCE;
    }

    /**
     * The bean of a class or name, made on its first resolve and kept.
     */
    public synchronized Optional<Object> resolve(final Object key)
    {
        Object bean = beans.get(key);
        if (bean == null && factories.containsKey(key))
        {
            // not computeIfAbsent: the factory may resolve other beans
            bean = factories.get(key).apply(new ContainerWrapper(this));
            beans.put(key, bean);
        }
        return Optional.ofNullable(bean);
    }
}
