// Stand-in for Minecraft's team.
package net.minecraft;

import java.util.List;

public record class_268(class_2561 prefix, class_2561 suffix) {
    public static class_2561 method_1142(class_268 team, class_2561 name) {
        // Minecraft also applies team colour.
        return team == null ? name : new class_2561("", List.of(team.prefix, name, team.suffix));
    }
}
