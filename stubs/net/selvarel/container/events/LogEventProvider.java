// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.events;

import org.slf4j.ILoggerFactory;
import org.slf4j.IMarkerFactory;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.BasicMDCAdapter;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;

/**
 * The slf4j binding: every level is on and each call is published as a {@link Log} event.
 */
public class LogEventProvider implements SLF4JServiceProvider
{
    private final IMarkerFactory markerFactory = new BasicMarkerFactory();

    private final MDCAdapter mdcAdapter = new BasicMDCAdapter();

    public ILoggerFactory getLoggerFactory()
    {
        return EventLogger::new;
    }

    public IMarkerFactory getMarkerFactory()
    {
        return markerFactory;
    }

    public MDCAdapter getMDCAdapter()
    {
        return mdcAdapter;
    }

    public String getRequestedApiVersion()
    {
        return "2.0.99";
    }

    public void initialize()
    {
    }

    private static class EventLogger extends LegacyAbstractLogger
    {
        EventLogger(final String name)
        {
            this.name = name;
        }

        public boolean isTraceEnabled()
        {
            return true;
        }

        public boolean isDebugEnabled()
        {
            return true;
        }

        public boolean isInfoEnabled()
        {
            return true;
        }

        public boolean isWarnEnabled()
        {
            return true;
        }

        public boolean isErrorEnabled()
        {
            return true;
        }

        protected String getFullyQualifiedCallerName()
        {
            return null;
        }

        protected void handleNormalizedLoggingCall(final Level level, final Marker marker, final String pattern,
                final Object[] arguments, final Throwable throwable)
        {
            final String message = MessageFormatter.basicArrayFormat(pattern, arguments);
            EventPublisher.publish(new Log(level.name(), name, throwable == null ? message : message + " " + throwable));
        }
    }
}
