/*
 * Declares the calls for setting, listing, counting and clearing conditional user properties per
 * origin, plus the plain property record that the setter takes.
 */
package app.connector;

import android.os.Bundle;

import java.util.List;

/**
 * The analytics client that AnalyticsTracker sets its conditional user properties through.
 */
public interface AnalyticsClient {

    void setConditionalUserProperty(ConditionalUserProperty property);

    List getConditionalUserProperties(String origin, String namePrefix);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String name, String eventName, Bundle params);

    /**
     * A mutable holder with public fields and no checks, so any field may be null.
     */
    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
    }
}
