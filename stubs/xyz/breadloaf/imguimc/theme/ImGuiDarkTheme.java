// Stand-in for imgui-mc.
package xyz.breadloaf.imguimc.theme;

import imgui.ImGui;
import xyz.breadloaf.imguimc.interfaces.Theme;

public class ImGuiDarkTheme implements Theme {
    @Override
    public void apply() {
        ImGui.styleColorsDark();
    }
}
