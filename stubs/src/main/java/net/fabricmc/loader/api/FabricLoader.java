// Stand-in for Fabric Loader's FabricLoader: the environment type and the config folder.
// The side comes from the system property "fabric.side" ("client" unless it says "server"), the
// config folder from "fabric.configDir" (default: config/ under the working directory).
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public interface FabricLoader {

    static FabricLoader getInstance() {
        return Holder.INSTANCE;
    }

    EnvType getEnvironmentType();

    Path getConfigDir();

    final class Holder {
        private static final FabricLoader INSTANCE = new FabricLoader() {
            @Override
            public EnvType getEnvironmentType() {
                return "server".equalsIgnoreCase(System.getProperty("fabric.side")) ? EnvType.SERVER : EnvType.CLIENT;
            }

            @Override
            public Path getConfigDir() {
                return Path.of(System.getProperty("fabric.configDir", "config"));
            }
        };

        private Holder() {
        }
    }
}
