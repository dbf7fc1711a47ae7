/*
 * Declares the view and presenter contract: views show generic or connection errors and write log
 * lines.
 */
package es.sw.mindfulness.base;

public interface BaseVp {

    interface View{

        void showGenericError();

        void showConnectionError();

        void logError(String tag, String errorDescription);

        void logDebug(String message);

    }

    interface Presenter{

    }
}
