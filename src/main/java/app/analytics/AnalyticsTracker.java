/*
 * Turns an AnalyticsEvent into a conditional user property for one app id and sends it through the
 * client that the injected provider returns. logEvent checks that the client exists, validates the
 * event, strips its trigger event and passes it to recordEvents. recordEvents clears the oldest
 * existing properties so the count stays under the client's maximum, then sends the new one. The
 * maximum is fetched once and cached for the tracker's lifetime.
 */
package app.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import app.connector.AnalyticsClient;
import app.connector.AnalyticsClient.ConditionalUserProperty;
import app.inject.AnalyticsProvider;

public class AnalyticsTracker {
        private final String appId;
        /**
         * Null until getMaxEventCount first asks the client; after that it is reused without
         * asking again.
         */
        private Integer cachedMaxEvents;
        private final AnalyticsProvider analytics;

        public AnalyticsTracker(Context context, AnalyticsProvider analytics, String appId) {
            this.analytics = analytics;
            this.appId = appId;
            this.cachedMaxEvents = null;
        }

        private void dispatch(ConditionalUserProperty property) {
            ((AnalyticsClient) analytics.get()).setConditionalUserProperty(property);
        }

        /**
         * Starts from the client's current properties in their returned order, treating the head
         * of the deque as the oldest. Example: with a limit of 3 and 3 existing, one property is
         * polled and cleared, leaving 2, then the new one is sent and appended, bringing the count
         * back to 3. Appending keeps later events in the same list counted against the limit.
         */
        private void recordEvents(List events) {
            Deque existing = new ArrayDeque(getConditionalProperties());
            int maxEventCount = getMaxEventCount();
            for (Object rawEvent : events) {
                AnalyticsEvent currentEvent = (AnalyticsEvent) rawEvent;
                // Drop the oldest properties until there is room for a new one
                while (existing.size() >= maxEventCount) {
                    clearEvent(((ConditionalUserProperty) existing.pollFirst()).name);
                }
                ConditionalUserProperty conditionalUserProperty = currentEvent.toConditionalUserProperty(appId);
                dispatch(conditionalUserProperty);
                existing.offer(conditionalUserProperty);
            }
        }

        private List getConditionalProperties() {
            return ((AnalyticsClient) analytics.get()).getConditionalUserProperties(appId, "");
        }

        private int getMaxEventCount() {
            if (cachedMaxEvents == null) {
                cachedMaxEvents = ((AnalyticsClient) analytics.get()).getMaxUserProperties(appId);
            }
            return cachedMaxEvents;
        }

        private void clearEvent(String str) {
            ((AnalyticsClient) analytics.get()).clearConditionalUserProperty(str, null, null);
        }

        private void ensureAvailable() throws AnalyticsException {
            if (analytics.get() == null) {
                throw new AnalyticsException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
            }
        }

        public void logEvent(AnalyticsEvent event) throws AnalyticsException {
            ensureAvailable();
            AnalyticsEvent.validate(event);
            ArrayList list = new ArrayList();
            Map extras = event.toMap();
            extras.remove("triggerEvent");
            list.add(AnalyticsEvent.fromMap(extras));
            recordEvents(list);
        }
    }
