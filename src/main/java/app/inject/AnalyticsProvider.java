package app.inject;

/**
 * Hands AnalyticsTracker its analytics client, or null when there is none.
 */
public interface AnalyticsProvider<T> {

    T get();
}
