// Stand-in for Minecraft's connection.
package net.minecraft;

import java.util.Collection;
import java.util.function.Consumer;

public record class_634(Collection<class_640> method_2880, Consumer<class_7472> server) {
    /**
     * This stub hands the packet to the consumer it was built with, unlike Minecraft, which sends
     * it over the network to the server.
     */
    public void method_52787(class_7472 packet) {
        server.accept(packet);
    }
}
