// Stand-in for Forge Config API Port's NeoForgeConfigRegistry: loads a spec from <modid>-<type>.toml in the config folder.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import net.fabricmc.loader.api.FabricLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class NeoForgeConfigRegistry {
    public static final NeoForgeConfigRegistry INSTANCE = new NeoForgeConfigRegistry();

    private NeoForgeConfigRegistry() {
    }

    /**
     * Reads the file (creating the folder and file if missing), writes back missing or corrected
     * values with their comments, and marks {@code spec} loaded.
     */
    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        Path dir = FabricLoader.getInstance().getConfigDir();
        Path file = dir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create config folder " + dir, e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file)
                .onFileNotFound(FileNotFoundAction.READ_NOTHING).preserveInsertionOrder().sync().build()) {
            config.load();
            if (spec.load(config)) {
                config.save();
            }
        }
    }
}
