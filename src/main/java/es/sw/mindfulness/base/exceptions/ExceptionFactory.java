/*
 * Maps a DefaultException to a CustomError by asking each delegate, in list order, whether it can
 * handle it; the first match wins, so the list order decides cases that several delegates accept.
 */
package es.sw.mindfulness.base.exceptions;

import java.util.List;

public class ExceptionFactory {

    private List<ExceptionDelegate> mDelegates;

    public ExceptionFactory(List<ExceptionDelegate> delegates) {
        mDelegates = delegates;
    }

    /**
     * When no delegate matches, it prints the stack trace and throws an unchecked
     * UnsupportedOperationException instead of returning null.
     */
    public CustomError process(DefaultException cause) {
        final ExceptionDelegate delegate = searchHandler(cause);
        if(delegate!=null){
            return delegate.handle(cause);
        } else{
            cause.printStackTrace();
            throw new UnsupportedOperationException("There isn't delegate to support this exception: " + cause.getMessage());
        }
    }

    private ExceptionDelegate searchHandler(Exception cause) {
        for (ExceptionDelegate delegate : mDelegates){
            if(delegate.canHandle(cause)){
                return delegate;
            }
        }

        return null;
    }
}
