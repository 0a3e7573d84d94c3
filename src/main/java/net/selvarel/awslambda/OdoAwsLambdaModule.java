/*
 * Registers the Lambda log formatter when the class loads and declares a dependency on the service
 * module. It then binds ProviderRuntime to an AWSProviderRuntime built from a resolved handler
 * function and the container's Json.
 */
package net.selvarel.awslambda;

import java.util.Properties;
import java.util.Set;
import java.util.function.BiFunction;

import net.selvarel.awslambda.logging.AWSLogFormatter;
import net.selvarel.container.ModuleBuilder;
import net.selvarel.container.events.EventPublisher;
import net.selvarel.container.events.Log;
import net.selvarel.container.injection.ConfigurationProperties;
import net.selvarel.container.injection.ContainerWrapper;
import net.selvarel.container.util.Json;
import net.selvarel.service.ProviderRuntime;
import net.selvarel.service.ServiceFunction;
import net.selvarel.service.ServiceModule;
import net.selvarel.util.Strings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Initializes the ODO Lambda module and configures the log formatter.
 * <p>
 * This class will also load application configuration to decide the logging format.
 */
public class OdoAwsLambdaModule extends ModuleBuilder
{
    private static final Logger LOG;

    static
    {
        // loads configuration and reads 'odo.logging.json' (default false) to choose the log format
        final Properties properties = new ConfigurationProperties().loadConfig(OdoAwsLambdaModule.class);
        // Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes" or
        // "1" leaves JSON logging off.
        final Boolean useJson = Boolean.valueOf(properties.getProperty("odo.logging.json", "false"));
        EventPublisher.handler(Log.class, new AWSLogFormatter(useJson));

        // The logger is obtained only after the Log handler has been registered.
        LOG = LoggerFactory.getLogger(OdoAwsLambdaModule.class);
    }

    @Override
    public int getPrecedence()
    {
        return -999999999;
    }

    @Override
    public Set<net.selvarel.container.Module> getDependencies()
    {
        return Set.of(new ServiceModule());
    }

    @Override
    public void build()
    {
        // The factory receives the container wrapper and uses it to resolve the handler function.
        provides(ProviderRuntime.class).with((it)->new AWSProviderRuntime(resolveFunction(it),
                it.references(Json.class)));

    }

    /**
     * A non-blank value configured under ServiceFunction.NAME is used as the reference name;
     * otherwise ServiceFunction.NAME itself is the reference name.
     */
    public static BiFunction<?, ?, ?> resolveFunction(final ContainerWrapper it)
    {
        final String functionConfig = it.value(ServiceFunction.NAME);
        BiFunction<?, ?, ?> handler = null;
        if (Strings.isNotBlank(functionConfig))
        {
            handler = it.references(functionConfig);
        }
        else
        {
            handler = it.references(ServiceFunction.NAME);
        }
        return handler;
    }
}
