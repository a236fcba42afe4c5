/*
 * Factory contract that creates a Music or Sound from a file name.
 */
package org.dratalix.framework;

public interface Audio {
    Music newMusic(String filename);

    Sound newSound(String filename);
}
