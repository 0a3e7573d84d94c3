/*
 * Gives subclasses one shared Bootstrap, obtained when the class loads.
 */
package net.selvarel.awslambda;

import net.selvarel.service.Bootstrap;

public class BaseHandler
{
    protected static final Bootstrap BOOTSTRAP = Bootstrap.getBoostrap();
}
