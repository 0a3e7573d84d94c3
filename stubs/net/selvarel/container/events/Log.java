// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.events;

import lombok.Value;

/**
 * The event of one logging call.
 */
@Value
public class Log
{
    String level;

    String logger;

    String message;
}
