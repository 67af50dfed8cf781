// Stand-in for Minecraft's SoundManager (class_1144): the sounds playing; tickable ones are ticked
// and dropped when done.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        playing.add(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound) && !(sound instanceof class_1117 t && t.method_4793());
    }

    public List<class_1113> getPlaying() {
        return List.copyOf(playing);
    }

    /**
     * Sounds that are not tickable stay listed forever here, unlike Minecraft, where they end when
     * playback finishes.
     */
    public void tick() {
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) playing.remove(sound);
            }
        }
    }
}
