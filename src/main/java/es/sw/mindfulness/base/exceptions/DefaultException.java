/*
 * A checked exception that carries an optional string code next to its message, which an exception
 * factory maps to a CustomError. Constructors are protected, so other code builds one through
 * getInstance or a subclass.
 */
package es.sw.mindfulness.base.exceptions;

public class DefaultException extends Exception {

    /**
     * Null when built through the no-argument constructor or getInstance().
     */
    private String mCode;

    protected DefaultException(){
        super();
    }

    protected DefaultException(String code){
        super();
        this.mCode = code;
    }

    protected DefaultException(String code, String message){
        super(message);
        this.mCode = code;
    }

    public static DefaultException getInstance() {
        return new DefaultException();
    }

    public static DefaultException getInstance(String code, String message) {
        return new DefaultException(code, message);
    }

    public String getCode(){
        return mCode;
    }

}
