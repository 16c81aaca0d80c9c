// Stand-in for imgui-mc.
package xyz.breadloaf.imguimc;

import java.util.ArrayList;
import java.util.List;

import xyz.breadloaf.imguimc.interfaces.Renderable;

public final class Imguimc {
    private static final List<Renderable> RENDERABLES = new ArrayList<>();

    public static void pushRenderable(Renderable renderable) {
        RENDERABLES.add(renderable);
    }

    public static void render() {
        for (Renderable renderable : RENDERABLES) {
            renderable.getTheme().apply();
            renderable.render();
        }
    }
}
