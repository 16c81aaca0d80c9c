// Stand-in for imgui-mc.
package xyz.breadloaf.imguimc.interfaces;

public interface Renderable {
    String getName();

    Theme getTheme();

    void render();
}
