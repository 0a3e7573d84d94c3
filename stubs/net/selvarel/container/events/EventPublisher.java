// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class EventPublisher
{
    private static final Map<Class<?>, Consumer<Object>> HANDLERS = new ConcurrentHashMap<>();

    private EventPublisher()
    {
    }

    public static <T> void handler(final Class<T> type, final Consumer<? super T> handler)
    {
        HANDLERS.put(type, event -> handler.accept(type.cast(event)));
    }

    public static void publish(final Object event)
    {
        HANDLERS.getOrDefault(event.getClass(), it -> { }).accept(event);
    }
}
