/*
 * Pairs a file extension with a check over a file name and its content lines.
 */
package org.mortbay.batch.client;

import java.util.List;

public interface Validator
{
    public String getFileExtension();

    public boolean validate( String fileName, List<String> contents );

}
