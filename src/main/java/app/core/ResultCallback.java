/*
 * Receives either a JSON result or an integer failure code.
 */
package app.core;

import org.json.JSONObject;

public interface ResultCallback {

    void onResult(JSONObject result);

    void onFailure(int code);

}
