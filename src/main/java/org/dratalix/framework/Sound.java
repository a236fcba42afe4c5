/*
 * One sound effect played at a given volume and released by dispose.
 */
package org.dratalix.framework;

public interface Sound {
    public void play(float volume);

    public void dispose();
}
