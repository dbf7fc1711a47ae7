/*
 * Receives a use case's outcome: a result, or an error code and message.
 */
package es.sw.mindfulness.base.usecase;

public interface Callback<Success> {

    void success(Success value);

    void error(String errorCode, String errorMessage);
}
