// Stand-in for Minecraft's scoreboard entry.
package net.minecraft;

import java.util.List;

public record class_9011(String comp_2127, int comp_2128, class_2561 display) {
    public class_2561 method_55387() {
        return display != null ? display : new class_2561(comp_2127, List.of());
    }
}
