/*
 * Supplies the two EGL hooks a GLSurfaceView needs for OpenGL ES 2.0. ContextFactory asks EGL for
 * a context of client version 2 and destroys it again. ConfigChooser searches the display's
 * configs for one that fits the sizes given at construction, and the factory later receives that
 * config. The two classes share only the ES 2.0 constants declared here.
 */
package org.dratalix.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * EGL set-up for an OpenGL ES 2.0 surface: the context factory and the config chooser.
 */
public class AndroidGL {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Makes an OpenGL ES 2.0 context.
     */
    public static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            // Without the client-version attribute EGL would make an ES 1.x context; the list ends
            // with EGL_NONE, as EGL attribute lists must.
            int[] attribList = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * Picks an ES 2.0 config with exactly the given colour sizes and at least the given depth
     * and stencil sizes.
     */
    public static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
        private final int red, green, blue, alpha, depth, stencil;

        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            this.red = r;
            this.green = g;
            this.blue = b;
            this.alpha = a;
            this.depth = depth;
            this.stencil = stencil;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // This query asks only for ES 2.0 rendering and at least 4 bits per colour channel, so
            // it returns a broad set that the loop below narrows.
            int[] minimum = {EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
            int[] count = new int[1];
            // The first call passes no array and only fills count with the number of matches,
            // which sizes the array for the second call.
            egl.eglChooseConfig(display, minimum, null, 0, count);
            if (count[0] <= 0) {
                throw new IllegalArgumentException("No OpenGL ES 2.0 configs match");
            }
            EGLConfig[] configs = new EGLConfig[count[0]];
            egl.eglChooseConfig(display, minimum, configs, count[0], count);
            for (EGLConfig config : configs) {
                // Colour sizes must match exactly, while depth and stencil only need to reach the
                // minimum; the first config in EGL's order that passes is returned. Example:
                // asking for 5, 6, 5, 0 with depth 16 skips an 8, 8, 8, 8 config even though it is
                // larger.
                if (attribute(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= depth
                        && attribute(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= stencil
                        && attribute(egl, display, config, EGL10.EGL_RED_SIZE) == red
                        && attribute(egl, display, config, EGL10.EGL_GREEN_SIZE) == green
                        && attribute(egl, display, config, EGL10.EGL_BLUE_SIZE) == blue
                        && attribute(egl, display, config, EGL10.EGL_ALPHA_SIZE) == alpha) {
                    return config;
                }
            }
            throw new IllegalArgumentException("No OpenGL ES 2.0 config with the asked sizes");
        }

        private static int attribute(EGL10 egl, EGLDisplay display, EGLConfig config, int name) {
            int[] value = new int[1];
            // A failed attribute query reads as 0, so it can still satisfy a requested depth,
            // stencil or alpha of zero.
            return egl.eglGetConfigAttrib(display, config, name, value) ? value[0] : 0;
        }
    }
}
