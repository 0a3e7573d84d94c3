// Stand-in for the framework, written from this module's callers.
package net.selvarel.service;

import java.util.function.BiFunction;

public interface ServiceFunction<T, R> extends BiFunction<T, InvocationContext<?>, R>
{
    String NAME = "odo.function";
}
