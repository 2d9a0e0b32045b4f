/*
 * Implemented by whoever handles the JSON that an event request yields.
 */
package app.core;

import org.json.JSONObject;

/**
 * Takes the outcome of one AppLog event request.
 */
public interface EventReporter {

    void process(JSONObject data);
}
