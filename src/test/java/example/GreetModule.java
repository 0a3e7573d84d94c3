package example;

import net.selvarel.awslambda.web.ApiGatewayV2Request;
import net.selvarel.container.ModuleBuilder;
import net.selvarel.service.ServiceFunction;

/**
 * Provides the service function "greet": "Hello, " and the input, or the "name" query parameter of a web request.
 */
public class GreetModule extends ModuleBuilder
{
    @Override
    public void build()
    {
        provides("greet").with(it -> (ServiceFunction<Object, String>) (input, context) -> "Hello, "
                + (input instanceof ApiGatewayV2Request request ? request.getQueryParam("name").orElse("") : input));
    }
}
