package example;

import java.util.Map;
import java.util.UUID;

import net.selvarel.awslambda.LambdaRequestHandler;
import net.selvarel.awslambda.runtime.MapContext;
import net.selvarel.container.util.Json;

/**
 * The Lambda handler of the example; main plays the Lambda service with the JSON event in args[0].
 */
public class GreetHandler extends LambdaRequestHandler<Object, Object>
{
    public static void main(final String[] args)
    {
        final Json json = new Json();
        final Object result = new GreetHandler().handleRequest(json.unmarshal(args[0], Object.class),
                new MapContext(Map.of("requestId", UUID.randomUUID().toString())));
        System.out.println(json.marshal(result));
    }
}
