// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.injection;

import java.io.InputStream;
import java.util.Properties;

import lombok.SneakyThrows;

public class ConfigurationProperties
{
    /**
     * The application's settings from application.properties on the class path, empty when there is none.
     */
    @SneakyThrows
    public Properties loadConfig(final Class<?> type)
    {
        final Properties properties = new Properties();
        try (InputStream in = type.getResourceAsStream("/application.properties"))
        {
            if (in != null)
            {
                properties.load(in);
            }
        }
        return properties;
    }
}
