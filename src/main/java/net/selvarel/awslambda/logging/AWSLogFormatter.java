package net.selvarel.awslambda.logging;

import java.util.function.Consumer;

import com.amazonaws.services.lambda.runtime.LambdaRuntime;

import lombok.RequiredArgsConstructor;

import net.selvarel.container.events.Log;
import net.selvarel.container.util.Json;

/**
 * Writes each Log event as one line to the Lambda logger, as a JSON object or as "LEVEL logger - message".
 */
@RequiredArgsConstructor
public class AWSLogFormatter implements Consumer<Log>
{
    private static final Json JSON = new Json();

    private final boolean useJson;

    @Override
    public void accept(final Log log)
    {
        final String line = useJson ? JSON.marshal(log)
                : log.getLevel() + " " + log.getLogger() + " - " + log.getMessage();
        LambdaRuntime.getLogger().log(line + System.lineSeparator());
    }
}
