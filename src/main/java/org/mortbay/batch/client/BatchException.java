/*
 * Wraps the failure of one binding; the message is the binding's text, a colon and the cause's
 * message, so the cause must not be null.
 */
package org.mortbay.batch.client;

/**
 * The failure of one binding of a batch.
 */
public class BatchException extends Exception
{
    public BatchException( Binding binding, Throwable cause )
    {
        super( binding + ": " + cause.getMessage(), cause );
    }
}
