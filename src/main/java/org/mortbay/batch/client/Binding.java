/*
 * Pairs a local file with a URL, both fixed at construction: the deployer sends the file to the
 * URL and the retriever fills the file from it.
 */
package org.mortbay.batch.client;

import java.io.File;

/**
 * A local file and its URL on the Server.
 */
public class Binding
{
    private final File _file;

    private final String _url;

    public Binding( File file, String url )
    {
        _file = file;
        _url = url;
    }

    public File getFile()
    {
        return _file;
    }

    public String getUrl()
    {
        return _url;
    }

    /**
     * This text starts each BatchException message. Since equals is not overridden, sets compare
     * bindings by identity.
     */
    @Override
    public String toString()
    {
        return _file + " <-> " + _url;
    }
}
