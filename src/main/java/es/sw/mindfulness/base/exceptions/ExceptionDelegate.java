/*
 * One strategy that recognises an exception and maps it to a CustomError.
 */
package es.sw.mindfulness.base.exceptions;

public interface ExceptionDelegate {

    boolean canHandle(Exception e);

    CustomError handle(DefaultException e);
}
