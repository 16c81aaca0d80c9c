// Stand-in for imgui-mc.
package xyz.breadloaf.imguimc.interfaces;

public interface Theme {
    void apply();
}
