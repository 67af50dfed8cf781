// Stand-in for Minecraft's ServerConfigurationNetworkHandler (class_8610), with Fabric API's task
// additions: tasks run in order, each starting when the one before completes; the phase ends when
// none is left.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Set;
import java.util.function.Consumer;

public class class_8610 extends class_8609 {
    private final Queue<class_8605> tasks = new ArrayDeque<>();
    private final Consumer<class_2596<?>> sender;
    private final Set<class_8710.class_9154<?>> clientChannels;
    private class_8605 current;

    public class_8610(Consumer<class_2596<?>> sender, Set<class_8710.class_9154<?>> clientChannels) {
        this.sender = sender;
        this.clientChannels = Set.copyOf(clientChannels);
    }

    /** The payload types the client has receivers for. */
    public Set<class_8710.class_9154<?>> getClientChannels() {
        return clientChannels;
    }

    public void addTask(class_8605 task) {
        tasks.add(task);
    }

    public void completeTask(class_8605.class_8606 key) {
        current = null;
        startNextTask();
    }

    /** Starts the next task, if none is running. */
    public void startNextTask() {
        while (current == null && !isDisconnected() && !tasks.isEmpty()) {
            current = tasks.poll();
            current.method_52376(sender);
        }
    }

    public boolean isFinished() {
        return current == null && tasks.isEmpty() && !isDisconnected();
    }
}
