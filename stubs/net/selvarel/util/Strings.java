// Stand-in for the framework, written from this module's callers.
package net.selvarel.util;

public final class Strings
{
    private Strings()
    {
    }

    public static boolean isNotBlank(final String value)
    {
        return value != null && !value.isBlank();
    }
}
