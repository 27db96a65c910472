// Renderer stand-in (test only): GLES20 under Robolectric draws nothing; shaders compile, programs
// link and the driver names itself, so libGDX runs its real rendering code against it.
package phone;

import android.opengl.GLES10;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Ext extends ShadowGLES20 {
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES10.GL_VERSION ? "OpenGL ES 2.0" : name == GLES10.GL_EXTENSIONS ? "" : "phone";
    }
}
