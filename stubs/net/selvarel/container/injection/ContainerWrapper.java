// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.injection;

import java.util.NoSuchElementException;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ContainerWrapper
{
    private final Container container;

    public String value(final String key)
    {
        return container.getProperties().getProperty(key);
    }

    /**
     * The bean of a class or name; throws when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T references(final Object key)
    {
        return (T) container.resolve(key).orElseThrow(() -> new NoSuchElementException("no bean " + key));
    }
}
