// Stand-in for Minecraft's scoreboard.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    public final Map<class_8646, class_266> slots = new HashMap<>();
    public final Map<class_266, List<class_9011>> scores = new HashMap<>();
    public final Map<String, class_268> teams = new HashMap<>();

    public class_266 method_1189(class_8646 slot) {
        return slots.get(slot);
    }

    public Collection<class_9011> method_1184(class_266 objective) {
        return scores.getOrDefault(objective, List.of());
    }

    public class_268 method_1164(String holder) {
        return teams.get(holder);
    }
}
