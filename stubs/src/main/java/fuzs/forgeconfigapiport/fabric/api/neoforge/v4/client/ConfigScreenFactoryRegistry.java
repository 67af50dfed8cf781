// Stand-in for Forge Config API Port's ConfigScreenFactoryRegistry: keeps one config screen factory per mod id.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ConfigScreenFactoryRegistry {
    public static final ConfigScreenFactoryRegistry INSTANCE = new ConfigScreenFactoryRegistry();

    private final Map<String, IConfigScreenFactory> factories = new ConcurrentHashMap<>();

    private ConfigScreenFactoryRegistry() {
    }

    public void register(String modId, IConfigScreenFactory factory) {
        if (factories.putIfAbsent(modId, factory) != null) {
            throw new IllegalStateException("A config screen factory is already registered for " + modId);
        }
    }

    public Optional<IConfigScreenFactory> getFactory(String modId) {
        return Optional.ofNullable(factories.get(modId));
    }
}
