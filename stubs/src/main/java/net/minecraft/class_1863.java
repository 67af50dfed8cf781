// Stand-in for Minecraft's RecipeManager (class_1863): recipes by type, in the order added.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1863 {
    private final Map<class_3956<?>, List<class_8786<?>>> byType = new LinkedHashMap<>();

    public <T extends class_1860<?>> void add(class_3956<T> type, class_8786<T> recipe) {
        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_30027(class_3956<T> type) {
        return (List<class_8786<T>>) (List<?>) List.copyOf(byType.getOrDefault(type, List.of()));
    }
}
