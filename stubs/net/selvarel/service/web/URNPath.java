// Stand-in for the framework, written from this module's callers.
package net.selvarel.service.web;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class URNPath
{
    private URNPath()
    {
    }

    /**
     * Matches the path to the pattern segment by segment; each {name} segment captures its variable.
     */
    public static Optional<Map<String, String>> match(final String path, final String pattern)
    {
        final String[] segments = path.split("/");
        final String[] patterns = pattern.split("/");
        if (segments.length != patterns.length)
        {
            return Optional.empty();
        }
        final Map<String, String> variables = new HashMap<>();
        for (int i = 0; i < segments.length; i++)
        {
            if (patterns[i].startsWith("{") && patterns[i].endsWith("}"))
            {
                variables.put(patterns[i].substring(1, patterns[i].length() - 1), segments[i]);
            }
            else if (!patterns[i].equals(segments[i]))
            {
                return Optional.empty();
            }
        }
        return Optional.of(variables);
    }
}
