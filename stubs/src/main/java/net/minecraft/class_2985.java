// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): the criteria granted to a player.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    private final Set<String> granted = new HashSet<>();

    /** True when the criterion exists and was not yet granted. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "/" + criterion);
    }

    public boolean isGranted(class_2960 advancement, String criterion) {
        return granted.contains(advancement + "/" + criterion);
    }
}
