/*
 * Contract for opening bundled assets or stored files as streams for reading, and stored files for
 * writing.
 */
package org.dratalix.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String filename) throws IOException;

    public InputStream readFile(String filename) throws IOException;

    public OutputStream writeFile(String filename) throws IOException;
}
