/*
 * Holds one event's name, value and trigger event, checks them with validate, and turns them into
 * a raw map, back from one, or into a ConditionalUserProperty stamped with an origin the caller
 * supplies.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.connector.AnalyticsClient.ConditionalUserProperty;

/**
 * One event to record as a conditional user property.
 */
public class AnalyticsEvent {
    private final String name;
    private final Object value;
    private final String triggerEvent;

    public AnalyticsEvent(String name, Object value, String triggerEvent) {
        this.name = name;
        this.value = value;
        this.triggerEvent = triggerEvent;
    }

    /**
     * An event needs a name and a value.
     */
    static void validate(AnalyticsEvent event) throws AnalyticsException {
        // An empty name counts as missing, but triggerEvent may be null and still passes.
        if (event.name == null || event.name.isEmpty() || event.value == null) {
            throw new AnalyticsException("An analytics event needs a name and a value.");
        }
    }

    Map toMap() {
        Map map = new HashMap();
        map.put("name", name);
        map.put("value", value);
        map.put("triggerEvent", triggerEvent);
        return map;
    }

    /**
     * Keys must match the ones toMap writes. A non-String name or triggerEvent throws
     * ClassCastException, and an absent key gives null for that field.
     */
    static AnalyticsEvent fromMap(Map map) {
        return new AnalyticsEvent((String) map.get("name"), map.get("value"), (String) map.get("triggerEvent"));
    }

    ConditionalUserProperty toConditionalUserProperty(String origin) {
        ConditionalUserProperty property = new ConditionalUserProperty();
        // The event does not keep an origin, so each conversion takes it from the caller.
        property.origin = origin;
        property.name = name;
        property.value = value;
        property.triggerEventName = triggerEvent;
        return property;
    }
}
